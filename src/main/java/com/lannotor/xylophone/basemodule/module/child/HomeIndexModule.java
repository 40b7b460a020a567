package com.lannotor.xylophone.basemodule.module.child;

import java.util.List;

/**
 * The home screen's data: the banner pictures' addresses, today's practice songs and today's
 * plan (null when the student has none).
 */
public class HomeIndexModule {
    private List<String> bannerList;
    private PracticeCalendarModule practiceInfoVO;
    private DayContactPlanBean studentPlanVO;

    public List<String> getBannerList() {
        return bannerList;
    }

    public PracticeCalendarModule getPracticeInfoVO() {
        return practiceInfoVO;
    }

    public DayContactPlanBean getStudentPlanVO() {
        return studentPlanVO;
    }
}
