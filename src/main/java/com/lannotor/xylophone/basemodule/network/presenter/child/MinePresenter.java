package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.child.UserInfoModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataThreeContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;
import com.lannotor.xylophone.basemodule.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The mine tab: one request for the profile and the counters, handed to both showDataInfo
 * (profile) and showThreeDataInfo (counters, password and version state).
 */
public class MinePresenter extends BasePresenter implements DataThreeContract.Presenter {
    private final DataThreeContract.View<UserInfoModule, BaseModule, UserInfoModule> view;

    public MinePresenter(DataThreeContract.View<UserInfoModule, BaseModule, UserInfoModule> view, Context context) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * params is not used: the request carries the app's version, for the update flag.
     */
    @Override
    public void loadData(Object params) {
        Map<String, Object> map = new HashMap<>();
        map.put("version", AppUtils.getVersionName());
        request(view, Api.MINE, map, TypeToken.get(UserInfoModule.class), module -> {
            view.showDataInfo(module.t);
            view.showThreeDataInfo(module.t);
        }, message -> {
            view.showError(message);
            view.showThreeError(message);
        });
    }
}
