/*
 * Connects LoginActivity's annotated fields and its click method to the inflated views. The
 * constructor looks up each id once and fails if a required view is missing or has the wrong type.
 * It then assigns the field and, for clickable views, installs a listener that forwards to
 * OnViewClick. It keeps its own references to the ten clickable views so unbind can detach their
 * listeners and clear every field; unbind may be called only once.
 */
package com.lannotor.xylophone.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.R;
import com.lannotor.xylophone.basemodule.ui.view.CountButton;
import com.lannotor.xylophone.basemodule.utils.ZpPhoneEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can remove the click listeners. imgLeft, tvForget and the three agreement
   * links have no field in the activity and are referenced only here.
   */
  private View tvAccountClick;
  private View tvCodeClick;
  private View imgVisibleClick;
  private View butSendCodeClick;
  private View butLoginClick;
  private View imgLeftClick;
  private View tvForgetClick;
  private View agreementFont1Click;
  private View agreementFont2Click;
  private View agreementFont3Click;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is absent. Lookup and
    // cast are separate steps because the same view serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tvAccount, "field 'tvAccount' and method 'OnViewClick'");
    target.tvAccount = Utils.castView(view, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    tvAccountClick = view;
    // DebouncingOnClickListener suppresses clicks that arrive in rapid succession before calling
    // doClick, which forwards the clicked view to OnViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // Views with no click handler are found and typed in one call.
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.llAccount, "field 'llAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'OnViewClick'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", ZpPhoneEditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", EditText.class);
    target.tvPwdHint = Utils.findRequiredViewAsType(source, R.id.tvPwdHint, "field 'tvPwdHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgVisible, "field 'imgVisible' and method 'OnViewClick'");
    target.imgVisible = Utils.castView(view, R.id.imgVisible, "field 'imgVisible'", ImageView.class);
    imgVisibleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", EditText.class);
    target.tvCodeHint = Utils.findRequiredViewAsType(source, R.id.tvCodeHint, "field 'tvCodeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.butSendCode, "field 'butSendCode' and method 'OnViewClick'");
    target.butSendCode = Utils.castView(view, R.id.butSendCode, "field 'butSendCode'", CountButton.class);
    butSendCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.butLogin, "field 'butLogin' and method 'OnViewClick'");
    target.butLogin = Utils.castView(view, R.id.butLogin, "field 'butLogin'", Button.class);
    butLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
    // Click-only view: found for its listener but not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
    imgLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForget, "method 'OnViewClick'");
    tvForgetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementFont1, "method 'OnViewClick'");
    agreementFont1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementFont2, "method 'OnViewClick'");
    agreementFont2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementFont3, "method 'OnViewClick'");
    agreementFont3Click = view;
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
    LoginActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes the check above fail on any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the views; activity code that touches
    // them after this would get null.
    target.tvAccount = null;
    target.llAccount = null;
    target.tvCode = null;
    target.llCode = null;
    target.edPhone = null;
    target.edPassword = null;
    target.tvPwdHint = null;
    target.imgVisible = null;
    target.edCode = null;
    target.tvCodeHint = null;
    target.butSendCode = null;
    target.butLogin = null;
    target.cbAgreement = null;

    // Detaching each listener drops its captured reference to the activity before the local view
    // reference is cleared.
    tvAccountClick.setOnClickListener(null);
    tvAccountClick = null;
    tvCodeClick.setOnClickListener(null);
    tvCodeClick = null;
    imgVisibleClick.setOnClickListener(null);
    imgVisibleClick = null;
    butSendCodeClick.setOnClickListener(null);
    butSendCodeClick = null;
    butLoginClick.setOnClickListener(null);
    butLoginClick = null;
    imgLeftClick.setOnClickListener(null);
    imgLeftClick = null;
    tvForgetClick.setOnClickListener(null);
    tvForgetClick = null;
    agreementFont1Click.setOnClickListener(null);
    agreementFont1Click = null;
    agreementFont2Click.setOnClickListener(null);
    agreementFont2Click = null;
    agreementFont3Click.setOnClickListener(null);
    agreementFont3Click = null;
  }
}
