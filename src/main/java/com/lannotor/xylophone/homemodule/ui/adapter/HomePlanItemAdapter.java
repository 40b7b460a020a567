/*
 * Binds each plan entry string to one row by writing it into both the tab and title text views. It
 * then feeds the row's pie chart five fixed slices with an inner radius of 0.8, and none of the
 * chart values depend on the item.
 */
package com.lannotor.xylophone.homemodule.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.ui.view.PieChartView;
import com.lannotor.xylophone.homemodule.R;

import java.util.List;

/**
 * @Description: 首页计划子项适配器
 */
public class HomePlanItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public HomePlanItemAdapter(int layoutResId, @Nullable List<String> data, Context mContext) {
        super(layoutResId, data);
        this.context = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTab, item)
                .setText(R.id.tvTitle, item);

        // R.id.pieChartView in this layout must be a PieChartView.
        PieChartView pieChartView = helper.itemView.findViewById(R.id.pieChartView);
        pieChartView.setInnerRadius(0.8f);
        // Slices are added in this order, with weights 25, 17, 13, 8 and 20 and empty labels, and
        // they are identical for every row.
        pieChartView.addItemType(new PieChartView.ItemType("", 25, 0xFF20B2AA));
        pieChartView.addItemType(new PieChartView.ItemType("", 17, 0xFF68228B));
        pieChartView.addItemType(new PieChartView.ItemType("", 13, 0xFF8B5A00));
        pieChartView.addItemType(new PieChartView.ItemType("", 8, 0xFFCD3700));
        pieChartView.addItemType(new PieChartView.ItemType("", 20, 0xFF999999));

    }
}
