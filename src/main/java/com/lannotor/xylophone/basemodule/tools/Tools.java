package com.lannotor.xylophone.basemodule.tools;

import android.app.Activity;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers for what the screens show.
 */
public class Tools {

    /**
     * The mobile number with its middle four digits hidden, e.g. "13812345678" becomes
     * "138****5678". Spaces are dropped first; null gives "" and a number shorter than seven
     * digits is returned as it is.
     */
    public static String phoneShield(String mobile) {
        if (mobile == null) {
            return "";
        }
        String phone = mobile.replace(" ", "");
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * A one-wheel picker of items, each shown with unit after it, under title; the chosen item
     * (without the unit) goes into target.
     */
    public static OptionsPickerView initOptionsViews(Activity activity, TextView target, List<String> items,
                                                     String unit, String title) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity,
                (options1, options2, options3, v) -> target.setText(items.get(options1)))
                .isDialog(true)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setLabels(unit, "", "")
                .setTitleText(title)
                .build();
        picker.setPicker(items, null);
        return picker;
    }

    // Homework.

    /**
     * A one-wheel picker of items titled title; the chosen item is written into target.
     */
    public static OptionsPickerView initOptionsView(Activity activity, TextView target, List<String> items, String title) {
        return initOptionsViews(activity, target, items, "", title);
    }

    // ---- Day and time pickers that write what is picked into a TextView ----

    /** A day picker; the day goes to textView as "yyyy-MM-dd". */
    public static TimePickerView initDatePicker(TextView textView, Activity activity) {
        return timePicker(textView, activity, new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd", "选择日期");
    }

    /** A time picker; the time goes to textView as "HH:mm". */
    public static TimePickerView initTimePicker(TextView textView, Activity activity) {
        return timePicker(textView, activity, new boolean[]{false, false, false, true, true, false}, "HH:mm", "选择时间");
    }

    private static TimePickerView timePicker(TextView textView, Activity activity, boolean[] type, String pattern, String title) {
        return new TimePickerBuilder(activity, (date, v) -> textView.setText(new SimpleDateFormat(pattern, Locale.CHINA).format(date)))
                .isDialog(true)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setType(type)
                .setTitleText(title)
                .build();
    }
}
