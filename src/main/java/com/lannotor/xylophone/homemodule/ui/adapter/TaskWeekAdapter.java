/*
 * Binds each weekly task to one row, turning its numeric creator type, hand mode and proficiency
 * target into fixed labels. The chapter range, expectation and song names are copied across as
 * text.
 */
package com.lannotor.xylophone.homemodule.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.module.child.TaskWeekModule;
import com.lannotor.xylophone.homemodule.R;

import java.util.List;

public class TaskWeekAdapter extends BaseQuickAdapter<TaskWeekModule, BaseViewHolder> {

    public TaskWeekAdapter(int layoutResId, List<TaskWeekModule> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskWeekModule item) {
        TextView target = holder.getView(R.id.target);//目标
        TextView exercisesection = holder.getView(R.id.exercisesection);
        TextView gesture = holder.getView(R.id.gesture);
        TextView weekmsg = holder.getView(R.id.week_msg);
        TextView week_qupuName = holder.getView(R.id.week_qupuName);
        TextView week_fuName = holder.getView(R.id.week_fuName);
        TextView releaseType = holder.getView(R.id.releaseType);
        // Only type 2 shows the release tag. Type 1 sets a label but keeps the view hidden, and
        // any other value hides it as well.
        if (item.getCreateType() == 1) {
            releaseType.setText("老师发布");
            releaseType.setVisibility(View.GONE);
        } else if (item.getCreateType() == 2) {
            releaseType.setVisibility(View.VISIBLE);
            releaseType.setText("家长发布");
        } else {
            releaseType.setVisibility(View.GONE);
        }
        // Modes 1 to 3 each pick a hand label, and any other value leaves the text as it was.
        if (item.getMode() == 1) {
            gesture.setText("左手");
        } else if (item.getMode() == 2) {
            gesture.setText("右手");
        } else if (item.getMode() == 3) {
            gesture.setText("合手");
        }
        // Proficiency values 1 to 4 each pick one of four target labels, and values outside that
        // range leave the target text unchanged.
        if (item.getProficiency() == 1) {
            target.setText("会唱");
        } else if (item.getProficiency() == 2) {
            target.setText("会弹");
        } else if (item.getProficiency() == 3) {
            target.setText("熟练");
        } else if (item.getProficiency() == 4) {
            target.setText("优美");
        }
        // The chapter range reads "start-end", so chapters 3 and 8 give "3-8".
        exercisesection.setText(item.getStartChapter() + "-" + item.getEndChapter());
        weekmsg.setText(item.getExpect());
        week_qupuName.setText(item.getSongName());
        week_fuName.setText(item.getSongRepositoryName());
    }
}
