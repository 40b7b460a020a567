/*
 * Fills every plan row with the same placeholder text, ignores the item string, and registers four
 * of the row's text views for child clicks.
 */
package com.lannotor.xylophone.homemodule.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.homemodule.R;

import java.util.List;

/**
 * @Description: 计划列表适配器
 */
public class PlanAddAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public PlanAddAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvMusicName, "选择曲目")
                .setText(R.id.tvPlanTime, "1")
                .setText(R.id.tvSection, "1")
                .setText(R.id.tvNumber, "1")
                .addOnClickListener(R.id.tvMusicName)
                .addOnClickListener(R.id.tvPlanTime)
                .addOnClickListener(R.id.tvSection)
                .addOnClickListener(R.id.tvNumber);
    }
}
