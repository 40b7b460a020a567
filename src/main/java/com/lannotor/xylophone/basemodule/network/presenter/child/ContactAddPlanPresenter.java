/*
 * Sends a new practice plan to the backend for one DataContract view. The constructor registers
 * itself with the view, and addPlan (or loadData) posts the plan map through
 * BasePresenter.request. That call shows loading, runs on the shared background thread, then calls
 * showDataInfo or showError on the main thread.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

/**
 * Stores a new practice plan.
 */
public class ContactAddPlanPresenter extends BasePresenter implements DataContract.Presenter {
    private final DataContract.View<BaseModule> view;

    public ContactAddPlanPresenter(DataContract.View<BaseModule> view, Context context) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * params: ParameterMap.addPlan.
     */
    public void addPlan(Object params) {
        // NONE is the payload type because only success matters; the view receives the whole
        // BaseModule, not its t.
        request(view, Api.ADD_PLAN, params, NONE, view::showDataInfo, view::showError);
    }

    /** Same as addPlan. */
    @Override
    public void loadData(Object params) {
        addPlan(params);
    }
}
