/*
 * Binds PracticeDetailsActivity's title view and routes debounced taps on imgLeft to its
 * onViewClick. unbind clears the field and the listener. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.homemodule.R;

public class PracticeDetailsActivity_ViewBinding implements Unbinder {
    private PracticeDetailsActivity target;

    private View imgLeftView;

    @UiThread
    public PracticeDetailsActivity_ViewBinding(PracticeDetailsActivity target) {
        // Looks views up under the window's decor view, so the activity's content must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PracticeDetailsActivity_ViewBinding(final PracticeDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // imgLeft has no field in the activity, so this reference exists only so unbind can reach
        // the view again.
        view = Utils.findRequiredView(source, R.id.imgLeft, "method 'onViewClick'");
        imgLeftView = view;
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
        PracticeDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Removing the listener drops the anonymous class's capture of target before the reference
        // is released.
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
    }
}
