/*
 * Fills each plan row with two progress circles, one for finished against planned minutes and one
 * for finished against planned sections. The row also shows the two finished counts and the song
 * and book names. contact_start is hooked up for the adapter's child-click listener.
 */
package com.lannotor.xylophone.homemodule.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.module.child.ContactPlanModule;
import com.lannotor.xylophone.basemodule.ui.view.CirclePercentView;
import com.lannotor.xylophone.homemodule.R;

import java.util.List;

public class ContactPlanAdapter extends BaseQuickAdapter<ContactPlanModule, BaseViewHolder> {

    public ContactPlanAdapter( int layoutResId, @Nullable List<ContactPlanModule> data) {
        super(layoutResId, data);
    }

    /**
     * These fields are reassigned on every convert call, so they hold the views of the row bound
     * most recently.
     */
    private TextView tvTab1;
    private TextView tvTab2;
    private TextView contact_start;
    private TextView item_contact_qupuName;
    private TextView item_contact_fu;
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactPlanModule item) {

        CirclePercentView circlePercentView = helper.getView(R.id.circlepercentview);
        CirclePercentView circlepercentview2 = helper.getView(R.id.circlepercentview2);
        tvTab1=helper.getView(R.id.tvTab1);
        tvTab2=helper.getView(R.id.tvTab2);
        contact_start=helper.getView(R.id.contact_start);
        item_contact_qupuName=helper.getView(R.id.item_contact_qupuName);
         item_contact_fu=helper.getView(R.id.item_contact_fu);


        if (item.getFinishMinute()>0&&item.getMinute()>0){
            // Integer division truncates, so 20 of 30 minutes gives 2000 / 30 = 66. The positive
            // checks keep a zero plan from dividing by zero; a row without them shows 0.
            int percent=item.getFinishMinute()*100/item.getMinute();
            circlePercentView.setPercentage(percent*100/100);
        }else {
            circlePercentView.setPercentage(0);
        }
        if (item.getFinishSection()>0&&item.getSection()>0){
            // Same rule as the minute circle: 3 of 4 sections gives 300 / 4 = 75. Nothing caps the
            // result, so 5 of 4 would pass 125.
            int percent=item.getFinishSection()*100/item.getSection();
            circlepercentview2.setPercentage(percent*100/100);
        }else {
            circlepercentview2.setPercentage(0);
        }
            // Concatenating with an empty string makes a String, so setText uses its text overload
            // rather than the one that takes a resource id.
            tvTab1.setText(""+item.getFinishMinute());
        tvTab2.setText(""+item.getFinishSection());
        item_contact_qupuName.setText(item.getSongName());
            item_contact_fu.setText(item.getBookName());
        helper.addOnClickListener(R.id.contact_start);
    }
}
