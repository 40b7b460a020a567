/*
 * Form for adding a course or, in read-only mode, showing its details. initView reads two intent
 * flags: isFormal hides the music row when false, and isEditor chooses between an editable form
 * prefilled with the current date and time and a locked one. setListener creates the date, time
 * and duration pickers bound to their text views, and onViewClick then shows them. The music row
 * opens the music library, and onActivityResult writes the chosen book name into its label.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lannotor.xylophone.basemodule.tools.RouteSkip;
import com.lannotor.xylophone.basemodule.tools.Tools;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.utils.AppUtils;
import com.lannotor.xylophone.basemodule.utils.DatesUtil;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.lannotor.xylophone.homemodule.R;

import java.util.Date;

public class CurriculumAddActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvMinutes)
    TextView tvMinutes;
    @BindView(R.id.llMusic)
    LinearLayout llMusic;
    @BindView(R.id.tvSelectMusic)
    TextView tvSelectMusic;
    @BindView(R.id.vMusic)
    View vMusic;
    @BindView(R.id.edRemarks)
    EditText edRemarks;
    @BindView(R.id.edHomework)
    EditText edHomework;

    private boolean isEditor;
    private boolean isFormal;
    private TimePickerView pvDateView, pvTimeView;  //选择日期，时间
    private OptionsPickerView pvMinutesOptions;

    @Override
    protected int getViewID() {
        return R.layout.activity_curriculum_add;
    }

    @Override
    protected void initView() {
        // Both extras default to true, so an intent without them opens the add form with the music
        // row visible.
        isEditor = getIntent().getBooleanExtra("isEditor", true);
        isFormal = getIntent().getBooleanExtra("isFormal", true);
        if (!isFormal) {
            llMusic.setVisibility(View.GONE);
            vMusic.setVisibility(View.GONE);
        }
        if (isEditor) {
            tvTitle.setText("添加课程");
            // The add form starts from the current date and time.
            tvDate.setText(DatesUtil.getYearMD(new Date()));
            tvTime.setText(DatesUtil.getHourMinuteTime());
        } else {
            tvTitle.setText("课程详情");
            tvDate.setEnabled(false);
            tvTime.setEnabled(false);
            tvMinutes.setEnabled(false);
            tvSelectMusic.setEnabled(false);

            // Turning off focus keeps the remarks and homework text visible but stops it from
            // being edited.
            edRemarks.setFocusable(false);
            edRemarks.setFocusableInTouchMode(false);
            edHomework.setFocusable(false);
            edHomework.setFocusableInTouchMode(false);
        }
    }

    @Override
    protected void setListener() {
        pvDateView = Tools.initDatePicker(tvDate, CurriculumAddActivity.this);
        pvTimeView = Tools.initTimePicker(tvTime, CurriculumAddActivity.this);
        // The pickers are built here and shown from onViewClick, so clicks rely on setListener
        // having run first.
        pvMinutesOptions = Tools.initOptionsView(CurriculumAddActivity.this, tvMinutes, EntityUtils.getTextList(EntityUtils.minutesFont), "时长选择");
    }

    @OnClick({R.id.imgLeft, R.id.tvTime, R.id.tvDate, R.id.tvMinutes, R.id.tvSelectMusic})
    public void onViewClick(View view) {
        // The keyboard is hidden on every click, before the branch for the clicked view runs.
        AppUtils.hideKeyboard(this);
        if (view.getId() == R.id.imgLeft) {
            finish();
        }
        if (view.getId() == R.id.tvTime) {
            pvTimeView.show(view);
        }
        if (view.getId() == R.id.tvDate) {
            pvDateView.show(view);
        }
        if (view.getId() == R.id.tvMinutes) {
            pvMinutesOptions.show(view);
        }

        if (view.getId() == R.id.tvSelectMusic) {
            RouteSkip.skipToMusicLibrary(CurriculumAddActivity.this, "student");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked book name is taken from the "book" extra when the result code matches
        // RouteSkip.MUSIC_LIBRARY.
        switch (resultCode) {
            case RouteSkip.MUSIC_LIBRARY:
                tvSelectMusic.setText(data.getStringExtra("book"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.hideKeyboard(this);
    }
}
