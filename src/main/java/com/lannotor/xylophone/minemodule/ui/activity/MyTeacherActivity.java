/*
 * Shows the user's teachers in a RecyclerView, or a placeholder layout when there are none.
 * initView sets up the adapter, builds a MyTeacherPresenter and starts it once. The result comes
 * back through showDataInfo, and failures arrive through showError as a toast. Unlike
 * MessageActivity, it loads only when the screen is set up, not on each resume.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotor.xylophone.basemodule.module.child.MyTeacherModule;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.MyTeacherPresenter;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.minemodule.R;
import com.lannotor.xylophone.minemodule.R2;
import com.lannotor.xylophone.minemodule.ui.adapter.students.MyTeacherAdapter;

import java.util.List;

/**
 * 我的老师界面
 */
public class MyTeacherActivity extends BaseActivity implements DataContract.View<List<MyTeacherModule>> {

    @BindView(R2.id.tvTitle)
    TextView tvTitle;

    @BindView(R2.id.teacherRecyclerview)
    RecyclerView teacherRecyclerview;
    /**
     * Placeholder shown in place of the list when the result is empty.
     */
    @BindView(R2.id.no_tear_layout)
    LinearLayout no_tear_layout;

    /**
     * Set by the presenter's constructor through setPresenter, so it is ready for the start call
     * in initView.
     */
    private DataContract.Presenter presenter;
    private MyTeacherAdapter myTeacherAdapter;
    private DialogLoading dialogLoading;

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    protected int getViewID() {
        return R.layout.activity_myteacher;
    }

    @Override
    protected void initView() {

        tvTitle.setText("我的老师");
        dialogLoading = new DialogLoading(this);
        // Starts empty; rows come later from showDataInfo.
        myTeacherAdapter = new MyTeacherAdapter(R.layout.item_teacher, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        teacherRecyclerview.setLayoutManager(linearLayoutManager);
        teacherRecyclerview.setAdapter(myTeacherAdapter);

        // the presenter registers itself through setPresenter
        new MyTeacherPresenter(this, this);
        presenter.start(null);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R2.id.imgLeft})
    public void OnViewClick(View view) {
        if (view.getId() == R.id.imgLeft) {
            finish();
        }
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(List<MyTeacherModule> beans) {
        // A null result leaves the screen as it was.
        if (beans == null) return;

        if (beans.size() > 0) {
            // replaceData swaps in the new list; for example, a second result of 3 teachers
            // replaces the first list rather than adding to it.
            myTeacherAdapter.replaceData(beans);
            myTeacherAdapter.notifyDataSetChanged();
        } else {
            // An empty list hides the RecyclerView and shows no_tear_layout instead.
            teacherRecyclerview.setVisibility(View.GONE);
            no_tear_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String error) {
        ToastUtils.showToast(this, error, R.color.themeColor);
    }
}
