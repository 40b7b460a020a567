/*
 * Connects FeedbackActivity's views from a layout to its fields and sends clicks on five views to
 * its OnViewClick method, then undoes both when released. The constructor looks up each id under a
 * root view and stores the matches in the activity's fields. It also keeps its own reference to
 * every clickable view. unbind later uses those references to drop the listeners, then nulls the
 * activity's fields, and it may run only once per binding.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.minemodule.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private FeedbackActivity target;

  /**
   * These five references exist so unbind can remove each listener; imgLeft has no activity field,
   * so imgLeftClick is the only reference kept to it.
   */
  private View tvAiClick;
  private View tvPeopleClick;
  private View tvOtherClick;
  private View butConfirmClick;
  private View imgLeftClick;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent or the view has
    // another type, so a layout change shows up at bind time rather than as a null field later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAi, "field 'tvAi' and method 'OnViewClick'");
    target.tvAi = Utils.castView(view, R.id.tvAi, "field 'tvAi'", TextView.class);
    tvAiClick = view;
    // Every listener debounces rapid repeat taps and passes the tapped view along, so OnViewClick
    // must tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPeople, "field 'tvPeople' and method 'OnViewClick'");
    target.tvPeople = Utils.castView(view, R.id.tvPeople, "field 'tvPeople'", TextView.class);
    tvPeopleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOther, "field 'tvOther' and method 'OnViewClick'");
    target.tvOther = Utils.castView(view, R.id.tvOther, "field 'tvOther'", TextView.class);
    tvOtherClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.edFeedBack = Utils.findRequiredViewAsType(source, R.id.edFeedBack, "field 'edFeedBack'", EditText.class);
    view = Utils.findRequiredView(source, R.id.butConfirm, "field 'butConfirm' and method 'OnViewClick'");
    target.butConfirm = Utils.castView(view, R.id.butConfirm, "field 'butConfirm'", Button.class);
    butConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // imgLeft is looked up only for its click; the activity gets no field for it.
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
    FeedbackActivity target = this.target;
    // A second unbind throws here instead of touching views whose references were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAi = null;
    target.tvPeople = null;
    target.tvOther = null;
    target.edFeedBack = null;
    target.butConfirm = null;

    // Listeners are removed so the views no longer hold callbacks into the activity after release.
    tvAiClick.setOnClickListener(null);
    tvAiClick = null;
    tvPeopleClick.setOnClickListener(null);
    tvPeopleClick = null;
    tvOtherClick.setOnClickListener(null);
    tvOtherClick = null;
    butConfirmClick.setOnClickListener(null);
    butConfirmClick = null;
    imgLeftClick.setOnClickListener(null);
    imgLeftClick = null;
  }
}
