/*
 * Asks for the latest app version and gives the parsed VersionModule payload to the first slot of
 * a two-slot view.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.teacher.VersionModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataTwoContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

/**
 * The latest version of the app.
 */
public class StuVersionPresenter extends BasePresenter implements DataTwoContract.Presenter {
    private final DataTwoContract.View<VersionModule, BaseModule> view;

    /**
     * The field is set before the view receives this presenter.
     */
    public StuVersionPresenter(Context context, DataTwoContract.View<VersionModule, BaseModule> view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * params: null.
     */
    @Override
    public void loadData(Object params) {
        // TypeToken.get fits the plain VersionModule class; the lambda unwraps module.t so
        // showDataInfo receives the VersionModule, and failures go to showError.
        request(view, Api.LATEST_VERSION, params, TypeToken.get(VersionModule.class),
                module -> view.showDataInfo(module.t), view::showError);
    }
}
