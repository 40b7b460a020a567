/*
 * Connects HomeFragment to its inflated layout. The constructor finds the rvHomePlan view, stores
 * it in the fragment and routes its clicks to onViewClick through a debouncing listener. unbind
 * reverses this: it clears the fragment's field and removes the listener. It may run only once per
 * binding.
 */
package com.lannotor.xylophone.homemodule.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.homemodule.R;

/**
 * Binds the fragment's plan list and its click handler in the inflated layout, and releases them
 * on unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewRvHomePlan;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, if the layout lacks rvHomePlan, so a
    // missing id fails at bind time and not at first use.
    view = Utils.findRequiredView(source, R.id.rvHomePlan, "field 'rvHomePlan' and method 'onViewClick'");
    // castView checks that the view really is a RecyclerView before it goes into the field.
    target.rvHomePlan = Utils.castView(view, R.id.rvHomePlan, "field 'rvHomePlan'", RecyclerView.class);
    viewRvHomePlan = view;
    // The debouncing listener ignores repeated clicks that arrive while one is still being
    // handled.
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
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding no longer holds the fragment.
    this.target = null;

    target.rvHomePlan = null;

    viewRvHomePlan.setOnClickListener(null);
    viewRvHomePlan = null;
  }
}
