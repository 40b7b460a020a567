/*
 * Backs the practice tab: getStudentPracticeByStudentId puts the id into a map and calls loadData,
 * which requests STUDENT_PRACTICE, while getAccompany requests RECENT_COURSES with a caller-built
 * map. Both pass showDataInfo and showTwoDataInfo directly, so the view gets the whole BaseModule
 * wrappers declared in its type.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.child.PracticeFragmentModule;
import com.lannotor.xylophone.basemodule.module.child.ReleaseTaskModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.contract.DataThreeContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The practice tab: this week's practised songs (showDataInfo) and the coming practice courses
 * (showTwoDataInfo), each handed over as the whole answer.
 */
public class PracticePresenter extends BasePresenter implements DataThreeContract.Presenter {
    private final DataThreeContract.View<BaseModule<PracticeFragmentModule>, BaseModule<List<ReleaseTaskModule>>, BaseModule> view;

    public PracticePresenter(DataThreeContract.View<BaseModule<PracticeFragmentModule>, BaseModule<List<ReleaseTaskModule>>, BaseModule> view,
                             Context context) {
        this.view = view;
        view.setPresenter(this);
    }

    public void getStudentPracticeByStudentId(String studentId) {
        Map<String, Object> map = new HashMap<>();
        // The key "studentId" is what callers of loadData must also use when they build the map
        // themselves.
        map.put("studentId", studentId);
        loadData(map);
    }

    /**
     * params: a map with the studentId.
     */
    @Override
    public void loadData(Object params) {
        request(view, Api.STUDENT_PRACTICE, params, TypeToken.get(PracticeFragmentModule.class), view::showDataInfo, view::showError);
    }

    /**
     * params: ParameterMap.getRecentCourseByParam.
     */
    public void getAccompany(Map<String, Object> params) {
        // RECENT_COURSES with a List<ReleaseTaskModule> token is also what
        // StudentTaskPresenter.loadData requests, so both screens receive the same list shape.
        request(view, Api.RECENT_COURSES, params, new TypeToken<List<ReleaseTaskModule>>() {
        }, view::showTwoDataInfo, view::showTwoError);
    }
}
