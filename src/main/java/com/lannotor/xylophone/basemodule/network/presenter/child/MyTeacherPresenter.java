/*
 * Fetches the user's teachers in one request and passes the parsed list to a single-slot view.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.child.MyTeacherModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.List;

/**
 * The user's teachers, grouped by organisation.
 */
public class MyTeacherPresenter extends BasePresenter implements DataContract.Presenter {
    private final DataContract.View<List<MyTeacherModule>> view;

    /**
     * The view is stored before it receives this presenter through setPresenter.
     */
    public MyTeacherPresenter(Context context, DataContract.View<List<MyTeacherModule>> view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * params: null.
     */
    @Override
    public void loadData(Object params) {
        // An anonymous TypeToken for List<MyTeacherModule>, params forwarded as given, payload t
        // to showDataInfo, the failure message to showError.
        request(view, Api.MY_TEACHERS, params, new TypeToken<List<MyTeacherModule>>() {
        }, module -> view.showDataInfo(module.t), view::showError);
    }
}
