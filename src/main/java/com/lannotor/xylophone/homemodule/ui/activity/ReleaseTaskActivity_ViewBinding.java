/*
 * Binds ReleaseTaskActivity's form views and routes debounced taps on seven views to its
 * OnViewClick, which dispatches on view id. The constructor looks each view up from one root. It
 * writes six views into activity fields and, for each clickable one, keeps the view and installs a
 * listener. unbind nulls the fields and then detaches and drops every listener. The binding keeps
 * target until unbind, which may run only once.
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

public class ReleaseTaskActivity_ViewBinding implements Unbinder {
    private ReleaseTaskActivity target;

    /**
     * Seven click views are stored apart from the activity's fields. imgLeft and sendTask have no
     * field, so these are their only references for unbind.
     */
    private View qumuTextView;
    private View chapterTvView;
    private View gestureTextView;
    private View targetTextView;
    private View selectClassTimeView;
    private View imgLeftView;
    private View sendTaskView;

    @UiThread
    public ReleaseTaskActivity_ViewBinding(ReleaseTaskActivity target) {
        // The decor view is the lookup root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseTaskActivity_ViewBinding(final ReleaseTaskActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Lookup and cast are separate because the same view also gets a listener. The description
        // names both field and method so a failure points at this binding.
        view = Utils.findRequiredView(source, R.id.qumuText, "field 'qumuText' and method 'OnViewClick'");
        target.qumuText = Utils.castView(view, R.id.qumuText, "field 'qumuText'", TextView.class);
        qumuTextView = view;
        // Each listener forwards the tapped view unchanged, leaving OnViewClick to tell the seven
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.releasetask_chapterTv, "field 'releasetask_chapterTv' and method 'OnViewClick'");
        target.releasetask_chapterTv = Utils.castView(view, R.id.releasetask_chapterTv, "field 'releasetask_chapterTv'", TextView.class);
        chapterTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gesture_Text, "field 'gesture_Text' and method 'OnViewClick'");
        target.gesture_Text = Utils.castView(view, R.id.gesture_Text, "field 'gesture_Text'", TextView.class);
        gestureTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.targetText, "field 'targetText' and method 'OnViewClick'");
        target.targetText = Utils.castView(view, R.id.targetText, "field 'targetText'", TextView.class);
        targetTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        // taskMessage is bound as a field only. The text box gets no click listener and is read
        // when the task is sent.
        target.taskMessage = Utils.findRequiredViewAsType(source, R.id.taskMessage, "field 'taskMessage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.select_class_timeTv, "field 'select_class_timeTv' and method 'OnViewClick'");
        target.select_class_timeTv = Utils.castView(view, R.id.select_class_timeTv, "field 'select_class_timeTv'", TextView.class);
        selectClassTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        // imgLeft and sendTask are method-only bindings, so no activity field is written for them.
        view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
        imgLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sendTask, "method 'OnViewClick'");
        sendTaskView = view;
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
        ReleaseTaskActivity target = this.target;
        // Clearing target first turns a repeated unbind into an IllegalStateException rather than
        // a second pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that touches these views gets null.
        target.tvTitle = null;
        target.qumuText = null;
        target.releasetask_chapterTv = null;
        target.gesture_Text = null;
        target.targetText = null;
        target.taskMessage = null;
        target.select_class_timeTv = null;

        // Each listener captures target, so all seven are removed before their views are released.
        qumuTextView.setOnClickListener(null);
        qumuTextView = null;
        chapterTvView.setOnClickListener(null);
        chapterTvView = null;
        gestureTextView.setOnClickListener(null);
        gestureTextView = null;
        targetTextView.setOnClickListener(null);
        targetTextView = null;
        selectClassTimeView.setOnClickListener(null);
        selectClassTimeView = null;
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        sendTaskView.setOnClickListener(null);
        sendTaskView = null;
    }
}
