/*
 * Lists messages in a swipe-to-refresh RecyclerView and opens a detail screen for the tapped one.
 * A MessagePreshenter is created on each resume and asked to load. Its result comes back through
 * showDataInfo, which stops the refresh spinner and swaps the adapter's data. A failure comes back
 * through showError, which stops the spinner and shows a toast. Pull-to-refresh reuses whichever
 * presenter was set last.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannotor.xylophone.basemodule.module.child.MsgModule;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.MessagePreshenter;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.minemodule.R;
import com.lannotor.xylophone.minemodule.R2;
import com.lannotor.xylophone.minemodule.ui.adapter.students.MessageAdapter;

import java.util.List;

/**
 * 消息界面
 */
public class MessageActivity extends BaseActivity implements DataContract.View<List<MsgModule>> {

    @BindView(R2.id.tvTitle)
    TextView tvTitle;

    @BindView(R2.id.rvMessage)
    RecyclerView rvMessage;

    @BindView(R2.id.swipe_ly)
    SwipeRefreshLayout swipe_ly;

    /**
     * Assigned through setPresenter when a presenter is built in onResume; null until the first
     * resume.
     */
    private DataContract.Presenter presenter;
    private MessageAdapter messageAdapter;
    private DialogLoading dialogLoading;
    /**
     * Inflated without a parent so the adapter can show it in place of rows when the list is
     * empty.
     */
    private View noDataView;

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    protected int getViewID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        noDataView = LinearLayout.inflate(this, R.layout.view_no_data, null);

        tvTitle.setText(getResources().getText(R.string.mineMessage));

        dialogLoading = new DialogLoading(this);

        // The refresh callback reads the presenter field at the moment of the pull, so it uses the
        // presenter made by the latest onResume.
        swipe_ly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData(null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the presenter registers itself through setPresenter
        new MessagePreshenter(this, this);
        // Loading on every resume fetches the list again after returning from
        // MessageDetailActivity, which calls readMsg for the opened message.
        presenter.loadData(null);
    }

    @Override
    protected void setListener() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMessage.setLayoutManager(linearLayoutManager);

        // Starts with no data; rows arrive later through showDataInfo.
        messageAdapter = new MessageAdapter(R.layout.item_view_message, null);
        rvMessage.setAdapter(messageAdapter);
        // Uses the noDataView inflated in initView, so initView has to have run first for the
        // empty view to be set.
        messageAdapter.setEmptyView(noDataView);

        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data, so the position refers to the
                // list last passed to setNewData.
                MsgModule msgModule = (MsgModule) adapter.getData().get(position);
                Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                // MessageDetailActivity reads this Serializable extra under the same key
                // "msgModule"; the two keys must stay equal.
                intent.putExtra("msgModule", msgModule);
                startActivity(intent);
            }
        });
    }

    @OnClick({R2.id.imgLeft})
    public void OnViewClick(View view) {
        // Only the back arrow is routed here; any other id is ignored.
        if (view.getId() == R.id.imgLeft) {
            finish();
        }
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(List<MsgModule> messageModules) {
        // Stops the spinner whether the load came from a pull or from onResume.
        swipe_ly.setRefreshing(false);
        // An empty result replaces the rows already shown, so the empty view appears.
        messageAdapter.setNewData(messageModules);
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        // Errors also stop the spinner, so a failed pull does not leave it spinning.
        swipe_ly.setRefreshing(false);
        ToastUtils.showToast(this, error, R.color.themeColor);
    }
}
