/*
 * Shows a student's upcoming courses and, when a practice course can be joined, takes the student
 * into its live classroom. initView and each later visible state ask CoursePresenter for the
 * student's recent course info; the presenter answers through showDataInfo, which fills the weekly
 * task list, the ended-course report card and the main and practice course cards. Rendering the
 * practice card stores its course ID, teacher, end time and course time in fields and may set a
 * join label on course_type. Clicking that label asks the presenter to create a room; the room
 * details come back through showTwoDataInfo, which logs into the Zego room and, on success, routes
 * to the classroom screen with the stored fields.
 */
package com.lannotor.xylophone.coursemodule.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lannotor.xylophone.basemodule.module.child.CourseModule;
import com.lannotor.xylophone.basemodule.module.child.MainCourseBean;
import com.lannotor.xylophone.basemodule.module.teacher.ClassRommModule;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataTwoContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.CoursePresenter;
import com.lannotor.xylophone.basemodule.tools.GlideImageLoader;
import com.lannotor.xylophone.basemodule.ui.base.BaseFragment;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.AppUtils;
import com.lannotor.xylophone.basemodule.utils.DatesUtil;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.lannotor.xylophone.basemodule.utils.LogUtils;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.ZegoLiveRoomUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.coursemodule.R;
import com.lannotor.xylophone.coursemodule.ui.adapter.CourseAdapter;
import com.lannotor.xylophone.coursemodule.ui.adapter.TaskWeekAdapter;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.Date;

/**
 * Implements the two-result view contract: CourseModule arrives through showDataInfo and
 * ClassRommModule through showTwoDataInfo, each with its own error callback.
 */
public class CourseFragment extends BaseFragment implements DataTwoContract.View<CourseModule, ClassRommModule> {


    @BindView(R.id.jinrijihua)
    TextView jinrijihua;
    @BindView(R.id.courseRecyclerView)
    RecyclerView courseRecyclerView;
    @BindView(R.id.weekRecyclerView)
    RecyclerView weekRecyclerView;
    @BindView(R.id.reportLayout)
    RelativeLayout reportLayout;
    @BindView(R.id.practiceCourseIv)
    ImageView practiceCourseIv;
    @BindView(R.id.practiceCourseTime)
    TextView practiceCourseTime;
    @BindView(R.id.practiceCourseTearName)
    TextView practiceCourseTearName;
    @BindView(R.id.peiLianLayout)
    RelativeLayout peiLianLayout;
    @BindView(R.id.mainCourseIv)
    ImageView mainCourseIv;
    @BindView(R.id.mainCourseTime)
    TextView mainCourseTime;
    @BindView(R.id.mainCourseTearName)
    TextView mainCourseTearName;
    @BindView(R.id.nestedScrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.course_type)
    TextView course_type;
    @BindView(R.id.curriculum_layout3)
    LinearLayout curriculum_layout3;
    @BindView(R.id.practiceCourseDay)
    TextView practiceCourseDay;
    @BindView(R.id.practice_company)
    TextView practice_company;
    @BindView(R.id.report_title)
    TextView report_title;
    @BindView(R.id.practice_week)
    TextView practice_week;
    @BindView(R.id.main_week)
    TextView main_week;
    @BindView(R.id.course_bt_layout)
    LinearLayout course_bt_layout;
    @BindView(R.id.main_company)
    TextView main_company;
    @BindView(R.id.no_tear_layout)
    LinearLayout no_tear_layout;

    @BindView(R.id.reportDetailTv)
    TextView reportDetailTv;

    @BindView(R.id.reportIv)
    ImageView reportIv;
    @BindView(R.id.reportTearName)
    TextView reportTearName;
    @BindView(R.id.mainDay)
    TextView mainDay;


    @BindView(R.id.courseMainLayout)
    RelativeLayout courseMainLayout;

    /**
     * Built in initView; every course load and room request goes through it.
     */
    private CoursePresenter coursePresenter;
    private TaskWeekAdapter taskWeekAdapter;
    private CourseAdapter courseAdapter;

