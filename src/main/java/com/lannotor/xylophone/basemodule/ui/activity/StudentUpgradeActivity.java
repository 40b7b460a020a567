/*
 * launch puts the update's DownloadInfo into the intent, and onCreate reads it back. Without it
 * the screen closes at once; with it, the version line and the log are filled in. The update
 * button calls download, which hands the APK address to whichever app opens it.
 */
package com.lannotor.xylophone.basemodule.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.lannotor.xylophone.basemodule.R;

/**
 * The update screen (the auto-update library's custom UI theme): shows the new version and its
 * update log; the update button opens the APK's download address, the cancel button closes the
 * screen.
 */
public class StudentUpgradeActivity extends AppCompatActivity {

    private static final String EXTRA_DOWNLOAD_INFO = "downloadInfo";

    private DownloadInfo info;

    public static void launch(Context context, DownloadInfo info) {
        Intent intent = new Intent(context, StudentUpgradeActivity.class).putExtra(EXTRA_DOWNLOAD_INFO, info);
        if (!(context instanceof Activity)) {
            // A Context that is not an Activity has no task of its own, and starting an activity
            // from it without this flag fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra comes back through getSerializableExtra, so DownloadInfo must be Serializable
        // to travel in the intent.
        info = (DownloadInfo) getIntent().getSerializableExtra(EXTRA_DOWNLOAD_INFO);
        if (info == null) {
            finish(); // started without an update
            return;
        }
        // The layout is inflated only after the check, so a screen started without an update never
        // builds its views.
        setContentView(R.layout.activity_student_upgrade);

        String version = "V" + info.getProdVersionName();
        // A version name of 2.1 gives "V2.1"; the formatted size in full-width brackets is added
        // only when the size is above zero.
        if (info.getFileSize() > 0) {
            version += "（" + Formatter.formatFileSize(this, info.getFileSize()) + "）";
        }
        ((TextView) findViewById(R.id.tvUpgradeVersion)).setText(version);
        ((TextView) findViewById(R.id.tvUpgradeLog)).setText(info.getUpdateLog());
        findViewById(R.id.butUpgradeCancel).setOnClickListener(v -> finish());
        findViewById(R.id.butUpgrade).setOnClickListener(v -> download());
    }

    /** Hands the APK's address to the system (a browser downloads it), then closes. */
    private void download() {
        // A null or empty address only shows a toast, and the screen stays open.
        if (TextUtils.isEmpty(info.getApkUrl())) {
            Toast.makeText(this, "没有下载地址", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // finish runs only after the start succeeds; if no app can open the address, the
            // exception skips it and the screen stays.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getApkUrl())));
            finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可以下载的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
