/*
 * Wires SelectThreeActivity to its layout with ButterKnife. The constructor finds the two LoopView
 * pickers and the skip and submit controls and stores them in the activity's fields. It also
 * routes clicks on skip, submit and imgLeft to the activity's OnViewClick. This class keeps the
 * three clicked views so unbind can detach their listeners, and unbind works only once.
 */
package com.lannotor.xylophone.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.R;
import com.weigan.loopview.LoopView;

public class SelectThreeActivity_ViewBinding implements Unbinder {
  private SelectThreeActivity target;

  private View threeSkipClickView;

  private View submitClickView;

  private View imgLeftClickView;

  @UiThread
  public SelectThreeActivity_ViewBinding(SelectThreeActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set and
    // the ids resolve anywhere in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectThreeActivity_ViewBinding(final SelectThreeActivity target, View source) {
    this.target = target;

    View view;
    target.loopView1 = Utils.findRequiredViewAsType(source, R.id.loopView1, "field 'loopView1'", LoopView.class);
    target.loopView2 = Utils.findRequiredViewAsType(source, R.id.loopView2, "field 'loopView2'", LoopView.class);
    // findRequiredView throws when the id is absent, and the description string only feeds that
    // error message. The same view serves as both the field and the click target.
    view = Utils.findRequiredView(source, R.id.three_skip, "field 'three_skip' and method 'OnViewClick'");
    target.three_skip = Utils.castView(view, R.id.three_skip, "field 'three_skip'", TextView.class);
    threeSkipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnViewClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'OnViewClick'");
    imgLeftClickView = view;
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
    SelectThreeActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null here and throws
    // instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loopView1 = null;
    target.loopView2 = null;
    target.three_skip = null;
    target.submit = null;

    threeSkipClickView.setOnClickListener(null);
    threeSkipClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
  }
}
