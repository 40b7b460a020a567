/*
 * Shows each tab label with an icon picked by the row's position from a fixed table of four icons.
 */
package com.lannotor.xylophone.homemodule.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.homemodule.R;

import java.util.List;

/**
 * @Description: 首页tab适配器
 */
public class HomeTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds only the icon view of the row bound most recently.
     */
    private ImageView imgTab;
    private LinearLayout llItem;
    /**
     * Icons are looked up by tab position, so the label list must hold at most four entries or the
     * lookup runs past the end of this array.
     */
    public static int[] studentHomeIco = new int[]{
            R.mipmap.ico_tab_a,R.mipmap.ico_tab_b,R.mipmap.ico_tab_c,R.mipmap.ico_tab_d
    };

    public HomeTabAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        imgTab = helper.itemView.findViewById(R.id.imgTab);
        imgTab.setImageResource(studentHomeIco[helper.getLayoutPosition()]);
        helper.setText(R.id.tvTab,item);
    }
}
