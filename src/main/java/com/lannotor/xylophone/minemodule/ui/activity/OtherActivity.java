/*
 * Settings screen that shows the cache size, opens the two agreement pages in WebViewActivity, and
 * asks for confirmation before clearing the cache or logging out. Both confirmations reuse one
 * DialogTips field and one callback, onYesOnclick, which checks cachePrompt to decide which action
 * was confirmed. Logging out removes stored session keys, finishes the tracked activities and
 * opens the login route.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lannotor.xylophone.basemodule.network.WebViewInterface;
import com.lannotor.xylophone.basemodule.tools.ActivityManager;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.base.WebViewActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogTips;
import com.lannotor.xylophone.basemodule.utils.CleanDataUtils;
import com.lannotor.xylophone.basemodule.utils.FileUtil;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.sp.SPUtils;
import com.lannotor.xylophone.minemodule.R;
import com.lannotor.xylophone.minemodule.R2;

/**
 * 其他界面
 */
public class OtherActivity extends BaseActivity implements DialogTips.OtherClickListener {
    @BindView(R2.id.tvCache)
    TextView tvCache;

    /**
     * Replaced each time a prompt opens; both dialog callbacks dismiss whichever one was shown
     * last.
     */
    private DialogTips dialogExit;
    /**
     * True while the open dialog is the cache prompt and false for the logout prompt; set in
     * OnViewClick just before the dialog is shown.
     */
    private boolean cachePrompt;

    @Override
    protected int getViewID() {
        return R.layout.activity_other;
    }

    @Override
    protected void initView() {
        showCacheSize();
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R2.id.imgLeft, R2.id.butExit, R2.id.rlClean, R2.id.agreementFont1, R2.id.agreementFont2})
    public void OnViewClick(View view) {
        // The first two checks are separate ifs and the rest form an if-else chain; a tap carries
        // one id, so at most one branch runs.
        if (view.getId() == R.id.imgLeft) {
            finish();
        }
        if (view.getId() == R.id.rlClean) {
            cachePrompt = true;
            dialogExit = new DialogTips(this, this);
            dialogExit.setDialogFont("开始清理", "再想想", "清理之后部分数据永久消失");
            dialogExit.show();
        }

        if (view.getId() == R.id.butExit) {
            cachePrompt = false;
            dialogExit = new DialogTips(this, this);
            dialogExit.setDialogFont("残忍离开", "再想想", "您确认要退出小木琴吗？");
            dialogExit.show();
        } else if (view.getId() == R.id.agreementFont1) {
            Intent intent = new Intent(this, WebViewActivity.class);
            // The page address goes under the key "lodingUrl" as spelled; both agreement links
            // pass the same two extras and differ only in the address.
            intent.putExtra("lodingUrl", WebViewInterface.studentServiceAgreement);
            intent.putExtra("isShowTitle", true);
            startActivity(intent);

        } else if (view.getId() == R.id.agreementFont2) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("lodingUrl", WebViewInterface.privacyProtection);
            intent.putExtra("isShowTitle", true);
            startActivity(intent);
        }
    }

    private void clearCache() {
        if (FileUtil.getCacheSize() == 0) {
            ToastUtils.showToast(this, "暂无缓存可清理", R.color.themeColor);
        } else {
            if (FileUtil.cleanCache()) {
                ToastUtils.showToast(this, "清除完成", R.color.themeColor);
                tvCache.setText(Formatter.formatFileSize(this, FileUtil.getCacheSize()));
            } else {
                ToastUtils.showToast(this, "清理失败", R.color.themeColor);
            }
        }
    }

    @Override
    public void onNoClick() {
        dialogExit.dismiss();
    }

    @Override
    public void onYesOnclick() {
        dialogExit.dismiss();

        // cachePrompt was set when this dialog was opened.
        if (cachePrompt) {
            // Clears the cache, then measures it again, so the label shows whatever remains rather
            // than a fixed value.
            CleanDataUtils.clearAllCache(this);
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            tvCache.setText(totalCacheSize);
        } else {
            // The session keys are removed before the activities are finished and the login route
            // opens, so none of them carries over.
            SPUtils.remove("userInfo");
            SPUtils.remove("Token");
            SPUtils.remove("userID");
            SPUtils.remove("userName");
            SPUtils.remove("nickName");
            SPUtils.remove("mobile");
            // Finishes the activities tracked by ActivityManager, then opens the login screen
            // through its ARouter path.
            ActivityManager.getAppManager().finishAllActivity();
            ARouter.getInstance().build("/app/login").navigation();
        }
    }

    private void showCacheSize() {
        // A failure while measuring the cache only prints a stack trace and leaves tvCache as it
        // was, so the screen still opens.
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
