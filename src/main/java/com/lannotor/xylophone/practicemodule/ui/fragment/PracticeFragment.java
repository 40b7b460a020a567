/*
 * Shows a student's practice songs and the next course card, and opens a song for follow-along
 * play. A PracticePresenter requests the practice list and the courses from initView, from
 * onResume and whenever the page becomes visible. showDataInfo fills the PracticeAdapter list or
 * the empty view, and showTwoDataInfo fills the course card from the first task or shows the
 * add-plan row. A row click stores the song, fetches and decrypts its score on a worker thread,
 * and posts the outcome to myHandler, which starts FollowActivity with the song's details.
 */
package com.lannotor.xylophone.practicemodule.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.child.PracticeFragmentModule;
import com.lannotor.xylophone.basemodule.module.child.ReleaseTaskModule;
import com.lannotor.xylophone.basemodule.module.teacher.XmlContentBean;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.WebViewInterface;
import com.lannotor.xylophone.basemodule.network.contract.DataThreeContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.PracticePresenter;
import com.lannotor.xylophone.basemodule.tools.GlideImageLoader;
import com.lannotor.xylophone.basemodule.tools.RouteSkip;
import com.lannotor.xylophone.basemodule.ui.base.BaseFragment;
import com.lannotor.xylophone.basemodule.ui.base.FollowActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.AESEncryptUtil;
import com.lannotor.xylophone.basemodule.utils.DatesUtil;
import com.lannotor.xylophone.basemodule.utils.DownXMLUtils;
import com.lannotor.xylophone.basemodule.utils.LogUtils;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.practicemodule.R;
import com.lannotor.xylophone.practicemodule.ui.adapter.PracticeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:
 * 练习检查中心
 */
public class PracticeFragment extends BaseFragment implements DataThreeContract.View<BaseModule<PracticeFragmentModule>, BaseModule<List<ReleaseTaskModule>>, BaseModule> {


    /**
     * ButterKnife fills these non-private fields through PracticeFragment_ViewBinding once the
     * layout is inflated, and sets them back to null on unbind.
     */
    @BindView(R.id.practiceRecyclerView)
    RecyclerView practiceRecyclerView;


    /**
     * All three are built in initView, which must run before any of them is used.
     */
    private DialogLoading dialogLoading;
    private PracticePresenter practicePresenter;
    private PracticeAdapter adapter;


    @BindView(R.id.curriculum_iv)
    ImageView curriculum_iv;
    @BindView(R.id.curriculum_date)
    TextView curriculum_date;
    @BindView(R.id.curriculum_time)
    TextView curriculum_time;
    @BindView(R.id.currculum_tearName)
    TextView currculum_tearName;
    @BindView(R.id.practice_layout)
    RelativeLayout practice_layout;
    @BindView(R.id.practice_day)
    TextView practice_day;
    @BindView(R.id.practice_company)
    TextView practice_company;
    @BindView(R.id.llAddPlan)
    LinearLayout llAddPlan;
    @BindView(R.id.practiceAdd)
    TextView practiceAdd;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;



    /**
     * Each successful course reply replaces this list as a whole, and only its first entry is
     * displayed.
     */
    private List<ReleaseTaskModule>  taskModuleList = new ArrayList<>();


    @Override
    protected int getViewID() {
        return R.layout.fragment_practice;
    }

