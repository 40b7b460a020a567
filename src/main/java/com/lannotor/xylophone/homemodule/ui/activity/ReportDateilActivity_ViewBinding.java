/*
 * Connects ReportDateilActivity's annotated view fields and its back-button click to the views
 * under a given root, and disconnects them again in unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup throws, naming the field or method, when
 * an id is absent or the view has the wrong class. unbind works once; a second call throws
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

public class ReportDateilActivity_ViewBinding implements Unbinder {
    private ReportDateilActivity target;

    /**
     * Kept so that unbind can remove the click listener from this same view.
     */
    private View imgLeftView;

    @UiThread
    public ReportDateilActivity_ViewBinding(ReportDateilActivity target) {
        // The decor view is the top of the window's view tree, so every id in the activity's
        // layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportDateilActivity_ViewBinding(final ReportDateilActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class. The quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacherName, "field 'teacherName'", TextView.class);
        target.teacherIv = Utils.findRequiredViewAsType(source, R.id.teacherIv, "field 'teacherIv'", ImageView.class);
        target.reportdetailTime = Utils.findRequiredViewAsType(source, R.id.reportdetailTime, "field 'reportdetailTime'", TextView.class);
        target.student_detail_goal = Utils.findRequiredViewAsType(source, R.id.student_detail_goal, "field 'student_detail_goal'", TextView.class);
        target.student_detail_goaldate = Utils.findRequiredViewAsType(source, R.id.student_detail_goaldate, "field 'student_detail_goaldate'", TextView.class);
        target.reportDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.reportDetailRecyclerView, "field 'reportDetailRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
        imgLeftView = view;
        // DebouncingOnClickListener ignores further clicks until its debounce resets, so a quick
        // double tap calls OnViewClick only once.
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
        ReportDateilActivity target = this.target;
        // Clearing target at the start makes a second unbind fail here instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.teacherName = null;
        target.teacherIv = null;
        target.reportdetailTime = null;
        target.student_detail_goal = null;
        target.student_detail_goaldate = null;
        target.reportDetailRecyclerView = null;

        // Removing the listener drops the anonymous class's reference to the activity held by this
        // view.
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
    }
}
