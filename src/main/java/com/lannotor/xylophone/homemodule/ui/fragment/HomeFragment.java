/*
 * Drives a student home screen built as one RecyclerView: a header view carries the banner, a
 * four-item tab grid, a horizontal practice-song list and a lesson card, followed by contact-plan
 * rows and a footer. HomePresenter delivers four kinds of results, routed by the four-slot view
 * contract to showDataInfo (index), showTwoDataInfo (add practice song), showThreeDataInfo (course
 * report) and showFourDataInfo (classroom room). Tapping a song downloads its score XML on a
 * worker thread, and myHandler opens FollowActivity back on the fragment's thread. The lesson
 * button either asks for a room, whose reply logs into a live room and opens ClassRoomActivity, or
 * opens the lesson report. setListener relies on the views and presenter that initView creates,
 * and EventBus registration in initView is paired with unregistering in onDestroyView.
 */
package com.lannotor.xylophone.homemodule.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.child.ContactPlanModule;
import com.lannotor.xylophone.basemodule.module.child.DayContactPlanBean;
import com.lannotor.xylophone.basemodule.module.child.HomeIndexModule;
import com.lannotor.xylophone.basemodule.module.child.PracticeCalendarModule;
import com.lannotor.xylophone.basemodule.module.child.StudentCourseRepotModule;
import com.lannotor.xylophone.basemodule.module.child.StudentEventBus;
import com.lannotor.xylophone.basemodule.module.teacher.ClassRommModule;
import com.lannotor.xylophone.basemodule.module.teacher.MusicBean;
import com.lannotor.xylophone.basemodule.module.teacher.XmlContentBean;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.WebViewInterface;
import com.lannotor.xylophone.basemodule.network.contract.DataFourContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.HomePresenter;
import com.lannotor.xylophone.basemodule.tools.GlideImageLoader;
import com.lannotor.xylophone.basemodule.tools.RouteSkip;
import com.lannotor.xylophone.basemodule.ui.base.BaseFragment;
import com.lannotor.xylophone.basemodule.ui.base.FollowActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.AESEncryptUtil;
import com.lannotor.xylophone.basemodule.utils.AppUtils;
import com.lannotor.xylophone.basemodule.utils.DatesUtil;
import com.lannotor.xylophone.basemodule.utils.DownXMLUtils;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.lannotor.xylophone.basemodule.utils.LogUtils;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.ZegoLiveRoomUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.homemodule.R;
import com.lannotor.xylophone.homemodule.R2;
import com.lannotor.xylophone.homemodule.ui.activity.ClassRoomActivity;
import com.lannotor.xylophone.homemodule.ui.activity.ContactPlanActivity;
import com.lannotor.xylophone.homemodule.ui.activity.CurriculumActivity;
import com.lannotor.xylophone.homemodule.ui.activity.PlanAddActivity;
import com.lannotor.xylophone.homemodule.ui.activity.PracticeCalendarActivity;
import com.lannotor.xylophone.homemodule.ui.activity.TaskWeekActivity;
import com.lannotor.xylophone.homemodule.ui.adapter.ContactPlanAdapter;
import com.lannotor.xylophone.homemodule.ui.adapter.HomeMusicAdapter;
import com.lannotor.xylophone.homemodule.ui.adapter.HomeTabAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class's type arguments fix which result each show method receives: HomeIndexModule goes to
 * showDataInfo, BaseModule to showTwoDataInfo, StudentCourseRepotModule to showThreeDataInfo and
 * ClassRommModule to showFourDataInfo.
 */
@SuppressLint("WrongConstant")
public class HomeFragment extends BaseFragment implements DataFourContract.View<HomeIndexModule, BaseModule, StudentCourseRepotModule, ClassRommModule> {


    /**
     * Created in initView. onStart, setUserVisibleHint, the lesson button and the EventBus
     * subscriber all call through it.
     */
    private HomePresenter homePresenter;
    HomeMusicAdapter musicAdapter;

