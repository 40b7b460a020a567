/*
 * Connects VersionActivity's annotated fields to views found by ID in a source view, and routes
 * clicks on butUpdate and imgLeft to its OnViewClick method. The single-argument constructor
 * searches the activity's decor view, so the layout must already be set. unbind clears every
 * assigned field and detaches both listeners, and it may run only once per binding.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.minemodule.R;

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  /**
   * Clicked views are kept here so unbind can still detach their listeners after the target's
   * fields have been nulled.
   */
  private View butUpdateView;

  private View imgLeftView;

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has the wrong type; the description
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNowVersion = Utils.findRequiredViewAsType(source, R.id.tvNowVersion, "field 'tvNowVersion'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.flVersion = Utils.findRequiredViewAsType(source, R.id.flVersion, "field 'flVersion'", FrameLayout.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tvNewVersion, "field 'tvNewVersion'", TextView.class);
    target.tvVersionContent = Utils.findRequiredViewAsType(source, R.id.tvVersionContent, "field 'tvVersionContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.butUpdate, "field 'butUpdate' and method 'OnViewClick'");
    target.butUpdate = Utils.castView(view, R.id.butUpdate, "field 'butUpdate'", Button.class);
    butUpdateView = view;
    // The debouncing listener filters rapid repeat clicks before it forwards to OnViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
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
    VersionActivity target = this.target;
    // A second call finds the target already null and fails, rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNowVersion = null;
    target.tvVersion = null;
    target.flVersion = null;
    target.tvNewVersion = null;
    target.tvVersionContent = null;
    target.butUpdate = null;

    butUpdateView.setOnClickListener(null);
    butUpdateView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
