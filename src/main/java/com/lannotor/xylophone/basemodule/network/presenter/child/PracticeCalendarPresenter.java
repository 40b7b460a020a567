/*
 * Loads three views of practice for a three-slot view: week records through loadData, month
 * records through getPracticeInfoByMonth, and the list of weeks through getNowWeek. Week and month
 * parameters both come from ParameterMap.getPracticeInfo, differing only in the "week" or "month"
 * tag, yet go to separate endpoints; since both parse as PracticeCalendarModule, the slot is what
 * tells them apart. The week number getPracticeInfoByWeek needs comes from the getNowWeek list, so
 * that call comes first.
 */
package com.lannotor.xylophone.basemodule.network.presenter.child;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lannotor.xylophone.basemodule.module.child.NowWeekBean;
import com.lannotor.xylophone.basemodule.module.child.PracticeCalendarModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataThreeContract;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;

import java.util.List;

/**
 * The practice calendar: a week's practice (first result), a month's (second) and the weeks to
 * choose from, this week first (third).
 */
public class PracticeCalendarPresenter extends BasePresenter implements DataThreeContract.Presenter {
    private final DataThreeContract.View<PracticeCalendarModule, PracticeCalendarModule, List<NowWeekBean>> view;

    public PracticeCalendarPresenter(DataThreeContract.View<PracticeCalendarModule, PracticeCalendarModule, List<NowWeekBean>> view,
                                     Context context) {
        this.view = view;
        view.setPresenter(this);
    }

    public void getNowWeek() {
        // No parameters; the anonymous token types the list as NowWeekBean.
        request(view, Api.PRACTICE_WEEKS, null, new TypeToken<List<NowWeekBean>>() {
        }, module -> view.showThreeDataInfo(module.t), view::showThreeError);
    }

    /** week: the week's number, as the week list gives it. */
    public void getPracticeInfoByWeek(String userId, String week) {
        // For example ("u1", "12") becomes getPracticeInfo("u1", "week", "12") and goes through
        // loadData to PRACTICE_WEEK.
        loadData(ParameterMap.getPracticeInfo(userId, "week", week));
    }

    /** month: "yyyy-M". */
    public void getPracticeInfoByMonth(String userId, String month) {
        request(view, Api.PRACTICE_MONTH, ParameterMap.getPracticeInfo(userId, "month", month),
                TypeToken.get(PracticeCalendarModule.class), module -> view.showTwoDataInfo(module.t), view::showTwoError);
    }

    @Override
    public void loadData(Object params) {
        request(view, Api.PRACTICE_WEEK, params, TypeToken.get(PracticeCalendarModule.class),
                module -> view.showDataInfo(module.t), view::showError);
    }
}
