/*
 * Shows each song row with its book name, its song name and a checkbox whose state comes from the
 * item's check flag.
 */
package com.lannotor.xylophone.homemodule.ui.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.module.teacher.ClassRoomSongModule;
import com.lannotor.xylophone.homemodule.R;

import java.util.List;

public class DialogSongAdapter extends BaseQuickAdapter<ClassRoomSongModule.ListBean, BaseViewHolder> {

    public DialogSongAdapter(int layoutResId, List<ClassRoomSongModule.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassRoomSongModule.ListBean item) {

        CheckBox select_song_cb = helper.getView(R.id.select_song_cb);
        TextView select_song_book = helper.getView(R.id.select_song_book);
        TextView select_song_song = helper.getView(R.id.select_song_song);

        select_song_book.setText(item.getBookName());
        select_song_song.setText(item.getSongName());
        // Both states are set explicitly because a recycled holder would otherwise keep the
        // previous row's check.
        if (item.isCheck()) {
            select_song_cb.setChecked(true);
        } else {
            select_song_cb.setChecked(false);
        }
        // Checkbox taps go to the adapter's child-click listener; this adapter does not change the
        // item's flag itself.
        helper.addOnClickListener(R.id.select_song_cb);
    }

}
