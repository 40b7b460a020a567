/*
 * Displays the installed app version, requests the latest version record through a presenter and,
 * when its version string differs from the installed one, reveals the new version's notes and an
 * update button. The presenter registers itself through setPresenter while it is being constructed
 * in initView; loadData then answers through showDataInfo or showError. The last non-null record
 * is kept in versionModule. A later tap on the update button turns that record into a DownloadInfo
 * for the upgrade screen and the update library.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.teacher.VersionModule;
import com.lannotor.xylophone.basemodule.network.contract.DataTwoContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.StuVersionPresenter;
import com.lannotor.xylophone.basemodule.ui.activity.StudentUpgradeActivity;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.AppUtils;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.minemodule.R;
import com.lannotor.xylophone.minemodule.R2;

/**
 * 版本信息
 */
public class VersionActivity extends BaseActivity implements DataTwoContract.View<VersionModule,BaseModule> {
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvNowVersion)
    TextView tvNowVersion;
    @BindView(R2.id.tvVersion)
    TextView tvVersion;
    @BindView(R2.id.flVersion)
    FrameLayout flVersion;
    @BindView(R2.id.tvNewVersion)
    TextView tvNewVersion;
    @BindView(R2.id.tvVersionContent)
    TextView tvVersionContent;
    @BindView(R2.id.butUpdate)
    Button butUpdate;

    private DialogLoading dialogLoading;

    /**
     * Holds the last non-null record passed to showDataInfo; it stays null until then, and while
     * it is null the update button does nothing.
     */
    private VersionModule versionModule;

    private DataTwoContract.Presenter presenter;

    /**
     * Version text from the launching intent's "version" extra, which is null when the extra is
     * absent; the new-version label shows this value.
     */
    private String version;

    @Override
    protected int getViewID() {
        return R.layout.activity_version;
    }

    @Override
    protected void initView() {
        dialogLoading = new DialogLoading(this);
        tvTitle.setText("版本信息");

        version = getIntent().getStringExtra("version");

        tvNowVersion.setText("当前版本 V" + AppUtils.getVersionName());
        // 构造时通过 setPresenter 回调赋值 presenter
        new StuVersionPresenter(this, this);
        // This works only because the constructor on the line above has already called
        // setPresenter; null is passed as the request argument.
        presenter.loadData(null);

    }

    @Override
    protected void setListener() {

    }


    @OnClick({R2.id.imgLeft, R2.id.butUpdate})
    public void OnViewClick(View view) {
        if (view.getId() == R.id.imgLeft) {
            this.finish();
        }

        // Each ID is tested by its own check; imgLeft has no field here and is bound only for its
        // click.
        if (view.getId() == R.id.butUpdate) {
            setUpdate(versionModule);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showDataInfo(VersionModule data) {

        // Start from the no-update layout, so a null record, which returns just below, leaves the
        // panel and button hidden.
        tvVersion.setVisibility(View.VISIBLE);
        flVersion.setVisibility(View.GONE);
        butUpdate.setVisibility(View.GONE);

        if (data == null) {
            return;
        }
        versionModule = data;

        // Any difference in the version strings counts as an update, not only a newer one; e.g.
        // installed "1.2" against fetched "1.3" shows the panel, while "1.2" against "1.2" keeps
        // it hidden.
        if (AppUtils.getVersionName().equals(data.getVersion())) {
            tvVersion.setVisibility(View.VISIBLE);
            flVersion.setVisibility(View.GONE);
            butUpdate.setVisibility(View.GONE);

        }else {

            butUpdate.setVisibility(View.VISIBLE);
            flVersion.setVisibility(View.VISIBLE);
            tvVersion.setVisibility(View.GONE);

            tvNewVersion.setText("有新版本 V" + version);
            // The notes are rendered as HTML on this screen, whereas setUpdate turns <br/> tags
            // into line breaks for the update library.
            tvVersionContent.setText(Html.fromHtml(data.getContent()));
        }


    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg, R.color.themeColor);
    }

    private void setUpdate(VersionModule data) {

        if (data == null) {
            return;
        }

        String apkUrl = data.getDownUrl();
        // Size and version code arrive as strings and are parsed here; a non-numeric value throws
        // NumberFormatException before anything is launched.
        Long fileSize = Long.valueOf(data.getDataSize());
        int prodVersionCode = Integer.parseInt(data.getVersionCode());
        String prodVersionName = data.getVersion();
        int forceUpdateFlag = data.getForceUpdate();
        String updateLog = data.getContent().replace("<br/>", "\n");

        DownloadInfo downloadInfo = new DownloadInfo()
                .setApkUrl(apkUrl)
                .setFileSize(fileSize)
                .setProdVersionCode(prodVersionCode)
                .setProdVersionName(prodVersionName)
                .setForceUpdateFlag(forceUpdateFlag)
                .setUpdateLog(updateLog);
        // The upgrade screen starts with the same DownloadInfo. The library's data source type is
        // set before checkUpdate, so the check runs with that setting.
        StudentUpgradeActivity.launch(this, downloadInfo);
        AppUpdateUtils.getInstance().getUpdateConfig().setDataSourceType(10);
        AppUpdateUtils.getInstance().checkUpdate(downloadInfo);

    }

    @Override
    public void showTwoDataInfo(BaseModule data) {

    }

    @Override
    public void showTwoError(String msg) {

    }
}
