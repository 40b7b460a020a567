/*
 * Stand-in for the haibin CalendarView (no registry serves that library): one month at a time,
 * a row of arrows to the month before and after, the week's day names and the days in rows of
 * seven, Sunday first. A day tapped is selected; going to another month selects its first day
 * (today in the current month). Each selection is told to the OnCalendarSelectListener. Days
 * given to setSchemeDate are filled with their scheme colour, the selected day is framed.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;

public class CalendarView extends LinearLayout {

    private static final int TEXT_COLOR = 0xFF333333;
    private static final int SELECTED_COLOR = 0xFFFF7A3D;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final TextView[] cells = new TextView[42];
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    /** The month shown: its first day. */
    private final java.util.Calendar shown = java.util.Calendar.getInstance();
    private Calendar selected;
    private Map<String, Calendar> schemes = Collections.emptyMap();
    private OnCalendarSelectListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout arrows = row();
        arrows.addView(cell("‹", v -> showMonth(-1)));
        arrows.addView(new TextView(context), new LayoutParams(0, 0, 5));
        arrows.addView(cell("›", v -> showMonth(1)));
        LinearLayout week = row();
        for (String name : WEEK) {
            week.addView(cell(name, null));
        }
        for (int r = 0; r < 6; r++) {
            LinearLayout days = row();
            for (int c = 0; c < 7; c++) {
                final int index = r * 7 + c;
                cells[index] = cell("", v -> select(index - firstCell() + 1, true));
                days.addView(cells[index]);
            }
        }
        scrollToCurrent();
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** The marked days, by the toString of their Calendar; replaces the marks given before. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        fill();
    }

    /** Shows the current month and selects today. */
    public void scrollToCurrent() {
        shown.setTimeInMillis(today.getTimeInMillis());
        showMonth(0);
    }

    /** Shows the month months after the one shown and selects its first day, or today. */
    private void showMonth(int months) {
        shown.set(java.util.Calendar.DAY_OF_MONTH, 1);
        shown.add(java.util.Calendar.MONTH, months);
        boolean current = shown.get(java.util.Calendar.YEAR) == getCurYear()
                && shown.get(java.util.Calendar.MONTH) + 1 == getCurMonth();
        select(current ? getCurDay() : 1, false);
    }

    private void select(int day, boolean isClick) {
        if (day < 1 || day > shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
            return;
        }
        selected = new Calendar();
        selected.setYear(shown.get(java.util.Calendar.YEAR));
        selected.setMonth(shown.get(java.util.Calendar.MONTH) + 1);
        selected.setDay(day);
        fill();
        if (listener != null) {
            listener.onCalendarSelect(selected, isClick);
        }
    }

    /** The cell of the first day of the month shown. */
    private int firstCell() {
        return shown.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private void fill() {
        int days = shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            int day = i - firstCell() + 1;
            Calendar calendar = new Calendar();
            calendar.setYear(shown.get(java.util.Calendar.YEAR));
            calendar.setMonth(shown.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(day);
            Calendar scheme = schemes.get(calendar.toString());
            GradientDrawable background = new GradientDrawable();
            background.setColor(scheme != null && day >= 1 && day <= days ? scheme.getSchemeColor() : Color.TRANSPARENT);
            if (calendar.toString().equals(String.valueOf(selected))) {
                background.setStroke(Math.round(2 * getResources().getDisplayMetrics().density), SELECTED_COLOR);
            }
            cells[i].setText(day >= 1 && day <= days ? String.valueOf(day) : "");
            cells[i].setBackground(background);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(40 * getResources().getDisplayMetrics().density)));
        return row;
    }

    private TextView cell(String text, OnClickListener click) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setTextColor(TEXT_COLOR);
        cell.setGravity(Gravity.CENTER);
        cell.setOnClickListener(click);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return cell;
    }
}
