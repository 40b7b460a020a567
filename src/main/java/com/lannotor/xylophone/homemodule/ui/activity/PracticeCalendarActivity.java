/*
 * Shows a user's practice totals and per-song list for one week or one month, chosen from a
 * horizontal strip of weeks or months. initView asks the presenter for the list of weeks, which
 * arrives in showThreeDataInfo and fills the week strip. Tapping a strip item sends a week or
 * month query for the current user, and the two practice-data callbacks fill the totals and song
 * list or show an empty view. Both modes share the strip's adapter, so a mode switch replaces its
 * data and its item click listener. The visibility of practice_week tells which mode is shown,
 * while selectTo and postionMonth remember the highlighted week and month across switches.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannotor.xylophone.basemodule.module.child.NowWeekBean;
import com.lannotor.xylophone.basemodule.module.child.PracticeCalendarModule;
import com.lannotor.xylophone.basemodule.network.contract.DataThreeContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.PracticeCalendarPresenter;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.AppUtils;
import com.lannotor.xylophone.basemodule.utils.DatesUtil;
import com.lannotor.xylophone.basemodule.utils.NewDateUtil;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.homemodule.R;
import com.lannotor.xylophone.homemodule.R2;
import com.lannotor.xylophone.homemodule.ui.adapter.PracticeCalendarAdapter;
import com.lannotor.xylophone.homemodule.ui.adapter.WeekAdapter;

import java.util.List;

public class PracticeCalendarActivity extends BaseActivity implements DataThreeContract.View<PracticeCalendarModule, PracticeCalendarModule, List<NowWeekBean>> {


    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.practice_week)
    TextView practice_week;
    @BindView(R2.id.rvTrack)
    RecyclerView rvTrack;
    @BindView(R2.id.calendar_layout)
    LinearLayout calendar_layout;
    @BindView(R2.id.week_hintTv)
    TextView week_hintTv;
    @BindView(R2.id.weekBt)
    Button weekBt;
    @BindView(R2.id.monthBt)
    Button monthBt;
    @BindView(R2.id.weekrecyclerView)
    RecyclerView weekrecyclerView;
    @BindView(R2.id.NewWeek_hours)
    TextView NewWeek_hours;
    @BindView(R2.id.Effectiveweek_hours)
    TextView Effectiveweek_hours;
    @BindView(R2.id.qumu_Hint)
    TextView qumu_Hint;
    /**
     * Built with no data and refilled with the song list of each practice reply.
     */
    private PracticeCalendarAdapter practiceAdapter;
    private PracticeCalendarPresenter calendarPresenter;
    /**
     * The list the week strip shows, null until showThreeDataInfo stores it; its items are the
     * same objects whose check flags the tap handler changes.
     */
    private List<NowWeekBean> nowWeekBeanList;
    private WeekAdapter weekAdapter;
    private NowWeekBean benWeek;
    private DialogLoading dialogLoading;
    /**
     * Index of the highlighted week in nowWeekBeanList; 0 by default.
     */
    private int selectTo;
    private List<NowWeekBean> nowMonthBeanList;
    private int year;//当前年
    /**
     * Inflated once and reused by both practice callbacks whenever there are no songs.
     */
    private View noDataView;
    /**
     * Index of the highlighted month in the month list, kept across mode switches.
     */
    private int postionMonth;


    @Override
    protected int getViewID() {
        return R.layout.activity_practice_calendar;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {

        noDataView = LinearLayout.inflate(PracticeCalendarActivity.this, R.layout.view_no_data, null);
        dialogLoading = new DialogLoading(PracticeCalendarActivity.this);
        tvTitle.setText("练习日历");
        calendarPresenter = new PracticeCalendarPresenter(this, this);
        rvTrack.setLayoutManager(new LinearLayoutManager(this));
        practiceAdapter = new PracticeCalendarAdapter(R.layout.item_practice_calendar, null);
        rvTrack.setAdapter(practiceAdapter);


        year = DatesUtil.getYear();
        // Built while nowWeekBeanList is still null; replaceData fills it once the weeks arrive.
        weekAdapter = new WeekAdapter(R.layout.item_week, nowWeekBeanList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        weekrecyclerView.setLayoutManager(linearLayoutManager);
        weekrecyclerView.setAdapter(weekAdapter);

        // Only the week list is requested here; practice data for a week is requested from
        // initWeek after the list arrives.
        calendarPresenter.getNowWeek();
        int monthByDay = DatesUtil.getMonthByDay();
        // Derived from the month given by getMonthByDay: a value of 3 gives 12 - 4 = 8, and values
        // 0 to 11 give indexes 11 down to 0.
        postionMonth = 12 - (monthByDay + 1);
    }


    @Override
    protected void setListener() {
        practiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @OnClick({R2.id.imgLeft, R2.id.weekBt, R2.id.monthBt})
    public void onViewClick(View v) {
        int id = v.getId();
        // Runs on every click, before the branch.
        AppUtils.hideKeyboard(PracticeCalendarActivity.this);//收起键盘
        if (id == R.id.imgLeft) finish();
        else if (id == R.id.weekBt) {
            monthBt.setBackgroundResource(R.drawable.week_right_white);
            monthBt.setTextColor(getResources().getColor(R.color.color_f5873b));
            weekBt.setBackgroundResource(R.drawable.week_left_selector);
            weekBt.setTextColor(getResources().getColor(R.color.white));
            // A visible practice_week means week mode, which showThreeDataInfo checks before
            // building the strip.
            practice_week.setVisibility(View.VISIBLE);
            week_hintTv.setText("本周练习情况");
            // Before the week list has arrived, showThreeDataInfo builds the weeks when it comes.
            if (nowWeekBeanList != null) initWeek();

        } else if (id == R.id.monthBt) {
            // Hiding practice_week marks month mode, so a week list that arrives now is stored but
            // not shown.
            practice_week.setVisibility(View.GONE);
            weekBt.setBackgroundResource(R.drawable.week_left_white);
            weekBt.setTextColor(getResources().getColor(R.color.color_f5873b));
            monthBt.setBackgroundResource(R.drawable.week_right_selector);
            monthBt.setTextColor(getResources().getColor(R.color.white));
            week_hintTv.setText("本月练习情况");
            // Each tap on the month button rebuilds the strip and sends a new month query.
            initMonth();

        }
    }

    @SuppressLint("WrongConstant")
    private void initWeek() {
        // Marks the stored week at selectTo and shows its start and end dates above the strip; the
        // flag set here stays until a week tap clears all flags.
        benWeek = nowWeekBeanList.get(selectTo);
        benWeek.setCheck(true);
        practice_week.setText(DatesUtil.changeToMonthAndDay2(benWeek.getStartDate()) + "-" + DatesUtil.changeToMonthAndDay2(benWeek.getEndDate()));
        weekrecyclerView.scrollToPosition(selectTo);
        weekAdapter.replaceData(nowWeekBeanList);

        // Replaces the month listener, if any, because both modes share weekAdapter.
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first leaves only the tapped week highlighted.
                for (NowWeekBean b : nowWeekBeanList) {
                    b.setCheck(false);
                }
                NowWeekBean weekBean = (NowWeekBean) adapter.getData().get(position);
                selectTo = position;
                weekBean.setCheck(true);//点击哪哪
                weekAdapter.notifyDataSetChanged();
                practice_week.setText(DatesUtil.changeToMonthAndDay2(weekBean.getStartDate()) + "-" + DatesUtil.changeToMonthAndDay2(weekBean.getEndDate()));

                calendarPresenter.getPracticeInfoByWeek(UserSP.getUserId() + "", weekBean.getWeek() + "");
            }
        });
        // The highlighted week: this week at first, then the last tapped one.
        calendarPresenter.getPracticeInfoByWeek(UserSP.getUserId() + "", benWeek.getWeek() + "");


    }


    @SuppressLint("WrongConstant")
    private void initMonth() {


        // Taken again from NewDateUtil on each call, for the year fixed in initView; the highlight
        // is then set from postionMonth.
        nowMonthBeanList = NewDateUtil.getMonthByYear(year);


        // postionMonth has to be a valid index into this list.
        nowMonthBeanList.get(postionMonth).setCheck(true);
        weekAdapter.replaceData(nowMonthBeanList);

        weekAdapter.notifyDataSetChanged();
        weekrecyclerView.scrollToPosition(postionMonth);
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (NowWeekBean b : nowMonthBeanList) {
                    b.setCheck(false);
                }
                postionMonth = position;
                NowWeekBean nowWeekBean = (NowWeekBean) adapter.getData().get(position);
                nowWeekBean.setCheck(true);
                weekAdapter.notifyDataSetChanged();
                // The month query joins the current year and the item's getMonthNum with a hyphen,
                // so month 5 becomes the year followed by "-5".
                calendarPresenter.getPracticeInfoByMonth(UserSP.getUserId() + "", DatesUtil.getYear() + "-" + nowWeekBean.getMonthNum());
            }
        });
        // The highlighted month: this month at first, then the last tapped one.
        calendarPresenter.getPracticeInfoByMonth(UserSP.getUserId() + "", DatesUtil.getYear() + "-" + nowMonthBeanList.get(postionMonth).getMonthNum());

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showDataInfo(PracticeCalendarModule practiceCalendarModule) {

        // A null reply hides the totals and hint rows and puts the empty view in place of the song
        // list.
        if (practiceCalendarModule == null) {
            calendar_layout.setVisibility(View.GONE);
            week_hintTv.setVisibility(View.GONE);
            qumu_Hint.setVisibility(View.GONE);
            practiceAdapter.setNewData(null);
            practiceAdapter.setEmptyView(noDataView);
        } else {
            // Totals are set for any non-null reply, even one with no songs.
            NewWeek_hours.setText(practiceCalendarModule.getNewSection());
            Effectiveweek_hours.setText(practiceCalendarModule.getHours());
            if (practiceCalendarModule.getSongCountList() != null) {
                practiceAdapter.setNewData(practiceCalendarModule.getSongCountList());
                practiceAdapter.notifyDataSetChanged();
                week_hintTv.setVisibility(View.VISIBLE);
                calendar_layout.setVisibility(View.VISIBLE);
                qumu_Hint.setVisibility(View.VISIBLE);
                rvTrack.setVisibility(View.VISIBLE);
            } else {
                calendar_layout.setVisibility(View.GONE);
                week_hintTv.setVisibility(View.GONE);
                qumu_Hint.setVisibility(View.GONE);
                practiceAdapter.setNewData(null);
                practiceAdapter.setEmptyView(noDataView);
            }
        }

    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {

    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showToast(PracticeCalendarActivity.this, errorMsg, R.color.themeColor);
    }

    @Override
    public void showTwoDataInfo(PracticeCalendarModule practiceCalendarMonthModule) {
        // Unlike showDataInfo, a null reply here leaves the earlier totals and list on screen.
        if (practiceCalendarMonthModule == null) {
            return;
        } else {
            NewWeek_hours.setText(practiceCalendarMonthModule.getNewSection());
            Effectiveweek_hours.setText(practiceCalendarMonthModule.getHours());
            if (practiceCalendarMonthModule.getSongCountList() != null) {
                practiceAdapter.setNewData(practiceCalendarMonthModule.getSongCountList());
                practiceAdapter.notifyDataSetChanged();
                week_hintTv.setVisibility(View.VISIBLE);
                calendar_layout.setVisibility(View.VISIBLE);
                qumu_Hint.setVisibility(View.VISIBLE);
                rvTrack.setVisibility(View.VISIBLE);
            } else {
                calendar_layout.setVisibility(View.GONE);
                week_hintTv.setVisibility(View.GONE);
                qumu_Hint.setVisibility(View.GONE);
                // The list is null here, so setNewData leaves the adapter empty and the empty view
                // shows.
                practiceAdapter.setNewData(practiceCalendarMonthModule.getSongCountList());
                practiceAdapter.setEmptyView(noDataView);

            }
        }

    }

    @Override
    public void showTwoError(String errorMsg) {
        ToastUtils.showToast(PracticeCalendarActivity.this, errorMsg, R.color.themeColor);

    }


    @Override
    public void showThreeDataInfo(List<NowWeekBean> nowWeekBeanList) {
        if (nowWeekBeanList == null) {
            return;
        } else {
            // Stored so that initWeek and the tap handler work on the same item objects; in month
            // mode the weeks wait for the week button.
            this.nowWeekBeanList = nowWeekBeanList;
            // In month mode the weeks are only stored; the week button later calls initWeek with
            // them.
            if (practice_week.getVisibility() != View.VISIBLE) return;
            weekAdapter.replaceData(nowWeekBeanList);
            weekAdapter.notifyDataSetChanged();
            // initWeek uses selectTo as it stands; the reset to 0 comes afterwards.
            initWeek();
            selectTo = 0;//默认选中本周


        }
    }

    @Override
    public void showThreeError(String errorMsg) {
        ToastUtils.showToast(PracticeCalendarActivity.this, errorMsg, R.color.themeColor);

    }
}
