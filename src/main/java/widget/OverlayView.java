/*
 * Fills itself with overlayColor on each draw; show makes it visible and, after durationMillis,
 * runs a kind-15 TaskRunner for this view.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import app.task.TaskRunner;

/** A dimming overlay shown for a while and then hidden. */
public class OverlayView extends View {
    /**
     * Alpha 0x99 is 153/255, about 60% opaque.
     */
    public int overlayColor = 0x99000000;

    public OverlayView(Context context) {
        super(context);
    }

    public void show(long durationMillis) {
        setVisibility(VISIBLE);
        postDelayed(new TaskRunner(this, 15), durationMillis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(overlayColor);
    }
}
