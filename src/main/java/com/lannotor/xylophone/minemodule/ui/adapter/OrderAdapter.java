/*
 * Binds a list of strings to rows of the given layout, but convert sets nothing. Each row
 * therefore appears exactly as its layout inflates, whatever the item's value.
 */
package com.lannotor.xylophone.minemodule.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//设置订单适配器
public class OrderAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public OrderAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {



    }


}