    @Override
    protected void initView(View view) {
        dialogLoading = new DialogLoading(getActivity());
        practicePresenter = new PracticePresenter(this,getActivity());
        practiceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; showDataInfo supplies the list after a reply arrives.
        adapter = new PracticeAdapter(R.layout.item_practice, null);
        practiceRecyclerView.setAdapter(adapter);
        // The practice list is requested with the user id turned into a string by concatenation.
        // The course request is built by ParameterMap from the same id and two DatesUtil values.
        practicePresenter.getStudentPracticeByStudentId(""+ UserSP.getUserId());

        practicePresenter.getAccompany(ParameterMap.getRecentCourseByParam(UserSP.getUserId(), DatesUtil.getNowDate()
                , DatesUtil.getDayToAfterSeven(), 2, 2));
        practiceAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteSkip.skipToMusicLibrary(getActivity(),"student");
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row goes with its own download to the handler, so a second click
                // before the download finishes changes nothing of the first.
                practiceSong = (PracticeFragmentModule.ListBean)adapter.getData().get(position);
                downXml(practiceSong.getSongXmlUrl(),practiceSong.getSongName());
            }
        });
    }

    /**
     * Each row click sets this field and downXml reads it, copying it before the thread starts.
     */
    private PracticeFragmentModule.ListBean practiceSong;
    private String content;
    private String xmlContent;
    /**
     * Fetches and decrypts the score on a worker thread, with its own content and row, then hands
     * off to myHandler, so the activity is started on the handler's thread.
     */
    private void downXml(final String songXmlUrl, final  String songName){
        final PracticeFragmentModule.ListBean practiceSong = this.practiceSong;
        // A new thread is started on every click, so overlapping clicks run overlapping downloads,
        // and each one writes XmlContentBean.xmlContent in turn.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //网络获取内容
                String content = DownXMLUtils.getURLContent(songXmlUrl);
                // When the fetch returns null the handler shows a message.
                if(content != null){
                    // The decrypted score goes into the static XmlContentBean.xmlContent, which
                    // any code reading that class shares, before the activity is opened.
                    XmlContentBean.xmlContent = AESEncryptUtil.decrypt("YOUR_AES_KEY_16B",content);
                    //将文件保存到SD卡
                    DownXMLUtils.saveToSDCard(songName, AESEncryptUtil.decrypt("YOUR_AES_KEY_16B",content).replace("  ", "\n"), 1);
                    // This runs only after a copy is written under the song's name with every
                    // double space turned into a newline; success is posted only then.
                    Message message = new Message();
                    message.what = DOWNSUCCESS;
                    message.obj = practiceSong;
                    myHandler.sendMessage(message);
                } else {
                    myHandler.sendEmptyMessage(DOWNFAILED);
                }
            }
        }).start();

    }
    /**
     * These are message codes for myHandler, and they only need to differ from each other.
     */
    private final int DOWNSUCCESS = 1;
    private final int DOWNFAILED = 2;
    /**
     * Created without a Looper, so it is bound to the thread that constructs the fragment, and
     * handleMessage runs there; a download that ends after the tab has gone opens nothing.
     */
    private Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // getActivity returns null once the fragment is detached, and a detached fragment
            // cannot start an activity, so both branches below rely on this check.
            if (!isAdded()) {
                return;
            }
            if(msg.what == DOWNFAILED){
                ToastUtils.showToast(getActivity(), "曲谱下载失败，请重试", R.color.themeColor);
            }
            if(msg.what == DOWNSUCCESS){
                PracticeFragmentModule.ListBean practiceSong = (PracticeFragmentModule.ListBean) msg.obj;
                Intent intent = new Intent(getActivity(), FollowActivity.class);
                // Extras are keyed by the exact strings here, including lodingUrl, which carries
                // WebViewInterface.FOLLOWURL; the ids go in as strings.
                intent.putExtra("lodingUrl", WebViewInterface.FOLLOWURL);
                intent.putExtra("studentId",""+ practiceSong.getStudentId());
                intent.putExtra("songId",""+ practiceSong.getSongId());
                intent.putExtra("songName",practiceSong.getSongName());
                intent.putExtra("bookName",practiceSong.getBookName());
                intent.putExtra("songIndexName",practiceSong.getSongIndexName());
                startActivity(intent);
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both requests run again each time the page is shown, in addition to those from initView
        // and onResume, so the same reply can arrive more than once.
        if (isVisibleToUser){
            LogUtils.e("=========="+isVisibleToUser);
            practicePresenter.getStudentPracticeByStudentId(""+UserSP.getUserId());

            practicePresenter.getAccompany(ParameterMap.getRecentCourseByParam(UserSP.getUserId(), DatesUtil.getNowDate()
                    , DatesUtil.getDayToAfterSeven(), 2, 2));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground refreshes the screen with the same two requests as
        // initView.
        practicePresenter.getStudentPracticeByStudentId(""+UserSP.getUserId());

        practicePresenter.getAccompany(ParameterMap.getRecentCourseByParam(UserSP.getUserId(), DatesUtil.getNowDate()
                , DatesUtil.getDayToAfterSeven(), 2, 2));
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets a transparent status bar with dark icons and a white navigation bar. It also fits
        // the layout to the system windows, turns on keyboard handling and reports keyboard
        // changes to this fragment.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .navigationBarColor(R.color.whiteColor)
                .statusBarDarkFont(true, 0.2f)  //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)  //解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色，还有一些重载方法
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题，默认为false，还有一个重载方法，指定软键盘mode
                .setOnKeyboardListener(this)  //软键盘监听回调
                .init();
    }


    /**
     * Left empty, because the presenter is created and kept in initView instead.
     */
    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {

    }

    @Override
    public void showLoading() {
        dialogLoading.show();
    }

    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }


    @Override
    public void showDataInfo(BaseModule<PracticeFragmentModule> practiceActivityModule) {
        // A failed reply changes nothing on screen. A success with a null body or an empty list
        // shows llNoData in place of the list.
        if (practiceActivityModule.success){
            if (practiceActivityModule.t!=null){
                PracticeFragmentModule practiceModule = practiceActivityModule.t;
                if (practiceModule.getList().size()>0) {
                    // setNewData swaps in the reply's list, so no rows from an earlier reply are
                    // kept.
                    adapter.setNewData(practiceModule.getList());
                    LogUtils.e("======"+practiceModule.getList().size());
                    adapter.notifyDataSetChanged();
                    practiceRecyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }else {
                    practiceRecyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }else {
                practiceRecyclerView.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Left empty, so the third reply has no effect on this screen.
     */
    @Override
    public void showThreeDataInfo(BaseModule basemodule) {

    }



    @Override
    public void showTwoDataInfo(BaseModule<List<ReleaseTaskModule>> listBaseModule) {
        // A failure leaves the card as it was. A null or empty list, or a first task whose course
        // date has ten or fewer characters, shows the add-plan row instead of the card.
        if (listBaseModule.success){

            if (listBaseModule.t==null){
                llAddPlan.setVisibility(View.VISIBLE);
                practice_layout.setVisibility(View.GONE);
            }else {
                taskModuleList = listBaseModule.t;
                if (taskModuleList.size()>0) {
                    llAddPlan.setVisibility(View.GONE);
                    practice_layout.setVisibility(View.VISIBLE);
                    ReleaseTaskModule taskModule = taskModuleList.get(0);

                    // Only a date longer than ten characters fills the card, and only its first
                    // ten characters are shown, so a 19-character value shows characters 0 to 9.
                    if (taskModule.getCourseDate().length() > 10) {
                        curriculum_date.setText(taskModule.getCourseDate().substring(0, 10));
                        String timeFormatDay2 = DatesUtil.getTimeFormatDay2(taskModule.getCourseDate());
                        // A result of 错误 (error) shows a dash. Otherwise the last character picks
                        // the unit label and the text before it becomes the count, so 3天 shows 3
                        // with 天 (day).
                        if ("错误".equals(timeFormatDay2)) {
                            practice_day.setText("-");
                        } else {
                            String substring = timeFormatDay2.substring(timeFormatDay2.length() - 1);
                            if ("月".equals(substring)) {
                                practice_company.setText("月");
                                practice_day.setText(timeFormatDay2.substring(0, timeFormatDay2.length() - 1));
                            } else if ("天".equals(substring)) {
                                practice_company.setText("天");
                                practice_day.setText(timeFormatDay2.substring(0, timeFormatDay2.length() - 1));
                            } else if ("时".equals(substring)) {
                                practice_company.setText("小时");
                                practice_day.setText(timeFormatDay2.substring(0, timeFormatDay2.length() - 1));
                            } else if ("钟".equals(substring)) {
                                practice_company.setText("分钟");
                                practice_day.setText(timeFormatDay2.substring(0, timeFormatDay2.length() - 2));
                            }
                        }

                        // Keeps only the first five characters, e.g. "09:30:00" becomes "09:30".
                        if (taskModule.getStartTime().length() >= 5) {
                            curriculum_time.setText(taskModule.getStartTime().substring(0, 5));
                        }
                        currculum_tearName.setText(taskModule.getTeacherName());
                        // Loads the task's icon into curriculum_iv using the circular options from
                        // GlideImageLoader.
                        Glide.with(getActivity()).load(taskModule.getIcon()).apply(GlideImageLoader.circularOptions()).into(curriculum_iv);
                    } else {
                        llAddPlan.setVisibility(View.VISIBLE);
                        practice_layout.setVisibility(View.GONE);
                    }
                } else {
                    llAddPlan.setVisibility(View.VISIBLE);
                    practice_layout.setVisibility(View.GONE);
                }
            }
        }

    }



    @Override
    public void showError(String errorMsg) {
        // Each of the three error callbacks shows its message as a toast in the theme colour.
        ToastUtils.showToast(getActivity(), errorMsg, R.color.themeColor);
    }

    @Override
    public void showTwoError(String errorMsg) {
        ToastUtils.showToast(getActivity(), errorMsg, R.color.themeColor);
    }

    @Override
    public void showThreeError(String errorMsg) {
        ToastUtils.showToast(getActivity(), errorMsg, R.color.themeColor);
    }


}
