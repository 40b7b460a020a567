/*
 * Connects PracticeCalendarActivity's views and clicks under ButterKnife's Unbinder contract. The
 * constructor looks up each view from one root and writes it into the activity's fields. It stores
 * the three clickable views and puts a debouncing listener on each one. Every listener forwards to
 * onViewClick. unbind reverses this and may run only once.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotor.xylophone.homemodule.R;

public class PracticeCalendarActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind. A null here marks the bindings as
     * already released.
     */
    private PracticeCalendarActivity target;

    /**
     * The clickable views are kept apart from the activity's fields so unbind can detach their
     * listeners. imgLeft has no activity field, so imgLeftView is its only reference.
     */
    private View weekBtView;
    private View monthBtView;
    private View imgLeftView;

    @UiThread
    public PracticeCalendarActivity_ViewBinding(PracticeCalendarActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set or each required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PracticeCalendarActivity_ViewBinding(final PracticeCalendarActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rvTrack = Utils.findRequiredViewAsType(source, R.id.rvTrack, "field 'rvTrack'", RecyclerView.class);
        target.weekrecyclerView = Utils.findRequiredViewAsType(source, R.id.weekrecyclerView, "field 'weekrecyclerView'", RecyclerView.class);
        target.practice_week = Utils.findRequiredViewAsType(source, R.id.practice_week, "field 'practice_week'", TextView.class);
        // Lookup and type check are separate calls because the same view also gets a listener. The
        // description names both the field and the method, so a failure message points at this
        // binding.
        view = Utils.findRequiredView(source, R.id.weekBt, "field 'weekBt' and method 'onViewClick'");
        target.weekBt = Utils.castView(view, R.id.weekBt, "field 'weekBt'", Button.class);
        weekBtView = view;
        // The debouncing listener drops rapid repeat taps. weekBt, monthBt and imgLeft all reach
        // the same onViewClick with the tapped view, so that method must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.monthBt, "field 'monthBt' and method 'onViewClick'");
        target.monthBt = Utils.castView(view, R.id.monthBt, "field 'monthBt'", Button.class);
        monthBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.week_hintTv = Utils.findRequiredViewAsType(source, R.id.week_hintTv, "field 'week_hintTv'", TextView.class);
        target.qumu_Hint = Utils.findRequiredViewAsType(source, R.id.qumu_Hint, "field 'qumu_Hint'", TextView.class);
        target.Effectiveweek_hours = Utils.findRequiredViewAsType(source, R.id.Effectiveweek_hours, "field 'Effectiveweek_hours'", TextView.class);
        target.NewWeek_hours = Utils.findRequiredViewAsType(source, R.id.NewWeek_hours, "field 'NewWeek_hours'", TextView.class);
        target.calendar_layout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendar_layout'", LinearLayout.class);
        // Bound only for its click, so no activity field is written.
        view = Utils.findRequiredView(source, R.id.imgLeft, "method 'onViewClick'");
        imgLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Moving target into a local and nulling the field first makes a second unbind throw
        // instead of clearing twice.
        PracticeCalendarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvTrack = null;
        target.weekrecyclerView = null;
        target.practice_week = null;
        target.weekBt = null;
        target.monthBt = null;
        target.week_hintTv = null;
        target.qumu_Hint = null;
        target.Effectiveweek_hours = null;
        target.NewWeek_hours = null;
        target.calendar_layout = null;

        // Each anonymous listener captures target, so removing it stops the view from keeping the
        // activity reachable.
        weekBtView.setOnClickListener(null);
        weekBtView = null;
        monthBtView.setOnClickListener(null);
        monthBtView = null;
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
    }
}
