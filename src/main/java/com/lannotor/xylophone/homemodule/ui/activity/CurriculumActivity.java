/*
 * Shows a month calendar marked with the student's courses and holidays and a list of the courses
 * on the selected day, and from each row opens homework, a report or a live classroom. initView
 * creates the CurriculumPresenter and the calendar and row listeners. onResume and day selection
 * send requests whose replies come back through the three DataThreeContract.View callbacks.
 * showDataInfo turns its reply into calendar marks, showTwoDataInfo fills the list, and
 * showThreeDataInfo stores the room details and logs into the Zego room, opening ClassRoomActivity
 * on success. The fields strData (selected day) and tBean (last tapped row) carry state between
 * the listeners and these callbacks.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lannotor.xylophone.basemodule.module.teacher.ClassRommModule;
import com.lannotor.xylophone.basemodule.module.teacher.CurriculumModule;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataThreeContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.CurriculumPresenter;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.DateUtil;
import com.lannotor.xylophone.basemodule.utils.DatesUtil;
import com.lannotor.xylophone.basemodule.utils.LogUtils;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.ZegoLiveRoomUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.homemodule.R;
import com.lannotor.xylophone.homemodule.ui.adapter.CurriculumAdapter;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The three type arguments fix what each callback receives: the first list feeds the calendar
 * marks, the second list the selected day's rows, and ClassRommModule the room to join.
 */
@SuppressLint("curriculum")
@Route(path = "/homemodule/curriculum")
public class CurriculumActivity extends BaseActivity implements DataThreeContract.View<List<CurriculumModule.TBean>,List<CurriculumModule.TBean>, ClassRommModule> {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    private CurriculumPresenter curriculumPresenter;
    @BindView(R.id.mCalendarView)
    CalendarView mCalendarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CurriculumAdapter curriculumAdapter;
    /**
     * Empty list handed to the adapter when it is created; later replies replace the adapter's
     * data through setNewData rather than filling this list.
     */
    private List<CurriculumModule.TBean> tBeanList = new ArrayList<>();
    private DialogLoading dialogLoading;
    /**
     * Selected day as year-MM-dd, set by the calendar listener; it stays null until a day is
     * picked, and then onResume asks for today's courses instead.
     */
    private String strData;
    /**
     * Row tapped last; the Zego login callback later reads its teacher, course and time fields, so
     * it must be set before createRoom is sent.
     */
    private CurriculumModule.TBean tBean;
    private DataThreeContract.Presenter presenter;


    @Override
    protected int getViewID() {
        return R.layout.activity_curriculum;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are repeated on every resume, so returning from another screen refreshes
        // the marks and the day list. Marks cover the courses from 2018 to the end of the current
        // year.
        curriculumPresenter.getCurriculum(UserSP.getUserId()+"","2018-1-1",(mCalendarView.getCurYear()+1)+"-1-1");
        if (TextUtils.isEmpty(strData)){
            curriculumPresenter.getCourses(DatesUtil.getNowDate());
        }else {
            curriculumPresenter.getCourses(strData);
        }
    }

