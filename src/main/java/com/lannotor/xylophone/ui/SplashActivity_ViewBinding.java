/*
 * Binds SplashActivity with ButterKnife. Only the imgIntent view is looked up, and its debounced
 * click listener forwards to the activity's lowercase onViewClick; no activity fields are set.
 */
package com.lannotor.xylophone.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View imgIntentClickView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // A layout without imgIntent makes this throw, so binding fails rather than leaving the tap
    // unhandled.
    view = Utils.findRequiredView(source, R.id.imgIntent, "method 'onViewClick'");
    imgIntentClickView = view;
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
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // With no fields to clear, unbind only detaches the single listener and drops the reference.
    imgIntentClickView.setOnClickListener(null);
    imgIntentClickView = null;
  }
}
