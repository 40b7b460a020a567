/*
 * Binds MessageActivity's title, message list and refresh layout from a root view and routes taps
 * on the back arrow to OnViewClick. unbind releases the view references and the single click
 * listener, and it works only once.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.minemodule.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * The only reference to the back arrow, kept so unbind can clear its listener.
   */
  private View imgLeftClick;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rvMessage, "field 'rvMessage'", RecyclerView.class);
    target.swipe_ly = Utils.findRequiredViewAsType(source, R.id.swipe_ly, "field 'swipe_ly'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
    imgLeftClick = view;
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
    MessageActivity target = this.target;
    // Guards against a second unbind after the fields were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMessage = null;
    target.swipe_ly = null;

    imgLeftClick.setOnClickListener(null);
    imgLeftClick = null;
  }
}
