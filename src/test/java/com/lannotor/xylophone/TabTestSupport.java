package com.lannotor.xylophone;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannotor.xylophone.enums.MainTab;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Steps of the course and practice tab tests: each tab shown by the main screen. */
abstract class TabTestSupport extends JobTestSupport {

    protected AppCompatActivity host;

    protected View openTab(MainTab tab) {
        MainActivity main = openMainTab(tab);
        host = main;
        return tabView(main, tab);
    }


    /** The day offset days from today in pattern, e.g. "MM-dd". */
    protected static String day(int offset, String pattern) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(day.getTime());
    }

    /** The time minutes from now, e.g. "HH:mm:ss". */
    protected static String time(int minutes, String pattern) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutes);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time.getTime());
    }

    protected static String weekday(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return "周" + "日一二三四五六".charAt(day.get(Calendar.DAY_OF_WEEK) - 1);
    }
}