    /**
     * Latest value handed to showDataInfo, stored even when it is null.
     */
    private CourseModule courseModule;
    /**
     * Written only when a loaded module has a non-empty report ID, and read by the report detail
     * click.
     */
    private String reportId;//报告id
    private String courseTime;//课程的时间
    /**
     * Written, with the next two fields and courseTime, only while showDataInfo renders a practice
     * course; the course_type click parses it as an int, and the classroom route reads all four.
     */
    private String courseDateId;//课程id
    private String teacherName;//课程老师名字
    private String endTime;//课程结束的时间

    /**
     * These room fields are filled by showTwoDataInfo and read by the login callback when it
     * navigates, so the values sent are those of the latest room result.
     */
    private String room_uuid;
    private String room_token;
    private String videoAccount;
    private int roomId;
    private String stuUUid;
    private DialogLoading dialogLoading;

    @Override
    protected int getViewID() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initView(View view) {
        // The dialog, adapters and presenter are all set up before the request on the last line,
        // so the loading callbacks and showDataInfo find them ready.
        dialogLoading = new DialogLoading(getActivity());
        courseAdapter = new CourseAdapter(R.layout.include_curriculum_buttom, EntityUtils.getChilds());
        courseRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseRecyclerView.setAdapter(courseAdapter);
        coursePresenter = new CoursePresenter(this, getActivity());
        // Starts with no data; showDataInfo swaps in the task list with replaceData.
        taskWeekAdapter = new TaskWeekAdapter(R.layout.item_courseweek, null);
        weekRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        weekRecyclerView.setAdapter(taskWeekAdapter);
        coursePresenter.getRecentCourseInfoByStudentId(UserSP.getUserId());
    }

    @Override
    protected void setListener() {

    }


