/*
 * Paints one cell per Integer in its list, using each value directly as the background colour of
 * the row's itemView, so entries must be packed ARGB colour ints.
 */
package com.lannotor.xylophone.practicemodule.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.practicemodule.R;

import java.util.List;

public class LearnProItemAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private Context mContext;

    public LearnProItemAdapter(int layoutResId, @Nullable List<Integer> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {
        View itemView = helper.itemView.findViewById(R.id.itemView);
        // A value such as 0 has a zero alpha byte, so that cell is drawn fully transparent.
        itemView.setBackgroundColor(item);
    }
}
