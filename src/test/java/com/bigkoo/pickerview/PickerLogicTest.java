package com.bigkoo.pickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The date picker stand-in keeps its wheels inside the range and the month's length (its bounds
 * once let the year wheel end at 0).
 */
@RunWith(RobolectricTestRunner.class)
public class PickerLogicTest {

    private final Date[] chosen = new Date[1];

    @Test
    public void dateWheelsKeepToRangeAndMonthLength() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimePickerView picker = new TimePickerBuilder(activity, (date, v) -> chosen[0] = date)
                .isDialog(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(null, new GregorianCalendar(2020, Calendar.FEBRUARY, 15))
                .setLabel("年", "月", "日", "", "", "")
                .build();
        picker.setDate(new GregorianCalendar(2020, Calendar.MARCH, 31));
        List<NumberPicker> wheels = wheels(picker.getDialogContainerLayout());
        assertEquals(3, wheels.size());
        NumberPicker year = wheels.get(0), month = wheels.get(1), day = wheels.get(2);
        assertEquals(2020, year.getValue());
        assertEquals(2020, year.getMaxValue());
        assertEquals(1900, year.getMinValue());
        assertEquals(2, month.getValue());
        assertEquals(2, month.getMaxValue());
        assertEquals(15, day.getValue());
        assertEquals(15, day.getMaxValue());
        assertEquals("2020年", year.getDisplayedValues()[2020 - 1900]);

        turn(year, 2019);
        assertEquals(12, month.getMaxValue());
        assertEquals(28, day.getMaxValue());
        turn(month, 1);
        assertEquals(31, day.getMaxValue());
        turn(day, 31);
        turn(month, 2);
        assertEquals(28, day.getValue());

        picker.show();
        submit(picker.getDialogContainerLayout());
        Calendar result = Calendar.getInstance();
        result.setTime(chosen[0]);
        assertEquals(2019, result.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, result.get(Calendar.MONTH));
        assertEquals(28, result.get(Calendar.DAY_OF_MONTH));
    }

    private static void turn(NumberPicker wheel, int value) throws Exception {
        Method m = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        m.setAccessible(true);
        m.invoke(wheel, value, true);
    }

    private static void submit(ViewGroup container) {
        ViewGroup bar = (ViewGroup) container.getChildAt(0);
        assertTrue(bar.getChildAt(2).performClick());
    }

    private static List<NumberPicker> wheels(View view) {
        List<NumberPicker> found = new ArrayList<>();
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                    found.addAll(wheels(group.getChildAt(i)));
                }
            }
        }
        return found;
    }
}
