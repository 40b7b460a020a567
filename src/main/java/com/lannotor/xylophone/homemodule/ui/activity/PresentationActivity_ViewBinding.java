/*
 * Binds PresentationActivity's title and report list views and sends debounced taps on imgLeft to
 * its OnViewClick. The constructor looks views up from one root. unbind nulls both fields and
 * detaches the listener. The binding keeps target until unbind, and calling unbind twice throws
 * IllegalStateException.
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

public class PresentationActivity_ViewBinding implements Unbinder {
    private PresentationActivity target;

    private View imgLeftView;

    @UiThread
    public PresentationActivity_ViewBinding(PresentationActivity target) {
        // The decor view is the lookup root, so the activity's layout must already be attached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PresentationActivity_ViewBinding(final PresentationActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.reportDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.reportDetailRecyclerView, "field 'reportDetailRecyclerView'", RecyclerView.class);
        // imgLeft is bound for its click only. The description names OnViewClick, so a missing
        // view is reported against that method.
        view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
        imgLeftView = view;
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
        PresentationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes this method one-shot.
        this.target = null;

        target.tvTitle = null;
        target.reportDetailRecyclerView = null;

        // The listener captures target, so it is removed before the view reference is dropped.
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
    }
}
