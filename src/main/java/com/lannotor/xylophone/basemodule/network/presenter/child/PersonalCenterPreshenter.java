/*
 * Backs a two-slot profile view: loadData fetches the profile and unwraps its UserInfoModule
 * payload for showDataInfo, while updateUserInfo posts edits and passes the whole BaseModule to
 * showTwoDataInfo. Each request has its own error callback, so a failed save is reported apart
 * from a failed load.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.child.UserInfoModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataTwoContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.Map;

/**
 * Personal center: loadData reads the profile (showDataInfo), updateUserInfo saves it
 * (showTwoDataInfo).
 */
public class PersonalCenterPreshenter extends BasePresenter implements DataTwoContract.Presenter {
    private final DataTwoContract.View<UserInfoModule, BaseModule> view;

    public PersonalCenterPreshenter(Context context, DataTwoContract.View<UserInfoModule, BaseModule> view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * params: ParameterMap.getUerInfo.
     */
    @Override
    public void loadData(Object params) {
        request(view, Api.USER_INFO, params, TypeToken.get(UserInfoModule.class),
                module -> view.showDataInfo(module.t), view::showError);
    }

    /**
     * params: ParameterMap.postStuUerInfo.
     */
    public void updateUserInfo(Map<String, Object> params) {
        // Saving does not reload the profile here; a caller wanting fresh data calls loadData
        // after showTwoDataInfo.
        request(view, Api.SAVE_INFO, params, NONE, view::showTwoDataInfo, view::showTwoError);
    }
}
