/*
 * Requests the user's message list in one call and gives the parsed list, taken out of the
 * response, to a single-slot view.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.child.MsgModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.List;

/**
 * The user's messages, newest first.
 */
public class MessagePreshenter extends BasePresenter implements DataContract.Presenter {
    private final DataContract.View<List<MsgModule>> view;

    public MessagePreshenter(Context context, DataContract.View<List<MsgModule>> view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * params: null.
     */
    @Override
    public void loadData(Object params) {
        // A new anonymous TypeToken per call captures List<MsgModule> for Gson; params is
        // forwarded as given, null per the doc.
        request(view, Api.MESSAGES, params, new TypeToken<List<MsgModule>>() {
        }, module -> view.showDataInfo(module.t), view::showError);
    }
}
