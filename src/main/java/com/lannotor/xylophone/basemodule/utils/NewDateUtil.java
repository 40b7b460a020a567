package com.lannotor.xylophone.basemodule.utils;

import com.lannotor.xylophone.basemodule.module.child.NowWeekBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The months of the practice calendar's month strip.
 */
public class NewDateUtil {

    /** The twelve months of year, December first: month m is at position 12 - m. */
    public static List<NowWeekBean> getMonthByYear(int year) {
        List<NowWeekBean> months = new ArrayList<>();
        for (int month = 12; month >= 1; month--) {
            NowWeekBean bean = new NowWeekBean();
            bean.setMonthNum(month);
            months.add(bean);
        }
        return months;
    }
}
