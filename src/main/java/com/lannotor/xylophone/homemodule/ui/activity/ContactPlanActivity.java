/*
 * Shows the plan for a chosen calendar day and marks plan dates on a month calendar. On resume and
 * on each date selection it asks ContactPlanPresenter for that day's plan, which comes back
 * through showDataInfo; on resume it also asks for the plan records, which come back through
 * showTwoDataInfo and colour the calendar. strData holds the date of the last day-plan request,
 * and both add buttons pass it to PlanAddActivity. Tapping an item's start control downloads and
 * decrypts its score on a worker thread. myHandler then opens FollowActivity on the main thread
 * with that item's details.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lannotor.xylophone.basemodule.module.child.ContactPlanModule;
import com.lannotor.xylophone.basemodule.module.child.DayContactPlanBean;
import com.lannotor.xylophone.basemodule.module.teacher.XmlContentBean;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.WebViewInterface;
import com.lannotor.xylophone.basemodule.network.contract.DataTwoContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.ContactPlanPresenter;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.base.FollowActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.AESEncryptUtil;
import com.lannotor.xylophone.basemodule.utils.DateUtil;
import com.lannotor.xylophone.basemodule.utils.DownXMLUtils;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.homemodule.R;
import com.lannotor.xylophone.homemodule.ui.adapter.ContactPlanAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two presenter requests report back here: the day's plan arrives as a DayContactPlanBean in
 * showDataInfo and the plan records as a list in showTwoDataInfo, each with its own error
 * callback.
 */
