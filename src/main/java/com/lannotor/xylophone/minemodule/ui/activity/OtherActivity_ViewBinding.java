/*
 * Wires OtherActivity's layout to the activity: it finds the tvCache text view and attaches click
 * listeners to five views, all of which forward to OnViewClick, where the view id tells them
 * apart. Each clickable view is also kept in a field of this binder so that unbind can detach its
 * listener later. unbind clears tvCache on the activity and drops the activity reference. A second
 * call to unbind throws.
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

public class OtherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; nulling it is what makes a repeated unbind throw.
   */
  private OtherActivity target;

  /**
   * Held only so that unbind can remove this view's listener; the other view fields below serve
   * the same purpose.
   */
  private View view589;

  private View view577;

  private View view116;

  private View view117;

  private View view118;

  @UiThread
  public OtherActivity_ViewBinding(OtherActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherActivity_ViewBinding(final OtherActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not a TextView; the quoted text names the field in that
    // error.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
    view589 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
    // taps in quick succession reach OnViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlClean, "method 'OnViewClick'");
    view577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.butExit, "method 'OnViewClick'");
    view116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementFont1, "method 'OnViewClick'");
    view117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementFont2, "method 'OnViewClick'");
    view118 = view;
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
    OtherActivity target = this.target;
    // A second call finds target already nulled by the first and fails here instead of touching
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;

    // Removing each listener drops the anonymous listener's reference to the activity; the field
    // is then cleared as well.
    view589.setOnClickListener(null);
    view589 = null;
    view577.setOnClickListener(null);
    view577 = null;
    view116.setOnClickListener(null);
    view116 = null;
    view117.setOnClickListener(null);
    view117 = null;
    view118.setOnClickListener(null);
    view118 = null;
  }
}
