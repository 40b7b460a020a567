/*
 * Connects PracticeFragment's eleven view fields to the inflated layout and clears them again. The
 * constructor looks up each id in the source view and casts the result to the field's type. unbind
 * sets every one of those fields back to null, so they are null after unbind.
 */
package com.lannotor.xylophone.practicemodule.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannotor.xylophone.practicemodule.R;

public class PracticeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private PracticeFragment target;

  @UiThread
  public PracticeFragment_ViewBinding(PracticeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.practiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.practiceRecyclerView, "field 'practiceRecyclerView'", RecyclerView.class);
    target.curriculum_iv = Utils.findRequiredViewAsType(source, R.id.curriculum_iv, "field 'curriculum_iv'", ImageView.class);
    target.curriculum_date = Utils.findRequiredViewAsType(source, R.id.curriculum_date, "field 'curriculum_date'", TextView.class);
    target.curriculum_time = Utils.findRequiredViewAsType(source, R.id.curriculum_time, "field 'curriculum_time'", TextView.class);
    target.currculum_tearName = Utils.findRequiredViewAsType(source, R.id.currculum_tearName, "field 'currculum_tearName'", TextView.class);
    target.practice_layout = Utils.findRequiredViewAsType(source, R.id.practice_layout, "field 'practice_layout'", RelativeLayout.class);
    target.practice_day = Utils.findRequiredViewAsType(source, R.id.practice_day, "field 'practice_day'", TextView.class);
    target.practice_company = Utils.findRequiredViewAsType(source, R.id.practice_company, "field 'practice_company'", TextView.class);
    target.llAddPlan = Utils.findRequiredViewAsType(source, R.id.llAddPlan, "field 'llAddPlan'", LinearLayout.class);
    target.practiceAdd = Utils.findRequiredViewAsType(source, R.id.practiceAdd, "field 'practiceAdd'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view tree, so those views
    // can be freed once the fragment's view is gone.
    target.practiceRecyclerView = null;
    target.curriculum_iv = null;
    target.curriculum_date = null;
    target.curriculum_time = null;
    target.currculum_tearName = null;
    target.practice_layout = null;
    target.practice_day = null;
    target.practice_company = null;
    target.llAddPlan = null;
    target.practiceAdd = null;
    target.llNoData = null;
  }
}
