/*
 * Fills one practice row per ListBean with the song name, the book name, this week's minutes and a
 * section progress bar that compares weekly minutes with the weekly plan. Both values are scaled
 * by 100 before they reach the bar. The second block always sets the progress colour last, so it
 * decides the colour shown.
 */
package com.lannotor.xylophone.practicemodule.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.module.child.PracticeFragmentModule;
import com.lannotor.xylophone.basemodule.ui.view.XSectionProgressBar;
import com.lannotor.xylophone.practicemodule.R;

import java.util.List;

public class PracticeAdapter extends BaseQuickAdapter<PracticeFragmentModule.ListBean, BaseViewHolder> {

    public PracticeAdapter(int layoutResId, List<PracticeFragmentModule.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PracticeFragmentModule.ListBean item) {
        final XSectionProgressBar sectionView = helper.getView(R.id.xSectionProgressBar);

        TextView minute = helper.getView(R.id.minute);
        TextView mItemContactFu = helper.getView(R.id.item_contact_fu);

        TextView songName = helper.getView(R.id.item_contact_qupuName);
        songName.setText(item.getSongName());
        mItemContactFu.setText(item.getBookName());
        minute.setText(item.getMinuteWeek()+ "分钟");
        if (item.getMinuteWeekPlan()>0){
            // A plan of 60 minutes gives a max of 6000; with 30 minutes practised, progress is
            // 3000 and half the bar is filled.
            sectionView.setMax(item.getMinuteWeekPlan()*100);
            sectionView.setProgressColor(Color.parseColor("#f6f6f6"));
        }else {
            // With no plan, the bar gets a max of 100 and the same colour for both background and
            // progress.
            sectionView.setMax(100);
            sectionView.setBgColor(Color.parseColor("#f6f6f6"));
            sectionView.setProgressColor(Color.parseColor("#f6f6f6"));
        }

        if (item.getMinuteWeek()>0){
            sectionView.setProgress(item.getMinuteWeek()*100);
            sectionView.setProgressColor(Color.parseColor("#A9DB70"));
        }else {
            // With no practice this week, progress is -1 and both colours are set to the same
            // value, so nothing stands out.
            sectionView.setProgress(-1);
            sectionView.setProgressColor(Color.parseColor("#f6f6f6"));
            sectionView.setBgColor(Color.parseColor("#f6f6f6"));
        }
    }
}
