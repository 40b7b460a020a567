/*
 * Adapts a list of strings into rows of the supplied layout through BaseQuickAdapter; the
 * constructor passes layout and data straight to the base class.
 */
package com.lannotor.xylophone.coursemodule.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CourseAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
