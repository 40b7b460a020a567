/*
 * Drives the course tab for one DataTwoContract view. The student's course overview goes through
 * loadData to showDataInfo, and opening a lesson's classroom goes through createRoom to
 * showTwoDataInfo. Both post through BasePresenter.request, which handles loading, the background
 * thread and dropping answers for a destroyed screen.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.child.CourseModule;
import com.lannotor.xylophone.basemodule.module.teacher.ClassRommModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataTwoContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The course tab: the student's course overview (showDataInfo) and opening a lesson's classroom
 * (showTwoDataInfo).
 */
public class CoursePresenter extends BasePresenter implements DataTwoContract.Presenter {
    private final DataTwoContract.View<CourseModule, ClassRommModule> view;

    public CoursePresenter(DataTwoContract.View<CourseModule, ClassRommModule> view, Context context) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Wraps the id under the key studentId and reuses loadData, so this path and a direct loadData
     * call send the same request.
     */
    public void getRecentCourseInfoByStudentId(String studentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", studentId);
        loadData(map);
    }

    /**
     * params: a map with the studentId.
     */
    @Override
    public void loadData(Object params) {
        request(view, Api.RECENT_COURSE_INFO, params, TypeToken.get(CourseModule.class),
                module -> view.showDataInfo(module.t), view::showError);
    }

    /**
     * params: ParameterMap.createRoom.
     */
    public void createRoom(Map<String, Object> params) {
        // Failures go to showTwoError rather than showError, so a classroom that cannot be opened
        // is reported apart from a failed overview.
        request(view, Api.CREATE_ROOM, params, TypeToken.get(ClassRommModule.class),
                module -> view.showTwoDataInfo(module.t), view::showTwoError);
    }
}