    @Override
    protected void initView() {
        // The activity is passed as both constructor arguments, so it receives every reply;
        // onResume and both listeners send their requests through this field.
        curriculumPresenter =new CurriculumPresenter(this, this);
        tvTitle.setText(DatesUtil.getNowTime("yyyy年MM月"));
        tvRight.setText("今天");
        dialogLoading = new DialogLoading(this);

        // 设置日期选择事件
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Month and day are zero-padded so the date has a fixed width: month 3 and day 7
                // give the suffix "-03-07", while 12 and 25 stay "-12-25".
                String mounth = dealZeroToNine(calendar.getMonth());
                tvTitle.setText(calendar.getYear() + "年" + mounth + "月");
                String day;
                if (calendar.getDay() > 9) {
                    day = "" + calendar.getDay();
                } else {
                    day = "0" + calendar.getDay();
                }
                strData = calendar.getYear() + "-" + mounth + "-" + day;
                // The adapter gets the new date first, then that day's courses are requested; the
                // rows arrive in showTwoDataInfo.
                curriculumAdapter.setSelectDate(strData);
                curriculumPresenter.getCourses(strData);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        curriculumAdapter = new CurriculumAdapter(R.layout.item_curriculum, tBeanList);
        recyclerView.setAdapter(curriculumAdapter);
        curriculumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                tBean = (CurriculumModule.TBean) adapter.getData().get(position);
                // The action is picked by the label text of the curriculumen_type view: homework,
                // report, or a room request for both the enter-classroom and in-class labels.
                String content = ((TextView)view.findViewById(R.id.curriculumen_type)).getText().toString();
                if (view.getId() == R.id.curriculumen_type) {
                    if ("查看作业".equals(content)){
                        Intent intent = new Intent(CurriculumActivity.this, TaskDetailActivity.class);
                        intent.putExtra("homeworkId", tBean.getCoursesDatesId());
                        intent.putExtra("teacherName", tBean.getTeacherName());
                        intent.putExtra("teacherPath", tBean.getTeacherPath());
                        // Date and start time are joined with one space into a single string.
                        intent.putExtra("coursesTime", tBean.getCoursesDate()+" "+tBean.getStartDate());
                        startActivity(intent);
                    }else if ("查看报告".equals(content)){
                        Intent intent = new Intent(CurriculumActivity.this, ReportDateilActivity.class);
                        intent.putExtra("reportId",tBean.getReportId()+"");
                        startActivity(intent);
                    }else if ("进入教室".equals(content) || "正在上课".equals(content)){
                        // The room reply arrives in showThreeDataInfo, which joins the room and
                        // then builds the classroom intent from the tBean stored above.
                        curriculumPresenter.createRoom(ParameterMap.createRoom(tBean.getCoursesDatesId(), UserSP.getUserId(),2));
                        LogUtils.e("=-==="+tBean.getCoursesId());
                    }
                }
            }
        });

    }

    /**
     * 1 到 9 的数字前补 0
     */
    private String dealZeroToNine(int month) {
        // Values 1 to 9 gain a leading zero, so 9 gives "09"; any other value, including 0 or 12,
        // comes back as its plain digits.
        String mounth;
        if (month >= 1 && month <= 9) {
            mounth = "0" + month;
        } else {
            mounth = "" + month;
        }
        return mounth;
    }

    /**
     * Builds a mark for one day: the color is always set as the mark color, and each of color and
     * number that is non-zero also adds a scheme with its own label, so passing 0 for number gives
     * a single scheme.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, int number) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        if (color != 0) calendar.addScheme(color, "节");
        if (number != 0) calendar.addScheme(number, "假");
        return calendar;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Each check is a separate if on the view id: back closes the screen and the right-hand label
     * scrolls the calendar to the current date.
     */
    @OnClick({R.id.imgLeft, R.id.tvRight, R.id.tvAddClass})
    public void onViewClick(View view) {
        if (view.getId() == R.id.imgLeft) {
            finish();
        }
        if (view.getId() == R.id.tvRight) {
            mCalendarView.scrollToCurrent();
        }
        if (view.getId()==R.id.tvAddClass){ //添加课程
        }


    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    //课程日历标记
    @Override
    public void showDataInfo(List<CurriculumModule.TBean> tBeans) {
        // An empty reply leaves the calendar's current marks untouched, since setSchemeDate runs
        // only when there is at least one entry.
        if (tBeans.size()>0){
            Map<String, Calendar> map = new HashMap<>();
            for (int i = 0;i<tBeans.size();i++){
                String coursesDate = tBeans.get(i).getCoursesDate();
                // The same date string is read three times, with selectors 1, 2 and 3 giving year,
                // month and day.
                int year = DateUtil.getYearMonthDay(coursesDate,1);
                int month = DateUtil.getYearMonthDay(coursesDate,2);
                int day = DateUtil.getYearMonthDay(coursesDate,3);
                // Kind 2 gets two schemes; kind 1 gets one, its color chosen by course type 1
                // versus any other type; entries of any other kind add no mark.
                if (tBeans.get(i).getCoursesKind()==2){ //假期
                    // The mark's string form is the map key, so entries producing the same string
                    // overwrite each other and the last one in the list wins.
                    map.put(getSchemeCalendar(year, month, day, -686277, -6628112).toString(),
                            getSchemeCalendar(year, month, day, -686277, -6628112));

                }else if (tBeans.get(i).getCoursesKind()==1){
                    if (tBeans.get(i).getCoursesType()==1){
                        map.put(getSchemeCalendar(year, month, day, -6628112, 0).toString(),
                                getSchemeCalendar(year, month, day, -6628112, 0));

                    }else {
                        map.put(getSchemeCalendar(year, month, day, -686277, 0).toString(),
                                getSchemeCalendar(year, month, day, -686277, 0));
                    }

                }

            }
            // The whole map is applied in one call after the loop.
            mCalendarView.setSchemeDate(map);
        }



    }

    //获取日历课程
    @Override
    public void showTwoDataInfo(List<CurriculumModule.TBean> tBeans) {
        // Replaces the adapter's rows with this day's courses; an empty list clears the day.
        curriculumAdapter.setNewData(tBeans);
        curriculumAdapter.notifyDataSetChanged();
    }

    //进入教室
    private String room_uuid; //房间UUID
    private String room_token; //房间TOKEN
    private String videoAccount; //推流ID
    private String stuUUid;  //自己UUID
    private int roomId;  //房间的ID
    @Override
    public void showThreeDataInfo(ClassRommModule classRommModule) {
        // A null reply ends here without joining any room or showing a message.
        if (classRommModule==null){
            return;
        }
        room_uuid = classRommModule.getRoomUuid();
        room_token = classRommModule.getRoomToken();
        videoAccount = classRommModule.getVideoAccount();
        roomId = classRommModule.getRoomId();
        stuUUid = classRommModule.getStudentUuid();
        jomRoom(room_uuid);


    }

    /*进入房间，传递房间UUID*/
    private void jomRoom(String room_uuid) {
        ZegoLiveRoomUtils.getInstance();
        // The Zego user is set before login: its id is the student UUID from the room reply, and
        // its name is "stu" followed by the stored mobile number.
        ZegoLiveRoom.setUser(stuUUid, "stu" + UserSP.getUserMobile());//stu＋手机号
        ZegoLiveRoomUtils.getInstance().setRoomConfig(true, true);
        ZegoLiveRoomUtils.getInstance().loginRoom(room_uuid, 1, new IZegoLoginCompletionCallback() {
            private String zegoStream;
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                // The loop keeps only the last stream's id; with no streams, the terZegoStream
                // extra is null.
                for (ZegoStreamInfo info : zegoStreamInfos) {
                    LogUtils.e("======ID" + info.userID + ",name:" + info.userName + ",SteamId:" + info.streamID);
                    zegoStream = info.streamID;
                }
                LogUtils.e("=============教室状态，="+errorCode);
                // Only error code 0 opens the classroom; any other code shows a retry toast and
                // stays on this screen.
                if (errorCode == 0) { //0,表示成功
                    Intent intent = new Intent(CurriculumActivity.this, ClassRoomActivity.class);
                    intent.putExtra("teacherName",tBean.getTeacherName()); //老师姓名
                    intent.putExtra("coursesDateId",tBean.getCoursesDatesId()); //课次ID
                    intent.putExtra("endDate",tBean.getEndDate()); //下课时间
                    intent.putExtra("roomUuid", room_uuid);//房间号
                    intent.putExtra("roomToken", room_token);//房间Token
                    intent.putExtra("videoAccount", videoAccount);//推流ID
                    intent.putExtra("roomId", roomId);//房间ID
                    intent.putExtra("terZegoStream", zegoStream);
                    intent.putExtra("coursesTime", tBean.getCourseTime());
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(CurriculumActivity.this, "进入教室失败，请重试", R.color.themeColor);
                }
            }
        });
    }

    /**
     * A failed calendar-mark request shows its message.
     */
    @Override
    public void showError(String error) {
        ToastUtils.showToast(this,error, R.color.themeColor);
    }

    /**
     * A failed day-list request shows its message.
     */
    @Override
    public void showTwoError(String error) {
        ToastUtils.showToast(this,error, R.color.themeColor);
    }

    /**
     * A failed room request shows its message.
     */
    @Override
    public void showThreeError(String error) {
        ToastUtils.showToast(this,error, R.color.themeColor);
    }


}
