/*
 * Starts a CountdownScreen from 2 and advances the main looper one second at a time, checking that
 * it shows "1" and then "0", and that it sets completed, runs onComplete and turns GONE only on
 * reaching zero.
 */
package countdown;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountdownScreenTest {
    @Test
    public void countsDownAndCompletes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountdownScreen screen = new CountdownScreen(activity);
        activity.setContentView(screen);
        // An AtomicBoolean gives the lambda a flag it can set, because a captured local must be
        // effectively final.
        AtomicBoolean done = new AtomicBoolean();
        screen.onComplete = () -> done.set(true);
        screen.start(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("1", screen.getText().toString());
        assertFalse(screen.completed);
        // One more second takes the count from 1 to 0, and completion, the callback and hiding are
        // all checked against this tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("0", screen.getText().toString());
        assertTrue(screen.completed && done.get());
        assertEquals(View.GONE, screen.getVisibility());
    }
}
