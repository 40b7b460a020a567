/*
 * Binds ContactPlanActivity's views and click handlers to its layout, and undoes the binding in
 * unbind. The constructor looks up each required view and assigns it to the activity's field. It
 * routes clicks on the two add buttons and the back image to onViewClick through debouncing
 * listeners. The clickable views are kept in fields so that unbind can detach their listeners.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.lannotor.xylophone.homemodule.R;

public class ContactPlanActivity_ViewBinding implements Unbinder {
  private ContactPlanActivity target;

  private View viewTvAloneAdd;

  private View viewTvAddPlan;

  private View viewImgLeft;

  @UiThread
  public ContactPlanActivity_ViewBinding(ContactPlanActivity target) {
    // The window's decor view is the search root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactPlanActivity_ViewBinding(final ContactPlanActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails here with an exception naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.mCalendarView, "field 'mCalendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llAddPlan = Utils.findRequiredViewAsType(source, R.id.llAddPlan, "field 'llAddPlan'", LinearLayout.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.tvAloneAdd, "field 'tvAloneAdd' and method 'onViewClick'");
    target.tvAloneAdd = Utils.castView(view, R.id.tvAloneAdd, "field 'tvAloneAdd'", TextView.class);
    viewTvAloneAdd = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onViewClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddPlan, "field 'tvAddPlan' and method 'onViewClick'");
    target.tvAddPlan = Utils.castView(view, R.id.tvAddPlan, "field 'tvAddPlan'", TextView.class);
    viewTvAddPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // imgLeft has no field in the activity; only its listener is bound, and the view is kept so
    // unbind can clear it.
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'onViewClick'");
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactPlanActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.mCalendarView = null;
    target.recyclerView = null;
    target.llAddPlan = null;
    target.tvAloneAdd = null;
    target.tvAddPlan = null;

    // Listeners are removed so the views stop holding the activity.
    viewTvAloneAdd.setOnClickListener(null);
    viewTvAloneAdd = null;
    viewTvAddPlan.setOnClickListener(null);
    viewTvAddPlan = null;
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
  }
}
