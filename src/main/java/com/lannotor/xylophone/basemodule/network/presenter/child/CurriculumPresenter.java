/*
 * Issues three requests through the inherited request helper, each answered in its own slot of one
 * three-slot view. getCurriculum packs its three strings into a map and goes through loadData,
 * while getCourses and createRoom call request directly. Both lesson-list requests parse with the
 * shared LESSONS token, and every success lambda passes on only the payload field t.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.teacher.ClassRommModule;
import com.lannotor.xylophone.basemodule.module.teacher.CurriculumModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataThreeContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The course calendar: the lessons to mark (showDataInfo), one day's lessons (showTwoDataInfo)
 * and the classroom of a lesson (showThreeDataInfo).
 */
public class CurriculumPresenter extends BasePresenter implements DataThreeContract.Presenter {
    /**
     * An anonymous subclass keeps the generic List<TBean> type at runtime, which Gson needs to
     * build TBean elements despite erasure; being static, one instance serves both list requests.
     */
    private static final TypeToken<List<CurriculumModule.TBean>> LESSONS = new TypeToken<List<CurriculumModule.TBean>>() {
    };
    private final DataThreeContract.View<List<CurriculumModule.TBean>, List<CurriculumModule.TBean>, ClassRommModule> view;

    public CurriculumPresenter(Context context, DataThreeContract.View<List<CurriculumModule.TBean>, List<CurriculumModule.TBean>, ClassRommModule> view) {
        this.view = view;
        view.setPresenter(this);
    }

    /** params: userId, startDate and endDate, as getCurriculum gives them. */
    @Override
    public void loadData(Object params) {
        // First slot: the payload t goes to showDataInfo, a failure message to showError.
        request(view, Api.CURRICULUM, params, LESSONS, module -> view.showDataInfo(module.t), view::showError);
    }

    /** Days as "yyyy-M-d", both included. */
    public void getCurriculum(String userId, String startDate, String endDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        loadData(map);
    }

    /** date: "yyyy-MM-dd"; the lessons of the logged-in student. */
    public void getCourses(String date) {
        Map<String, Object> map = new HashMap<>();
        map.put("date", date);
        // Second slot, so a one-day answer arrives apart from the range answer of showDataInfo.
        request(view, Api.COURSES_OF_DAY, map, LESSONS, module -> view.showTwoDataInfo(module.t), view::showTwoError);
    }

    /** params: ParameterMap.createRoom. */
    public void createRoom(Map<String, Object> params) {
        // A plain class token fits the non-generic ClassRommModule; success and failure use the
        // third slot.
        request(view, Api.CREATE_ROOM, params, TypeToken.get(ClassRommModule.class), module -> view.showThreeDataInfo(module.t), view::showThreeError);
    }
}
