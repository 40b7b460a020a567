/*
 * Shows the TaskWeekModule items loaded for the current user in a list, under a this-week homework
 * title. initView builds the adapter, an empty-state view and a TaskWeekPresenter that reports
 * back through this class's DataContract.View methods. onResume asks that presenter for data by
 * user id, and then showDataInfo fills the list or showError shows a toast. Tapping a row opens
 * TaskEditActivity with that row's data, and the add button opens ReleaseTaskActivity.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannotor.xylophone.basemodule.module.child.TaskWeekModule;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.TaskWeekPresenter;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.homemodule.R;
import com.lannotor.xylophone.homemodule.R2;
import com.lannotor.xylophone.homemodule.ui.adapter.TaskWeekAdapter;

import java.util.List;

@Route(path = "/homemodule/taskweek")
@SuppressLint("taskweek")
public class TaskWeekActivity extends BaseActivity implements DataContract.View<List<TaskWeekModule>> {

    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.weekrecyclerView)
    RecyclerView weekrecyclerView;

    private TaskWeekAdapter taskWeekAdapter;
    private View noDataView;
    private TaskWeekPresenter taskWeekPresenter;

    private DialogLoading dialogLoading;

    @Override
    protected int getViewID() {
        return R.layout.activity_taskweek_layout;
    }

    @Override
    protected void initView() {
        dialogLoading = new DialogLoading(this);
        // Inflated with no parent and handed to the adapter as its empty view, so it appears
        // whenever the list holds no rows.
        noDataView = LinearLayout.inflate(this, R.layout.view_no_data, null);

        tvTitle.setText("本周作业");
        // Null data gives the adapter an empty list to start; rows arrive later through
        // showDataInfo.
        taskWeekAdapter = new TaskWeekAdapter(R.layout.item_taskweek, null);
        weekrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        weekrecyclerView.setAdapter(taskWeekAdapter);
        taskWeekAdapter.setEmptyView(noDataView);

        taskWeekPresenter = new TaskWeekPresenter(this);

        taskWeekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskWeekModule taskWeekModule = (TaskWeekModule) adapter.getData().get(position);
                Intent intent=new Intent(TaskWeekActivity.this, TaskEditActivity.class);
                // The receiving screen must read the extra under this same key.
                intent.putExtra("taskWeekModule",taskWeekModule);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the list reloads after returning from the
        // edit or release screens. It depends on initView having already created the presenter.
        taskWeekPresenter.loadData(ParameterMap.setUserId(UserSP.getUserId()));
    }

    @Override
    protected void setListener() {

    }

    /**
     * The annotation takes R2 ids while the body compares R ids. In a library module R fields are
     * not constants, which is also why this uses if-else rather than switch.
     */
    @OnClick({R2.id.imgLeft,R2.id.addTaskBt})
    public void OnViewClick(View v) {
        int id = v.getId();
        if (id == R.id.imgLeft) {
            finish();
        }else if (id==R.id.addTaskBt){
            Intent intent=new Intent(this, ReleaseTaskActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private DataContract.Presenter presenter;

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showDataInfo(List<TaskWeekModule> taskWeekModuleList) {
        // replaceData swaps in the new list; an empty result leaves only the empty view visible.
        taskWeekAdapter.replaceData(taskWeekModuleList);
        taskWeekAdapter.notifyDataSetChanged();
        taskWeekAdapter.setEmptyView(noDataView);
    }

    @Override
    public void showError(String message) {
        // Passes the message and the theme colour to ToastUtils; the list keeps whatever it last
        // showed.
        ToastUtils.showToast(this, message, R.color.themeColor);
    }
}
