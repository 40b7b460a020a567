/*
 * Renders each plan row as a nested three-column grid, with a child adapter built fresh on every
 * bind from EntityUtils.getChilds(). The row's own string is not read, so every row shows the same
 * child list.
 */
package com.lannotor.xylophone.homemodule.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.lannotor.xylophone.homemodule.R;

import java.util.List;

/**
 * @Description: 首页计划适配器
 */
public class HomePlanAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private Context context;
    /**
     * These hold only the grid and child adapter of the row bound most recently, and each bind
     * overwrites them.
     */
    private RecyclerView rvPlan;
    private HomePlanItemAdapter planItemAdapter;

    public HomePlanAdapter(int layoutResId, @Nullable List<String> data, Context mContext) {
        super(layoutResId, data);
        this.context = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        rvPlan = helper.getView(R.id.rvPlan);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvPlan.setLayoutManager(manager);
        // A new adapter on each bind replaces whatever the recycled row showed before.
        planItemAdapter = new HomePlanItemAdapter(R.layout.item_view__home_plan, EntityUtils.getChilds(), mContext);
        rvPlan.setAdapter(planItemAdapter);
    }
}
