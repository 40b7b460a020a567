/*
 * Shows a bottom sheet listing class times from the caller's list and returns the date and id of
 * the row tapped last when the user confirms. initView builds the adapter over that list and
 * records each row tap in selectClassDetail, which the confirm handler in initEvent then reads.
 * Confirm does nothing until a row has been tapped, and close passes straight to the callback.
 * show() resizes the window after the base show.
 */
package com.lannotor.xylophone.homemodule.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.xylophone.basemodule.R;
import com.lannotor.xylophone.basemodule.module.child.ReleaseTaskModule;
import com.lannotor.xylophone.homemodule.ui.adapter.SelectClassAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogSelectClassTime extends Dialog {

    private Context mContext;
    private Button select_class_time_bt;
    private ImageView selectclass_close;
    private RecyclerView recyclerView;

    private OtherClickListener otherClickListener;
    private SelectClassAdapter selectClassAdapter;

    /**
     * Row from the most recent tap; stays null until the first tap, and later taps replace it, so
     * there is no way to clear it.
     */
    private ReleaseTaskModule selectClassDetail;
    private List<ReleaseTaskModule> releaseTaskModuleList = new ArrayList<>();

    public DialogSelectClassTime(Context context, OtherClickListener otherClickListener, List<ReleaseTaskModule> releaseTaskModuleList) {
        super(context, R.style.dialog2);
        this.mContext = context;
        this.otherClickListener = otherClickListener;
        // The caller's list replaces the empty default and is handed to the adapter in initView.
        this.releaseTaskModuleList = releaseTaskModuleList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lannotor.xylophone.homemodule.R.layout.dialog_select_class_time);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initView() {
        select_class_time_bt = findViewById(com.lannotor.xylophone.homemodule.R.id.select_class_time_bt);
        selectclass_close = findViewById(com.lannotor.xylophone.homemodule.R.id.selectclass_close);
        recyclerView = findViewById(com.lannotor.xylophone.homemodule.R.id.select_class_time_Recyclerview);
        // The adapter draws each element of the list with the given item layout.
        selectClassAdapter = new SelectClassAdapter(com.lannotor.xylophone.homemodule.R.layout.select_class_time_item, releaseTaskModuleList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(selectClassAdapter);
        selectClassAdapter.setOnClickLister(new SelectClassAdapter.onClickLister() {
            @Override
            public void onClick(ReleaseTaskModule releaseTaskModule) {
                // Only the field is updated here, so this tap by itself changes nothing that is
                // drawn.
                selectClassDetail = releaseTaskModule;
            }
        });
    }

    private void initEvent() {
        select_class_time_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherClickListener != null) {
                    // Without a tapped row, confirm is ignored; otherwise the callback gets that
                    // row's course date string and its integer id.
                    if (selectClassDetail != null) {
                        otherClickListener.onYesClick(selectClassDetail.getCourseDate(), selectClassDetail.getCourseDateId());
                    }
                }
            }
        });

        selectclass_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only notifies the callback, which decides whether to dismiss.
                otherClickListener.onNoClick();
            }
        });
    }


    /**
     * ------------其他事件
     */
    public interface OtherClickListener {
        void onYesClick(String courseDate, int courseDateId);

        void onNoClick();
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Set after super.show() so the window exists; it is then pinned to the bottom edge at
        // full width.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
        dialogWindow.setAttributes(lp);
    }
}
