/*
 * Binds SelectPersonalityHeadActivity's title and grid fields from the given root view and
 * forwards imgLeft clicks to OnViewClick through a debouncing listener. unbind clears those fields
 * once and removes the imgLeft listener it kept.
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
import com.lannotor.xylophone.minemodule.ui.adapter.students.NoScroolGridView;

public class SelectPersonalityHeadActivity_ViewBinding implements Unbinder {
  private SelectPersonalityHeadActivity target;

  private View view2131427486;

  @UiThread
  public SelectPersonalityHeadActivity_ViewBinding(SelectPersonalityHeadActivity target) {
    // Takes the decor view as root, so it needs the content layout already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPersonalityHeadActivity_ViewBinding(final SelectPersonalityHeadActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScroolGridView.class);
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
    view2131427486 = view;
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
    SelectPersonalityHeadActivity target = this.target;
    // A repeat unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gridView = null;

    // Removing the listener drops its captured activity reference.
    view2131427486.setOnClickListener(null);
    view2131427486 = null;
  }
}
