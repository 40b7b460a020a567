/*
 * Stand-in for Android-PickerView's TimePickerBuilder (no registry serves that library): keeps
 * the settings given through its chained setters and builds a TimePickerView from them.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final PickerSettings settings;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        settings = new PickerSettings(context);
        settings.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        settings.timeSelectChangeListener = listener;
        return this;
    }

    /** true: the picker is shown in its own dialog; false: laid over the activity's content. */
    public TimePickerBuilder isDialog(boolean dialog) {
        settings.dialog = dialog;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        settings.cancelListener = listener;
        return this;
    }

    /** Which wheels to show: year, month, day, hour, minute, second. */
    public TimePickerBuilder setType(boolean[] type) {
        if (type == null || type.length != 6) {
            throw new IllegalArgumentException("setType needs six flags: year, month, day, hour, minute, second");
        }
        settings.type = type.clone();
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        settings.cancelText = text;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        settings.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        settings.submitText = text;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        settings.submitColor = color;
        return this;
    }

    /** Text size (sp) of the cancel and submit buttons. */
    public TimePickerBuilder setSubCalSize(int size) {
        settings.buttonTextSize = size;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        settings.titleTextSize = size;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        settings.titleText = text;
        return this;
    }

    /** The earliest and latest date the wheels allow; null leaves that end open. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        settings.startDate = startDate == null ? null : (Calendar) startDate.clone();
        settings.endDate = endDate == null ? null : (Calendar) endDate.clone();
        return this;
    }

    /** Texts shown after the year, month, day, hour, minute and second values. */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        settings.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** Whether a touch outside the picker dismisses it. */
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        settings.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(settings);
    }
}
