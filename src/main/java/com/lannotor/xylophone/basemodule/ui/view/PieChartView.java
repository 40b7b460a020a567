package com.lannotor.xylophone.basemodule.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart: each added item takes a share of the circle by its value, in its colour, clockwise
 * from the top. The hole in the middle is the inner radius, a share of the outer radius.
 */
public class PieChartView extends View {

    private final List<ItemType> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float innerRadius;

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** The hole's radius as a share of the outer radius, from 0 (a full pie) to below 1. */
    public void setInnerRadius(float innerRadius) {
        this.innerRadius = innerRadius;
        invalidate();
    }

    public void addItemType(ItemType itemType) {
        items.add(itemType);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int total = 0;
        for (ItemType item : items) {
            total += item.value;
        }
        float outer = Math.min(getWidth(), getHeight()) / 2f;
        float ring = outer * (1 - innerRadius);
        float middle = outer - ring / 2;
        RectF oval = new RectF(getWidth() / 2f - middle, getHeight() / 2f - middle, getWidth() / 2f + middle, getHeight() / 2f + middle);
        paint.setStrokeWidth(ring);
        float start = -90;
        for (ItemType item : items) {
            float sweep = total == 0 ? 0 : 360f * item.value / total;
            paint.setColor(item.color);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }

    /** One share of the ring: its value and its ARGB colour; the label is not drawn. */
    public static class ItemType {
        final int value;
        final int color;

        public ItemType(String label, int value, int color) {
            this.value = value;
            this.color = color;
        }
    }
}
