/*
 * Binds SetPasswordActivity with ButterKnife. The two eye icons, both password fields, the hint
 * text and the confirm button are stored in the activity's fields. Clicks on the eye icons,
 * confirm, back and skip all go through debounced listeners to the activity's OnViewClick. The
 * five clicked views are kept here so unbind can remove their listeners after nulling the fields,
 * which leaves the activity holding no view references.
 */
package com.lannotor.xylophone.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View imgVisibleClickView;

  private View imgVisible2ClickView;

  private View butConfirmClickView;

  private View imgLeftClickView;

  private View tvSkipClickView;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Searches from the window decor view, so the layout must be in place before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is an ImageView and throws otherwise.
    view = Utils.findRequiredView(source, R.id.imgVisible, "field 'imgVisible' and method 'OnViewClick'");
    target.imgVisible = Utils.castView(view, R.id.imgVisible, "field 'imgVisible'", ImageView.class);
    imgVisibleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVisible2, "field 'imgVisible2' and method 'OnViewClick'");
    target.imgVisible2 = Utils.castView(view, R.id.imgVisible2, "field 'imgVisible2'", ImageView.class);
    imgVisible2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // These three are plain field bindings with no click handling, so this class keeps nothing for
    // them.
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", EditText.class);
    target.edPwdAgain = Utils.findRequiredViewAsType(source, R.id.edPwdAgain, "field 'edPwdAgain'", EditText.class);
    target.tvSetPwdHint = Utils.findRequiredViewAsType(source, R.id.tvSetPwdHint, "field 'tvSetPwdHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.butConfirm, "field 'butConfirm' and method 'OnViewClick'");
    target.butConfirm = Utils.castView(view, R.id.butConfirm, "field 'butConfirm'", Button.class);
    butConfirmClickView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap on confirm
    // does not reach OnViewClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // imgLeft and tvSkip have no field in the activity and serve only as click targets.
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
    imgLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkip, "method 'OnViewClick'");
    tvSkipClickView = view;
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
    SetPasswordActivity target = this.target;
    // Nulling target first makes a second unbind fail at this check instead of reaching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVisible = null;
    target.imgVisible2 = null;
    target.edPassword = null;
    target.edPwdAgain = null;
    target.tvSetPwdHint = null;
    target.butConfirm = null;

    imgVisibleClickView.setOnClickListener(null);
    imgVisibleClickView = null;
    imgVisible2ClickView.setOnClickListener(null);
    imgVisible2ClickView = null;
    butConfirmClickView.setOnClickListener(null);
    butConfirmClickView = null;
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
    tvSkipClickView.setOnClickListener(null);
    tvSkipClickView = null;
  }
}
