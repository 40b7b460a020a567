/*
 * Marks one message read: readMsg wraps the id in a one-entry map and hands it to loadData, which
 * requests READ_MESSAGE and passes the parsed MsgModule payload to the view.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.child.MsgModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Marks a message read; showDataInfo gets the message as now stored.
 */
public class MessageDetailPresenter extends BasePresenter implements DataContract.Presenter {
    private final DataContract.View<MsgModule> view;

    public MessageDetailPresenter(Context context, DataContract.View<MsgModule> view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void readMsg(String messageId) {
        Map<String, Object> map = new HashMap<>();
        // The key is spelled "messageID"; callers of loadData who skip readMsg must use the same
        // key.
        map.put("messageID", messageId);
        loadData(map);
    }

    /**
     * params: a map with "messageID".
     */
    @Override
    public void loadData(Object params) {
        // module.t unwraps the payload, so showDataInfo gets the MsgModule itself.
        request(view, Api.READ_MESSAGE, params, TypeToken.get(MsgModule.class),
                module -> view.showDataInfo(module.t), view::showError);
    }
}
