/*
 * Connects BindingAccountActivity to its layout. It fills tvTitle and tvPhone and routes clicks on
 * the back button and the change-phone row to the one OnViewClick method. unbind clears the fields
 * and both listeners and may run only once.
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

/**
 * Holds the activity and both clickable views until unbind.
 */
public class BindingAccountActivity_ViewBinding implements Unbinder {
  private BindingAccountActivity target;

  private View viewImgLeft;

  private View viewRlChangePhone;

  @UiThread
  public BindingAccountActivity_ViewBinding(BindingAccountActivity target) {
    // With no source given, the activity's decor view is searched, so the whole window counts as
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingAccountActivity_ViewBinding(final BindingAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required view throws at bind time if the layout lacks it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // This view gets no field in the activity. It is only used to route clicks.
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, which tells the two views apart by id.
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlChangePhone, "method 'OnViewClick'");
    viewRlChangePhone = view;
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
    BindingAccountActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;

    // The listeners are removed so the views no longer point back at the activity.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewRlChangePhone.setOnClickListener(null);
    viewRlChangePhone = null;
  }
}
