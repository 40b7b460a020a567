/*
 * Fetches the two sides of the practice-plan screen for one DataTwoContract view. getStudentPlan
 * posts a day's map and hands the parsed t to showDataInfo. getStudentPlanRecord posts a date
 * range and hands the list to showTwoDataInfo. Each request has its own failure callback, so an
 * error shows on the matching side. Both run on BasePresenter's single background thread, so their
 * answers arrive in the order they were asked.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.child.ContactPlanModule;
import com.lannotor.xylophone.basemodule.module.child.DayContactPlanBean;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataTwoContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.List;

/**
 * The practice plans: a day's plan (showDataInfo, null for a day without one) and the days
 * that have one (showTwoDataInfo).
 */
public class ContactPlanPresenter extends BasePresenter implements DataTwoContract.Presenter {
    private final DataTwoContract.View<DayContactPlanBean, List<ContactPlanModule>> view;

    public ContactPlanPresenter(DataTwoContract.View<DayContactPlanBean, List<ContactPlanModule>> view, Context context) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * params: ParameterMap.getStudentPlan.
     */
    public void getStudentPlan(Object params) {
        request(view, Api.STUDENT_PLAN, params, TypeToken.get(DayContactPlanBean.class),
                module -> view.showDataInfo(module.t), view::showError);
    }

    /**
     * params: ParameterMap.getStudentPlanRecord.
     */
    public void getStudentPlanRecord(Object params) {
        // An anonymous TypeToken subclass keeps the generic List<ContactPlanModule> type at
        // runtime. A plain List class would lose the element type, and Gson would then fill the
        // list with maps instead of ContactPlanModule objects.
        request(view, Api.PLAN_RECORD, params, new TypeToken<List<ContactPlanModule>>() {
        }, module -> view.showTwoDataInfo(module.t), view::showTwoError);
    }

    /** Same as getStudentPlan. */
    @Override
    public void loadData(Object params) {
        getStudentPlan(params);
    }
}
