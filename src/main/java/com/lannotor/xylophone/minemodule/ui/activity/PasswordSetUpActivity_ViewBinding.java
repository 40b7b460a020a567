/*
 * Connects PasswordSetUpActivity's layout to its fields and its click handler. The constructor
 * looks up each bound view under the source root, checks its type and stores it on the activity.
 * For the five clickable views it also attaches a debouncing listener that forwards to
 * OnViewClick. A view that is both a field and a click target is looked up once and then cast, and
 * every clickable view is kept here so that unbind can remove its listener. unbind nulls the
 * activity's view fields, detaches the listeners and clears target. It throws if called again.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.basemodule.ui.view.CountButton;
import com.lannotor.xylophone.basemodule.utils.ZpPhoneEditText;
import com.lannotor.xylophone.minemodule.R;

public class PasswordSetUpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what unbind checks to reject a
   * second call.
   */
  private PasswordSetUpActivity target;

  private View view904;

  private View view897;

  private View view892;

  private View view1041;

  private View view589;

  @UiThread
  public PasswordSetUpActivity_ViewBinding(PasswordSetUpActivity target) {
    // Searches from the decor view, so every view in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordSetUpActivity_ViewBinding(final PasswordSetUpActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvShowPhone = Utils.findRequiredViewAsType(source, R.id.tvShowPhone, "field 'tvShowPhone'", TextView.class);
    target.llInputPhone = Utils.findRequiredViewAsType(source, R.id.llInputPhone, "field 'llInputPhone'", LinearLayout.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", ZpPhoneEditText.class);
    target.edNewPassword = Utils.findRequiredViewAsType(source, R.id.edNewPassword, "field 'edNewPassword'", EditText.class);
    // The description text feeds the error raised when the id is missing. castView then checks
    // that the same view is an ImageView before storing it.
    view = Utils.findRequiredView(source, R.id.imgVisible, "field 'imgVisible' and method 'OnViewClick'");
    target.imgVisible = Utils.castView(view, R.id.imgVisible, "field 'imgVisible'", ImageView.class);
    view904 = view;
    // Debouncing lets taps in quick succession reach OnViewClick once, until the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.edAgainPwd = Utils.findRequiredViewAsType(source, R.id.edAgainPwd, "field 'edAgainPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgShowPwd, "field 'imgShowPwd' and method 'OnViewClick'");
    target.imgShowPwd = Utils.castView(view, R.id.imgShowPwd, "field 'imgShowPwd'", ImageView.class);
    view897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.butSendCode, "field 'butSendCode' and method 'OnViewClick'");
    target.butSendCode = Utils.castView(view, R.id.butSendCode, "field 'butSendCode'", CountButton.class);
    view892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", EditText.class);
    target.tvCodeHint = Utils.findRequiredViewAsType(source, R.id.tvCodeHint, "field 'tvCodeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.butConfirm, "field 'butConfirm' and method 'OnViewClick'");
    target.butConfirm = Utils.castView(view, R.id.butConfirm, "field 'butConfirm'", TextView.class);
    view1041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // imgLeft has no field on the activity, so only its listener is bound; OnViewClick finishes
    // the activity for this id.
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
    view589 = view;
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
    PasswordSetUpActivity target = this.target;
    // The first unbind nulled target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code that still uses these activity fields gets a NullPointerException.
    target.tvTitle = null;
    target.tvShowPhone = null;
    target.llInputPhone = null;
    target.edPhone = null;
    target.edNewPassword = null;
    target.imgVisible = null;
    target.edAgainPwd = null;
    target.imgShowPwd = null;
    target.butSendCode = null;
    target.edCode = null;
    target.tvCodeHint = null;
    target.butConfirm = null;

    // Detaching each listener removes the views' references to the activity through the anonymous
    // listeners before the fields are cleared.
    view904.setOnClickListener(null);
    view904 = null;
    view897.setOnClickListener(null);
    view897 = null;
    view892.setOnClickListener(null);
    view892 = null;
    view1041.setOnClickListener(null);
    view1041 = null;
    view589.setOnClickListener(null);
    view589 = null;
  }
}
