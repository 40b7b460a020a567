/*
 * Shows the course detail screen: the layout comes from getViewID, initView sets the title text,
 * and the back arrow closes the activity.
 */
package com.lannotor.xylophone.coursemodule.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.coursemodule.R;
import com.lannotor.xylophone.coursemodule.R2;

public class CourseDetailActivity extends BaseActivity {
    @BindView(R2.id.tvTitle)
    TextView tvTitle;

    @Override
    protected int getViewID() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initView() {
        tvTitle.setText("课程详情");
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R2.id.imgLeft})
    public void OnViewClick(View view) {
        // Only the back arrow is routed here, and it finishes the activity to return to the
        // previous screen.
        if (view.getId() == R.id.imgLeft) {
            finish();
        }
    }
}
