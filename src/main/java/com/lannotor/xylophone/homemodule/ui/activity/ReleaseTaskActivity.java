/*
 * Builds and submits one practice assignment. On start it asks StudentTaskPresenter for recent
 * course times from DatesUtil.getDayToFrontSeven to today, and the reply fills taskModuleList for
 * the class-time dialog. The song library result, the chapter dialog, the class-time dialog and
 * two option pickers fill the text views and one shared TaskWeekModule. The send button reads the
 * views back, maps labels to numeric codes, checks three fields and sends a one-item list. A
 * successful send reply shows a toast and closes the screen.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.child.ReleaseTaskModule;
import com.lannotor.xylophone.basemodule.module.child.TaskWeekModule;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataTwoContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.StudentTaskPresenter;
import com.lannotor.xylophone.basemodule.tools.RouteSkip;
import com.lannotor.xylophone.basemodule.tools.Tools;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.DatesUtil;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.lannotor.xylophone.basemodule.utils.LogUtils;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.homemodule.R;
import com.lannotor.xylophone.homemodule.R2;
import com.lannotor.xylophone.homemodule.ui.dialog.DialogChapter;
import com.lannotor.xylophone.homemodule.ui.dialog.DialogSelectClassTime;

import java.util.ArrayList;
import java.util.List;

/**
 * DataTwoContract.View has two result channels: showDataInfo and showError for the course-time
 * query, and showTwoDataInfo and showTwoError for the send.
 */
