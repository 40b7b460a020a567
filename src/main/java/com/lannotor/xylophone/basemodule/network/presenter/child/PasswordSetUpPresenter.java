package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataThreeContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.Map;

/**
 * Password screen: loadData sets it logged in (showDataInfo), sendCode sends the SMS code
 * (showTwoDataInfo), noLoginStart resets it without login (showThreeDataInfo).
 */
public class PasswordSetUpPresenter extends BasePresenter implements DataThreeContract.Presenter {
    private final DataThreeContract.View<BaseModule, BaseModule, BaseModule> view;

    public PasswordSetUpPresenter(Context context, DataThreeContract.View<BaseModule, BaseModule, BaseModule> view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * params: ParameterMap.getUpdatePwd with the user's own phone.
     */
    @Override
    public void loadData(Object params) {
        request(view, Api.UPDATE_PASSWORD, params, NONE, view::showDataInfo, view::showError);
    }

    /**
     * params: ParameterMap.getCode with type 3.
     */
    public void sendCode(Map<String, Object> params) {
        request(view, Api.SEND_CODE, params, NONE, view::showTwoDataInfo, view::showTwoError);
    }

    /**
     * params: ParameterMap.getUpdatePwd.
     */
    public void noLoginStart(Map<String, Object> params) {
        request(view, Api.RESET_PASSWORD, params, NONE, view::showThreeDataInfo, view::showThreeError);
    }
}
