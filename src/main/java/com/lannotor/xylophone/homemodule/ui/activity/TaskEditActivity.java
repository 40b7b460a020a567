/*
 * Edits or deletes one homework item passed in as a serialized TaskWeekModule under
 * "taskWeekModule". initView copies its fields into the form. A song picked in the music library
 * activity, the chapter dialog and two option pickers then update either the module or the
 * on-screen labels. On save, the goal and hand labels are turned back into numeric codes, stored
 * in the module with the message text, and sent through StudentTaskDelPresenter.updateTask. The
 * delete button sends delTask with the task id. showDataInfo shows the delete toast and
 * showTwoDataInfo the update toast, and each closes the screen on success.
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
import com.lannotor.xylophone.basemodule.module.child.TaskWeekModule;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataTwoContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.StudentTaskDelPresenter;
import com.lannotor.xylophone.basemodule.tools.RouteSkip;
import com.lannotor.xylophone.basemodule.tools.Tools;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.homemodule.R;
import com.lannotor.xylophone.homemodule.ui.dialog.DialogChapter;

/***
 * 编辑作业页面
 */
public class TaskEditActivity extends BaseActivity implements DialogChapter.OnClickListener,
        DataTwoContract.View<BaseModule, BaseModule> {

    @BindView(R.id.gesture_Text)
    TextView gesture_Text;
    @BindView(R.id.targetText)
    TextView targetText;
    @BindView(R.id.taskMessage)
    EditText taskMessage;
    @BindView(R.id.qumuText)
    TextView qumuText;
    @BindView(R.id.releasetask_chapterTv)
    TextView releasetask_chapterTv;

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private DialogLoading dialogLoading;
    private OptionsPickerView pvGustureOption;
    private OptionsPickerView pvTargetOption;
    private StudentTaskDelPresenter delPresenter;

    /**
     * Edited in place and sent as-is by updateTask. initView and initData read it without a null
     * check, so the extra must be present.
     */
    private TaskWeekModule taskWeekModule;   //上个页面传递过来的week数据。
    private DialogChapter dialogChapter; //选择章节

    /**
     * dataCount is the chapter count given to DialogChapter. It starts as the task's end chapter
     * and is replaced by a picked song's "dataCount" extra, which is -2 when absent.
     */
    private int songId, dataCount;
    private String dataName;  //曲目的id 数量 名称

    @Override
    protected int getViewID() {
        return R.layout.activity_edit_task;
    }

    @Override
    protected void initView() {
        dialogLoading = new DialogLoading(this);
        tvTitle.setText("编辑作业");
        tvRight.setText("删除");
        taskWeekModule = (TaskWeekModule) getIntent().getSerializableExtra("taskWeekModule");
        // initData must run after taskWeekModule is read from the Intent.
        initData();
        delPresenter = new StudentTaskDelPresenter(this, this);
        dataCount = taskWeekModule.getEndChapter();

    }

    private void initData() {
        taskMessage.setText(taskWeekModule.getExpect());
        qumuText.setText(taskWeekModule.getSongName());
        releasetask_chapterTv.setText(taskWeekModule.getStartChapter() + "-" + taskWeekModule.getEndChapter());
        // Mode codes outside 1–3, and proficiency codes outside 1–4 below, leave the layout's text
        // in place.
        if (taskWeekModule.getMode() == 1) {
            gesture_Text.setText("左手");
        } else if (taskWeekModule.getMode() == 2) {
            gesture_Text.setText("右手");
        } else if (taskWeekModule.getMode() == 3) {
            gesture_Text.setText("合手");
        }

        if(taskWeekModule.getProficiency()==1){
            targetText.setText("会唱");
        }else  if(taskWeekModule.getProficiency()==2){
            targetText.setText("会弹");
        }else  if(taskWeekModule.getProficiency()==3){
            targetText.setText("熟练");
        }else  if(taskWeekModule.getProficiency()==4){
            targetText.setText("优美");
        }

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.imgLeft, R.id.qumuText, R.id.releasetask_chapterTv, R.id.gesture_Text, R.id.targetText, R.id.sendTask, R.id.tvRight})
    public void OnViewClick(View view) {
        if (view.getId() == R.id.imgLeft) {
            finish();
        } else if (view.getId() == R.id.qumuText) {
            // The chosen song comes back through onActivityResult, which only acts on request code
            // RouteSkip.MUSIC_LIBRARY.
            RouteSkip.skipToMusicLibrary(this, "student");
        } else if (view.getId() == R.id.releasetask_chapterTv) {
            // A new dialog is built on every tap, so it receives dataCount as it is at that
            // moment, for example after another song was chosen.
            dialogChapter = new DialogChapter(this, this, dataCount);
            dialogChapter.show();
        } else if (view.getId() == R.id.gesture_Text) {
            // The picker is given gesture_Text as its target view, and sendTask later reads its
            // label back from that view. The goal picker works the same way with targetText.
            pvGustureOption = Tools.initOptionsView(this,
                    gesture_Text, EntityUtils.getTextList(EntityUtils.GESTURE), getResources().getString(R.string.gesture));
            pvGustureOption.show();
        } else if (view.getId() == R.id.targetText) {
            pvTargetOption = Tools.initOptionsView(this,
                    targetText, EntityUtils.getTextList(EntityUtils.PRACTICEGOAL), getResources().getString(R.string.target));
            pvTargetOption.show();
        }else if(view.getId()==R.id.tvRight){
            // Deletion is requested on the first tap; no confirmation is shown.
            delPresenter.delTask(taskWeekModule.getTaskId());
        }else if(view.getId()==R.id.sendTask){
            // Saving reverses initData's mapping by matching label text. For example, "会弹" becomes
            // proficiency 2 and "合手" becomes mode 3. Any other text, such as a layout default,
            // yields -1.
            String targetStr = targetText.getText().toString();
            int proficiency = -1;
            if ("会唱".equals(targetStr)) {
                proficiency = 1;
            } else if ("会弹".equals(targetStr)) {
                proficiency = 2;
            } else if ("熟练".equals(targetStr)) {
                proficiency = 3;
            } else if ("优美".equals(targetStr)) {
                proficiency = 4;
            }
            int mode = -1;
            String modeStr = gesture_Text.getText().toString();
            if ("左手".equals(modeStr)) {
                mode = 1;
            } else if ("右手".equals(modeStr)) {
                mode = 2;
            } else if ("合手".equals(modeStr)) {
                mode = 3;
            }
            // The module is changed in place before sending, so the edited values stay in the
            // object even if the update fails.
            taskWeekModule.setProficiency(proficiency);
            taskWeekModule.setMode(mode);
            taskWeekModule.setExpect(taskMessage.getText().toString());
            delPresenter.updateTask(ParameterMap.updateTask(taskWeekModule));
        }
    }

    @Override
    public void onCloseClick() {
        dialogChapter.dismiss();
    }

    /**
     * An empty string leaves that chapter unchanged in the module, but the label still shows it.
     * With start "" and end "8", the label reads "-8" while startChapter keeps its old value.
     * Integer.parseInt throws for text that is not a whole number.
     */
    @Override
    public void onYesOnclick(String startChapter, String endChapter) {
        dialogChapter.dismiss();
        if (!TextUtils.isEmpty(startChapter)) {
            taskWeekModule.setStartChapter(Integer.parseInt(startChapter));
        }
        if (!TextUtils.isEmpty(endChapter)) {
            taskWeekModule.setEndChapter(Integer.parseInt(endChapter));
        }
        releasetask_chapterTv.setText(startChapter + "-" + endChapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply that carries data under this request code is applied, whatever its result
        // code.
        if (requestCode == RouteSkip.MUSIC_LIBRARY && data != null) {
            // songId is -1 when the "dataID" extra is missing, and that value is still written
            // into the module.
            songId = data.getIntExtra("dataID", -1);
            dataCount = data.getIntExtra("dataCount", -2);
            dataName = data.getStringExtra("dataName");
            qumuText.setText(dataName);
            taskWeekModule.setSongId(songId);
        }
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {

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
    public void showDataInfo(BaseModule baseModule) {
        // When the success flag is false, nothing is shown and the screen stays open.
        if (baseModule.success) {
            ToastUtils.showToast(this, "删除成功", R.color.themeColor);
            finish();
        }
    }

    @Override
    public void showTwoDataInfo(BaseModule baseModuleTwo) {
        // The update result is handled like the delete result: a toast and finish only when the
        // success flag is set.
        if (baseModuleTwo.success) {
            ToastUtils.showToast(this, "修改成功", R.color.themeColor);
            finish();
        }
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtils.showToast(this, errorMessage, R.color.themeColor);
    }

    @Override
    public void showTwoError(String errorMessage) {
        // Update failures are reported the same way as delete failures, and the form keeps the
        // user's edits.
        ToastUtils.showToast(this, errorMessage, R.color.themeColor);
    }
}
