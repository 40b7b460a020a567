/*
 * Binds SelectTwoActivity with ButterKnife. The two LoopView wheels are looked up and assigned to
 * the activity. The skip, next and back views get debounced click listeners that all forward to
 * OnViewClick, which tells them apart by view id. Those three views have no activity field, so
 * this class holds them itself to detach the listeners in unbind.
 */
package com.lannotor.xylophone.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.R;
import com.weigan.loopview.LoopView;

public class SelectTwoActivity_ViewBinding implements Unbinder {
  private SelectTwoActivity target;

  private View twoSkipClickView;

  private View nextTwoClickView;

  private View imgLeftClickView;

  /**
   * Convenience form for an activity: it binds against the decor view, so setContentView must
   * already have run.
   */
  @UiThread
  public SelectTwoActivity_ViewBinding(SelectTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTwoActivity_ViewBinding(final SelectTwoActivity target, View source) {
    this.target = target;

    View view;
    target.loopView1 = Utils.findRequiredViewAsType(source, R.id.loopView1, "field 'loopView1'", LoopView.class);
    target.loopView2 = Utils.findRequiredViewAsType(source, R.id.loopView2, "field 'loopView2'", LoopView.class);
    // This lookup is required: a layout without two_skip makes binding throw, with this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.two_skip, "method 'OnViewClick'");
    twoSkipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextTwo, "method 'OnViewClick'");
    nextTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
    imgLeftClickView = view;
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
    SelectTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind throw at the check above rather
    // than run twice.
    this.target = null;

    target.loopView1 = null;
    target.loopView2 = null;

    twoSkipClickView.setOnClickListener(null);
    twoSkipClickView = null;
    nextTwoClickView.setOnClickListener(null);
    nextTwoClickView = null;
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
  }
}
