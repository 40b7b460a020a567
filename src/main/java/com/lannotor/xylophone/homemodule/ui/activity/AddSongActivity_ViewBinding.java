/*
 * Binds AddSongActivity's title view and sends clicks on imgLeft to OnViewClick through a
 * debouncing listener. unbind reverses both steps and works only once.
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

public class AddSongActivity_ViewBinding implements Unbinder {
  private AddSongActivity target;

  private View view7f0900ad;

  @UiThread
  public AddSongActivity_ViewBinding(AddSongActivity target) {
    // The activity constructor uses the window's decor view as the root, so lookups search the
    // whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSongActivity_ViewBinding(final AddSongActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // imgLeft has no field on the activity, so only its view is kept here, for the listener.
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
    view7f0900ad = view;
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
    AddSongActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listener drops its captured reference to the activity.
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
  }
}
