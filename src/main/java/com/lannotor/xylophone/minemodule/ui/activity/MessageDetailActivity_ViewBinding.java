/*
 * Binds MessageDetailActivity's title, content and time text views from a root view and routes
 * taps on the back arrow to OnViewClick. unbind nulls those fields, removes the listener and may
 * run only once.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.minemodule.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  /**
   * Held only so unbind can remove the back arrow's listener.
   */
  private View imgLeftClick;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Searches the window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with the quoted description.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.detail_content = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detail_content'", TextView.class);
    target.alertmsg_time = Utils.findRequiredViewAsType(source, R.id.alertmsg_time, "field 'alertmsg_time'", TextView.class);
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
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.detail_content = null;
    target.alertmsg_time = null;

    // Removing the listener leaves the view with no callback into the released activity.
    imgLeftClick.setOnClickListener(null);
    imgLeftClick = null;
  }
}
