/*
 * Part of the stand-in for Android-PickerView (which no registry serves): the settings that
 * TimePickerBuilder and OptionsPickerBuilder collect and the picker views read. Not a class
 * of that library's API; the app never names it.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public final class PickerSettings {

    public final Context context;

    // Both pickers.
    public boolean dialog;
    public boolean outSideCancelable = true;
    public View.OnClickListener cancelListener;
    public String cancelText;
    public String submitText;
    public String titleText;
    /** 0 leaves the button's own colour. */
    public int cancelColor;
    public int submitColor;
    /** Text sizes in sp; 0 leaves the default. */
    public int buttonTextSize;
    public int titleTextSize;

    // TimePickerView.
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    /** Year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"", "", "", "", "", ""};

    // OptionsPickerView.
    public OnOptionsSelectListener optionsSelectListener;
    public boolean restoreItem;
    public boolean centerLabel;

    PickerSettings(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("a picker needs a context");
        }
        this.context = context;
    }
}
