/*
 * Shows a report list. initView sets the title and fills a RecyclerView through
 * PresentationAdapter, using the item_presentation layout and the list from EntityUtils.getChilds.
 * The back icon finishes the activity.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.lannotor.xylophone.homemodule.R;
import com.lannotor.xylophone.homemodule.R2;
import com.lannotor.xylophone.homemodule.ui.adapter.PresentationAdapter;

public class PresentationActivity extends BaseActivity {

    @BindView(R2.id.reportDetailRecyclerView)
    RecyclerView reportDetailRecyclerView;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    private PresentationAdapter presentationAdapter;


    @Override
    protected int getViewID() {
        return R.layout.activity_presentation;
    }

    @Override
    protected void initView() {
        tvTitle.setText("查看报告");

        // The adapter gets its data once here, and nothing later in this activity replaces or
        // refreshes it.
        presentationAdapter = new PresentationAdapter(R.layout.item_presentation, EntityUtils.getChilds());
        // Without a layout manager a RecyclerView lays out no items. LinearLayoutManager(this)
        // stacks them vertically.
        reportDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        reportDetailRecyclerView.setAdapter(presentationAdapter);

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R2.id.imgLeft})
    public void OnViewClick(View view) {
        int id = view.getId();
        if (id == R.id.imgLeft) {
            finish();
        }
    }
}
