/*
 * Binds nothing per row, because convert is empty, so each row shows its layout exactly as
 * inflated and the string items only set how many rows there are.
 */
package com.lannotor.xylophone.homemodule.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PresentationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PresentationAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
