/*
 * The feedback screen. The user picks one of three categories, writes text and presses confirm.
 * The input is checked first, then handed to the presenter, which reports back through the
 * DataContract.View callbacks. While a request is running the confirm button is off. A success
 * shows a thank-you toast and closes the screen, and an error shows the presenter's message.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.FeedbackPresenter;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.minemodule.R;
import com.lannotor.xylophone.minemodule.R2;

/**
 * 意见反馈: the user picks a category (tvAi 1, tvPeople 2, tvOther 3), writes the feedback and
 * sends it; on success the screen closes.
 */
public class FeedbackActivity extends BaseActivity implements DataContract.View<BaseModule> {

    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvAi)
    TextView tvAi;
    @BindView(R2.id.tvPeople)
    TextView tvPeople;
    @BindView(R2.id.tvOther)
    TextView tvOther;
    @BindView(R2.id.edFeedBack)
    EditText edFeedBack;
    @BindView(R2.id.butConfirm)
    Button butConfirm;

    /**
     * Stays null until setPresenter is called. Confirm relies on it being set by then.
     */
    private DataContract.Presenter presenter;
    /** The picked category; 0 until one is picked. */
    private int type;

    @Override
    protected int getViewID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.feedback);
        // The presenter is given this activity as its view, and the new object is not kept here.
        new FeedbackPresenter(this, this);
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R2.id.tvAi, R2.id.tvPeople, R2.id.tvOther, R2.id.butConfirm, R2.id.imgLeft})
    public void OnViewClick(View view) {
        int id = view.getId();
        // The ids are compared with R, while the annotation lists the same views through R2.
        if (id == R.id.imgLeft) {
            finish();
        } else if (id == R.id.tvAi) {
            selectType(1);
        } else if (id == R.id.tvPeople) {
            selectType(2);
        } else if (id == R.id.tvOther) {
            selectType(3);
        } else if (id == R.id.butConfirm) {
            // trim makes feedback of only spaces count as empty.
            String content = edFeedBack.getText().toString().trim();
            // The category is checked before the text, so with neither filled in, only the
            // category prompt appears.
            if (type == 0) {
                ToastUtils.showToast(this, "请选择反馈类型", R.color.themeColor);
            } else if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(this, "请输入反馈内容", R.color.themeColor);
            } else {
                // Sent only with a category of 1 to 3 and non-empty text.
                presenter.loadData(ParameterMap.postFeedback(type, content));
            }
        }
    }

    /** Highlights the category of type and dims the other two. */
    private void selectType(int type) {
        // The field keeps the choice for the confirm check, and a later pick replaces it.
        this.type = type;
        TextView[] options = {tvAi, tvPeople, tvOther};
        for (int i = 0; i < options.length; i++) {
            // The views are indexed 0 to 2 and the categories are 1 to 3. Example: tvPeople gives
            // type 2, so only i = 1 is chosen and tvAi and tvOther are dimmed.
            boolean chosen = i + 1 == type;
            options[i].setSelected(chosen);
            options[i].setTextColor(ContextCompat.getColor(this, chosen ? R.color.mineAccentDarkTextColor : R.color.six3Color));
            options[i].setBackgroundResource(chosen ? R.drawable.but_custom_style_bright : R.drawable.but_custom_style_dark);
        }
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /** The button is off while the feedback is on its way, so it is sent once. */
    @Override
    public void showLoading() {
        // The presenter's loading callbacks turn the confirm button off and back on.
        butConfirm.setEnabled(false);
    }

    @Override
    public void dismissLoading() {
        butConfirm.setEnabled(true);
    }

    /**
     * The returned data isn't read; any success thanks the user and closes the screen.
     */
    @Override
    public void showDataInfo(BaseModule data) {
        ToastUtils.showToast(this, "感谢您的反馈", R.color.themeColor);
        finish();
    }

    @Override
    public void showError(String msg) {
        // The screen stays open, so the user can send again.
        ToastUtils.showToast(this, msg, R.color.themeColor);
    }
}
