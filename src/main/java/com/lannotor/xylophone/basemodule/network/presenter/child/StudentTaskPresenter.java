/*
 * Sets homework for a two-slot view: getSendTime forwards to loadData, which requests
 * RECENT_COURSES and hands the whole BaseModule<List<ReleaseTaskModule>> to showDataInfo. sendTask
 * posts the task map to TASK_ADD and reports in the second slot, with its own error callback.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.child.ReleaseTaskModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataTwoContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.List;

/**
 * Setting homework: the recent courses to set it for (first result), and sending it (second).
 */
public class StudentTaskPresenter extends BasePresenter implements DataTwoContract.Presenter {
    private final DataTwoContract.View<BaseModule<List<ReleaseTaskModule>>, BaseModule> view;

    public StudentTaskPresenter(DataTwoContract.View<BaseModule<List<ReleaseTaskModule>>, BaseModule> view, Context context) {
        this.view = view;
        view.setPresenter(this);
    }

    /** params: ParameterMap.getRecentCourseByParam. */
    public void getSendTime(Object params) {
        // A pass-through, so the params built by ParameterMap.getRecentCourseByParam reach
        // loadData unchanged.
        loadData(params);
    }

    /** params: ParameterMap.addTask. */
    public void sendTask(Object params) {
        request(view, Api.TASK_ADD, params, NONE, view::showTwoDataInfo, view::showTwoError);
    }

    @Override
    public void loadData(Object params) {
        // Same endpoint and list type as PracticePresenter.getAccompany.
        request(view, Api.RECENT_COURSES, params, new TypeToken<List<ReleaseTaskModule>>() {
        }, view::showDataInfo, view::showError);
    }
}
