/*
 * Draws a row of bars from a queue of levels, which starts with seven levels rising from 20 to 100
 * and falling back to 20. startAnimation first cancels any animation it started before and then
 * posts a TaskRunner on the main-thread handler after frameDelay, so two calls leave only the
 * second one posted. stopAnimation removes the pending runner and forgets it.
 */
package com.veldavan.wish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.task.TaskRunner;

import java.util.ArrayDeque;

/** Voice level bars; while animating the levels rotate one step each frame. */
public class VoiceView extends View {
    public final ArrayDeque<Integer> levels = new ArrayDeque<>();
    public final Handler animHandler = new Handler(Looper.getMainLooper());
    public long frameDelay = 100L;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TaskRunner animation;

    public VoiceView(Context context) {
        super(context);
        paint.setColor(0xFF1677FF);
        for (int level : new int[] {20, 45, 70, 100, 70, 45, 20}) {
            levels.add(level);
        }
    }

    public void startAnimation() {
        stopAnimation();
        animation = new TaskRunner(this, 18);
        animHandler.postDelayed(animation, frameDelay);
    }

    public void stopAnimation() {
        if (animation != null) {
            animHandler.removeCallbacks(animation);
            animation = null;
        }
    }

    /** One bar per level, level in percent of the height, centred vertically. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (levels.isEmpty()) {
            return;
        }
        float slot = getWidth() / (float) levels.size();
        float x = 0;
        for (int level : levels) {
            // Example: a width of 700 and 7 levels give 100 px slots, and each bar spans from a
            // quarter to three quarters of its slot (50 px). Level 100 at a height of 200 gives a
            // half of 100, which is the full height.
            float half = getHeight() * level / 200f;
            canvas.drawRect(x + slot / 4, getHeight() / 2f - half, x + slot * 3 / 4, getHeight() / 2f + half, paint);
            x += slot;
        }
    }
}
