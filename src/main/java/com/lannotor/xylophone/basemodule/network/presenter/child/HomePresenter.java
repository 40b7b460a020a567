package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.child.HomeIndexModule;
import com.lannotor.xylophone.basemodule.module.child.StudentCourseRepotModule;
import com.lannotor.xylophone.basemodule.module.teacher.ClassRommModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataFourContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.Map;

/**
 * The home tab: the index (showDataInfo), adding a practice song (showTwoDataInfo), the course of
 * the tutor panel (showThreeDataInfo) and the room of a course (showFourDataInfo); failures go to
 * the error callback of the same number.
 */
public class HomePresenter extends BasePresenter implements DataFourContract.Presenter {
    private final DataFourContract.View<HomeIndexModule, BaseModule, StudentCourseRepotModule, ClassRommModule> view;

    public HomePresenter(DataFourContract.View<HomeIndexModule, BaseModule, StudentCourseRepotModule, ClassRommModule> view, Activity activity) {
        this.view = view;
        view.setPresenter(this);
    }

    /** The index; params is not used. */
    @Override
    public void loadData(Object params) {
        request(view, Api.HOME_INDEX, null, TypeToken.get(HomeIndexModule.class), module -> view.showDataInfo(module.t), view::showError);
    }

    public void getStudentIndex() {
        loadData(null);
    }

    /** The course of the tutor panel; null when the student has none. */
    public void getCourseReport() {
        request(view, Api.COURSE_REPORT, null, TypeToken.get(StudentCourseRepotModule.class), module -> view.showThreeDataInfo(module.t), view::showThreeError);
    }

    /** params: ParameterMap.addPracticeSong. */
    public void addPracticeSong(Map<String, Object> params) {
        request(view, Api.ADD_PRACTICE_SONG, params, NONE, view::showTwoDataInfo, view::showTwoError);
    }

    /** params: ParameterMap.createRoom. */
    public void createRoom(Map<String, Object> params) {
        request(view, Api.CREATE_ROOM, params, TypeToken.get(ClassRommModule.class), module -> view.showFourDataInfo(module.t), view::showFourError);
    }
}
