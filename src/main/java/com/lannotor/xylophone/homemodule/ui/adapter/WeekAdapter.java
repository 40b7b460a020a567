/*
 * Renders each entry of a week strip as either a week label or a month label, and highlights the
 * checked entry with a visible background and bold text.
 */
package com.lannotor.xylophone.homemodule.ui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.module.child.NowWeekBean;
import com.lannotor.xylophone.homemodule.R;

import java.util.List;

public class WeekAdapter extends BaseQuickAdapter<NowWeekBean, BaseViewHolder> {

    public WeekAdapter(int layoutResId, List<NowWeekBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NowWeekBean item) {
        TextView week_bgTv = holder.getView(R.id.week_bgTv);
        TextView weekText = holder.getView(R.id.weekText);
        // A week of 0 falls back to the month, so week 0 with month 4 shows "4月", while week 2
        // shows "2周".
        if (item.getWeek() != 0) {
            weekText.setText(item.getWeek() + "周");
        } else {
            weekText.setText(item.getMonthNum() + "月");
        }
        // Both branches set visibility and typeface, so a recycled row never keeps another entry's
        // highlight.
        if (item.isCheck()) {
            week_bgTv.setVisibility(View.VISIBLE);
            weekText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            week_bgTv.setVisibility(View.GONE);
            weekText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
