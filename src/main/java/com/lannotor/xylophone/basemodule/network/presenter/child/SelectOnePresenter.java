/*
 * Posts the onboarding map to ONBOARDING and reports success or failure to a single-slot view.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

/**
 * Sends the onboarding answers (age, level reached, target level, sex).
 */
public class SelectOnePresenter extends BasePresenter implements DataContract.Presenter {
    private final DataContract.View<BaseModule> view;

    /**
     * The view must not be null: setPresenter is called on it at once.
     */
    public SelectOnePresenter(DataContract.View<BaseModule> view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * params: ParameterMap.updateInfo.
     */
    @Override
    public void loadData(Object params) {
        // With the NONE token, showDataInfo receives the whole BaseModule; failures go to
        // showError.
        request(view, Api.ONBOARDING, params, NONE, view::showDataInfo, view::showError);
    }
}
