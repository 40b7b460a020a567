/*
 * Binds each practice calendar record to one row the same way HomeMusicAdapter does. Five text
 * views get the section ratio, song, book and two minute counts, and the adapter keeps no state.
 */
package com.lannotor.xylophone.homemodule.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.module.child.PracticeCalendarModule;
import com.lannotor.xylophone.homemodule.R;

import java.util.List;

public class PracticeCalendarAdapter extends BaseQuickAdapter<PracticeCalendarModule.PracticeBean, BaseViewHolder> {

    public PracticeCalendarAdapter(int layoutResId, @Nullable List<PracticeCalendarModule.PracticeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PracticeCalendarModule.PracticeBean item) {
        TextView progressTv = helper.getView(R.id.progressTv);//节比例
        TextView week_qupuName = helper.getView(R.id.week_qupuName);
        TextView book_name = helper.getView(R.id.book_name);
        TextView effective_hours = helper.getView(R.id.EffectiveHours);
        TextView practice_hours = helper.getView(R.id.PracticeHours);
        // The text reads "section/plan", so 5 of 12 planned sections shows "5/12".
        progressTv.setText(item.getSection()+"/"+item.getSectionPlan());
        week_qupuName.setText(item.getSongName());
        book_name.setText(item.getBookName());
        // Concatenating an empty string makes both minute values go through the String overload of
        // setText.
        effective_hours.setText(item.getEffectiveMinute()+"");
        practice_hours.setText(item.getMinute()+"");
    }
}
