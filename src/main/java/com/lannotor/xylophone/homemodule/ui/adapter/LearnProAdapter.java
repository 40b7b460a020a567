/*
 * Builds a horizontal list of progress cells for each parent row. Every bind creates a new layout
 * manager and a LearnProItemAdapter filled from EntityUtils.getProgress with the context given at
 * construction. The row's string is not read.
 */
package com.lannotor.xylophone.homemodule.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.lannotor.xylophone.homemodule.R;

import java.util.List;

/**
 * @Description: 学习进度父项适配器
 */
public class LearnProAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * The context passed in by the caller, handed both to the layout manager and to the source of
     * the progress list.
     */
    private Context mContext;
    private RecyclerView rvProgress;
    private LearnProItemAdapter learnProItemAdapter;

    public LearnProAdapter(int layoutResId, @Nullable List<String> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        rvProgress = helper.itemView.findViewById(R.id.rvProgress);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Cells run side by side in a single line instead of stacking.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProgress.setLayoutManager(manager);
        learnProItemAdapter = new LearnProItemAdapter(R.layout.item_view_item_learn_pro_item, EntityUtils.getProgress(mContext), mContext);
        rvProgress.setAdapter(learnProItemAdapter);

    }
}
