/*
 * Posts the info form's map to PERFECT_INFO and reports the result to a single-slot view.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

/**
 * Sends the info form of PerfectInformationActivity.
 */
public class PerfectInformationPreshenter extends BasePresenter implements DataContract.Presenter {
    private final DataContract.View<BaseModule> view;

    /**
     * setPresenter is called only after the field is set.
     */
    public PerfectInformationPreshenter(Context context, DataContract.View<BaseModule> view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * params: ParameterMap.postTeacherInfo.
     */
    @Override
    public void loadData(Object params) {
        // The success callback is showDataInfo itself, so the whole BaseModule reaches the view;
        // the map goes on unchanged from the caller.
        request(view, Api.PERFECT_INFO, params, NONE, view::showDataInfo, view::showError);
    }
}
