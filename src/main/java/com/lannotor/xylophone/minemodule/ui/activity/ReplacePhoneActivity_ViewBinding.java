/*
 * Attaches ReplacePhoneActivity's widgets to its fields and routes clicks on the two send-code
 * buttons, the confirm button and imgLeft to its OnViewClick through debouncing listeners. The
 * four clickable views are also held here, so unbind can detach their listeners after clearing the
 * activity's fields. The phone field must be a ZpPhoneEditText and both send buttons must be
 * CountButtons, or the casts fail.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.basemodule.ui.view.CountButton;
import com.lannotor.xylophone.basemodule.utils.ZpPhoneEditText;
import com.lannotor.xylophone.minemodule.R;

public class ReplacePhoneActivity_ViewBinding implements Unbinder {
  private ReplacePhoneActivity target;

  /**
   * view2131427583, view2131427382, view2131427380 and view2131427486 hold butSendCode,
   * butNewCode, butConfirm and imgLeft, in that order, for unbind.
   */
  private View view2131427583;

  private View view2131427382;

  private View view2131427380;

  private View view2131427486;

  @UiThread
  public ReplacePhoneActivity_ViewBinding(ReplacePhoneActivity target) {
    // Uses the decor view as root, so the content layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplacePhoneActivity_ViewBinding(final ReplacePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", EditText.class);
    // Cast to ZpPhoneEditText because the activity calls its getPhoneText.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", ZpPhoneEditText.class);
    view = Utils.findRequiredView(source, R.id.butSendCode, "field 'butSendCode' and method 'OnViewClick'");
    target.butSendCode = Utils.castView(view, R.id.butSendCode, "field 'butSendCode'", CountButton.class);
    view2131427583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.edNewCode = Utils.findRequiredViewAsType(source, R.id.edNewCode, "field 'edNewCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.butNewCode, "field 'butNewCode' and method 'OnViewClick'");
    target.butNewCode = Utils.castView(view, R.id.butNewCode, "field 'butNewCode'", CountButton.class);
    view2131427382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.butConfirm, "field 'butConfirm' and method 'OnViewClick'");
    target.butConfirm = Utils.castView(view, R.id.butConfirm, "field 'butConfirm'", TextView.class);
    view2131427380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // imgLeft only triggers OnViewClick; no field receives it.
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
    ReplacePhoneActivity target = this.target;
    // Guards against a second unbind, which would otherwise null already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edCode = null;
    target.edPhone = null;
    target.butSendCode = null;
    target.edNewCode = null;
    target.butNewCode = null;
    target.butConfirm = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131427583.setOnClickListener(null);
    view2131427583 = null;
    view2131427382.setOnClickListener(null);
    view2131427382 = null;
    view2131427380.setOnClickListener(null);
    view2131427380 = null;
    view2131427486.setOnClickListener(null);
    view2131427486 = null;
  }
}
