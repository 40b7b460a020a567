/*
 * Lists the tasks of one course: getTaskDetail builds the id parameters and calls loadData, which
 * requests TASK_OF_COURSE and passes the unwrapped list to the view.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.child.TaskWeekModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.List;

/**
 * The tasks of one course.
 */
public class TaskDetailPresenter extends BasePresenter implements DataContract.Presenter {
    private final DataContract.View<List<TaskWeekModule>> view;

    public TaskDetailPresenter(DataContract.View<List<TaskWeekModule>> view) {
        this.view = view;
        view.setPresenter(this);
    }

    /** The tasks of the course with the id coursesDateId. */
    public void getTaskDetail(int coursesDateId) {
        // For example getTaskDetail(3) sends ParameterMap.byId("coursesDateId", 3).
        loadData(ParameterMap.byId("coursesDateId", coursesDateId));
    }

    @Override
    public void loadData(Object params) {
        // The anonymous token captures List<TaskWeekModule>, the element type TaskWeekPresenter
        // also uses; only module.t reaches showDataInfo.
        request(view, Api.TASK_OF_COURSE, params, new TypeToken<List<TaskWeekModule>>() {
        }, module -> view.showDataInfo(module.t), view::showError);
    }
}
