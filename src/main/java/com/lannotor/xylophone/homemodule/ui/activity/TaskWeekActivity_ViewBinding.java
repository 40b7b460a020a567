/*
 * Binds TaskWeekActivity's title text and RecyclerView into its fields and sends clicks on imgLeft
 * and addTaskBt to its OnViewClick. It keeps those two views so unbind can detach their listeners.
 * unbind clears everything once; calling it again throws.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.homemodule.R;

public class TaskWeekActivity_ViewBinding implements Unbinder {
    private TaskWeekActivity target;

    private View view2131427531;

    private View view2131427368;

    @UiThread
    public TaskWeekActivity_ViewBinding(TaskWeekActivity target) {
        // The window's decor view is the search root, so the content layout must be in place
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskWeekActivity_ViewBinding(final TaskWeekActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Either lookup throws IllegalStateException if its id is missing or the view has the
        // wrong type.
        target.weekrecyclerView = Utils.findRequiredViewAsType(source, R.id.weekrecyclerView, "field 'weekrecyclerView'", RecyclerView.class);
        // imgLeft and addTaskBt only get listeners, since the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
        view2131427531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addTaskBt, "method 'OnViewClick'");
        view2131427368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskWeekActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.weekrecyclerView = null;

        // The listeners capture the activity, so they are removed along with the field references.
        view2131427531.setOnClickListener(null);
        view2131427531 = null;
        view2131427368.setOnClickListener(null);
        view2131427368 = null;
    }
}
