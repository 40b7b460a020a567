/*
 * Binds each weekly practice task to a list row through BaseQuickAdapter. convert looks up the
 * row's five text views and fills them from the TaskWeekModule, turning the numeric hand-mode and
 * proficiency codes into Chinese labels.
 */
package com.lannotor.xylophone.coursemodule.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.module.child.TaskWeekModule;
import com.lannotor.xylophone.coursemodule.R;

import java.util.List;

public class TaskWeekAdapter extends BaseQuickAdapter<TaskWeekModule, BaseViewHolder> {

    public TaskWeekAdapter(int layoutResId, @Nullable List<TaskWeekModule> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskWeekModule item) {
        TextView target = helper.getView(R.id.target);
        TextView section = helper.getView(R.id.exercisesection);
        TextView gesture = helper.getView(R.id.gesture);
        TextView songName = helper.getView(R.id.week_qupuName);
        TextView bookName = helper.getView(R.id.week_fuName);
        // Mode 1, 2 and 3 map to left hand, right hand and both hands; any other value leaves the
        // view's current text unchanged.
        if (item.getMode() == 1) {
            gesture.setText("左手");
        } else if (item.getMode() == 2) {
            gesture.setText("右手");
        } else if (item.getMode() == 3) {
            gesture.setText("合手");
        }
        // Proficiency 1 to 4 maps to can sing, can play, fluent and expressive; other values leave
        // the text as it was.
        if (item.getProficiency() == 1) {
            target.setText("会唱");
        } else if (item.getProficiency() == 2) {
            target.setText("会弹");
        } else if (item.getProficiency() == 3) {
            target.setText("熟练");
        } else if (item.getProficiency() == 4) {
            target.setText("优美");
        }
        // Chapter range as text, e.g. start 3 and end 7 give "3-7".
        section.setText(item.getStartChapter() + "" + "-" + item.getEndChapter());
        songName.setText(item.getSongName());
        bookName.setText(item.getSongRepositoryName());
    }
}
