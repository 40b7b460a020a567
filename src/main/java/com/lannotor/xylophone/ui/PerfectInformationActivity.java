/*
 * Collects a child's name, sex, birth date and target, then submits them through the presenter and
 * closes on success. Tapping the date or target text opens a bottom-sheet picker dialog; each
 * picker's callback writes its formatted choice into a field and onto the screen. The sex labels
 * and the name box update selectSex and the confirm button's enabled state. On confirm, the fields
 * are packed by ParameterMap.postTeacherInfo and passed to presenter.loadData. The presenter
 * reports back through showLoading, dismissLoading, showDataInfo and showError.
 */
package com.lannotor.xylophone.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lannotor.xylophone.R;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.PerfectInformationPreshenter;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.DatesUtil;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 完善孩子信息界面
 */
@SuppressLint("WrongConstant")
public class PerfectInformationActivity extends BaseActivity implements DataContract.View<BaseModule> {
    @BindView(R.id.tvWoManChild)
    TextView tvWoManChild;
    @BindView(R.id.edChildName)
    EditText edChildName;
    @BindView(R.id.tvManChild)
    TextView tvManChild;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTargetFont)
    TextView tvTargetFont;
    @BindView(R.id.butConfirm)
    Button butConfirm;

    private TimePickerView pvTime;
    /**
     * Assigned only in setPresenter; the presenter built in setListener is not kept here, so this
     * stays null until setPresenter is called.
     */
    private DataContract.Presenter presenter;
    private DialogLoading dialogLoading;
    private int selectSex = 0;//默认为男
    private String strName;
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private OptionsPickerView pvTargetOptions;
    /**
     * Stays empty until the target picker confirms, so a submit without picking sends an empty
     * target.
     */
    private String strTarget = "";
    /**
     * Starts as today's date (set in setListener) and is replaced by the time picker's formatted
     * choice.
     */
    private String strBirthdayTime = "";


    /**
     * Routes every bound click: the two pickers, the sex toggle (0 for male, 1 for female),
     * submit, and back.
     */
    @OnClick({R.id.tvManChild, R.id.tvWoManChild, R.id.butConfirm, R.id.imgLeft, R.id.tvTargetFont, R.id.tvDate})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            //选择日期
            case R.id.tvDate:
                pvTime.show(view);
                break;
            //选择目标
            case R.id.tvTargetFont:
                pvTargetOptions.show(view);
                break;
            //选择性别男
            case R.id.tvManChild:
                selectChildSex(tvManChild, tvWoManChild, 0);
                break;
            //选择性别女
            case R.id.tvWoManChild:
                selectChildSex(tvWoManChild, tvManChild, 1);
                break;
            case R.id.butConfirm:
                strName = edChildName.getText().toString();
                // The button is already disabled for blank names, but the name is re-read and
                // checked here because submit uses this value.
                if (TextUtils.isEmpty(strName)) {
                    ToastUtils.showToast(this, "请填写姓名", R.color.themeColor);
                    return;
                }
                // The user id, target, name, birth date and sex are the real values; the last
                // three arguments are always empty strings.
                presenter.loadData(ParameterMap.postTeacherInfo(UserSP.getUserId(), strTarget, strName, strBirthdayTime, selectSex, "", "", ""));
                break;
            case R.id.imgLeft:
                finish();
                break;
        }
    }

    /**
     * 孩子性别选择
     */
    private void selectChildSex(TextView tvFirst, TextView tvSecond, int select) {
        // Highlights tvFirst with the theme colour and bright background, dims tvSecond, and
        // records the chosen code; the caller decides which label is first.
        tvFirst.setTextColor(getResources().getColor(R.color.themeColor));
        tvFirst.setBackground(getResources().getDrawable(R.drawable.but_custom_style_bright));
        tvSecond.setTextColor(getResources().getColor(R.color.six3Color));
        tvSecond.setBackground(getResources().getDrawable(R.drawable.but_custom_style_dark));
        selectSex = select;
    }

    @Override
    protected int getViewID() {
        return R.layout.activity_perfect_info;
    }

    @Override
    protected void initView() {
        // Both pickers must be built before any click reaches OnViewClick, which calls show on
        // them without a null check.
        initTimePicker();
        initOptionsView();
    }

    @Override
    protected void setListener() {
        // Seeds the birth date with today, so submitting without opening the picker sends the
        // current date.
        strBirthdayTime = DatesUtil.getNowDates();
        tvDate.setText(strBirthdayTime);
        // Starts disabled; only the text watcher below re-enables it.
        butConfirm.setEnabled(false);
        edChildName.addTextChangedListener(onListeningChange);
        dialogLoading = new DialogLoading(this);
        // Kept as a field so afterTextChanged can re-check the whole text rather than the changed
        // part.
        new PerfectInformationPreshenter(this, this);
    }


    public TextWatcher onListeningChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Disables on every edit; afterTextChanged then re-enables only if the trimmed text is
            // non-empty, so a whitespace-only name keeps the button off.
            butConfirm.setEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(edChildName.getText().toString().trim())) {
                butConfirm.setEnabled(true);
            }
        }
    };

    /**
     * 出生日期选择器，最晚可选今天
     */
    private void initTimePicker() {
        // endDate copies today's year, month and day, and setRangDate uses it as the latest
        // pickable date; the null start leaves the earliest date to the picker's default.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the picked date and stores it as the value that submit sends.
                strBirthdayTime = DatesUtil.getDates(date);

                tvDate.setText(strBirthdayTime);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.blueColor))
                .setSubmitText("完成")//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.blueColor))//确定按钮文字颜色
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleText("出生年月")//标题文字
                .setRangDate(null, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .setOutSideCancelable(true)//点击外部dismiss default true
                .build();
        //弹框宽度铺满屏幕，从底部弹出
        Dialog mDialog = pvTime.getDialog();
        // In dialog mode, the content is stretched to full width and pinned to the bottom, and the
        // window gets the slide animation and a 0.6 dim; the window step is skipped if the dialog
        // has no window.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.6f);
            }
        }
    }


    @Override
    public void showLoading() {
        dialogLoading.show();
    }

    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(BaseModule perfectInfo) {
        // Any delivered result counts as completion: the name is saved to the user preferences and
        // the screen closes.
        UserSP.setUserName(strName);
        finish();
    }

    @Override
    public void showError(String strError) {
        ToastUtils.showToast(this, strError, R.color.themeColor);
    }

    private void initOptionsView() {
        // The two lists are parallel: options2Items.get(i) holds the second-level choices for
        // options1Items.get(i).
        options1Items = EntityUtils.setTargetFont();
        options2Items = EntityUtils.setTargetGrade();
        //条件选择器初始化
        pvTargetOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1Items.get(options1).toString().equals("其他") || options1Items.get(options1).toString().equals("无")) {
                    strTarget = options1Items.get(options1).toString();
                } else {
                    strTarget = options1Items.get(options1).toString() + "    " + options2Items.get(options1).get(option2);
                }
                tvTargetFont.setText(strTarget);

            }
        })
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.blueColor))
                .setSubmitText("完成")//确定按钮文字
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间的label
                .setSubmitColor(getResources().getColor(R.color.blueColor))//确定按钮文字颜色
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleText("目标")//标题文字
                .setOutSideCancelable(true)//点击外部dismiss default true
                .build();
        // Feeds both levels, so the second wheel shows options2Items at the first wheel's index.
        pvTargetOptions.setPicker(options1Items, options2Items);//二级选择器

        //弹框宽度铺满屏幕，从底部弹出
        Dialog mDialog = pvTargetOptions.getDialog();
        // Same bottom, full-width dialog layout as the time picker.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTargetOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.6f);
            }
        }
    }
}
