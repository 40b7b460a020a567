/*
 * Draws a pill-shaped bar from four fields. Each setter stores its value and calls invalidate so
 * the next frame uses it. Nothing is computed until onDraw, so the setters can be called in any
 * order.
 */
package com.lannotor.xylophone.basemodule.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded bar: the background colour over the whole width, the progress colour over the share
 * progress/max of it. A progress below 0 fills nothing, one above max fills the whole bar.
 */
public class XSectionProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One rect serves both layers: the full bounds for the background, then the same rect with its
     * right edge cut to the progress share.
     */
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;
    private int bgColor = 0xFFF6F6F6;
    private int progressColor = 0xFFA9DB70;

    public XSectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height makes both ends semicircles.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Example: max 100 and progress 40 give share 0.4, so on a 200 px wide view the fill ends
        // at x 80. A max of 0 or below gives share 0, so there is no division by zero.
        float share = max <= 0 ? 0 : Math.max(0, Math.min(1, progress / (float) max));
        // At share 0 only the background is drawn.
        if (share > 0) {
            rect.right = getWidth() * share;
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
