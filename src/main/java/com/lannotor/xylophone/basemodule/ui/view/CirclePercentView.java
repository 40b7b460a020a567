/*
 * setPercentage clamps the value and asks for a redraw. onDraw sizes the stroke to the view, draws
 * a full track in baseLineColor, then draws the themeColor arc over it.
 */
package com.lannotor.xylophone.basemodule.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lannotor.xylophone.basemodule.R;

/**
 * A ring that fills clockwise from the top to the percentage given (0-100; more shows a full
 * ring).
 */
public class CirclePercentView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int percentage;

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPercentage(int percentage) {
        // For example, 150 is stored as 100 and -5 as 0.
        this.percentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, so a 200×100 view draws it 10 wide.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        // The rectangle is inset by half the stroke so the whole stroke stays inside the view; on
        // a view that is not square the ring becomes an oval.
        ring.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(getResources().getColor(R.color.baseLineColor));
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(getResources().getColor(R.color.themeColor));
        // Zero degrees is three o'clock, so -90 starts at the top; each percent is 3.6°, so 25
        // sweeps 90°.
        canvas.drawArc(ring, -90, percentage * 3.6f, false, paint);
    }
}
