/*
 * Connects CurriculumAddActivity to its layout: each required view is found by id and stored in
 * the activity's bound fields, and the date, time, duration, music and back views get click
 * listeners that all call onViewClick. Views that are both fields and click targets are looked up
 * once and cast to TextView, with a description naming both the field and the method. The
 * clickable views are also held here so that unbind can detach their listeners. unbind clears the
 * activity's fields and can run only once.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.homemodule.R;

public class CurriculumAddActivity_ViewBinding implements Unbinder {
  private CurriculumAddActivity target;

  private View tvDateView;
  private View tvTimeView;
  private View tvMinutesView;
  private View tvSelectMusicView;
  private View imgLeftView;

  @UiThread
  public CurriculumAddActivity_ViewBinding(CurriculumAddActivity target) {
    // Searches from the window's decor view, so the activity's layout must already hold every
    // required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurriculumAddActivity_ViewBinding(final CurriculumAddActivity target, View source) {
    this.target = target;

    // One local holds each clickable view in turn between lookup, cast and listener setup.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMinutes, "field 'tvMinutes' and method 'onViewClick'");
    target.tvMinutes = Utils.castView(view, R.id.tvMinutes, "field 'tvMinutes'", TextView.class);
    tvMinutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llMusic = Utils.findRequiredViewAsType(source, R.id.llMusic, "field 'llMusic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSelectMusic, "field 'tvSelectMusic' and method 'onViewClick'");
    target.tvSelectMusic = Utils.castView(view, R.id.tvSelectMusic, "field 'tvSelectMusic'", TextView.class);
    tvSelectMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // vMusic is a plain View, so it is bound without a cast.
    target.vMusic = Utils.findRequiredView(source, R.id.vMusic, "field 'vMusic'");
    target.edRemarks = Utils.findRequiredViewAsType(source, R.id.edRemarks, "field 'edRemarks'", EditText.class);
    target.edHomework = Utils.findRequiredViewAsType(source, R.id.edHomework, "field 'edHomework'", EditText.class);
    // The back view is only a click target, so no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'onViewClick'");
    imgLeftView = view;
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
    CurriculumAddActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvMinutes = null;
    target.llMusic = null;
    target.tvSelectMusic = null;
    target.vMusic = null;
    target.edRemarks = null;
    target.edHomework = null;

    // Each stored view has its listener removed before the reference is dropped, so later clicks
    // no longer reach the activity.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvMinutesView.setOnClickListener(null);
    tvMinutesView = null;
    tvSelectMusicView.setOnClickListener(null);
    tvSelectMusicView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