    /**
     * Reloads the course info each time the fragment becomes visible, on top of the load in
     * initView; both results pass through showDataInfo.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            coursePresenter.getRecentCourseInfoByStudentId(UserSP.getUserId());
        }
    }


    @OnClick({R.id.jinrijihua, R.id.courseIv, R.id.reportDetailTv, R.id.course_type})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            // Clicks on the plan title do nothing.
            case R.id.jinrijihua:
                break;
            case R.id.courseIv:
                // The isNotFastClick check stops a quick double tap from opening the curriculum
                // screen twice.
                if (AppUtils.isNotFastClick()) {
                    ARouter.getInstance().build("/homemodule/curriculum").navigation();
                }
                break;
            case R.id.reportDetailTv:
                if (!TextUtils.isEmpty(reportId)) {
                    if (AppUtils.isNotFastClick()) {
                        // Sends the report ID of the report shown, kept when a reload brings none.
                        ARouter.getInstance().build("/homemodule/reportDetail")
                                .withString("reportId", reportId)
                                .navigation();
                    }
                }
                break;
            case R.id.course_type:
                // The label text acts as the state: only the two labels set by the practice-course
                // branches of showDataInfo start a room request.
                String itemText = course_type.getText().toString();
                if ("正在上课".equals(itemText) || "进入教室".equals(itemText)) {
                    // courseDateId was stored in the same showDataInfo call that set this label,
                    // so it holds the practice course's ID; the created room arrives in
                    // showTwoDataInfo.
                    coursePresenter.createRoom(ParameterMap.createRoom(Integer.parseInt(courseDateId), UserSP.getUserId(), 2));
                }
                break;
        }
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Passes the fragment itself as the keyboard listener, along with a transparent status bar
        // with dark icons.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.whiteColor)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .setOnKeyboardListener(this)
                .init();
    }


    @Override
    public void showLoading() {
        // Uses the dialog built in initView.
        dialogLoading.show();
    }

    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }

    @Override
    public void showError(String error) {
        // Shows course-loading errors as a themed toast.
        ToastUtils.showToast(getActivity(), error, R.color.themeColor);
    }

    @Override
    public void showDataInfo(CourseModule courseModule) {
        // Stored before the null check, so a null result clears the field while the views keep
        // their last state.
        this.courseModule = courseModule;
        if (this.courseModule == null) {
            return;
        }
        MainCourseBean mainCourseInfoVO = this.courseModule.getMainCourseInfoVO();
        MainCourseBean practiceCourseCourseInfoVO = this.courseModule.getPracticeCourseCourseInfoVO();
        // The empty view appears only when the practice course, task list and main course are all
        // null; a report alone still gets the empty view, with the scroll view hidden.
        if (practiceCourseCourseInfoVO == null && courseModule.getTaskList() == null && mainCourseInfoVO == null) {
            no_tear_layout.setVisibility(View.VISIBLE);
            nestedScrollview.setVisibility(View.GONE);
        } else {
            nestedScrollview.setVisibility(View.VISIBLE);
            no_tear_layout.setVisibility(View.GONE);
        }

        if (courseModule.getTaskList() != null) {
            weekRecyclerView.setVisibility(View.VISIBLE);
            jinrijihua.setVisibility(View.VISIBLE);
            // replaceData swaps the list contents; notifyDataSetChanged then redraws the rows.
            taskWeekAdapter.replaceData(courseModule.getTaskList());
            taskWeekAdapter.notifyDataSetChanged();
        } else {
            weekRecyclerView.setVisibility(View.GONE);
            jinrijihua.setVisibility(View.GONE);
        }

        // An empty report ID hides the card but leaves the reportId field holding any earlier
        // value.
        if (!TextUtils.isEmpty(this.courseModule.getReportId())) {
            reportId = this.courseModule.getReportId();
            reportLayout.setVisibility(View.VISIBLE);
            // The title needs a course date of at least 10 characters and a start time of at least
            // 5, taking the date's indexes 5 to 9 and the time's first five characters, then
            // appending the ended label.
            report_title.setText(this.courseModule.getCourseDate().substring(5, 10) + " " + this.courseModule.getCourseDateSetting()
                    + " " + this.courseModule.getStartTime().substring(0, 5) + "-" + this.courseModule.getEndTime() + "  已结束");
            reportTearName.setText(this.courseModule.getTeacherName());
            Glide.with(getActivity()).load(this.courseModule.getIcon())
                    .apply(GlideImageLoader.circularOptions())
                    .into(reportIv);
        } else {
            reportLayout.setVisibility(View.GONE);
        }


        if (mainCourseInfoVO != null) {
            courseMainLayout.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(mainCourseInfoVO.getIcon())
                    .apply(GlideImageLoader.circularOptions())
                    .into(mainCourseIv);
            mainCourseTearName.setText(mainCourseInfoVO.getTeacherName());
            String courseDate = mainCourseInfoVO.getCourseDate();
            // For a 16-character date the label keeps indexes 5 to 12, cutting the first five and
            // the last three characters.
            if (courseDate.length() > 5) {
                mainCourseTime.setText(courseDate.substring(5, courseDate.length() - 3));
            }
            main_week.setText(mainCourseInfoVO.getCourseDateSetting());
            // The result is either the error text, shown here as a dash, or a count followed by a
            // unit character that picks the unit label.
            String day = DatesUtil.getTimeFormatDay2(mainCourseInfoVO.getCourseDate());
            if ("错误".equals(day)) {
                mainDay.setText("-");
            } else {
                // The last character selects the unit: for example "3天" yields the number "3" and
                // the unit 天; day must be non-empty for this substring.
                String timeStr = day.substring(day.length() - 1);
                if ("时".equals(timeStr)) {
                    mainDay.setText(day.substring(0, day.length() - 1));
                    main_company.setText("小时");
                } else if ("钟".equals(timeStr)) {
                    // The 钟 unit spans two characters, so two are cut: "30分钟" becomes "30" with
                    // the unit 分钟.
                    mainDay.setText(day.substring(0, day.length() - 2));
                    main_company.setText("分钟");
                } else if ("月".equals(timeStr)) {
                    main_company.setText("月");
                    mainDay.setText(day.substring(0, day.length() - 1));
                } else if ("天".equals(timeStr)) {
                    main_company.setText("天");
                    mainDay.setText(day.substring(0, day.length() - 1));
                }
            }

        } else {
            courseMainLayout.setVisibility(View.GONE);
        }

        // Besides filling the practice card, this branch stores the course fields used by the join
        // click and by the classroom route.
        if (practiceCourseCourseInfoVO != null) {
            peiLianLayout.setVisibility(View.VISIBLE);
            String courseDate = practiceCourseCourseInfoVO.getCourseDate();
            if (courseDate.length() > 5) {
                practiceCourseTime.setText(courseDate.substring(5, courseDate.length() - 3));
            }
            practiceCourseTearName.setText(practiceCourseCourseInfoVO.getTeacherName());
            practice_week.setText(practiceCourseCourseInfoVO.getCourseDateSetting());
            String day = DatesUtil.getTimeFormatDay2(practiceCourseCourseInfoVO.getCourseDate());

            // Only the first 10 characters take part in the today check; a shorter date is
            // compared whole.
            String courseDay;
            if (practiceCourseCourseInfoVO.getCourseDate().length() > 10) {
                courseDay = practiceCourseCourseInfoVO.getCourseDate().substring(0, 10);
            } else {
                courseDay = practiceCourseCourseInfoVO.getCourseDate();
            }
            courseDateId = practiceCourseCourseInfoVO.getCourseDateId();
            teacherName = practiceCourseCourseInfoVO.getTeacherName();
            endTime = practiceCourseCourseInfoVO.getEndTime();
            courseTime = practiceCourseCourseInfoVO.getCourseTime();
            // On the course's day, the join state depends on the current time against the end
            // time, then the start time; when the first comparison returns false, none of the
            // views in that branch change and they keep their earlier state.
            if (DatesUtil.getNowDate().equals(courseDay)) {
                // The end time gets ":00" added before comparison, while the start time is passed
                // as it is.
                if (DatesUtil.comparisonTimes(DatesUtil.getHourMinuteSecond(new Date()), practiceCourseCourseInfoVO.getEndTime() + ":00")) {
                    if (DatesUtil.comparisonTimes(DatesUtil.getHourMinuteSecond(new Date()), practiceCourseCourseInfoVO.getStartTime())) {
                        // When getTimesFormatText returns at most 4, the join label replaces the
                        // countdown.
                        if (DatesUtil.getTimesFormatText(courseDay + " " + practiceCourseCourseInfoVO.getStartTime()) <= 4) {
                            course_bt_layout.setVisibility(View.VISIBLE);
                            curriculum_layout3.setVisibility(View.GONE);
                            course_type.setText("进入教室");
                            course_type.setTextColor(Color.parseColor("#FFFFFF"));
                            course_type.setBackground(getActivity().getResources().getDrawable(R.drawable.org_style));
                        } else {
                            // Above that limit, the card shows a countdown to the start, split
                            // into number and unit as on the main card.
                            String timeToStart = DatesUtil.getTimeFormatDay2(courseDay + " " + practiceCourseCourseInfoVO.getStartTime());
                            LogUtils.e("===" + timeToStart);
                            // The length check skips text too short to hold both a number and a
                            // unit.
                            if (timeToStart.length() > 1) {
                                String timeStr = timeToStart.substring(timeToStart.length() - 1);
                                if ("时".equals(timeStr)) {
                                    practice_company.setText("小时");
                                    practiceCourseDay.setText(timeToStart.substring(0, timeToStart.length() - 1));
                                } else if ("钟".equals(timeStr)) {
                                    practice_company.setText("分钟");
                                    practiceCourseDay.setText(timeToStart.substring(0, timeToStart.length() - 2));
                                } else if ("月".equals(timeStr)) {
                                    practice_company.setText("月");
                                    practiceCourseDay.setText(timeToStart.substring(0, timeToStart.length() - 1));
                                } else if ("天".equals(timeStr)) {
                                    practice_company.setText("天");
                                    practiceCourseDay.setText(timeToStart.substring(0, timeToStart.length() - 1));
                                }
                            }
                            course_bt_layout.setVisibility(View.GONE);
                            curriculum_layout3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // When the current time does not pass the start comparison, the label
                        // reads as in class, on a red background; a click on it still creates a
                        // room.
                        course_bt_layout.setVisibility(View.VISIBLE);
                        curriculum_layout3.setVisibility(View.GONE);
                        course_type.setText("正在上课");
                        course_type.setTextColor(Color.parseColor("#FFFFFF"));
                        course_type.setBackground(getActivity().getResources().getDrawable(R.drawable.curriculum_red_style));
                    }
                }
            } else {
                // On any other day the card shows only the countdown to the course date, using the
                // same number and unit split.
                if ("错误".equals(day)) {
                    practiceCourseDay.setText("-");
                } else {
                    String timeStr = day.substring(day.length() - 1);
                    if ("时".equals(timeStr)) {
                        practiceCourseDay.setText(day.substring(0, day.length() - 1));
                        practice_company.setText("小时");
                    } else if ("钟".equals(timeStr)) {
                        practiceCourseDay.setText(day.substring(0, day.length() - 2));
                        practice_company.setText("分钟");
                    } else if ("月".equals(timeStr)) {
                        practiceCourseDay.setText(day.substring(0, day.length() - 1));
                        practice_company.setText("月");
                    } else if ("天".equals(timeStr)) {
                        practiceCourseDay.setText(day.substring(0, day.length() - 1));
                        practice_company.setText("天");
                    }
                }
            }
            Glide.with(getActivity()).load(practiceCourseCourseInfoVO.getIcon())
                    .apply(GlideImageLoader.circularOptions())
                    .into(practiceCourseIv);
        } else {
            peiLianLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Nothing is stored, since initView builds the presenter itself.
     */
    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {

    }

