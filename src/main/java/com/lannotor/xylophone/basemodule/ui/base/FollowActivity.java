package com.lannotor.xylophone.basemodule.ui.base;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lannotor.xylophone.basemodule.R;
import com.lannotor.xylophone.basemodule.utils.DownXMLUtils;

/**
 * 跟弹: plays along a song in the play-along page of the extra "lodingUrl". The page gets the
 * song's and student's details as query parameters (studentId, songId, songName, bookName,
 * songIndexName), and the score that the caller downloaded and saved under the song's name
 * through window.follow.getScore(). "studentId" may be given as a number or as text.
 */
public class FollowActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getViewID() {
        return R.layout.activity_web_view;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        findViewById(R.id.titleBar).setVisibility(View.GONE);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        Bundle extras = getIntent().getExtras();
        final String songName = extras.getString("songName");
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String getScore() {
                return DownXMLUtils.readFromSDCard(songName);
            }
        }, "follow");
        webView.loadUrl(Uri.parse(extras.getString("lodingUrl")).buildUpon()
                .appendQueryParameter("studentId", String.valueOf(extras.get("studentId")))
                .appendQueryParameter("songId", extras.getString("songId"))
                .appendQueryParameter("songName", songName)
                .appendQueryParameter("bookName", extras.getString("bookName"))
                .appendQueryParameter("songIndexName", extras.getString("songIndexName"))
                .build().toString());
    }

    @Override
    protected void setListener() {
    }

    /** The page and its sound stop with the screen. */
    @Override
    protected void onDestroy() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
