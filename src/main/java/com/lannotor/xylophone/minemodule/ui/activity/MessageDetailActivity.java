/*
 * Displays one message passed in by MessageActivity and reports it as read. initView takes the
 * MsgModule from the intent and fills in the title, the trimmed time and the HTML-rendered body.
 * It then creates a MessageDetailPresenter and calls readMsg with the message id. The presenter's
 * data and loading callbacks are empty, so only an error reaches the user, as a toast.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotor.xylophone.basemodule.module.child.MsgModule;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.MessageDetailPresenter;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.minemodule.R;
import com.lannotor.xylophone.minemodule.R2;

/**
 * 消息详情界面
 */
public class MessageDetailActivity extends BaseActivity implements DataContract.View<MsgModule> {

    @BindView(R2.id.tvTitle)
    TextView tvTitle;

    @BindView(R2.id.detail_content)
    TextView detail_content;

    @BindView(R2.id.alertmsg_time)
    TextView alertmsg_time;

    private DialogLoading dialogLoading;
    private MessageDetailPresenter messageDetailPresenter;
    private MsgModule msgModule;

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    protected int getViewID() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initView() {
        // Requires the "msgModule" extra put by MessageActivity's item click; everything shown
        // below is read from it.
        msgModule = (MsgModule) getIntent().getSerializableExtra("msgModule");

        tvTitle.setText(msgModule.getMessageTitle());
        if (!TextUtils.isEmpty(msgModule.getMessageTime())) {
            // Drops the last three characters of the time text; for example, a 19-character value
            // shows its first 16.
            alertmsg_time.setText(msgModule.getMessageTime().substring(0, msgModule.getMessageTime().length() - 3));
        } else {
            alertmsg_time.setText("");
        }

        // The content is parsed as HTML, so its markup is rendered rather than printed.
        detail_content.setText(Html.fromHtml(msgModule.getMessageContent()));

        dialogLoading = new DialogLoading(this);
        messageDetailPresenter = new MessageDetailPresenter(this, this);

        // Appending an empty string turns the id into the String that readMsg takes.
        messageDetailPresenter.readMsg(msgModule.getMessageID() + "");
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

    /**
     * The presenter is held in messageDetailPresenter directly, so the one passed here is not
     * stored.
     */
    @Override
    public void setPresenter(DataContract.Presenter presenter) {

    }

    @Override
    public void showDataInfo(MsgModule messageModules) {

    }

    @Override
    public void showError(String error) {
        ToastUtils.showToast(this, error, R.color.themeColor);
    }
}
