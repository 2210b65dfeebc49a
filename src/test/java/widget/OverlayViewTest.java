/*
 * Checks that show(500) makes a hidden OverlayView visible at once and that the view is GONE again
 * after 500 ms of main-looper time.
 */
package widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverlayViewTest {
    @Test
    public void showThenHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OverlayView overlay = new OverlayView(activity);
        activity.setContentView(overlay);
        // Starting from GONE means the first assertion proves that show made the view visible.
        overlay.setVisibility(View.GONE);
        overlay.show(500);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Idling exactly the 500 ms given to show lets the hide run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
