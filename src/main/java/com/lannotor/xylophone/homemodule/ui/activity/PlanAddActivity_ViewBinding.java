/*
 * Connects PlanAddActivity to its layout. The constructor finds each view by id in the given
 * source, which is the window's decor view by default, and stores the six annotated views in the
 * activity's fields. It also attaches a click listener to five views that forwards each click to
 * onViewClick. Those five views are kept in fields so that unbind can detach their listeners.
 * unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.homemodule.R;

/**
 * Holds the activity and the clicked views only between construction and unbind.
 */
public class PlanAddActivity_ViewBinding implements Unbinder {
  private PlanAddActivity target;

  private View view2131427531;

  private View view2131427708;

  private View view2131427339;

  private View view2131427343;

  private View view2131427369;

  @UiThread
  public PlanAddActivity_ViewBinding(PlanAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanAddActivity_ViewBinding(final PlanAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the source or
    // the view has another type, so a layout change fails here at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.operationQumu = Utils.findRequiredViewAsType(source, R.id.operationQumu, "field 'operationQumu'", TextView.class);
    target.PracticeDurationTv = Utils.findRequiredViewAsType(source, R.id.PracticeDurationTv, "field 'PracticeDurationTv'", TextView.class);
    target.ProgresssectionTv = Utils.findRequiredViewAsType(source, R.id.ProgresssectionTv, "field 'ProgresssectionTv'", TextView.class);
    // The submit button is the one view both stored in a field and given a listener; tvRight gets
    // a field but no listener.
    view = Utils.findRequiredView(source, R.id.addplanBt, "field 'addplanBt' and method 'onViewClick'");
    target.addplanBt = Utils.castView(view, R.id.addplanBt, "field 'addplanBt'", Button.class);
    view2131427369 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it has re-enabled
    // itself after the previous one, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'onViewClick'");
    view2131427531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qumuLayout, "method 'onViewClick'");
    view2131427708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.PracticeDurationLayout, "method 'onViewClick'");
    view2131427339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ProgresssectionLayout, "method 'onViewClick'");
    view2131427343 = view;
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
    PlanAddActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.operationQumu = null;
    target.PracticeDurationTv = null;
    target.ProgresssectionTv = null;
    target.addplanBt = null;

    // Removing the listeners drops their references to the activity.
    view2131427369.setOnClickListener(null);
    view2131427369 = null;
    view2131427531.setOnClickListener(null);
    view2131427531 = null;
    view2131427708.setOnClickListener(null);
    view2131427708 = null;
    view2131427339.setOnClickListener(null);
    view2131427339 = null;
    view2131427343.setOnClickListener(null);
    view2131427343 = null;
  }
}
