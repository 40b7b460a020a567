/*
 * Connects a TaskEditActivity to the views in its layout. The constructor finds each view by id
 * under a root view, stores the typed view on the activity's fields, and attaches click listeners
 * that all call the activity's OnViewClick. Views with listeners are also kept here, so unbind can
 * detach every listener and clear the activity's fields. unbind is called once, when the views are
 * no longer needed, and a second call throws.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.homemodule.R;

public class TaskEditActivity_ViewBinding implements Unbinder {
    private TaskEditActivity target;

    /**
     * Holds the tvRight view. This field and the view fields below it hold, in order, qumuText,
     * releasetask_chapterTv, gesture_Text, targetText, imgLeft and sendTask, and exist only so
     * unbind can remove their listeners.
     */
    private View view2131427890;

    private View view2131427972;

    private View view2131427552;

    private View view2131427611;

    private View view2131428034;

    private View view2131427531;

    private View view2131428062;

    @UiThread
    public TaskEditActivity_ViewBinding(TaskEditActivity target) {
        // With no explicit root, the search starts from the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskEditActivity_ViewBinding(final TaskEditActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is absent or the view is not a TextView; the
        // quoted text names the field in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'OnViewClick'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        view2131427890 = view;
        // Debouncing drops a click that comes before the previous click's re-enable, posted to the
        // main thread, has run. That state is shared by all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same OnViewClick, so the activity tells the sources
                // apart by the view passed in.
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qumuText, "field 'qumuText' and method 'OnViewClick'");
        target.qumuText = Utils.castView(view, R.id.qumuText, "field 'qumuText'", TextView.class);
        view2131427972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.releasetask_chapterTv, "field 'releasetask_chapterTv' and method 'OnViewClick'");
        target.releasetask_chapterTv = Utils.castView(view, R.id.releasetask_chapterTv, "field 'releasetask_chapterTv'", TextView.class);
        view2131427552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gesture_Text, "field 'gesture_Text' and method 'OnViewClick'");
        target.gesture_Text = Utils.castView(view, R.id.gesture_Text, "field 'gesture_Text'", TextView.class);
        view2131427611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.targetText, "field 'targetText' and method 'OnViewClick'");
        target.targetText = Utils.castView(view, R.id.targetText, "field 'targetText'", TextView.class);
        view2131428034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        target.taskMessage = Utils.findRequiredViewAsType(source, R.id.taskMessage, "field 'taskMessage'", EditText.class);
        // imgLeft and sendTask have no field on the activity, so they are found only to attach
        // listeners.
        view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
        view2131427531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sendTask, "method 'OnViewClick'");
        view2131428062 = view;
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
        TaskEditActivity target = this.target;
        // The first call nulls the target, so a repeated unbind fails here instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.qumuText = null;
        target.releasetask_chapterTv = null;
        target.gesture_Text = null;
        target.targetText = null;
        target.taskMessage = null;

        // Each listener captures the target activity, so removing it breaks the path from a view
        // back to the activity.
        view2131427890.setOnClickListener(null);
        view2131427890 = null;
        view2131427972.setOnClickListener(null);
        view2131427972 = null;
        view2131427552.setOnClickListener(null);
        view2131427552 = null;
        view2131427611.setOnClickListener(null);
        view2131427611 = null;
        view2131428034.setOnClickListener(null);
        view2131428034 = null;
        view2131427531.setOnClickListener(null);
        view2131427531 = null;
        view2131428062.setOnClickListener(null);
        view2131428062 = null;
    }
}
