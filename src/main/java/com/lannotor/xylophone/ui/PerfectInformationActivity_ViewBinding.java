/*
 * Attaches the activity's view fields and click handling to a view tree, and detaches them on
 * unbind. Each clickable view is looked up by id, cast into its field and stored here. It also
 * gets a debounced listener that forwards to OnViewClick. unbind nulls the fields and removes
 * those listeners.
 */
package com.lannotor.xylophone.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.R;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private PerfectInformationActivity target;

  /**
   * These references let unbind remove the click listeners after the activity's own fields are
   * nulled.
   */
  private View manChildView;
  private View womanChildView;
  private View dateView;
  private View targetFontView;
  private View confirmView;
  private View imgLeftView;

  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    // Uses the activity's decor view as the root, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Field-only binding: no click handler is attached to the name box.
    target.edChildName = Utils.findRequiredViewAsType(source, R.id.edChildName, "field 'edChildName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvManChild, "field 'tvManChild' and method 'OnViewClick'");
    target.tvManChild = Utils.castView(view, R.id.tvManChild, "field 'tvManChild'", TextView.class);
    manChildView = view;
    // Debounced, so a rapid repeat tap is dropped instead of calling OnViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWoManChild, "field 'tvWoManChild' and method 'OnViewClick'");
    target.tvWoManChild = Utils.castView(view, R.id.tvWoManChild, "field 'tvWoManChild'", TextView.class);
    womanChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'OnViewClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTargetFont, "field 'tvTargetFont' and method 'OnViewClick'");
    target.tvTargetFont = Utils.castView(view, R.id.tvTargetFont, "field 'tvTargetFont'", TextView.class);
    targetFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.butConfirm, "field 'butConfirm' and method 'OnViewClick'");
    target.butConfirm = Utils.castView(view, R.id.butConfirm, "field 'butConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // The back icon has no field on the activity; only its click is bound, and it is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
    imgLeftView = view;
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
    PerfectInformationActivity target = this.target;
    // A second unbind fails here instead of hitting the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edChildName = null;
    target.tvManChild = null;
    target.tvWoManChild = null;
    target.tvDate = null;
    target.tvTargetFont = null;
    target.butConfirm = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    manChildView.setOnClickListener(null);
    manChildView = null;
    womanChildView.setOnClickListener(null);
    womanChildView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    targetFontView.setOnClickListener(null);
    targetFontView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
