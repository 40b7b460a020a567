/*
 * Binds MyTeacherActivity's title, teacher list and placeholder layout from a root view and
 * forwards taps on the back arrow to OnViewClick through a debouncing listener. unbind nulls those
 * three fields and removes the listener; calling it twice throws.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.minemodule.R;

public class MyTeacherActivity_ViewBinding implements Unbinder {
  private MyTeacherActivity target;

  /**
   * The only reference to the back arrow, kept so unbind can clear its listener.
   */
  private View imgLeftClick;

  @UiThread
  public MyTeacherActivity_ViewBinding(MyTeacherActivity target) {
    // Uses the window decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeacherActivity_ViewBinding(final MyTeacherActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.teacherRecyclerview = Utils.findRequiredViewAsType(source, R.id.teacherRecyclerview, "field 'teacherRecyclerview'", RecyclerView.class);
    target.no_tear_layout = Utils.findRequiredViewAsType(source, R.id.no_tear_layout, "field 'no_tear_layout'", LinearLayout.class);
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
    MyTeacherActivity target = this.target;
    // Guards against a second unbind after the fields were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.teacherRecyclerview = null;
    target.no_tear_layout = null;

    imgLeftClick.setOnClickListener(null);
    imgLeftClick = null;
  }
}
