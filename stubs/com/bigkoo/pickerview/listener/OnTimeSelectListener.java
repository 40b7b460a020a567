/*
 * Stand-in for PickerView's time listener (Android-PickerView, which no registry serves): told
 * the chosen date when the submit button of a TimePickerView is pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** @param v the view given to show(View), or null when the picker was shown with show() */
    void onTimeSelect(Date date, View v);
}
