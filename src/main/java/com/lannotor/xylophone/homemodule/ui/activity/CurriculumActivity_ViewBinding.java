/*
 * Connects CurriculumActivity to its layout: it finds each required view by id, stores it in the
 * activity's bound fields, and attaches click listeners that call onViewClick. The one-argument
 * constructor searches the window's decor view. Clickable views are also kept here so unbind can
 * remove their listeners and drop every reference. unbind works once; a second call throws because
 * target is already null.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.lannotor.xylophone.homemodule.R;

public class CurriculumActivity_ViewBinding implements Unbinder {
  private CurriculumActivity target;

  private View tvRightView;
  private View imgLeftView;
  private View tvAddClassView;

  @UiThread
  public CurriculumActivity_ViewBinding(CurriculumActivity target) {
    // Uses the whole window as the search root, so the layout must already hold every required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurriculumActivity_ViewBinding(final CurriculumActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Debouncing listeners forward each click to onViewClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.mCalendarView, "field 'mCalendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'onViewClick'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddClass, "method 'onViewClick'");
    tvAddClassView = view;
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
    CurriculumActivity target = this.target;
    // Clearing target right after this check is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.mCalendarView = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so later clicks no longer reach the
    // activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvAddClassView.setOnClickListener(null);
    tvAddClassView = null;
  }
}