    @Override
    public void showTwoDataInfo(ClassRommModule classRommModule) {
        // A null room result is ignored, leaving the stored room fields as they were.
        if (classRommModule == null) {
            return;
        }
        // The fields are set before jomRoom, because it reads stuUUid and its callback reads the
        // rest when it navigates.
        room_uuid = classRommModule.getRoomUuid();
        room_token = classRommModule.getRoomToken();
        videoAccount = classRommModule.getVideoAccount();
        roomId = classRommModule.getRoomId();
        stuUUid = classRommModule.getStudentUuid();
        jomRoom(room_uuid);
    }

    /**
     * Room creation errors are ignored, so a failed request gives the user no message.
     */
    @Override
    public void showTwoError(String error) {

    }

    /**
     * Logs into the given room as the student and, once login completes, routes to the classroom
     * with the stored course and room details.
     */
    private void jomRoom(String roomUuid) {
        ZegoLiveRoomUtils.getInstance();
        // Uses the student UUID from the room result as the user ID and "stu" plus the saved
        // mobile number as the display name.
        ZegoLiveRoom.setUser(stuUUid, "stu" + UserSP.getUserMobile());
        ZegoLiveRoomUtils.getInstance().setRoomConfig(true, true);
        ZegoLiveRoomUtils.getInstance().loginRoom(roomUuid,
                1, new IZegoLoginCompletionCallback() {
                    private String zegoStream;

                    @Override
                    public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreams) {
                        // Each stream is logged; zegoStream ends as the last stream's ID, and
                        // stays null when the list is empty.
                        for (ZegoStreamInfo info : zegoStreams) {
                            LogUtils.e("======ID" + info.userID + ",name:" + info.userName + ",SteamId:" + info.streamID);
                            zegoStream = info.streamID;
                        }
                        LogUtils.e("=============教室状态，=" + errorCode);
                        // An error code of 0 counts as success; courseDateId is parsed again here
                        // for the route.
                        if (errorCode == 0) {
                            ARouter.getInstance().build("/homemodule/classRoom")
                                    .withString("teacherName", teacherName)
                                    .withInt("coursesDateId", Integer.parseInt(courseDateId))
                                    .withString("endDate", endTime)
                                    .withString("roomUuid", room_uuid)
                                    .withString("roomToken", room_token)
                                    .withString("videoAccount", videoAccount)
                                    .withInt("roomId", roomId)
                                    .withString("terZegoStream", zegoStream)
                                    .withString("coursesTime", courseTime)
                                    .navigation();
                        } else {
                            // Any other code shows a retry toast and stays on this screen.
                            ToastUtils.showToast(getActivity(), "进入教室失败，请重试", R.color.tThemeColor);
                        }
                    }
                });
    }


}
