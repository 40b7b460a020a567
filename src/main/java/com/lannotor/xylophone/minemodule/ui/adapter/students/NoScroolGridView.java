/*
 * A GridView that measures its height with an AT_MOST limit far larger than any screen. It
 * therefore lays out every row at full content height rather than scrolling inside a smaller box,
 * and the width measure passes through unchanged.
 */
package com.lannotor.xylophone.minemodule.ui.adapter.students;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScroolGridView extends GridView {
    public NoScroolGridView(Context context) {
        super(context);
    }

    public NoScroolGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScroolGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /** 为解决ScrollView引起自定义的GridView显示不全的问题 */

        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        // Integer.MAX_VALUE >> 2 is 536870911, which fits in the size bits of a MeasureSpec, whose
        // top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
