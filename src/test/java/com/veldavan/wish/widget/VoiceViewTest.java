/*
 * Checks that VoiceView's animation rotates its levels list one place to the right for each 100 ms
 * of main-looper time, and that stopAnimation leaves the list where it is.
 */
package com.veldavan.wish.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoiceViewTest {
    @Test
    public void rotatesLevelsUntilStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceView view = new VoiceView(activity);
        activity.setContentView(view);
        // The list is cleared and refilled with 1, 2, 3 so that each rotation shows up as a
        // distinct order.
        view.levels.clear();
        view.levels.addAll(List.of(1, 2, 3));
        view.startAnimation();
        // After 100 ms, [1, 2, 3] becomes [3, 1, 2], because the last value moves to the front.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of(3, 1, 2), List.copyOf(view.levels));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of(2, 3, 1), List.copyOf(view.levels));
        view.stopAnimation();
        // A step still scheduled after the stop would change the list during these 500 ms, so an
        // unchanged list shows that none is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of(2, 3, 1), List.copyOf(view.levels));
    }
}
