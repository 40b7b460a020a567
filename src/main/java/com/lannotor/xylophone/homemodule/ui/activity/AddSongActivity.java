/*
 * Shows a screen built from activity_addsong, sets its title in initView, and closes when imgLeft
 * is clicked.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.homemodule.R;
import com.lannotor.xylophone.homemodule.R2;

/**
 * 添加歌曲
 */
public class AddSongActivity extends BaseActivity {

    @BindView(R2.id.tvTitle)
    TextView tvTitle;

    @Override
    protected int getViewID() {
        return R.layout.activity_addsong;
    }

    @Override
    protected void initView() {
        tvTitle.setText("线上课程");
    }

    /**
     * The annotation uses R2 ids, which are constants usable in annotations, while the check below
     * uses the runtime R id.
     */
    @OnClick({R2.id.imgLeft})
    public void OnViewClick(View view){
        int id=view.getId();
        // Any other id is ignored.
        if (id == R.id.imgLeft){
            finish();
        }
    }

    @Override
    protected void setListener() {

    }
}
