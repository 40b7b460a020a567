/*
 * Creates one row per string from the given layout; convert is empty, so no row shows its string
 * and the rows look alike.
 */
package com.lannotor.xylophone.minemodule.ui.adapter.parents;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChildsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChildsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