    TextView tvAddPlan;
    LinearLayout llAddPlan;
    HomeTabAdapter tabAdapter;
    RecyclerView rvTab;
    RecyclerView rvMusic;
    TextView homeHeadSize;
    Banner banner;
    /**
     * Holds the last colour chosen by the rvHomePlan scroll listener. It is recomputed on every
     * scroll callback.
     */
    private int statusBarColor;
    private View homePageHeader;
    private View homePageFooter;
    private ContactPlanAdapter contactPlanAdapter;
    /**
     * Set only by studentEventBus. showTwoDataInfo and a type-2 downXml read it afterwards, so it
     * must hold the song whose add request just succeeded.
     */
    private MusicBean musicBean;
    /**
     * Set when a plan row's child view is tapped. Type-1 downloads capture it.
     */
    private ContactPlanModule contactPlanModule;
    @BindView(R2.id.rvHomePlan)
    RecyclerView rvHomePlan;
    private RelativeLayout peiLianLayout;
    private LinearLayout curriculum_layout3;
    private LinearLayout curriculumen_bt_layout;
    private TextView practiceCourseDay;
    private TextView practice_company;
    private TextView curriculumen_type;
    private ImageView home_add;
    private ImageView practiceCourseIv;
    private TextView practiceCourseTime;
    private TextView practiceTearName;
    private DialogLoading dialogLoading;
    private String xmlContent;
    /**
     * coursesTime, coursesDateID and endTime are filled by showThreeDataInfo and later copied into
     * the ClassRoomActivity extras. coursesDateID is also parsed to an int when a room is
     * requested.
     */
    private String coursesTime;
    private String coursesDateID;
    private String endTime;
    private PracticeCalendarModule.PracticeBean practiceBean;
    private String content;
    private ImageView home_add_hint;
    private String stuUUid;
    /**
     * Cached by showDataInfo so that onResume can restart the banner without a new request.
     */
    private List<String> bannerList;
    /**
     * Starts as the local list from EntityUtils.getStuHome and is replaced by the server song list
     * in showDataInfo. The practice scroll counter divides by its size.
     */
    private List<PracticeCalendarModule.PracticeBean> practiceBeanList = new ArrayList<>();
    /**
     * Set only when the course report carries a report id. The report navigation passes it as
     * "reportId".
     */
    private String repotId;
    /**
     * room_uuid, room_token, videoAccount and roomId come from showFourDataInfo and are forwarded
     * unchanged to ClassRoomActivity.
     */
    private String room_uuid;//房间id
    private String room_token;
    private String videoAccount;
    private int roomId;
    /**
     * Set in the upcoming-course branch of showThreeDataInfo and passed as the classroom's
     * "teacherName" extra.
     */
    private String teaCherName;

