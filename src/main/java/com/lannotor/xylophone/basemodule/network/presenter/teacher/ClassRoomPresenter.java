/*
 * Each call hands BasePresenter.request the view, an Api address, its parameters, the response
 * type and a pair of success and error callbacks, so every request has its own slot of the view.
 * Room creation unwraps the answer's t for showDataInfo. The student's songs unwrap t for
 * showThreeDataInfo. Leaving the room and problem reports both answer through showTwoDataInfo and
 * showTwoError. The song update answers through showFourDataInfo and showFourError.
 */
package com.lannotor.xylophone.basemodule.network.presenter.teacher;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.teacher.ClassRommModule;
import com.lannotor.xylophone.basemodule.module.teacher.ClassRoomSongModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataFourContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The live classroom: the student's songs (showThreeDataInfo), leaving the room and problem
 * reports (showTwoDataInfo), and the lesson's song (showFourDataInfo).
 */
public class ClassRoomPresenter extends BasePresenter implements DataFourContract.Presenter {
    /**
     * The four type arguments are the payloads of slots one to four, in order.
     */
    private final DataFourContract.View<ClassRommModule, BaseModule, ClassRoomSongModule, BaseModule> view;

    public ClassRoomPresenter(Context context, DataFourContract.View<ClassRommModule, BaseModule, ClassRoomSongModule, BaseModule> view) {
        this.view = view;
        // The view gets this presenter during construction, before any request can be started.
        view.setPresenter(this);
    }

    /** params: ParameterMap.createRoom. */
    @Override
    public void loadData(Object params) {
        // Only the answer's t reaches the view; errors go to the first slot's showError.
        request(view, Api.CREATE_ROOM, params, TypeToken.get(ClassRommModule.class), module -> view.showDataInfo(module.t), view::showError);
    }

    public void getStudentPracticeByStudentId(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", userId);
        // The map's one key is studentId, filled from userId.
        request(view, Api.CLASSROOM_SONGS, map, TypeToken.get(ClassRoomSongModule.class), module -> view.showThreeDataInfo(module.t), view::showThreeError);
    }

    /** params: ParameterMap.addRoomRecord. */
    public void reMoveRoomRecord(Map<String, Object> params) {
        // This call shares slot two with abnormalReport, so a view that must tell their answers
        // apart has to remember which request it started.
        request(view, Api.REMOVE_ROOM_RECORD, params, NONE, view::showTwoDataInfo, view::showTwoError);
    }

    public void abnormalReport(String courseDateId, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("courseDateId", courseDateId);
        map.put("reason", reason);
        request(view, Api.ABNORMAL_REPORT, map, NONE, view::showTwoDataInfo, view::showTwoError);
    }

    /** params: ParameterMap.updateCourseSong. */
    public void updateCourseSong(Map<String, Object> params) {
        request(view, Api.UPDATE_COURSE_SONG, params, NONE, view::showFourDataInfo, view::showFourError);
    }
}
