/*
 * Attaches the activity's view fields and click handling to a view tree, and detaches them on
 * unbind. The skip and next views get debounced click listeners that forward to OnViewClick. The
 * image and the two wheels are bound as fields only. unbind releases both kinds.
 */
package com.lannotor.xylophone.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.R;
import com.weigan.loopview.LoopView;

public class SelectOneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private SelectOneActivity target;

  private View oneSkipView;
  private View nextOneView;

  @UiThread
  public SelectOneActivity_ViewBinding(SelectOneActivity target) {
    // Binds against the activity's decor view, so all ids must exist in its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOneActivity_ViewBinding(final SelectOneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.one_skip, "field 'one_skip' and method 'OnViewClick'");
    target.one_skip = Utils.castView(view, R.id.one_skip, "field 'one_skip'", TextView.class);
    oneSkipView = view;
    // Debounced forwarding: a tap that quickly follows another is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // Field-only lookups; a missing id stops binding with the quoted description.
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sexIv, "field 'sexIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nextOne, "field 'nextOne' and method 'OnViewClick'");
    target.nextOne = Utils.castView(view, R.id.nextOne, "field 'nextOne'", Button.class);
    nextOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.loopView1 = Utils.findRequiredViewAsType(source, R.id.loopView1, "field 'loopView1'", LoopView.class);
    target.loopView2 = Utils.findRequiredViewAsType(source, R.id.loopView2, "field 'loopView2'", LoopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOneActivity target = this.target;
    // Guards against a second unbind, after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one_skip = null;
    target.sexIv = null;
    target.nextOne = null;
    target.loopView1 = null;
    target.loopView2 = null;

    // Listeners are detached so the views do not call back into the released activity.
    oneSkipView.setOnClickListener(null);
    oneSkipView = null;
    nextOneView.setOnClickListener(null);
    nextOneView = null;
  }
}
