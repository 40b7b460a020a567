/*
 * Stand-in for Android-PickerView's TimePickerView (no registry serves that library): one
 * NumberPicker for each of year, month, day, hour, minute and second that setType turns on,
 * kept inside the range of setRangDate, starting at setDate (default: now). Turning a wheel
 * tells the OnTimeSelectChangeListener; submit tells the OnTimeSelectListener the date shown.
 * Fields without a wheel keep the value of the start date (clamped to the range).
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.PickerSettings;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int FIELDS = 6; // year, month (1-12), day, hour, minute, second
    private static final int[] LOWEST = {0, 1, 1, 0, 0, 0};
    private static final int[] HIGHEST = {Integer.MAX_VALUE, 12, 31, 23, 59, 59}; // day: see normalize
    /** Range ends used when setRangDate leaves one open. */
    private static final int[] OPEN_START = {1900, 1, 1, 0, 0, 0};
    private static final int[] OPEN_END = {2100, 12, 31, 23, 59, 59};

    private final int[] start;
    private final int[] end;
    /** The date the wheels show, one value per field. */
    private final int[] value;
    private final int[] min = new int[FIELDS];
    private final int[] max = new int[FIELDS];
    private final NumberPicker[] wheels = new NumberPicker[FIELDS];

    public TimePickerView(PickerSettings settings) {
        super(settings);
        start = settings.startDate != null ? fieldsOf(settings.startDate) : OPEN_START.clone();
        end = settings.endDate != null ? fieldsOf(settings.endDate) : OPEN_END.clone();
        if (compare(start, end) > 0) {
            throw new IllegalArgumentException("the range of dates starts after it ends");
        }
        for (int i = 0; i < FIELDS; i++) {
            if (settings.type[i]) {
                final int field = i;
                wheels[i] = addWheel();
                wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> onWheelTurned(field, newValue));
            }
        }
        value = fieldsOf(Calendar.getInstance());
        normalize();
        showValues();
    }

    /** Puts the wheels on this date (clamped to the range); null means now. */
    public void setDate(Calendar date) {
        System.arraycopy(fieldsOf(date != null ? date : Calendar.getInstance()), 0, value, 0, FIELDS);
        normalize();
        showValues();
    }

    @Override
    protected void onSubmit(View clickView) {
        if (settings.timeSelectListener != null) {
            settings.timeSelectListener.onTimeSelect(getDate(), clickView);
        }
    }

    private void onWheelTurned(int field, int newValue) {
        value[field] = newValue;
        normalize();
        showValues();
        if (settings.timeSelectChangeListener != null) {
            settings.timeSelectChangeListener.onTimeSelectChanged(getDate());
        }
    }

    /** The date the wheels show. */
    private Date getDate() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.clear();
        calendar.set(value[0], value[1] - 1, value[2], value[3], value[4], value[5]);
        return calendar.getTime();
    }

    /**
     * Works out each field's bounds from the fields above it and clamps the field into them: a
     * field is bounded by the range's start only while all fields above it equal the start's,
     * likewise for the end; the day is bounded by the length of the month.
     */
    private void normalize() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS; i++) {
            int lo = LOWEST[i];
            int hi = i == 2 ? daysInMonth(value[0], value[1]) : HIGHEST[i];
            if (atStart) {
                lo = Math.max(lo, start[i]);
            }
            if (atEnd) {
                hi = Math.min(hi, end[i]);
            }
            value[i] = Math.max(lo, Math.min(hi, value[i]));
            min[i] = lo;
            max[i] = hi;
            atStart &= value[i] == start[i];
            atEnd &= value[i] == end[i];
        }
    }

    private void showValues() {
        for (int i = 0; i < FIELDS; i++) {
            if (wheels[i] == null) {
                continue;
            }
            String[] texts = new String[max[i] - min[i] + 1];
            for (int v = min[i]; v <= max[i]; v++) {
                texts[v - min[i]] = (i >= 3 ? String.format(Locale.ROOT, "%02d", v) : String.valueOf(v))
                        + settings.labels[i];
            }
            setWheel(wheels[i], min[i], max[i], texts, value[i]);
        }
    }

    private static int[] fieldsOf(Calendar date) {
        GregorianCalendar calendar = new GregorianCalendar(date.getTimeZone());
        calendar.setTimeInMillis(date.getTimeInMillis());
        return new int[]{
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
    }

    private static int daysInMonth(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < FIELDS; i++) {
            if (a[i] != b[i]) {
                return Integer.compare(a[i], b[i]);
            }
        }
        return 0;
    }
}
