/*
 * Lists class times with one check box each and keeps at most one box checked. A tap clears every
 * stored state, marks the tapped position, notifies the registered listener and redraws all rows.
 * Convert then reads each row's check state back from a map keyed by position.
 */
package com.lannotor.xylophone.homemodule.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.module.child.ReleaseTaskModule;
import com.lannotor.xylophone.homemodule.R;

import java.util.HashMap;
import java.util.List;

public class SelectClassAdapter extends BaseQuickAdapter<ReleaseTaskModule, BaseViewHolder> {
    /**
     * Holds the check state for each adapter position, keyed by the position as a string, and any
     * position not yet marked is stored as false when it is bound.
     */
    HashMap<String, Boolean> states = new HashMap<String, Boolean>();
    boolean checked = false;
    private String date;
    private SelectClassAdapter.onClickLister onClickLister = null;

    public SelectClassAdapter(int layoutResId, List<ReleaseTaskModule> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReleaseTaskModule item) {
        CheckBox mCheckBox = holder.getView(R.id.select_class_checkbox);
        LinearLayout mLinearLayout = holder.getView(R.id.classtime_item_layout);
        TextView selectClassdata = holder.getView(R.id.select_class_data);

        mCheckBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                for (String key : states.keySet()) {
                    states.put(key, false);

                }
                states.put(String.valueOf(holder.getAdapterPosition()), true);
                // setOnClickLister must be called before any tap, because the listener is invoked
                // here directly.
                onClickLister.onClick(getData().get(holder.getAdapterPosition()));
                // Refreshing every row makes the previously checked box redraw as unchecked.
                SelectClassAdapter.this.notifyDataSetChanged();
            }
        });
        if (states.get(String.valueOf(holder.getAdapterPosition())) != null && states.get(String.valueOf(holder.getAdapterPosition())) == true) {
            checked = true;
        } else {
            checked = false;
            states.put(String.valueOf(holder.getAdapterPosition()), false);
        }
        mCheckBox.setChecked(checked);

        // A value longer than 16 characters loses its last three, so a 19-character value shows
        // its first 16. A value of 16 characters or fewer leaves the text view unset.
        if (item.getCourseDate().length() > 16) {
            selectClassdata.setText(item.getCourseDate().substring(0, item.getCourseDate().length() - 3));
        }

    }

    public void setOnClickLister(onClickLister listener) {
        this.onClickLister = listener;
    }

    public interface onClickLister {
        void onClick(ReleaseTaskModule item);
    }

}
