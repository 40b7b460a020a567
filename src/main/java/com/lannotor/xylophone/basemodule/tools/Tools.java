package com.lannotor.xylophone.basemodule.tools;

import android.app.Activity;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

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
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity,
                (options1, options2, options3, v) -> target.setText(items.get(options1)))
                .isDialog(true)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText(title)
                .build();
        picker.setPicker(items, null);
        return picker;
    }
}
