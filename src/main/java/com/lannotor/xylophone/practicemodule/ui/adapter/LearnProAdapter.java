/*
 * Binds each string row to a nested horizontal list of coloured cells. convert ignores the string
 * itself; it finds the row's rvProgress, gives it a horizontal LinearLayoutManager and sets a
 * fresh LearnProItemAdapter fed from EntityUtils.getProgress.
 */
package com.lannotor.xylophone.practicemodule.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.lannotor.xylophone.practicemodule.R;

import java.util.List;

public class LearnProAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * These hold only the last row bound, because each convert call overwrites them, so they do
     * not refer to any particular row.
     */
    private LearnProItemAdapter learnProItemAdapter;
    private Context mContext;
    private RecyclerView rvProgress;

    public LearnProAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        rvProgress = helper.itemView.findViewById(R.id.rvProgress);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProgress.setLayoutManager(layoutManager);

        // A new adapter is built on every bind from the same context, so every row shows the list
        // returned for mContext.
        learnProItemAdapter = new LearnProItemAdapter(R.layout.item_view_item_learn_pro_item, EntityUtils.getProgress(mContext), mContext);
        rvProgress.setAdapter(learnProItemAdapter);
    }
}
