/*
 * Loads the student's tasks for the week in one request and hands the parsed TaskWeekModule list
 * to a single-slot view.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.child.TaskWeekModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.List;

/**
 * The student's homework of this week: the tasks of the courses of the last seven days.
 */
public class TaskWeekPresenter extends BasePresenter implements DataContract.Presenter {
    private final DataContract.View<List<TaskWeekModule>> view;

    public TaskWeekPresenter(DataContract.View<List<TaskWeekModule>> view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * params: ParameterMap.setUserId.
     */
    @Override
    public void loadData(Object params) {
        // params comes from ParameterMap.setUserId and goes on as given; the anonymous token keeps
        // the list element type for Gson, and only the payload t reaches showDataInfo.
        request(view, Api.TASK_WEEK, params, new TypeToken<List<TaskWeekModule>>() {
        }, module -> view.showDataInfo(module.t), view::showError);
    }
}