public class ContactPlanActivity extends BaseActivity
        implements DataTwoContract.View<DayContactPlanBean, List<ContactPlanModule>> {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.mCalendarView)
    CalendarView mCalendarView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.llAddPlan)
    LinearLayout llAddPlan;

    @BindView(R.id.tvAloneAdd)
    TextView tvAloneAdd;

    @BindView(R.id.tvAddPlan)
    TextView tvAddPlan;

    private ContactPlanAdapter contactPlanAdapter;

    private DialogLoading dialogLoading;

    /**
     * Date of the most recent day-plan request, written by onResume and by calendar selection and
     * read by both add buttons.
     */
    private String strData;

    // presenter
    private ContactPlanPresenter contactPlanPresenter;

    @Override
    protected int getViewID() {
        return R.layout.activity_contact_plan;
    }

    @Override
    protected void initView() {
        dialogLoading = new DialogLoading(this);
        // The activity is passed in both argument positions; the select listener below and
        // onResume both send their requests through this presenter.
        contactPlanPresenter = new ContactPlanPresenter(this,this);
        // The title starts at the calendar's current year and month and is rewritten on each
        // selection.
        tvTitle.setText(mCalendarView.getCurYear()+"年"+mCalendarView.getCurMonth()+"月");
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                tvTitle.setText(calendar.getYear()+"年"+calendar.getMonth()+"月");
                String strDay="";
                // The day is padded to two digits but the month is not: day 5 of month 3 gives
                // "Y-3-05", while day 12 gives "Y-3-12".
                if (calendar.getDay()>9){
                    strDay=""+calendar.getDay();
                }else {
                    strDay="0"+calendar.getDay();
                }
                strData=calendar.getYear()+"-"+calendar.getMonth()+"-"+strDay;
                // Fetches the day plan for the selected date; the result replaces the list in
                // showDataInfo.
                contactPlanPresenter.getStudentPlan(ParameterMap.getStudentPlan(""+UserSP.getUserId(),strData));
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; showDataInfo supplies it.
        contactPlanAdapter = new ContactPlanAdapter(R.layout.item_contact_plan, null);
        recyclerView.setAdapter(contactPlanAdapter);

        contactPlanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item goes with its own download to the handler, which fills the
                // FollowActivity extras from it, so a second tap before then changes nothing.
                contactPlanModule = contactPlanAdapter.getData().get(position);
                // Only the start control inside an item triggers a download; other child clicks
                // just record the item.
                if (R.id.contact_start == view.getId()) {
                    downXml(contactPlanModule.getSongXmlUrl(),contactPlanModule.getSongName());
                }
            }
        });
    }

    private String content;
    private String xmlContent;
    /**
     * Message code that myHandler checks for a finished download.
     */
    private final int DOWNSUCCESS=0x01;
    /**
     * The download runs off the main thread, with its own content and item. A failed download
     * shows a message.
     */
    private void downXml(final String xmlUrl,final String fileName) {
        // Captured on the main thread before the worker starts, because the field is reassigned on
        // every tap.
        final ContactPlanModule contactPlanModule = this.contactPlanModule;
        new Thread(new Runnable() {
            @Override
            public void run() {
                //1.下载内容
                String content = DownXMLUtils.getURLContent(xmlUrl);
                if (content!=null){
                    // The decrypted score is stored in the static XmlContentBean.xmlContent, where
                    // code outside this class can reach it.
                    XmlContentBean.xmlContent = AESEncryptUtil.decrypt("YOUR_AES_KEY_16B", content);
                    // The text is decrypted a second time for the file copy, with each double
                    // space turned into a newline, and saved under the song name.
                    DownXMLUtils.saveToSDCard(fileName, (AESEncryptUtil.decrypt("YOUR_AES_KEY_16B", content).replace("  ","\n")), 1);
                    Message msg=new Message();
                    msg.what=DOWNSUCCESS;
                    msg.obj=contactPlanModule;
                    // Sent to myHandler so that FollowActivity is started from the main thread.
                    myHandler.sendMessage(msg);
                } else {
                    // Toasts need the main thread, hence runOnUiThread; nothing opens on failure.
                    runOnUiThread(() -> ToastUtils.showToast(ContactPlanActivity.this, "曲谱下载失败，请重试", R.color.themeColor));
                }
            }
        }).start();
    }

    /**
     * Created while the activity is constructed, so it uses the main thread's looper; messages
     * with any other code are ignored.
     */
    private Handler myHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==DOWNSUCCESS){
                ContactPlanModule contactPlanModule = (ContactPlanModule) msg.obj;
                Intent intent = new Intent(ContactPlanActivity.this, FollowActivity.class);
                intent.putExtra("lodingUrl", WebViewInterface.FOLLOWURL);
                intent.putExtra("studentId",contactPlanModule.getStudentId());
                // songId is turned into a string by concatenation, so FollowActivity receives it
                // as a String extra.
                intent.putExtra("songId",contactPlanModule.getSongId()+"");
                intent.putExtra("songName",contactPlanModule.getSongName());
                intent.putExtra("bookName",contactPlanModule.getBookName());
                intent.putExtra("songIndexName",contactPlanModule.getSongIndexName());

                startActivity(intent);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including a return from PlanAddActivity or FollowActivity, resets strData
        // to the calendar's current date and reloads that day; here the day is not zero-padded, so
        // day 5 gives "-5".
        strData=mCalendarView.getCurYear()+"-"+mCalendarView.getCurMonth()+"-"+mCalendarView.getCurDay();
        contactPlanPresenter.getStudentPlan(ParameterMap.getStudentPlan(""+UserSP.getUserId(),strData));
        // Plan records from 2018 to the end of the current year drive the calendar markers set
        // in showTwoDataInfo.
        contactPlanPresenter.getStudentPlanRecord(ParameterMap.getStudentPlanRecord(""+UserSP.getUserId(),"2018-1-1",(mCalendarView.getCurYear()+1)+"-1-1"));
    }

    /**
     * Builds a marker-only Calendar for one date; its scheme colour and its scheme entry both use
     * the given color, with a fixed scheme text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.addScheme(color, "假");
        return calendar;
    }


    /**
     * Both add buttons open PlanAddActivity with the same strData, so the new plan targets the
     * last requested date.
     */
    @OnClick({R.id.imgLeft,R.id.tvAloneAdd,R.id.tvAddPlan})
    public void onViewClick(View view) {
        if (view.getId() == R.id.imgLeft) {
            finish();
        } else if (view.getId() == R.id.tvAloneAdd) {
            Intent intent = new Intent(ContactPlanActivity.this,PlanAddActivity.class);
            intent.putExtra("strData",strData);
            startActivity(intent);
        } else if (view.getId() == R.id.tvAddPlan) {
            Intent intent = new Intent(ContactPlanActivity.this,PlanAddActivity.class);
            intent.putExtra("strData",strData);
            startActivity(intent);
        }
    }

    /**
     * Nothing is stored; the presenter is created in initView.
     */
    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
    }

    @Override
    public void showLoading() {
    }

    /**
     * Item most recently tapped in the list, set by the child-click listener.
     */
    private ContactPlanModule contactPlanModule;
    @Override
    public void showDataInfo(DayContactPlanBean data) {
        // A null day plan shows the empty-state add block and hides the list and the separate add
        // button; a non-null plan does the opposite.
        if (data==null){
            llAddPlan.setVisibility(View.VISIBLE);
            tvAloneAdd.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            // The whole list is replaced by the day's songs.
            contactPlanAdapter.setNewData(data.getPlanSongList());
            contactPlanAdapter.notifyDataSetChanged();
            llAddPlan.setVisibility(View.GONE);
            tvAloneAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTwoDataInfo(List<ContactPlanModule> planRecords) {
        // An empty list leaves the markers from any earlier call in place.
        if (planRecords.size() > 0) {
            Map<String, Calendar> map = new HashMap<>();
            for (int i = 0; i < planRecords.size(); i++) {
                String planDate = planRecords.get(i).getPlanDate();
                // The date string is split into year, month and day through selectors 1, 2 and 3.
                int curYearInt = DateUtil.getYearMonthDay(planDate,1);
                int monthInt = DateUtil.getYearMonthDay(planDate,2);
                int dayInt = DateUtil.getYearMonthDay(planDate,3);
                // Records with isFinish 2 get colour 0xFFA9DB70; every other value gets
                // 0xFFF5F5F9.
                if (planRecords.get(i).getIsFinish()==2){
                    // The entry is keyed by the marker's toString. Records that yield the same key
                    // overwrite each other, and the later record wins.
                    map.put(getSchemeCalendar(curYearInt, monthInt, dayInt, 0xFFA9DB70).toString(), getSchemeCalendar(curYearInt, monthInt, dayInt, 0xFFA9DB70));
                }else {
                    map.put(getSchemeCalendar(curYearInt, monthInt, dayInt, 0xFFF5F5F9).toString(), getSchemeCalendar(curYearInt, monthInt, dayInt, 0xFFF5F5F9));
                }
            }
            // Replaces the calendar's marker set with this map.
            mCalendarView.setSchemeDate(map);
        }
    }

    @Override
    public void showError(String message) {
        // Error from the day-plan request.
        ToastUtils.showToast(this, message, R.color.themeColor);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showTwoError(String message) {
        // Error from the plan-record request.
        ToastUtils.showToast(this, message, R.color.themeColor);
    }
}
