/*
 * Connects a CourseFragment's view fields to views found by id under a given root view, and sends
 * clicks from four of those views to the fragment's OnViewClick method through debouncing
 * listeners. The constructor does every lookup at once, and each lookup is required, so a missing
 * view or one of the wrong type fails the whole binding. The four clicked views are kept in this
 * object so that unbind can detach their listeners after it sets every bound field on the fragment
 * to null. unbind works only once, because it clears target and throws if target is already null.
 */
package com.lannotor.xylophone.coursemodule.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.coursemodule.R;

public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value means the bindings have already been
   * cleared.
   */
  private CourseFragment target;

  /**
   * Each of these four fields holds a view that was given a click listener, kept only so unbind
   * can remove that listener later.
   */
  private View view7f0900e6;

  private View view7f090102;

  private View view7f0900f2;

  private View view7f090356;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    target.courseRecyclerView = Utils.findRequiredViewAsType(source, R.id.courseRecyclerView, "field 'courseRecyclerView'", RecyclerView.class);
    // reportDetailTv is both a field and a click source, so it is looked up once as a plain View,
    // then cast for the field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.reportDetailTv, "field 'reportDetailTv' and method 'OnViewClick'");
    target.reportDetailTv = Utils.castView(view, R.id.reportDetailTv, "field 'reportDetailTv'", TextView.class);
    view7f0900e6 = view;
    // The debouncing listener ignores a click that arrives before an earlier accepted click has
    // been released on the main thread, so a quick double tap reaches OnViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so the fragment must tell them apart by the id
        // of p0.
        target.OnViewClick(p0);
      }
    });
    target.practiceCourseTearName = Utils.findRequiredViewAsType(source, R.id.practiceCourseTearName, "field 'practiceCourseTearName'", TextView.class);
    target.practiceCourseTime = Utils.findRequiredViewAsType(source, R.id.practiceCourseTime, "field 'practiceCourseTime'", TextView.class);
    target.practiceCourseIv = Utils.findRequiredViewAsType(source, R.id.practiceCourseIv, "field 'practiceCourseIv'", ImageView.class);
    target.mainCourseIv = Utils.findRequiredViewAsType(source, R.id.mainCourseIv, "field 'mainCourseIv'", ImageView.class);
    target.mainCourseTearName = Utils.findRequiredViewAsType(source, R.id.mainCourseTearName, "field 'mainCourseTearName'", TextView.class);
    target.mainCourseTime = Utils.findRequiredViewAsType(source, R.id.mainCourseTime, "field 'mainCourseTime'", TextView.class);
    target.mainDay = Utils.findRequiredViewAsType(source, R.id.mainDay, "field 'mainDay'", TextView.class);
    target.practiceCourseDay = Utils.findRequiredViewAsType(source, R.id.practiceCourseDay, "field 'practiceCourseDay'", TextView.class);
    target.reportLayout = Utils.findRequiredViewAsType(source, R.id.reportLayout, "field 'reportLayout'", RelativeLayout.class);
    target.reportIv = Utils.findRequiredViewAsType(source, R.id.reportIv, "field 'reportIv'", ImageView.class);
    target.report_title = Utils.findRequiredViewAsType(source, R.id.report_title, "field 'report_title'", TextView.class);
    target.reportTearName = Utils.findRequiredViewAsType(source, R.id.reportTearName, "field 'reportTearName'", TextView.class);
    target.weekRecyclerView = Utils.findRequiredViewAsType(source, R.id.weekRecyclerView, "field 'weekRecyclerView'", RecyclerView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.no_tear_layout = Utils.findRequiredViewAsType(source, R.id.no_tear_layout, "field 'no_tear_layout'", LinearLayout.class);
    target.practice_company = Utils.findRequiredViewAsType(source, R.id.practice_company, "field 'practice_company'", TextView.class);
    target.main_company = Utils.findRequiredViewAsType(source, R.id.main_company, "field 'main_company'", TextView.class);
    target.practice_week = Utils.findRequiredViewAsType(source, R.id.practice_week, "field 'practice_week'", TextView.class);
    target.main_week = Utils.findRequiredViewAsType(source, R.id.main_week, "field 'main_week'", TextView.class);
    target.courseMainLayout = Utils.findRequiredViewAsType(source, R.id.courseMainLayout, "field 'courseMainLayout'", RelativeLayout.class);
    target.peiLianLayout = Utils.findRequiredViewAsType(source, R.id.peiLianLayout, "field 'peiLianLayout'", RelativeLayout.class);
    // jinrijihua follows the same find, cast, store and listen pattern as reportDetailTv.
    view = Utils.findRequiredView(source, R.id.jinrijihua, "field 'jinrijihua' and method 'OnViewClick'");
    target.jinrijihua = Utils.castView(view, R.id.jinrijihua, "field 'jinrijihua'", TextView.class);
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.course_bt_layout = Utils.findRequiredViewAsType(source, R.id.course_bt_layout, "field 'course_bt_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.course_type, "field 'course_type' and method 'OnViewClick'");
    target.course_type = Utils.castView(view, R.id.course_type, "field 'course_type'", TextView.class);
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.curriculum_layout3 = Utils.findRequiredViewAsType(source, R.id.curriculum_layout3, "field 'curriculum_layout3'", LinearLayout.class);
    // courseIv has no field on the fragment; only its click is bound, so unbind clears just its
    // listener.
    view = Utils.findRequiredView(source, R.id.courseIv, "method 'OnViewClick'");
    view7f090356 = view;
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
    CourseFragment target = this.target;
    // A second call to unbind throws here instead of failing on the views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so any later call hits the guard above.
    this.target = null;

    target.courseRecyclerView = null;
    target.reportDetailTv = null;
    target.practiceCourseTearName = null;
    target.practiceCourseTime = null;
    target.practiceCourseIv = null;
    target.mainCourseIv = null;
    target.mainCourseTearName = null;
    target.mainCourseTime = null;
    target.mainDay = null;
    target.practiceCourseDay = null;
    target.reportLayout = null;
    target.reportIv = null;
    target.report_title = null;
    target.reportTearName = null;
    target.weekRecyclerView = null;
    target.nestedScrollview = null;
    target.no_tear_layout = null;
    target.practice_company = null;
    target.main_company = null;
    target.practice_week = null;
    target.main_week = null;
    target.courseMainLayout = null;
    target.peiLianLayout = null;
    target.jinrijihua = null;
    target.course_bt_layout = null;
    target.course_type = null;
    target.curriculum_layout3 = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable after unbind.
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
  }
}
