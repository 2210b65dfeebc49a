/*
 * start sets the count and shows it at once. tick then re-posts itself every second, lowering the
 * count by one, until 0 is shown; at 0 it posts a TaskRunner instead of another tick.
 */
package countdown;

import android.content.Context;
import android.widget.TextView;

import app.task.TaskRunner;

/** Counts down whole seconds in its text, then completes. */
public class CountdownScreen extends TextView {
    public int remaining;
    public boolean completed;
    public Runnable onComplete;

    public CountdownScreen(Context context) {
        super(context);
    }

    public void start(int seconds) {
        remaining = seconds;
        completed = false;
        tick();
    }

    /**
     * Example: start(3) shows 3, 2, 1 and 0 about a second apart, four texts in all.
     */
    private void tick() {
        setText(String.valueOf(remaining));
        if (remaining == 0) {
            post(new TaskRunner(this, 17));
        } else {
            remaining--;
            postDelayed(this::tick, 1000L);
        }
    }

    public void onCountdownCompleted() {
        completed = true;
        setVisibility(GONE);
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
