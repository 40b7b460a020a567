/*
 * Edits one task for a two-slot view: delTask builds the id parameters and calls loadData, which
 * requests TASK_DELETE and reports in the first slot; updateTask posts the caller's map to
 * TASK_UPDATE and reports in the second.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataTwoContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

/**
 * Editing a task: deleting it (first result) and saving it (second).
 */
public class StudentTaskDelPresenter extends BasePresenter implements DataTwoContract.Presenter {
    private final DataTwoContract.View<BaseModule, BaseModule> view;

    public StudentTaskDelPresenter(DataTwoContract.View<BaseModule, BaseModule> view, Context context) {
        this.view = view;
        view.setPresenter(this);
    }

    public void delTask(int taskId) {
        // For example delTask(5) hands loadData ParameterMap.byId("taskId", 5).
        loadData(ParameterMap.byId("taskId", taskId));
    }

    /** params: ParameterMap.updateTask. */
    public void updateTask(Object params) {
        // Both requests use NONE, so each view callback gets the whole BaseModule.
        request(view, Api.TASK_UPDATE, params, NONE, view::showTwoDataInfo, view::showTwoError);
    }

    @Override
    public void loadData(Object params) {
        request(view, Api.TASK_DELETE, params, NONE, view::showDataInfo, view::showError);
    }
}