    @Override
    protected int getViewID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);

        homePresenter = new HomePresenter(this, getActivity());
        dialogLoading = new DialogLoading(getActivity());
        // Must be set before setListener, because musicAdapter is constructed around this same
        // list.
        practiceBeanList = EntityUtils.getStuHome();

        // Header and footer are inflated without a parent. They are attached to contactPlanAdapter
        // in setListener, and every header widget below is looked up on homePageHeader, not on the
        // fragment view.
        homePageHeader = View.inflate(getActivity(), R.layout.view_home_header, null);
        homePageFooter = View.inflate(getActivity(), R.layout.view_home_foot, null);
        banner = homePageHeader.findViewById(R.id.banner);

        rvTab = homePageHeader.findViewById(R.id.rvTab);
        rvMusic = homePageHeader.findViewById(R.id.rvMusic);
        home_add = homePageHeader.findViewById(R.id.home_add);
        practiceCourseIv = homePageHeader.findViewById(R.id.practiceCourseIv);
        practiceCourseTime = homePageHeader.findViewById(R.id.practiceCourseTime);
        practiceTearName = homePageHeader.findViewById(R.id.practiceTearName);
        curriculumen_type = homePageHeader.findViewById(R.id.curriculumen_type);
        curriculum_layout3 = homePageHeader.findViewById(R.id.curriculum_layout3);
        curriculumen_bt_layout = homePageHeader.findViewById(R.id.curriculumen_bt_layout);
        practiceCourseDay = homePageHeader.findViewById(R.id.practiceCourseDay);
        practice_company = homePageHeader.findViewById(R.id.practice_company);
        peiLianLayout = homePageHeader.findViewById(R.id.peiLianLayout);
        // Opens the music library with the "student" argument. Songs chosen there reach this
        // fragment as a StudentEventBus event, which studentEventBus handles.
        home_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RouteSkip.skipToMusicLibrary(getActivity(), "student");

            }
        });

        home_add_hint = homePageHeader.findViewById(R.id.home_add_hint);
        llAddPlan = homePageHeader.findViewById(R.id.llAddPlan);
        tvAddPlan = homePageHeader.findViewById(R.id.tvAddPlan);
        tvAddPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PlanAddActivity.class);
                // Passes the current date string so that the plan editor opens on today.
                intent.putExtra("strData", DatesUtil.getCurrDates());
                startActivity(intent);

            }
        });
        homeHeadSize = homePageHeader.findViewById(R.id.home_header_size);
        // The action depends on the label that showThreeDataInfo last wrote. "正在上课" or "进入教室"
        // requests a room; any other label, such as "查看报告", opens the report.
        curriculumen_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String buttonText = curriculumen_type.getText().toString();
                if ("正在上课".equals(buttonText) || "进入教室".equals(buttonText)) {
                    //创建或者获取可用的房间号

                    homePresenter.createRoom(ParameterMap.createRoom(Integer.parseInt(coursesDateID), UserSP.getUserId(),2));
                } else {

                    // isNotFastClick filters repeated taps so that the report screen is not pushed
                    // twice.
                    if (AppUtils.isNotFastClick()) {//进去报告
                        ARouter.getInstance().build("/homemodule/reportDetail").withString("reportId", repotId).navigation();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistering here, rather than in onDestroy, keeps registration tied to the view's
        // lifetime. A recreated view can then register again in initView.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the banner with the cached URLs, which pairs with stopAutoPlay in onStop. A
        // null or empty cache leaves the banner untouched.
        if (bannerList != null && bannerList.size() > 0) {
            setBanner(bannerList);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void setListener() {

        // Four columns, one for each tab position that the tab click handler maps to an activity.
        rvTab.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        tabAdapter = new HomeTabAdapter(R.layout.item_view_home_tab,
                EntityUtils.getStudentHome());
        rvTab.setAdapter(tabAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMusic.setLayoutManager(layoutManager);
        musicAdapter = new HomeMusicAdapter(R.layout.item_practice_calendar, practiceBeanList);
        rvMusic.setAdapter(musicAdapter);
        rvMusic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition(); //第一个可见项的位置
                // The counter changes only when the scroll state changes. For example, with the
                // third item first visible and five songs, position 2 gives "3/5".
                homeHeadSize.setText((firstVisibleItemPosition + 1) + "/" + practiceBeanList.size());

            }
        });
        musicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped item goes with its download to the handler (type 0).
                practiceBean = musicAdapter.getData().get(position);
                downXml(practiceBean.getSongXmlUrl(), practiceBean.getSongName(), 0);
               }
        });
        rvHomePlan.setLayoutManager(new LinearLayoutManager(getActivity()));
        // dataContactPlanModule is initialised at its declaration, so the adapter receives an
        // empty, non-null list here. showDataInfo later replaces the list.
        contactPlanAdapter = new ContactPlanAdapter(R.layout.item_contact_plan, dataContactPlanModule);
        rvHomePlan.setAdapter(contactPlanAdapter);
        contactPlanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                contactPlanModule = contactPlanAdapter.getData().get(position);
                if (R.id.contact_start == view.getId()) {
                    // Only the contact_start child starts a download. Type 1 hands the handler
                    // contactPlanModule.
                    downXml(contactPlanModule.getSongXmlUrl(), contactPlanModule.getSongName(), 1);
                }
            }
        });
        //设置头部部分
        contactPlanAdapter.removeAllHeaderView();
        contactPlanAdapter.addHeaderView(homePageHeader);
        //设置底部部分
        contactPlanAdapter.removeAllFooterView();
        contactPlanAdapter.addFooterView(homePageFooter);

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 3 open the curriculum, contact plan, weekly task and practice
                // calendar screens. Any other position does nothing.
                if (position == 0) {
                    startActivity(new Intent(getActivity(), CurriculumActivity.class));
                }
                if (position == 1) {
                    startActivity(new Intent(getActivity(), ContactPlanActivity.class));
                }
                if (position == 2) {
                    startActivity(new Intent(getActivity(), TaskWeekActivity.class));
                }
                if (position == 3) {
                    startActivity(new Intent(getActivity(), PracticeCalendarActivity.class));
                }


            }
        });
        // Estimates the scrolled distance as position × first visible view height − top. With the
        // header at position 0, a top of −450 and a 400-pixel banner, 450 ≥ 400 turns the bar
        // white, while a top of −300 keeps it transparent.
        rvHomePlan.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvHomePlan.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition(); //第一个可见项的位置
                View firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition);
                int top = firstVisibleView.getTop();
                // Every row above is counted at the height of the current first visible view.
                if (firstVisibleItemPosition * firstVisibleView.getHeight() - top >= banner.getHeight()) {//banner全部滑上屏幕
                    statusBarColor = getActivity().getResources().getColor(R.color.whiteColor);
                } else {
                    statusBarColor = getActivity().getResources().getColor(R.color.TransparentColor);
                }
                setStatusBarColor(statusBarColor);
            }
        });
    }

    /**
     * Downloads the song XML on a plain background thread, because the network fetch cannot run on
     * the UI thread. It decrypts the content, publishes it through XmlContentBean.xmlContent and
     * saves a copy to the SD card. Then it posts a message chosen by type, with the item of that
     * type taken when the download started: 1 is a contact-plan item, 0 is a practice-list item,
     * and any other value means a newly added song. When the content comes back null, the handler
     * shows a message.
     */
    private void downXml(String url, String name, int type) {
        final Object item = type == 1 ? contactPlanModule : type == 0 ? practiceBean : musicBean;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null result skips decryption and saving and sends DOWNFAILED, which the
                // handler turns into a toast.
                String content = DownXMLUtils.getURLContent(url);
                if (content != null) {
                    // The decrypted text is stored in the static XmlContentBean.xmlContent for the
                    // follow screen. The saved copy is decrypted again and has every double space
                    // replaced by a newline, so "a  b" is written as "a\nb".
                    XmlContentBean.xmlContent = AESEncryptUtil.decrypt("YOUR_AES_KEY_16B", content);
                    DownXMLUtils.saveToSDCard(name, AESEncryptUtil.decrypt("YOUR_AES_KEY_16B", content).replace("  ", "\n"), 1);
                    // The message code follows the type: 1 sends DOWNSUCCESS, 0 sends
                    // DOWNSUCCESSITEM, and 2 (or any other value) sends DOWNSUCCESSADD. Each
                    // success message carries the item captured at start.
                    if (type == 1) {
                        Message message = new Message();
                        message.what = DOWNSUCCESS;
                        message.obj = item;
                        myHandler.sendMessage(message);
                    } else if (type == 0) {
                        Message message = new Message();
                        message.what = DOWNSUCCESSITEM;
                        message.obj = item;
                        myHandler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = DOWNSUCCESSADD;
                        message.obj = item;
                        myHandler.sendMessage(message);
                    }
                } else {
                    myHandler.sendEmptyMessage(DOWNFAILED);
                }
            }
        }).

                start();
    }


    /**
     * Codes shared between downXml and myHandler. The values only need to be distinct from each
     * other.
     */
    private final int DOWNSUCCESS = 1;
    private final int DOWNSUCCESSADD = 2;
    private final int DOWNSUCCESSITEM = 3;
    private final int DOWNFAILED = 4;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Messages
     * from the download thread are therefore handled there, and startActivity runs outside the
     * worker; a download that ends after the tab has gone opens nothing.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                // Each case reads the item stored just before its download started:
                // contactPlanModule for type 1, musicBean for type 2 and practiceBean for type 0.
                // Those fields must be set before downXml is called.
                case DOWNFAILED:
                    ToastUtils.showToast(getActivity(), "曲谱下载失败，请重试", R.color.themeColor);
                    break;
                case DOWNSUCCESS:
                    ContactPlanModule contactPlanModule = (ContactPlanModule) msg.obj;
                    // All three success cases send the same extras to FollowActivity with the same
                    // loading URL. They differ only in where the student id and song fields come
                    // from, and songId is turned into a String by prefixing "".
                    Intent planIntent = new Intent(getActivity(), FollowActivity.class);
                    planIntent.putExtra("lodingUrl", WebViewInterface.FOLLOWURL);
                    planIntent.putExtra("studentId", contactPlanModule.getStudentId());
                    planIntent.putExtra("songId", "" + contactPlanModule.getSongId());
                    planIntent.putExtra("songName", contactPlanModule.getSongName());
                    planIntent.putExtra("bookName", contactPlanModule.getBookName());
                    planIntent.putExtra("songIndexName", contactPlanModule.getSongIndexName());
                    startActivity(planIntent);
                    break;
                case DOWNSUCCESSADD:
                    MusicBean musicBean = (MusicBean) msg.obj;
                    Intent intent = new Intent(getActivity(), FollowActivity.class);
                    intent.putExtra("lodingUrl", WebViewInterface.FOLLOWURL);
                    // MusicBean supplies no student id here, so the logged-in user's id is used.
                    // The song name comes from getDataName rather than getSongName.
                    intent.putExtra("studentId", UserSP.getUserId());
                    intent.putExtra("songId", "" + musicBean.getSongId());
                    intent.putExtra("songName", musicBean.getDataName());
                    intent.putExtra("bookName", musicBean.getBookName());
                    intent.putExtra("songIndexName", musicBean.getSongIndexName());
                    startActivity(intent);
                    break;
                case DOWNSUCCESSITEM:
                    PracticeCalendarModule.PracticeBean practiceBean = (PracticeCalendarModule.PracticeBean) msg.obj;
                    Intent practiceIntent = new Intent(getActivity(), FollowActivity.class);
                    practiceIntent.putExtra("lodingUrl", WebViewInterface.FOLLOWURL);
                    practiceIntent.putExtra("studentId", practiceBean.getStudentId());
                    practiceIntent.putExtra("songId", "" + practiceBean.getSongId());
                    practiceIntent.putExtra("songName", practiceBean.getSongName());
                    practiceIntent.putExtra("bookName", practiceBean.getBookName());
                    practiceIntent.putExtra("songIndexName", practiceBean.getSongIndexName());
                    startActivity(practiceIntent);
                    break;
            }
        }

    };

    /**
     * The field is reassigned in showDataInfo, so after the first load it refers to the server's
     * plan list rather than this initial list.
     */
    private List<ContactPlanModule> dataContactPlanModule = new ArrayList<>();

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        // Status-bar colour transforms are disabled here, so the scroll listener's direct Window
        // colour changes take effect without ImmersionBar blending them.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.whiteColor)
                .init();

    }


    /**
     * Copies the URLs into a new Object list and uses GlideImageLoader to load each image. It then
     * starts autoplay with a DepthPage transition every 3000 ms. It is called both on fresh data
     * and from onResume.
     */
    public void setBanner(List<String> urlList) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            list.add(urlList.get(i));
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(6);
        banner.setImages(list);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping autoplay here avoids page flips while the fragment is stopped. onResume
        // restarts the banner through setBanner.
        banner.stopAutoPlay();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both requests run on every start. setUserVisibleHint issues the same pair when the tab
        // becomes visible, so both paths can refresh the index and report.
        homePresenter.getStudentIndex();
        homePresenter.getCourseReport();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 相当于Fragment的onResume
            homePresenter.getStudentIndex();
            homePresenter.getCourseReport();
        }
    }

    public void setStatusBarColor(int statusColor) {

        // Window.setStatusBarColor exists from API 21. Clearing the translucent flag and adding
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are the documented preconditions for that colour to
        // show.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        }

    }

    //首页数据======================================================
    @Override
    public void setPresenter(DataFourContract.Presenter presenter) {

    }

    @Override
    public void showLoading() {
        // dialogLoading is created in initView, so the presenter must not call this before
        // initView has run.
        dialogLoading.show();
    }

    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }

    @OnClick({R2.id.rvHomePlan})
    public void onViewClick(View view) {

    }

    /**
     * MAIN delivery lets the handler touch presenter and UI state directly. musicBean is stored
     * first because showTwoDataInfo reads it when the add succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void studentEventBus(StudentEventBus studentEventBus) {
        musicBean = studentEventBus.musicBean;
        //添加练习曲目
        homePresenter.addPracticeSong(ParameterMap.addPracticeSong(DatesUtil.getNowDate(), musicBean.getSongId(), UserSP.getUserId()));
    }

    //首页
    @Override
    public void showDataInfo(HomeIndexModule homeIndexModule) {
        // A null index leaves every header view as it was.
        if (homeIndexModule == null) return;
        // Cached so that onResume can restart the banner.
        bannerList = homeIndexModule.getBannerList();
        setBanner(homeIndexModule.getBannerList());
        PracticeCalendarModule practiceInfoVO = null;
        if (homeIndexModule.getPracticeInfoVO() != null) {
            practiceInfoVO = homeIndexModule.getPracticeInfoVO();
            if (practiceInfoVO == null) return;
            // A non-null song list shows the carousel and resets the counter to "1/n". A non-null
            // but empty list also takes this branch and shows "1/0".
            if (practiceInfoVO.getSongCountList() != null) {
                //练琴日历数据
                home_add_hint.setVisibility(View.GONE);
                rvMusic.setVisibility(View.VISIBLE);

                // Reassigning the field keeps the scroll counter's denominator in step with the
                // data given to musicAdapter.
                practiceBeanList = practiceInfoVO.getSongCountList();

                homeHeadSize.setText(("1/" + practiceInfoVO.getSongCountList().size()) + "");

                musicAdapter.setNewData(practiceBeanList);

            } else {
                //无数据时呈现快速开启演练模式
                home_add_hint.setVisibility(View.VISIBLE);
                rvMusic.setVisibility(View.GONE);
            }
        } else {

            home_add_hint.setVisibility(View.VISIBLE);
            rvMusic.setVisibility(View.GONE);
        }
        // rvHomePlan is made visible only when a plan arrives. Without a plan, only the add-plan
        // prompt is shown.
        if (homeIndexModule.getStudentPlanVO() != null) {
            //联系计划数据
            DayContactPlanBean studentPlanVO = homeIndexModule.getStudentPlanVO();
            if (studentPlanVO == null) {
                llAddPlan.setVisibility(View.VISIBLE);
            } else {
                rvHomePlan.setVisibility(View.VISIBLE);
                // The list currently held is cleared before the field is pointed at the server
                // list, which is then passed to replaceData.
                dataContactPlanModule.clear();
                dataContactPlanModule = studentPlanVO.getPlanSongList();
                contactPlanAdapter.replaceData(dataContactPlanModule);
                contactPlanAdapter.notifyDataSetChanged();
                llAddPlan.setVisibility(View.GONE);
            }
        } else {
            llAddPlan.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showTwoDataInfo(BaseModule baseModule) {
        // On success the new song's XML is downloaded as type 2, which leads to DOWNSUCCESSADD.
        // The index is also reloaded so the carousel can include the added song.
        if (baseModule.success) {
            downXml(musicBean.getSongXmlUrl(), musicBean.getDataName(), 2);
            homePresenter.getStudentIndex();
        }
    }

    @Override
    public void showThreeDataInfo(StudentCourseRepotModule studentCourseRepotModule) {
        // A null report hides the whole lesson card, and no other lesson field is touched.
        if (studentCourseRepotModule == null) {
            //无课程时隐藏陪练信息
            peiLianLayout.setVisibility(View.GONE);
            return;
        }
        coursesTime = studentCourseRepotModule.getCoursesTime();
        //有排练老师

        peiLianLayout.setVisibility(View.VISIBLE);

        // Loads the teacher's icon into a circular image through Glide, using the options that
        // GlideImageLoader supplies.
        Glide.with(this).load(studentCourseRepotModule.getTeacherIcon()).apply(GlideImageLoader.circularOptions()).into(practiceCourseIv);
        practiceTearName.setText(studentCourseRepotModule.getTeacherName() + "  老师");
        //有报告
        if (!TextUtils.isEmpty(studentCourseRepotModule.getRepotID())) {
            // Drops the last three characters of the start time, so a value such as "18:30:00" is
            // shown as "18:30". The start date is shown without its first five characters.
            String startTime = studentCourseRepotModule.getCoursesStartTime().substring(0, studentCourseRepotModule.getCoursesStartTime().length() - 3);
            practiceCourseTime.setText(DatesUtil.getInputWeek(studentCourseRepotModule.getCoursesStartDate()) + " " + studentCourseRepotModule.getCoursesStartDate().substring(5) + "    " + startTime);
            repotId = studentCourseRepotModule.getRepotID();
            curriculumen_bt_layout.setVisibility(View.VISIBLE);
            curriculum_layout3.setVisibility(View.GONE);
            curriculumen_type.setBackground(getActivity().getResources().getDrawable(R.drawable.org_kong_style));
            curriculumen_type.setText("查看报告");
            curriculumen_type.setTextColor(Color.parseColor("#FF9400"));
        } else if (!TextUtils.isEmpty(studentCourseRepotModule.getCoursesDateID())) {

            // Stored only in this branch. They are the values the room request and
            // ClassRoomActivity need later.
            coursesDateID = studentCourseRepotModule.getCoursesDateID();
            teaCherName = studentCourseRepotModule.getTeacherName();
            endTime = studentCourseRepotModule.getCoursesEndTime();
            //先判断是否当天
            if (DatesUtil.getNowDate().equals(studentCourseRepotModule.getCoursesStartDate())) {
                //当天上课或者即将上课

                practiceCourseTime.setText(studentCourseRepotModule.getCoursesStartTime() + "-" + studentCourseRepotModule.getCoursesEndTime());

                String nowTime = DatesUtil.getHourMinuteSecond(new Date());
                //当前时间小于课程结束时间
                boolean beforeEnd = DatesUtil.comparisonTimes(nowTime, studentCourseRepotModule.getCoursesEndTime() + ":00");
                if (beforeEnd) {
                    //当前时间小于课程开始时间
                    boolean beforeStart = DatesUtil.comparisonTimes(nowTime, studentCourseRepotModule.getCoursesStartTime() + ":00");
                    if (beforeStart) {
                        long minutesToStart = DatesUtil.getTimesFormatText(studentCourseRepotModule.getCoursesStartDate() + " " + studentCourseRepotModule.getCoursesStartTime());
                        // At 4 or less (or a negative value), "进入教室" is shown, so the lesson can
                        // be entered a few minutes early. Larger values show the countdown
                        // instead.
                        if (minutesToStart <= 4) {//即将开课
                            curriculumen_bt_layout.setVisibility(View.VISIBLE);
                            curriculum_layout3.setVisibility(View.GONE);
                            curriculumen_type.setText("进入教室");
                            curriculumen_type.setTextColor(Color.parseColor("#FFFFFF"));
                            curriculumen_type.setBackground(getActivity().getResources().getDrawable(R.drawable.org_style));

                        } else {
                            String strText = DatesUtil.getTimeFormatDay2(studentCourseRepotModule.getCoursesStartDate() + " " + studentCourseRepotModule.getCoursesStartTime() + ":00");
                            LogUtils.e("===" + strText);
                            // The last character picks the unit label. For "钟", two characters are
                            // stripped, so "15分钟" shows "15" with "分钟". A text of one character or
                            // less leaves both countdown views unchanged.
                            if (strText.length() > 1) {

                                String substring = strText.substring(strText.length() - 1);
                                if ("时".equals(substring)) {
                                    practice_company.setText("小时");
                                    practiceCourseDay.setText(strText.substring(0, strText.length() - 1));
                                } else if ("钟".equals(substring)) {
                                    practice_company.setText("分钟");
                                    practiceCourseDay.setText(strText.substring(0, strText.length() - 2));

                                } else if ("月".equals(substring)) {
                                    practice_company.setText("月");
                                    practiceCourseDay.setText(strText.substring(0, strText.length() - 1));

                                } else if ("天".equals(substring)) {
                                    practice_company.setText("天");
                                    practiceCourseDay.setText(strText.substring(0, strText.length() - 1));
                                }
                            }
                            // Shows the countdown row and hides the action button, so no room can
                            // be requested from here.
                            curriculumen_bt_layout.setVisibility(View.GONE);
                            curriculum_layout3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //正在上课
                        curriculumen_bt_layout.setVisibility(View.VISIBLE);
                        curriculum_layout3.setVisibility(View.GONE);
                        curriculumen_type.setText("正在上课");
                        curriculumen_type.setTextColor(Color.parseColor("#FFFFFF"));
                        curriculumen_type.setBackground(getActivity().getResources().getDrawable(R.drawable.curriculum_red_style));

                    }
                }
            } else {
                //不是当天
                practiceCourseTime.setText(DatesUtil.getInputWeek(studentCourseRepotModule.getCoursesStartDate()) + " "
                        + studentCourseRepotModule.getCoursesStartDate().substring(5) + " " + studentCourseRepotModule.getCoursesStartTime());
                // Uses getTimeFormatDay rather than the same-day variant and has no "钟" case. Here
                // "时" strips two characters and "月" or "天" strip one, while any other ending
                // leaves the countdown text as it was.
                String strText = DatesUtil.getTimeFormatDay(studentCourseRepotModule.getCoursesStartDate() + " " + studentCourseRepotModule.getCoursesStartTime() + ":00");

                String  substring = strText.substring(strText.length() - 1);
                  if ("时".equals(substring)) {
                    practice_company.setText("小时");
                    practiceCourseDay.setText(strText.substring(0, strText.length() - 2));
                } else if ("月".equals(substring)) {
                    practice_company.setText("月");
                    practiceCourseDay.setText(strText.substring(0, strText.length() - 1));
                } else if ("天".equals(substring)) {
                    practice_company.setText("天");
                    practiceCourseDay.setText(strText.substring(0, strText.length() - 1));
                }

                curriculumen_bt_layout.setVisibility(View.GONE);
                curriculum_layout3.setVisibility(View.VISIBLE);
            }
        } else {
            // With neither a report id nor a course date id, the teacher row stays visible but
            // both action areas are hidden.
            curriculumen_bt_layout.setVisibility(View.GONE);
            curriculum_layout3.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFourDataInfo(ClassRommModule classRommModule) {
        // A null reply is ignored, so the button tap appears to do nothing.
        if (classRommModule == null) {
            return;
        }

        // The room fields are stored before login because the login callback builds the classroom
        // intent from them.
        room_uuid = classRommModule.getRoomUuid();
        room_token = classRommModule.getRoomToken();
        videoAccount = classRommModule.getVideoAccount();
        roomId = classRommModule.getRoomId();
        stuUUid = classRommModule.getStudentUuid();
        jomRoom(room_uuid);
    }

    private void jomRoom(String roomUuid) {
        // Sets the live-room user to the student uuid and "stu" plus the saved mobile, and applies
        // the room config, before logging into the room.
        ZegoLiveRoomUtils.getInstance();
        ZegoLiveRoom.setUser(stuUUid, "stu" + UserSP.getUserMobile());
        ZegoLiveRoomUtils.getInstance().setRoomConfig(true, true);
        ZegoLiveRoomUtils.getInstance().loginRoom(roomUuid, 1, new IZegoLoginCompletionCallback() {
            //监听房间登录状态
            private String zegoStream;

            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                // Only the last stream id is kept and then passed on as terZegoStream. An empty
                // array leaves it null.
                for (ZegoStreamInfo zegoStreamInfo : zegoStreamInfos) {
                    LogUtils.e("======ID" + zegoStreamInfo.userID + ",name:" + zegoStreamInfo.userName + ",SteamId:" + zegoStreamInfo.streamID);
                    zegoStream = zegoStreamInfo.streamID;
                }

                LogUtils.e("=============教室状态，=" + errorCode);
                // Only error code 0 opens the classroom. Any other code shows a retry toast.
                if (errorCode == 0) {
                    Intent intent = new Intent(getActivity(), ClassRoomActivity.class);
                    intent.putExtra("teacherName", teaCherName);
                    intent.putExtra("coursesDateId", Integer.parseInt(coursesDateID));
                    intent.putExtra("endDate", endTime);
                    intent.putExtra("roomUuid", room_uuid);
                    intent.putExtra("roomToken", room_token);
                    intent.putExtra("videoAccount", videoAccount);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("terZegoStream", zegoStream);
                    intent.putExtra("coursesTime", coursesTime);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(getActivity(), "进入教室失败，请重试", R.color.themeColor);
                }

            }
        });
    }

    @Override
    public void showFourError(String error) {
        // Room and index errors show a toast. Errors from the add-song and course-report requests,
        // handled by the two empty methods below, are dropped without any message.
        ToastUtils.showToast(getActivity(), error, R.color.themeColor);
    }

    @Override
    public void showTwoError(String error) {

    }

    @Override
    public void showError(String error) {
        ToastUtils.showToast(getActivity(), error, R.color.themeColor);
    }

    @Override
    public void showThreeError(String error) {

    }

}
