/*
 * Shows one lesson report. initView reads a report id from the launching Intent and asks
 * ReportDetailPresenter for that report. The presenter answers through showLoading,
 * dismissLoading, showDataInfo or showError. On a successful result, showDataInfo keeps the
 * ReportDetailModule, fills the teacher header, the two rating labels and the time line through
 * setData, and hands the chapter list to the RecyclerView adapter. The bound view fields must
 * already be set when initView runs, because it writes to tvTitle and the RecyclerView directly.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.child.ReportDetailModule;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.ReportDetailPresenter;
import com.lannotor.xylophone.basemodule.tools.GlideImageLoader;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.DatesUtil;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.homemodule.R;
import com.lannotor.xylophone.homemodule.ui.adapter.ReportDetailAdapter;

/***
 * 查看报告详情
 */
@SuppressLint("reportDetail")
@Route(path = "/homemodule/reportDetail")
public class ReportDateilActivity extends BaseActivity implements DataContract.View<BaseModule<ReportDetailModule>> {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.teacherName)
    TextView teacherName;
    @BindView(R.id.teacherIv)
    ImageView teacherIv;
    @BindView(R.id.reportdetailTime)
    TextView reportdetailTime;
    @BindView(R.id.student_detail_goal)
    TextView student_detail_goal;
    @BindView(R.id.student_detail_goaldate)
    TextView student_detail_goaldate;
    @BindView(R.id.reportDetailRecyclerView)
    RecyclerView reportDetailRecyclerView;

    /**
     * Read from the string extra "reportId"; null when the launching Intent did not carry it.
     */
    private String reportId;
    private DialogLoading dialogLoading;
    private ReportDetailAdapter detailAdapter;
    private ReportDetailPresenter detailPresenter;
    /**
     * Holds the last successful report; null until showDataInfo receives a result whose success
     * flag is set.
     */
    private ReportDetailModule detailModule;

    @Override
    protected int getViewID() {
        return R.layout.activity_presentation;
    }

    @Override
    protected void initView() {
        reportId = getIntent().getStringExtra("reportId");
        tvTitle.setText("查看报告");
        // The adapter starts with a null list, so the list shows no rows until showDataInfo
        // replaces its data.
        detailAdapter = new ReportDetailAdapter(R.layout.item_presentation, null);
        dialogLoading = new DialogLoading(this);
        detailPresenter = new ReportDetailPresenter(this);
        // When the extra is missing or empty, no request is sent and the screen shows only its
        // title and layout defaults. Integer.parseInt throws NumberFormatException for text that
        // is not a whole number, such as "12a".
        if (!TextUtils.isEmpty(reportId))
            detailPresenter.getReportDetail(Integer.parseInt(reportId));

        reportDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        reportDetailRecyclerView.setAdapter(detailAdapter);
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.imgLeft)
    public void OnViewClick(View view){
        if(view.getId()==R.id.imgLeft){
            finish();
        }
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {

    }

    /**
     * Turns numeric codes into fixed labels: isPrepare 1 or 2, and courseManifestation 1, 2 or 3.
     * Any other code, 0 for example, leaves that TextView with whatever text it already had.
     */
    private void setData(ReportDetailModule detailModule) {
        if (detailModule.getIsPrepare() == 1) {
            student_detail_goal.setText("准备充分");
        } else if (detailModule.getIsPrepare() == 2) {
            student_detail_goal.setText("准备不充分");
        }

        if (detailModule.getCourseManifestation() == 1) {
            student_detail_goaldate.setText("投入度高");
        } else if (detailModule.getCourseManifestation() == 2) {
            student_detail_goaldate.setText("投入度可以更高");
        } else if (detailModule.getCourseManifestation() == 3) {
            student_detail_goaldate.setText("投入不够没有效果");
        }
        // The teacher avatar is loaded with GlideImageLoader's circular options.
        Glide.with(this).load(detailModule.getTeacherImg()).apply(GlideImageLoader.circularOptions()).into(teacherIv);
        teacherName.setText(detailModule.getTeacherName());
        // The time line is built from the formatted creation time, three spaces, then the course
        // start and end times joined by a hyphen.
        reportdetailTime.setText(DatesUtil.getDataTimeBeiJing(detailModule.getCreateTime())+"   "+detailModule.getCoursesStartTime()+"-"+ detailModule.getCoursesEndTime());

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
    public void showDataInfo(BaseModule<ReportDetailModule> reportDetailModuleBaseModule) {
        // A response whose success flag is false is dropped without a message, and the views keep
        // their previous content.
        if (reportDetailModuleBaseModule.success) {
            detailModule = reportDetailModuleBaseModule.t;
            setData(detailModule);
            // replaceData swaps the whole row list for the report's chapters. The notify call that
            // follows redraws every row.
            detailAdapter.replaceData(detailModule.getChapters());
            detailAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showError(String errorMessage) {
        // Errors are only shown as a toast; the screen stays open and the request is not repeated.
        ToastUtils.showToast(this, errorMessage, R.color.themeColor);
    }
}
