/*
 * Connects TaskDetailActivity's five annotated view fields and its back-button click to views
 * under a root, and unbind disconnects them. The one-argument constructor takes the window's decor
 * view as root. A missing id or wrong view class throws at bind time. A second unbind throws
 * IllegalStateException.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.homemodule.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
    private TaskDetailActivity target;

    /**
     * Kept so that unbind can detach the listener from the exact view it was set on.
     */
    private View imgLeftView;

    @UiThread
    public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
        this.target = target;

        // Each call throws if the id is absent or the view is not of the stated class; the quoted
        // text names the field in that error.
        target.detailRecyclerView = Utils.findRequiredViewAsType(source, R.id.detailRecyclerView, "field 'detailRecyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.detail_Tearicon = Utils.findRequiredViewAsType(source, R.id.detail_Tearicon, "field 'detail_Tearicon'", ImageView.class);
        target.detail_TearName = Utils.findRequiredViewAsType(source, R.id.detail_TearName, "field 'detail_TearName'", TextView.class);
        target.detail_TearTime = Utils.findRequiredViewAsType(source, R.id.detail_TearTime, "field 'detail_TearTime'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imgLeft, "method 'onViewClick'");
        imgLeftView = view;
        // Clicks repeated before the debounce resets are dropped, so onViewClick runs once per
        // quick burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskDetailActivity target = this.target;
        // target is cleared first, so any later unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailRecyclerView = null;
        target.tvTitle = null;
        target.detail_Tearicon = null;
        target.detail_TearName = null;
        target.detail_TearTime = null;

        // Removing the listener releases the anonymous listener's hold on the activity.
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
    }
}
