/*
 * Paints one cell for each Integer by using the value directly as the background color of the
 * row's itemView.
 */
package com.lannotor.xylophone.homemodule.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.homemodule.R;

import java.util.List;

/**
 * @Description: 学习进度适配器
 */
public class LearnProItemAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private Context mContext;

    public LearnProItemAdapter(int layoutResId, @Nullable List<Integer> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {
        View view = helper.itemView.findViewById(R.id.itemView);
        // The value is applied as an ARGB color int, not as a color resource id, so callers must
        // supply colors that are already resolved.
        view.setBackgroundColor(item);
    }
}
