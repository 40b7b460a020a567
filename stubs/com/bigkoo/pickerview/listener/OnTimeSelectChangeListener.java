/*
 * Stand-in for PickerView's wheel listener (Android-PickerView, which no registry serves): told
 * the date the wheels of a TimePickerView show each time the user turns one of them.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
