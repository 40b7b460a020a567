/*
 * Stand-in for LoopView (com.weigan.loopview), which no registry serves: a wheel of text items,
 * here an android.widget.NumberPicker, that tells its listener the index the user turns it to.
 */
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class LoopView extends NumberPicker {

    private boolean loop = true;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS); // no keyboard
    }

    public void setNotLoop() {
        loop = false;
        setWrapSelectorWheel(false);
    }

    public void setItems(List<String> items) {
        setDisplayedValues(null); // the old texts may not fit the new range
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        setWrapSelectorWheel(loop);
    }

    public void setInitPosition(int position) {
        setValue(position);
    }

    public void setListener(final OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldIndex, index) -> listener.onItemSelected(index));
    }
}
