/*
 * Lists the weekly items of one homework. initView reads the homework id and teacher details from
 * Intent extras, fills the teacher header directly from those extras, and requests the items from
 * TaskDetailPresenter. The presenter replies through showLoading, dismissLoading, and either
 * showDataInfo, which replaces the adapter's list, or showError, which shows a toast. Only the
 * item list comes from the network; the header does not change after initView.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannotor.xylophone.basemodule.module.child.TaskWeekModule;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.TaskDetailPresenter;
import com.lannotor.xylophone.basemodule.tools.GlideImageLoader;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.homemodule.R;
import com.lannotor.xylophone.homemodule.ui.adapter.TaskWeekAdapter;

import java.util.List;

/***
 * 学生作业列表详情
 */
public class TaskDetailActivity extends BaseActivity implements DataContract.View<List<TaskWeekModule>> {

    private DialogLoading dialogLoading;

    @BindView(R.id.detailRecyclerView)
    RecyclerView detailRecyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.detail_Tearicon)
    ImageView detail_Tearicon;
    @BindView(R.id.detail_TearName)
    TextView detail_TearName;
    @BindView(R.id.detail_TearTime)
    TextView detail_TearTime;
    /**
     * The three teacher values come only from Intent extras and are null when an extra is absent.
     */
    private String teacherPath, teacherName, coursesTime;
    private TaskDetailPresenter taskDetailPresenter;
    private TaskWeekAdapter weekAdapter;
    /**
     * Defaults to -1 when the "homeworkId" extra is absent; initView still sends the request with
     * that value.
     */
    private int homeworkId;

    @Override
    protected int getViewID() {
        return R.layout.activity_new_course_detail;
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.imgLeft)
    public void onViewClick(View view) {
        if (view.getId() == R.id.imgLeft) {
            finish();
        }
    }


    @Override
    protected void initView() {
        dialogLoading = new DialogLoading(this);

        homeworkId = getIntent().getIntExtra("homeworkId", -1);
        teacherPath = getIntent().getStringExtra("teacherPath");
        teacherName = getIntent().getStringExtra("teacherName");
        coursesTime = getIntent().getStringExtra("coursesTime");

        tvTitle.setText("查看作业");
        taskDetailPresenter = new TaskDetailPresenter(this);
        taskDetailPresenter.getTaskDetail(homeworkId);

        detail_TearName.setText(teacherName);
        // String concatenation of a null extra shows the literal "null" after the prefix.
        detail_TearTime.setText("上课时间：" + coursesTime);
        Glide.with(this).load(teacherPath).apply(GlideImageLoader.circularOptions()).into(detail_Tearicon);
        // The adapter starts with a null list, so rows appear only once showDataInfo supplies
        // data.
        weekAdapter = new TaskWeekAdapter(R.layout.item_taskweek, null);
        detailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailRecyclerView.setAdapter(weekAdapter);
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {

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
    public void showDataInfo(List<TaskWeekModule> taskWeekModuleList) {
        // A null list is ignored and the current rows stay. An empty list clears them.
        if (taskWeekModuleList == null) return;
        weekAdapter.replaceData(taskWeekModuleList);
        weekAdapter.notifyDataSetChanged();


    }

    @Override
    public void showError(String errorMessage) {
        // Failures only show a toast; the header built from extras remains on screen.
        ToastUtils.showToast(this, errorMessage, R.color.themeColor);

    }
}
