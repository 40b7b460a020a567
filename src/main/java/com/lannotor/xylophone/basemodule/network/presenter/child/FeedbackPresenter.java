/*
 * Posts the caller's feedback map to the feedback endpoint and reports the outcome to a
 * single-slot view.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

/**
 * Sends a feedback.
 */
public class FeedbackPresenter extends BasePresenter implements DataContract.Presenter {
    private final DataContract.View<BaseModule> view;

    public FeedbackPresenter(Context context, DataContract.View<BaseModule> view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * params: ParameterMap.postFeedback.
     */
    @Override
    public void loadData(Object params) {
        // showDataInfo is passed directly, so the view gets the whole BaseModule response rather
        // than an unwrapped payload; params goes on as given.
        request(view, Api.FEEDBACK, params, NONE, view::showDataInfo, view::showError);
    }
}