public class ReleaseTaskActivity extends BaseActivity implements DataTwoContract.View<BaseModule<List<ReleaseTaskModule>>, BaseModule>, DialogChapter.OnClickListener, DialogSelectClassTime.OtherClickListener {
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.releasetask_chapterTv)
    TextView releasetask_chapterTv;
    @BindView(R2.id.taskMessage)
    EditText taskMessage;
    @BindView(R2.id.qumuText)
    TextView qumuText;
    @BindView(R2.id.gesture_Text)
    TextView gesture_Text;
    @BindView(R2.id.targetText)
    TextView targetText;
    @BindView(R2.id.select_class_timeTv)
    TextView select_class_timeTv;

    private DialogLoading dialogLoading;
    private StudentTaskPresenter studentTaskPresenter;
    /**
     * Null until the course-time request succeeds, so a class-time dialog opened before then
     * receives null.
     */
    private List<ReleaseTaskModule> taskModuleList;
    private DialogChapter dialogChapter;
    private OptionsPickerView pvGustureOption, pvTargetOption;
    private DialogSelectClassTime dialogSelectClassTime;
    private int courseDateId;

    private String dataName;//曲目名称
    /**
     * -1 until a song comes back from the library, and also -1 when the result carries no dataID.
     */
    private int songId = -1;
    /**
     * Passed to DialogChapter as its count. It is 0 before any song is picked and -2 when the
     * library result omits dataCount.
     */
    private int dataCount;
    private int createType = 2;
    private int musicalInstruments = 1;
    /**
     * One instance for the activity's lifetime. The chapter choice writes its chapters here at
     * once, and the rest is written on each send, so earlier values persist across attempts.
     */
    private TaskWeekModule taskModule;

    @Override
    protected int getViewID() {
        return R.layout.activity_releasetask;
    }

    @Override
    protected void initView() {
        taskModule = new TaskWeekModule();
        tvTitle.setText("发布作业");
        //初始化加载窗
        dialogLoading = new DialogLoading(this);
        studentTaskPresenter = new StudentTaskPresenter(this, this);
        // Arguments are the user id, the start of the seven-day-back window, today, and two
        // literal 1s passed through as they are.
        studentTaskPresenter.getSendTime(
                ParameterMap.getRecentCourseByParam(UserSP.getUserId(), DatesUtil.getDayToFrontSeven(), DatesUtil.getNowDate(), 1, 1));
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R2.id.imgLeft, R2.id.qumuText, R2.id.releasetask_chapterTv, R2.id.gesture_Text, R2.id.targetText, R2.id.sendTask, R2.id.select_class_timeTv})
    public void OnViewClick(View view) {
        int id = view.getId();
        if (id == R.id.imgLeft) {
            finish();
        } else if (id == R.id.qumuText) {//选择曲目
            RouteSkip.skipToMusicLibrary(this, "student");
        } else if (id == R.id.releasetask_chapterTv) {//选择小节
            // Rebuilt on every tap so the dialog sees the current dataCount.
            dialogChapter = new DialogChapter(this, this, dataCount);
            dialogChapter.show();
        } else if (id == R.id.select_class_timeTv) {//选择上课日期
            // Likewise rebuilt so it receives the latest taskModuleList.
            dialogSelectClassTime = new DialogSelectClassTime(this, this, taskModuleList);
            dialogSelectClassTime.show();
        } else if (id == R.id.gesture_Text) {//学习重点
            // The picker is rebuilt on each tap and given gesture_Text, the view the send step
            // later reads back.
            pvGustureOption = Tools.initOptionsView(this, gesture_Text, EntityUtils.getTextList(EntityUtils.GESTURE), getResources().getString(R.string.gesture));
            pvGustureOption.show();
        } else if (id == R.id.targetText) {//训练批目标
            pvTargetOption = Tools.initOptionsView(this, targetText, EntityUtils.getTextList(EntityUtils.PRACTICEGOAL), getResources().getString(R.string.target));
            pvTargetOption.show();
        } else if (id == R.id.sendTask) {//发布作业
            // Every input is read back from displayed text, so the labels shown must match the
            // literals compared below.
            String target = targetText.getText().toString();
            String gesture = gesture_Text.getText().toString();
            String qumu = qumuText.getText().toString();
            String messageString = taskMessage.getText().toString();
            String course_Time = select_class_timeTv.getText().toString();
            String chapterStr = releasetask_chapterTv.getText().toString();
            // The four target labels map to 1 through 4 in the order tested. Any other text,
            // including empty, leaves -1.
            int proficiency = -1;
            if ("会唱".equals(target)) {
                proficiency = 1;
            } else if ("会弹".equals(target)) {
                proficiency = 2;
            } else if ("熟练".equals(target)) {
                proficiency = 3;
            } else if ("优美".equals(target)) {
                proficiency = 4;
            }
            // The hand choice uses the same scheme: three labels map to 1 through 3, anything else
            // to -1.
            int mode = -1;
            if ("左手".equals(gesture)) {
                mode = 1;
            } else if ("右手".equals(gesture)) {
                mode = 2;
            } else if ("合手".equals(gesture)) {
                mode = 3;
            }
            // Only values longer than 10 characters are split. The first 10 become the start date
            // and the last 8 the start time. For a 19-character value the time is characters 11 to
            // 18, skipping index 10. A value of 11 to 17 characters gives a time that overlaps the
            // date. Shorter values leave the previous date and time on taskModule.
            if (!TextUtils.isEmpty(course_Time) && course_Time.length() > 10) {
                String startDate = course_Time.substring(0, 10);
                String time = course_Time.substring(course_Time.length() - 8);
                taskModule.setCoursesStartDate(startDate);
                taskModule.setCoursesStartTime(time);
            }
            // courseDateId stays 0 until a class time is picked in onYesClick. taskModule is filled
            // before the checks below, so a rejected attempt still leaves these values on it.
            taskModule.setCoursesDateId(courseDateId);
            taskModule.setMode(mode);
            taskModule.setProficiency(proficiency);
            taskModule.setExpect(messageString);
            taskModule.setCreateType(createType);
            taskModule.setMusicalInstruments(musicalInstruments);
            taskModule.setStudentId(UserSP.getUserId());
            taskModule.setSongId(songId);
            // The request takes a list, so the single task is wrapped.
            List<TaskWeekModule> taskList = new ArrayList<>();
            taskList.add(taskModule);
            // Checks run in this order and stop at the first empty field, so one tap shows at most
            // one toast. Mode and proficiency are not checked and can go out as -1.
            if (TextUtils.isEmpty(course_Time)) {
                ToastUtils.showToast(this, "请选择上课时间", R.color.themeColor);
                return;
            } else if (TextUtils.isEmpty(qumu)) {
                ToastUtils.showToast(this, "请选择练习曲目", R.color.themeColor);
                return;
            } else if (TextUtils.isEmpty(chapterStr)) {
                ToastUtils.showToast(this, "请选择练习小节", R.color.themeColor);
                return;
            } else {
                studentTaskPresenter.sendTask(ParameterMap.addTask(taskList));
            }

        }
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {

    }

    @Override
    public void showLoading() {
        // dialogLoading is created in initView, so a load must not start before initView has run.
        dialogLoading.show();
    }


    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }

    @Override
    public void showDataInfo(BaseModule<List<ReleaseTaskModule>> info) {
        // On failure the list keeps its previous value (null at first) and no message comes from
        // here.
        if (info.success) {
            taskModuleList = info.t;
        }
    }

    @Override
    public void showTwoDataInfo(BaseModule module) {
        // The screen closes only on success. Otherwise the form stays as filled.
        if (module.success) {
            ToastUtils.showToast(this, "发布成功", R.color.themeColor);
            finish();
        }
    }

    @Override
    public void showError(String error) {
        ToastUtils.showToast(this, error, R.color.themeColor);
    }

    @Override
    public void showTwoError(String error) {
        ToastUtils.showToast(this, error, R.color.themeColor);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择作业的曲目回调
        if (requestCode == RouteSkip.MUSIC_LIBRARY && data != null) {
            songId = data.getIntExtra("dataID", -1);
            dataCount = data.getIntExtra("dataCount", -2);
            dataName = data.getStringExtra("dataName");
            LogUtils.e("=================================" + dataCount);
            qumuText.setText(dataName);
        }
    }

    @Override
    public void onCloseClick() {
        dialogChapter.dismiss();
    }

    @Override
    public void onYesOnclick(String chapterString, String chapterEndStr) {
        dialogChapter.dismiss();
        // Both strings must be integer text, or parseInt throws NumberFormatException. The label
        // joins them with a hyphen, so 3 and 8 show "3-8", which is the text the send check reads.
        taskModule.setStartChapter(Integer.parseInt(chapterString));
        taskModule.setEndChapter(Integer.parseInt(chapterEndStr));
        releasetask_chapterTv.setText(chapterString + "-" + chapterEndStr);
    }

    @Override
    public void onNoClick() {
        dialogSelectClassTime.dismiss();
    }

    @Override
    public void onYesClick(String courseDate, int courseDateId) {
        dialogSelectClassTime.dismiss();
        select_class_timeTv.setText(courseDate);
        // The parameter shadows the field, hence the explicit this. The stored id reaches
        // taskModule only on the next send.
        this.courseDateId = courseDateId;
    }
}
