/*
 * Drives a two-slot phone-change view: loadData posts the new phone map and sendCode requests an
 * SMS code, each answered by its own success and error callbacks with the whole BaseModule.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataTwoContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.Map;

/**
 * Phone change: loadData changes it (showDataInfo), sendCode sends an SMS code
 * (showTwoDataInfo).
 */
public class ReplacePhonePresenter extends BasePresenter implements DataTwoContract.Presenter {
    private final DataTwoContract.View<BaseModule, BaseModule> view;

    public ReplacePhonePresenter(Context context, DataTwoContract.View<BaseModule, BaseModule> view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * params: ParameterMap.updatePhone.
     */
    @Override
    public void loadData(Object params) {
        request(view, Api.UPDATE_PHONE, params, NONE, view::showDataInfo, view::showError);
    }

    /**
     * params: ParameterMap.getCode with type 4.
     */
    public void sendCode(Map<String, Object> params) {
        // The SEND_CODE endpoint is shared with the login and password screens; per the doc, the
        // caller's map differs only in its type.
        request(view, Api.SEND_CODE, params, NONE, view::showTwoDataInfo, view::showTwoError);
    }
}
