/*
 * Binds each practice record to one row, filling five text views with its section progress, song
 * name, book name and two minute counts. The adapter keeps no state of its own beyond the list
 * handed to the base adapter.
 */
package com.lannotor.xylophone.homemodule.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.module.child.PracticeCalendarModule;
import com.lannotor.xylophone.homemodule.R;

import java.util.List;

public class HomeMusicAdapter extends BaseQuickAdapter<PracticeCalendarModule.PracticeBean, BaseViewHolder> {

    public HomeMusicAdapter(int layoutResId, List<PracticeCalendarModule.PracticeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PracticeCalendarModule.PracticeBean item) {
        TextView progressTv = helper.getView(R.id.progressTv);//节比例
        TextView week_qupuName = helper.getView(R.id.week_qupuName);
        TextView book_name = helper.getView(R.id.book_name);
        TextView effective_hours = helper.getView(R.id.EffectiveHours);
        TextView practice_hours = helper.getView(R.id.PracticeHours);
        // Shows completed sections over planned ones, so section 3 with a plan of 10 reads "3/10".
        progressTv.setText(item.getSection()+"/"+item.getSectionPlan());
        week_qupuName.setText(item.getSongName());
        book_name.setText(item.getBookName());
        // Appending an empty string sends both minute values through the String overload of
        // setText.
        effective_hours.setText(item.getEffectiveMinute()+"");
        practice_hours.setText(item.getMinute()+"");
    }
}
