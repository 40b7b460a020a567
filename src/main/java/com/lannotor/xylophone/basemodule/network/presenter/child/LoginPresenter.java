/*
 * Serves a two-slot login view: loadData posts the login map and sendCode the code map, each with
 * its own success and error callbacks, so a failed code send is reported apart from a failed
 * login.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.child.LoginModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataTwoContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.Map;

/**
 * Login: loadData logs in (showDataInfo), sendCode sends the SMS code (showTwoDataInfo).
 */
public class LoginPresenter extends BasePresenter implements DataTwoContract.Presenter {
    private final DataTwoContract.View<BaseModule<LoginModule>, BaseModule> view;

    public LoginPresenter(Context context, DataTwoContract.View<BaseModule<LoginModule>, BaseModule> view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * params: ParameterMap.getLogin.
     */
    @Override
    public void loadData(Object params) {
        // The LoginModule token types the payload, but showDataInfo receives the whole wrapper,
        // matching the view's BaseModule<LoginModule> parameter.
        request(view, Api.LOGIN, params, TypeToken.get(LoginModule.class), view::showDataInfo, view::showError);
    }

    /**
     * params: ParameterMap.getCode with type 1.
     */
    public void sendCode(Map<String, Object> params) {
        // Same SEND_CODE endpoint as the other code senders; only the caller's map differs.
        request(view, Api.SEND_CODE, params, NONE, view::showTwoDataInfo, view::showTwoError);
    }
}
