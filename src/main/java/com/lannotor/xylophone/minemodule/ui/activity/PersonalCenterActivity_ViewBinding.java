/*
 * Connects PersonalCenterActivity to its layout. Each annotated field is looked up in a root view,
 * cast to its declared widget type and stored on the activity. Eight clickable views get a
 * listener that forwards to the activity's OnViewClick. Those views are also kept in this object's
 * View fields, because unbind needs them to detach the listeners after it has nulled the
 * activity's fields. unbind may run only once per binding.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.minemodule.R;

/**
 * Holds the bound activity until unbind; a null target marks a binding that has already been
 * cleared.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  /**
   * Kept only so unbind can remove the flEditPhoto listener; the next View fields do the same for
   * tvManChild, tvWoManChild, tvDate, tvTargetFont, tvTargetDate, butConfirm and imgLeft, in that
   * order.
   */
  private View view2131427711;

  private View view2131428100;

  private View view2131428098;

  private View view2131428235;

  private View view2131427830;

  private View view2131427828;

  private View view2131427383;

  /**
   * imgLeft has no field on the activity, so this is the only reference the binding keeps to it.
   */
  private View view2131427486;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be set
    // or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws instead of returning null when the id is absent from source, so
    // a layout missing one of these widgets fails here rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Clickable widgets are fetched as plain views first, so one reference can be cast into the
    // activity field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.flEditPhoto, "field 'flEditPhoto' and method 'OnViewClick'");
    target.flEditPhoto = Utils.castView(view, R.id.flEditPhoto, "field 'flEditPhoto'", FrameLayout.class);
    view2131427711 = view;
    // The debouncing listener filters rapid repeat clicks and then calls OnViewClick with the
    // clicked view, which the activity tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.imgHeadPhoto = Utils.findRequiredViewAsType(source, R.id.imgHeadPhoto, "field 'imgHeadPhoto'", ImageView.class);
    target.edChildName = Utils.findRequiredViewAsType(source, R.id.edChildName, "field 'edChildName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvManChild, "field 'tvManChild' and method 'OnViewClick'");
    target.tvManChild = Utils.castView(view, R.id.tvManChild, "field 'tvManChild'", TextView.class);
    view2131428100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWoManChild, "field 'tvWoManChild' and method 'OnViewClick'");
    target.tvWoManChild = Utils.castView(view, R.id.tvWoManChild, "field 'tvWoManChild'", TextView.class);
    view2131428098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'OnViewClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    view2131428235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTargetFont, "field 'tvTargetFont' and method 'OnViewClick'");
    target.tvTargetFont = Utils.castView(view, R.id.tvTargetFont, "field 'tvTargetFont'", TextView.class);
    view2131427830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTargetDate, "field 'tvTargetDate' and method 'OnViewClick'");
    target.tvTargetDate = Utils.castView(view, R.id.tvTargetDate, "field 'tvTargetDate'", TextView.class);
    view2131427828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.edAddres = Utils.findRequiredViewAsType(source, R.id.edAddres, "field 'edAddres'", EditText.class);
    view = Utils.findRequiredView(source, R.id.butConfirm, "field 'butConfirm' and method 'OnViewClick'");
    target.butConfirm = Utils.castView(view, R.id.butConfirm, "field 'butConfirm'", Button.class);
    view2131427383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // Only the click handler is bound here, since the activity declares no field for imgLeft.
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
    PersonalCenterActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.flEditPhoto = null;
    target.imgHeadPhoto = null;
    target.edChildName = null;
    target.tvManChild = null;
    target.tvWoManChild = null;
    target.tvDate = null;
    target.tvTargetFont = null;
    target.tvTargetDate = null;
    target.edAddres = null;
    target.butConfirm = null;

    // Listeners are removed as well because each anonymous listener captures the activity;
    // dropping them stops the views from referencing it.
    view2131427711.setOnClickListener(null);
    view2131427711 = null;
    view2131428100.setOnClickListener(null);
    view2131428100 = null;
    view2131428098.setOnClickListener(null);
    view2131428098 = null;
    view2131428235.setOnClickListener(null);
    view2131428235 = null;
    view2131427830.setOnClickListener(null);
    view2131427830 = null;
    view2131427828.setOnClickListener(null);
    view2131427828 = null;
    view2131427383.setOnClickListener(null);
    view2131427383 = null;
    view2131427486.setOnClickListener(null);
    view2131427486 = null;
  }
}
