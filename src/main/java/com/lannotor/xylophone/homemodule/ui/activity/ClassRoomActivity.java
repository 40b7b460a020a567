/*
 * Runs the local participant's side of a live lesson: it publishes the device camera and plays the
 * other party's Zego stream into two TextureViews, joins a whiteboard room that shows score pages,
 * and closes the class on a clock. initView reads the lesson from the Intent, starts the countdown
 * thread, then calls jomRoom and joinWhite; background threads and SDK callbacks report back by
 * sending codes to myHandler, whose switch makes the UI changes. A portrait layout, a landscape
 * layout and two score layouts are swapped by onPortrait, onLandscpe, onLandscpeMusic,
 * verticalMusic and adjustmentScreen, which share the exchange, isShowTea, screnPortraitLandscape
 * and selectPosition flags. Score pages come from uploaded photos (beginupload, then insertPPT) or
 * from a song's comma-separated image list, and each song change is saved through the presenter
 * and sent to the room as a JSON message.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.herewhite.sdk.AbstractRoomCallbacks;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.RoomParams;
import com.herewhite.sdk.WhiteBroadView;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.domain.DeviceType;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.PptPage;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RectangleConfig;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.Scene;
import com.herewhite.sdk.domain.UrlInterrupter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.teacher.ClassRommModule;
import com.lannotor.xylophone.basemodule.module.teacher.ClassRoomSongModule;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataFourContract;
import com.lannotor.xylophone.basemodule.network.presenter.teacher.ClassRoomPresenter;
import com.lannotor.xylophone.basemodule.network.service.ALiYunOssService;
import com.lannotor.xylophone.basemodule.tools.RouteSkip;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogSelectMusic;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogSelectScreen;
import com.lannotor.xylophone.basemodule.utils.AppUtils;
import com.lannotor.xylophone.basemodule.utils.DatesUtil;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.lannotor.xylophone.basemodule.utils.LogUtils;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.ZegoLiveRoomUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.homemodule.R;
import com.lannotor.xylophone.homemodule.R2;
import com.lannotor.xylophone.homemodule.ui.dialog.DialogClassRoomEnd;
import com.lannotor.xylophone.homemodule.ui.dialog.DialogSelectSong;
import com.lannotor.xylophone.homemodule.ui.dialog.DialogUpdateSong;
import com.zego.zegoavkit2.camera.ZegoCamera;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callbacks of five dialogs and of a four-result presenter view, so dialog buttons
 * and network responses all come back into this activity and act on its fields.
 */
@SuppressLint("classRoom")
@Route(path = "/homemodule/classRoom")
public class ClassRoomActivity extends BaseActivity implements DialogSelectMusic.OtherClickListener,
        DataFourContract.View<ClassRommModule, BaseModule, ClassRoomSongModule, BaseModule>, DialogSelectSong.OtherClickListener,
        DialogUpdateSong.OtherClickListener, DialogClassRoomEnd.OtherClickListener, DialogSelectScreen.onSelectScreenClick{

    //---------------------------------------外部控件--------------------------------------------------------
    @BindView(R2.id.classRoomStudentName)
    TextView classRoomStudentName;

    @BindView(R2.id.classRoomFrameLayout)
    FrameLayout classRoomFrameLayout;

    @BindView(R2.id.classRoomTitleLayout)
    RelativeLayout classRoomTitleLayout;
    @BindView(R2.id.status_Layout)
    LinearLayout status_Layout;
    @BindView(R2.id.ll_iv_layout)
    LinearLayout ll_iv_layout;
    @BindView(R2.id.classRoom_five_layout)
    LinearLayout classRoom_five_layout;
    @BindView(R2.id.classRoomTv1)
    TextView classRoomTv1;                    //选择乐谱
    @BindView(R2.id.classRoomTv2)
    TextView classRoomTv2;                    //上一页
    @BindView(R2.id.classRoomTv3)
    TextView classRoomTv3;                    //下一页
    @BindView(R2.id.classRoomTv4)
    TextView classRoomTv4;                    //课程设置设备声音
    @BindView(R2.id.classRoomTv5)
    TextView classRoomTv5;                    //铅笔
    @BindView(R2.id.classRoomTv6)
    TextView classRoomTv6;                    //橡皮擦

    @BindView(R2.id.statusIv)
    ImageView statusIv;
    @BindView(R2.id.statusTv)
    TextView statusTv;

    @BindView(R2.id.iv_video_lock)
    ImageView iv_video_lock;

    @BindView(R2.id.whiteWebviewLayout)
    FrameLayout whiteWebviewLayout;

    /**
     * whiteSdk is rebuilt on every joinWhite call, and roomParams keeps the last room id and token
     * so the RECONNECTING case can rejoin with them.
     */
    private WhiteSdk whiteSdk;
    private RoomParams roomParams;
    /**
     * Stays null until a whiteboard join succeeds and is replaced on each rejoin; the page, tool
     * and insert methods check it for null before use.
     */
    private Room room;
    /**
     * Fractions of the first video container's size taken from the last ACTION_UP: a tap at x 270
     * in a 540-wide view gives 0.5. Both stay 0 until the first tap, which keeps the exposure call
     * in OnViewClick from running.
     */
    private float exposureX, exposureY;
    @BindView(R2.id.student_video_layout)
    RelativeLayout student_video_layout;

    @BindView(R2.id.imgRoomLeft)
    ImageView imgRoomLeft;
    @BindView(R2.id.landscpe_layout)
    LinearLayout landscpe_layout;
    @BindView(R2.id.white_layout)
    LinearLayout white_layout;

    @BindView(R2.id.classRoomFlip)
    TextView classRoomFlip;

    @BindView(R2.id.iv_video_zoom)
    ImageView iv_video_zoom;
    @BindView(R2.id.iv_videolandscpe_zoom)
    ImageView iv_videolandscpe_zoom;
    @BindView(R2.id.iv_white_zoom)
    ImageView iv_white_zoom;
    @BindView(R2.id.iv_video_mute)
    ImageView iv_video_mute;
    @BindView(R2.id.iv_video_reversal)
    ImageView iv_video_reversal;

    @BindView(R2.id.classroom_penIv)
    ImageView classroom_penIv;

    @BindView(R2.id.icon_room_more)
    ImageView icon_room_more;

    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.toTitleVice)
    TextView toTitleVice;

    @BindView(R2.id.music_layout)
    LinearLayout music_layout;
    @BindView(R2.id.musicImage)
    ImageView musicImage;

    //第二个video控件
    private TextureView ll_view_container_1;
    @BindView(R2.id.relative_roomview)
    RelativeLayout relative_roomview;

    //第一个video控件
    private TextureView ll_view_container_0;
    @BindView(R2.id.classroom_root_layout)
    LinearLayout classroom_root_layout;
    /**
     * Half of the display size as read in initView; width sizes the whiteboard camera after a
     * reconnect.
     */
    private int width, height;
    private WindowManager wm;
    private DialogLoading dialogLoading;
    private ClassRoomPresenter classRoomPresenter;
    private ArrayList<String> playStreamids = new ArrayList<>();
    private MyThread myThread;
    private DialogSelectMusic dialogSelectMusic;
    private DialogSelectSong dialogSelectSong;
    private DialogUpdateSong dialogUpdateSong;
    private DialogClassRoomEnd dialogClassRoomEnd;

    //---------------------------------------------内部控件----------------------------------------------------
    private List<LocalMedia> selectList;
    private SurfaceView mRemoteView;
    /**
     * Collects each stream reported by onStreamUpdated, whether added or removed, and is cleared
     * whenever the other party's stream goes away.
     */
    private ArrayList<ZegoStreamInfo> userList = new ArrayList<>();

    private DialogSelectScreen dialogSelectScreen;

    //-------------------------------------------------------------------------------------------------------

    //---------------------------------------------网络请求数据----------------------------------------------

    private String ROOM_UUID = "";
    private String ROOM_TOKEN = "";
    private String videoAccount = "";
    private int roomId = -1;
    /**
     * The id is the current time in milliseconds modulo that time divided by 10000; for a time of
     * 1234567 the divisor is 123 and the id ends in 16. It is fixed for the life of the activity,
     * so every republish reuses it.
     */
    private String mPublishStreamid = "s-streamid-"
            + new Date().getTime() % (new Date().getTime() / 10000);

    private String deviceId;

    /**
     * Tally for one upload batch: URLs of finished uploads and a count of failures, compared with
     * selectList's size to know when the batch is complete.
     */
    private List<String> imgOssUrlList = new ArrayList<>();
    private int imgFailedCount;
    private String imgOssUrl;
    private String teacherName;
    private int courseID;
    private String endDate;
    private Thread thread;
    private String coursesTime;//课时

    private String terZegoStream;//老师的Stream

    //--------------------------------------------------------------------------------------------------------


    //--------------------------------------------------当前页面的常量---------------------------------------
    private final int UPLOADIMGURL = 1;
    private final int MIDFIVE = 300;
    private final int SECONDTHIRTY = 30;
    private final int STOPTHREAD = 0;

    private final int SHOWLAYOUT = 333;
    private final int RECONNECTING = 334;
    private final int UPDATETITLE = 335;
    private final int OVERTIME = 1000;

    private final int adjustmentScreen0 = 1004;
    private final int adjustmentScreen1 = 1005;
    private final int adjustmentScreen2 = 1006;
    private final int adjustmentScreen3 = 1007;

    /**
     * false means the remote stream is bound to container 1 and the local stream to container 0;
     * exchange flips this and the layout methods reset it to false.
     */
    private boolean isShowTea = false;
    /**
     * Mirror state kept across layout changes so onLandscpe and onPortrait can restore the icon
     * and the view scale.
     */
    private boolean isFilp = false;


    /**
     * Extra minutes of overtime granted after endDate; ComplementMyThread counts Complement * 60
     * seconds before ending the class.
     */
    private int Complement = 0;
    private int coursesTimeSize;
    private boolean onLandscpeMusic = false;

    /**
     * 0 in portrait, 1 in landscape, 2 in landscape with the two views rotated the other way; the
     * classRoomView2 click reads it.
     */
    private int exchange = 0;
    /**
     * true while the landscape layout is shown; flip, the score-mode tap handlers and the video
     * tap read it.
     */
    private boolean screnPortraitLandscape = false;
    /**
     * Last layout picked in the screen dialog; 3 makes a tap on the small video in verticalMusic
     * restore that layout.
     */
    private int selectPosition = 0;

    /**
     * Real display size measured once in initView, before any orientation change, and used as
     * fixed pixel sizes by every layout method.
     */
    private int heightPixels, widthPixels;
    private int ll_view_width, ll_view_height;
    private int imgWidth = 0, imgHeight = 0;
    private String selectImgUrl;

    //白板场景目录
    final String SCENE_DIR = "/dir";

    /**
     * Shared between the Zego callbacks that parse a room message and the UPDATETITLE case that
     * reads it on the handler's thread.
     */
    private JSONObject jsonObject;
    private boolean mute = false;

    private String[] msgContent;
    private String newBookName, newBookSong;
    private String imgUrl;
    private int imgUrlPosition;
    private String zegoStreamId;
    /**
     * Seconds counted by ComplementMyThread since overtime began.
     */
    private int overConductTime = 0;

    //-------------------------------------------------------------------------------------------------------


    @Override
    protected int getViewID() {
        return R.layout.activity_classroom;
    }

    /**
     * Resets both tool icons so that only the one tapped next shows as selected.
     */
    private void setTextDefaultImg() {
        classRoomTv6.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_room_6, null), null, null);
        classRoomTv5.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_room_5, null), null, null);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView() {

        // On API 19 and up getRealSize includes system bars, so a phone with navigation keys
        // reports its full panel, e.g. 1080 by 2340, instead of the smaller usable area.
        WindowManager windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point outPoint = new Point();
        if (Build.VERSION.SDK_INT >= 19) {
            // 可能有虚拟按键的情况
            display.getRealSize(outPoint);
        } else {
            // 不可能有虚拟按键
            display.getSize(outPoint);
        }
        // 屏幕高度
        heightPixels = outPoint.y;
        widthPixels = outPoint.x;

        // Intent extras missing from the launch give -1 for the ids and null for the strings.
        courseID = getIntent().getIntExtra("coursesDateId", -1);
        teacherName = getIntent().getStringExtra("teacherName");
        endDate = getIntent().getStringExtra("endDate");//结束时间
        ROOM_UUID = getIntent().getStringExtra("roomUuid");//房间id
        videoAccount = getIntent().getStringExtra("videoAccount");//视频id
        ROOM_TOKEN = getIntent().getStringExtra("roomToken");
        coursesTime = getIntent().getStringExtra("coursesTime");

        terZegoStream = getIntent().getStringExtra("terZegoStream");

        if (!TextUtils.isEmpty(coursesTime)) {
            // A value that is not a whole number throws NumberFormatException here, before any
            // room is joined.
            coursesTimeSize = Integer.parseInt(coursesTime);

            // 课时不足40或60分钟时补足剩余分钟数
            if (coursesTimeSize < 40) {
                // Worked values: 30 minutes gives 10 extra, 45 gives 15, and 60 or more leaves
                // Complement at 0 so the class ends at endDate.
                Complement = 40 - coursesTimeSize;
            } else if (coursesTimeSize >= 40 && coursesTimeSize < 60) {
                Complement = 60 - coursesTimeSize;
            }
            LogUtils.e("==============-------complement:" + Complement);
        }
        LogUtils.e("==============" + coursesTime);

        roomId = getIntent().getIntExtra("roomId", -1);


        // Appends a seconds field to the end time; MyThread compares it with a network time
        // formatted HH:mm:ss. A missing extra becomes the text null followed by :00.
        endDate = endDate + ":00";

        tvTitle.setText("");
        toTitleVice.setText("");

        // Created here but started only by the STOPTHREAD case, and only when Complement is above
        // 0.
        complementMyThread = new ComplementMyThread();
        classRoomStudentName.setText(teacherName);
        dialogLoading = new DialogLoading(this);
        classRoomPresenter = new ClassRoomPresenter(this, this);
        dialogSelectScreen = new DialogSelectScreen(this, this, EntityUtils.selectScreen());

        dialogUpdateSong = new DialogUpdateSong(this, this, "", "");
        dialogSelectMusic = new DialogSelectMusic(this, this);

        deviceId = AppUtils.generateDeviceId(ClassRoomActivity.this);
        whiteBroadView = findViewById(R.id.white);

        ll_view_container_0 = findViewById(R.id.classRoomView);
        ll_view_container_1 = findViewById(R.id.classRoomView2);
        // The microphone starts on, matching mute being false.
        ZegoLiveRoomUtils.getInstance().enableMic(true);
        // Its reply arrives in one of the show*DataInfo methods, which may rejoin both rooms with
        // server values.
        classRoomPresenter.getStudentPracticeByStudentId(UserSP.getUserId());
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth() / 2;
        height = wm.getDefaultDisplay().getHeight() / 2;
        dialogClassRoomEnd = new DialogClassRoomEnd(this, this);


        // MyThread is run as the Runnable of a separate Thread, so the loop runs on thread while
        // stop is set through myThread; the flag is read at the top of each loop pass.
        myThread = new MyThread();
        myThread.stop = false;

        thread = new Thread(myThread);
        thread.start();
        // The video room is joined first so the local preview starts before the whiteboard, which
        // is built at scale 0.3.
        jomRoom(ROOM_UUID);
        joinWhite(ROOM_UUID,ROOM_TOKEN,0.3);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮

    }

    /**
     * Switches to landscape: the video area fills the screen, the board is shrunk to zero and
     * hidden, and the views are rotated to match the new orientation.
     */
    private void onLandscpe() {
        music_layout.setVisibility(View.GONE);

        // Clears both bindings, then binds the remote stream to container 1 and the local stream
        // to container 0, which is what isShowTea false means.
        ZegoLiveRoomUtils.getInstance().setPreviewView(null);  //destroy coverView.
        ZegoLiveRoomUtils.getInstance().updatePlayView(null, null);  //destroy coverView.
        isShowTea = false;

        ll_iv_layout.setVisibility(View.GONE);
        ZegoLiveRoomUtils.getInstance().setPreviewViewMode(1);
        ZegoLiveRoomUtils.getInstance().setPreviewView(ll_view_container_1);  //setup the preview
        ZegoLiveRoomUtils.getInstance().updatePlayView(zegoStreamId,ll_view_container_1);

        ZegoLiveRoomUtils.getInstance().setPreviewViewMode(1);
        ZegoLiveRoomUtils.getInstance().setPreviewView(ll_view_container_0);  //setup the coverView.
        ZegoLiveRoomUtils.getInstance().updatePlayView(mPublishStreamid,ll_view_container_0);

        screnPortraitLandscape = true;
        selectPosition = 0;
        musicImage.setVisibility(View.VISIBLE);
        classRoomFrameLayout.setVisibility(View.VISIBLE);
        musicImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                landscpe_layout.setVisibility(View.GONE);
                onLandscpeMusic();
            }
        });

        // Width and height are swapped because the orientation turns landscape, so the portrait
        // height becomes the width.
        classRoomFrameLayout.getLayoutParams().width = heightPixels;
        classRoomFrameLayout.getLayoutParams().height = widthPixels;
        whiteWebviewLayout.getLayoutParams().width = 0;
        whiteWebviewLayout.getLayoutParams().height = 0;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        // Coming back from onLandscpeMusic the frame sits inside whiteWebviewLayout, a
        // FrameLayout, so its params are FrameLayout params; it is taken out and put back into
        // classroom_root_layout at index 2 with container 0 as a full square.
        if (onLandscpeMusic) {
            ViewGroup viewGroup = (ViewGroup) classRoomFrameLayout.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(classRoomFrameLayout);
            }
            ((FrameLayout.LayoutParams) classRoomFrameLayout.getLayoutParams()).topMargin = 0;
            classroom_root_layout .addView(classRoomFrameLayout,2);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_view_container_0.getLayoutParams();
            layoutParams.width = heightPixels;
            layoutParams.height = heightPixels;
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
            ll_view_container_0.setLayoutParams(layoutParams);
        }else{
            ll_view_container_0.getLayoutParams().height = heightPixels;
            ll_view_container_0.getLayoutParams().width = heightPixels;
        }
        // Clearing the flag here makes the following block and the next entry take the else
        // branch.
        onLandscpeMusic = false;

        if (onLandscpeMusic) {
            ViewGroup viewGroup = (ViewGroup) ll_view_container_1.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(ll_view_container_1);
            }
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(140, 140);
            layoutParams2.topMargin = 30;
            layoutParams2.leftMargin = 30;
            classRoomFrameLayout.addView(ll_view_container_1, layoutParams2);

            ViewGroup viewGroup1 = (ViewGroup)ll_view_container_0.getParent();
            if (viewGroup1 != null) {
                viewGroup1.removeView(ll_view_container_0);
            }

            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(heightPixels, heightPixels + 200);
            layoutParams3.width = heightPixels;
            layoutParams3.height = heightPixels;
            relative_roomview.addView(ll_view_container_0, layoutParams3);

        }else{
            ll_view_container_0.getLayoutParams().height = heightPixels;
            ll_view_container_0.getLayoutParams().width = heightPixels;
        }
        onLandscpeMusic = false;

        // The two views turn opposite ways; exchange 1 tells the classRoomView2 handler which
        // rotation is in place.
        ll_view_container_0.setRotation(270);
        ll_view_container_1.setRotation(90);
        exchange = 1;
        whiteWebviewLayout.setVisibility(View.GONE);
        classRoomTitleLayout.setVisibility(View.GONE);
        status_Layout.setVisibility(View.GONE);
        white_layout.setVisibility(View.GONE);
        ll_iv_layout.setVisibility(View.GONE);
        landscpe_layout.setVisibility(View.VISIBLE);
        landscpe_layout.setPadding(0, 0, 0, 60);
        imgRoomLeft.setVisibility(View.VISIBLE);
        imgRoomLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The landscape icons are separate views, so they are set from mute and isFilp each time
        // landscape is entered.
        if(mute){
            iv_video_mute.setImageResource(R.mipmap.icon_full_screen_mute_02);
        }else {
            iv_video_mute.setImageResource(R.mipmap.icon_full_screen_mute);
        }

        if(isFilp){
            iv_video_reversal.setImageResource(R.mipmap.icon_stu_fan);
        }else {
            iv_video_reversal.setImageResource(R.mipmap.icon_full_screen_reversal);
        }
    }

    /**
     * Restores portrait: controls, board and title come back, container 0 spans the width, and
     * mirroring returns to the X axis.
     */
    private void onPortrait() {
        exchange = 0;
        screnPortraitLandscape = false;
        musicImage.setVisibility(View.GONE);
        imgRoomLeft.setVisibility(View.GONE);
        music_layout.setVisibility(View.GONE);
        landscpe_layout.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)ll_view_container_0.getLayoutParams();
        layoutParams2.width = widthPixels;
        layoutParams2.leftMargin = 0;
        layoutParams2.topMargin = 0;
        ll_view_container_0.setLayoutParams(layoutParams2);


        whiteWebviewLayout.setVisibility(View.VISIBLE);
        classRoomTitleLayout.setVisibility(View.VISIBLE);
        status_Layout.setVisibility(View.VISIBLE);
        ll_iv_layout.setVisibility(View.VISIBLE);
        white_layout.setVisibility(View.VISIBLE);

        ll_view_container_0.setRotation(0);
        ll_view_container_1.setRotation(0);
        ll_view_container_0.setScaleY(1.0f);
        // In portrait the mirror is applied on X; scaleY is reset because the landscape flip
        // mirrors on Y.
        ll_view_container_0.setScaleX(isFilp ? -1.0f : 1.0f);

        classRoomFrameLayout.getLayoutParams().width = widthPixels;
        // The video frame gets a fixed 420 px height in portrait.
        classRoomFrameLayout.getLayoutParams().height = 420;


        LogUtils.e("===========" + whiteBroadView.getLayoutParams().height);
        // When the board view's layout height is below 1, the board area is set to widthPixels by
        // heightPixels - 320 and container 0 is moved into relative_roomview at 800 px tall.
        if(whiteBroadView.getLayoutParams().height < 1){
            whiteWebviewLayout.getLayoutParams().width = widthPixels;
            whiteWebviewLayout.getLayoutParams().height = heightPixels - 320;

            ViewGroup viewGroup1 = (ViewGroup)ll_view_container_0.getParent();
            if (viewGroup1 != null) {
                viewGroup1.removeView(ll_view_container_0);
            }

            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(widthPixels, widthPixels + 200);
            layoutParams3.height = 800;
            layoutParams3.width = widthPixels;
            layoutParams3.topMargin = 0;
            layoutParams3.leftMargin = 0;
            relative_roomview.addView(ll_view_container_0, layoutParams3);
        }

        // Rebinds the streams the same way as onLandscpe: remote in container 1, local in
        // container 0.
        ZegoLiveRoomUtils.getInstance().setPreviewView(null);  //destroy coverView.
        ZegoLiveRoomUtils.getInstance().updatePlayView(null,ll_view_container_0);  //destroy coverView.
        ZegoLiveRoomUtils.getInstance().updatePlayView(null,ll_view_container_1);  //destroy coverView.

        isShowTea = false;
        ZegoLiveRoomUtils.getInstance().setPreviewViewMode(1);
        ZegoLiveRoomUtils.getInstance().setPreviewView(ll_view_container_1);  //setup the preview
        ZegoLiveRoomUtils.getInstance().updatePlayView(zegoStreamId,ll_view_container_1);

        ZegoLiveRoomUtils.getInstance().setPreviewViewMode(1);
        ZegoLiveRoomUtils.getInstance().setPreviewView(ll_view_container_0);  //setup the coverView.
        ZegoLiveRoomUtils.getInstance().updatePlayView(mPublishStreamid,ll_view_container_0);

        ll_iv_layout.setPadding(0, 0, 0, 20);
        landscpe_layout.setVisibility(View.GONE);
        // The board is rejoined so it fits the restored size; cameraConfig keeps the last
        // rectangle set by a score mode, so the rejoin applies it again.
        if (room != null) {
            room.disconnect();
            joinWhite(ROOM_UUID,ROOM_TOKEN,0.3);
        }
    }

    @OnClick({R2.id.imgLeft, R2.id.classRoomTv1, R2.id.classroom_penIv, R2.id.classRoomTv2,
            R2.id.classRoomTv3, R2.id.classRoomTv5, R2.id.classRoomTv6, R2.id.classRoomView,
            R2.id.classRoomView2,R2.id.iv_white_zoom,R2.id.icon_room_more,R2.id.classRoomFlip,R2.id.classRoomTv4,
    R2.id.iv_video_zoom,R2.id.iv_video_lock,R2.id.iv_video_mute,R2.id.iv_video_reversal,
    R2.id.iv_videolandscpe_zoom})
    public void OnViewClick(View view) {
        // One handler for every bound view, chosen by comparing the clicked view's id.
        int id = view.getId();
        if (id == R.id.imgLeft) {
            finish();
        } else if (id == R.id.iv_video_lock) {
            dialogSelectScreen.show();
        } else if (id == R.id.classRoomTv1) {//选择音乐
            dialogSelectMusic.show();
        } else if (id == R.id.classroom_penIv) {
            dialogUpdateSong.show();
        } else if (id == R.id.iv_white_zoom) {
            onPortrait();
        } else if (id == R.id.icon_room_more) {
            initPopupWindow(icon_room_more);
        } else if (id == R.id.iv_video_zoom) {
            onLandscpe();
        } else if (id == R.id.iv_videolandscpe_zoom) {
            onPortrait();
        } else if (id == R.id.classRoomTv2) {//上一页
            previousScene();
        } else if (id == R.id.classRoomTv3) {//下一页
            nextScene();
        } else if (id == R.id.classRoomTv4 || id == R.id.iv_video_mute) {//静音
            if(mute){
                mute =false;
                classRoomTv4.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_room_select_4, null), null, null);
                iv_video_mute.setImageResource(R.mipmap.icon_full_screen_mute);
                ZegoLiveRoomUtils.getInstance().enableMic(true);
            }else {
                mute =true;
                classRoomTv4.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_room_4, null), null, null);
                iv_video_mute.setImageResource(R.mipmap.icon_full_screen_mute_02);
                ZegoLiveRoomUtils.getInstance().enableMic(false);
            }
        } else if (id == R.id.classRoomFlip || id == R.id.iv_video_reversal) {//翻转
            // In landscape the views are rotated, so mirroring uses scaleY; in portrait it uses
            // scaleX. onPortrait converts a landscape flip to the X axis.
            if(screnPortraitLandscape){
                if (isFilp) {
                    isFilp = false;
                    ll_view_container_0.setScaleY(1.0f);
                    classRoomFlip.setBackgroundResource(R.drawable.bule_payment_style);
                    iv_video_reversal.setImageResource(R.mipmap.icon_full_screen_reversal);
                } else {
                    isFilp = true;
                    ll_view_container_0.setScaleY(-1.0f);
                    classRoomFlip.setBackgroundResource(R.drawable.orange_button_style);
                    iv_video_reversal.setImageResource(R.mipmap.icon_stu_fan);
                }
            }else{
                if (isFilp) {
                    isFilp = false;
                    ll_view_container_0.setScaleX(1.0f);
                    classRoomFlip.setBackgroundResource(R.drawable.bule_payment_style);
                    iv_video_reversal.setImageResource(R.mipmap.icon_full_screen_reversal);
                } else {
                    isFilp = true;
                    ll_view_container_0.setScaleX(-1.0f);
                    classRoomFlip.setBackgroundResource(R.drawable.orange_button_style);
                    iv_video_reversal.setImageResource(R.mipmap.icon_stu_fan);
                }
            }
        } else if (id == R.id.classRoomTv5) {// 铅笔
            // Selecting pencil or eraser also re-enables touch input on the board, which joinWhite
            // turns off.
            setTextDefaultImg();
            classRoomTv5.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_room_stu_select_5, null), null, null);
            pencil();
        } else if (id == R.id.classRoomTv6) {//橡皮擦
            setTextDefaultImg();
            classRoomTv6.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_room_stu_select_6, null), null, null);
            eraser();
        } else if (id == R.id.classRoomView) {//可以点击视频
            // The size is read after layout has run, and the touch listener is set again on each
            // click; the exposure below uses the fractions from the last recorded tap.
            ll_view_container_0.post(new Runnable() {
                @Override
                public void run() {
                    ll_view_width = ll_view_container_0.getWidth();
                    ll_view_height = ll_view_container_0.getHeight();
                    LogUtils.e("============ll_view_width========"+ll_view_width+"===ll_view_height=="+ll_view_height);
                }
            });
            // A click arrives on ACTION_UP after onTouch returns false. From the second tap on,
            // exposureX and exposureY therefore already hold this tap's position when the
            // exposure point is set below.
            ll_view_container_0.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View touchView, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if(!screnPortraitLandscape){
                            exposureX = event.getX()/ll_view_width;
                            exposureY = event.getY()/ll_view_height;
                        }else{
                            exposureX = event.getX()/ll_view_width;
                            exposureY = event.getY()/ll_view_height;
                        }

                        LogUtils.e("===================="+event.getX()+"====="+event.getY());
                        LogUtils.e("===================="+exposureX+"====="+exposureY);
                    }
                    return false;
                }
            });
            if (exposureX != 0 && exposureY != 0) {
                boolean exposureSet = ZegoCamera.setCamExposurePoint(exposureX, exposureY, 0);
                LogUtils.e("=================" + exposureSet + exposureX + "====" + exposureY);
            }
            // The control bar shows for 3 seconds, but only while the status reads online and the
            // screen is in portrait.
            if ("在线".equals(statusTv.getText().toString())) {
                if(!screnPortraitLandscape){
                    ll_iv_layout.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_iv_layout.setVisibility(View.GONE);
                        }
                    }, 3000);
                }
            }
        } else if (id == R.id.classRoomView2) {
            LogUtils.e("===========" + exchange);
            // Each tap in landscape swaps rotation between 270/90 and -270/-90 and swaps the
            // streams; in portrait (exchange 0) only the streams are swapped.
            if (exchange == 1) {
                exchange = 2;
                ll_view_container_0.setRotation(-270);
                ll_view_container_1.setRotation(-90);
                exchange();
            } else if (exchange == 2) {
                exchange = 1;
                ll_view_container_0.setRotation(270);
                ll_view_container_1.setRotation(90);
                exchange();
            }else{
                exchange();
            }
        }
    }


    /**
     * Swaps which container shows the remote and which the local stream, flipping isShowTea; it
     * does nothing unless the status label reads online.
     */
    private void exchange() {
        if ("在线".equals(statusTv.getText().toString())) {
            ll_view_container_0.setVisibility(View.VISIBLE);
            ll_view_container_1.setVisibility(View.VISIBLE);
            student_video_layout.setVisibility(View.GONE);

            ZegoLiveRoomUtils.getInstance().setPreviewView(null);  //destroy coverView.
            ZegoLiveRoomUtils.getInstance().updatePlayView(null, null);  //destroy coverView.

            if(!isShowTea){
                isShowTea = true;
                ZegoLiveRoomUtils.getInstance().setPreviewViewMode(1);
                ZegoLiveRoomUtils.getInstance().setPreviewView(ll_view_container_0);  //setup the preview
                ZegoLiveRoomUtils.getInstance().updatePlayView(zegoStreamId,ll_view_container_0);

                ZegoLiveRoomUtils.getInstance().setPreviewViewMode(1);
                ZegoLiveRoomUtils.getInstance().setPreviewView(ll_view_container_1);  //setup the coverView.
                ZegoLiveRoomUtils.getInstance().updatePlayView(mPublishStreamid,ll_view_container_1);

            }else{
                ZegoLiveRoomUtils.getInstance().setPreviewView(null);  //destroy coverView.
                ZegoLiveRoomUtils.getInstance().updatePlayView(null, null);  //destroy coverView.


                isShowTea = false;
                ZegoLiveRoomUtils.getInstance().setPreviewViewMode(1);
                ZegoLiveRoomUtils.getInstance().setPreviewView(ll_view_container_1);  //setup the preview
                ZegoLiveRoomUtils.getInstance().updatePlayView(zegoStreamId,ll_view_container_1);

                ZegoLiveRoomUtils.getInstance().setPreviewViewMode(1);
                ZegoLiveRoomUtils.getInstance().setPreviewView(ll_view_container_0);  //setup the coverView.
                ZegoLiveRoomUtils.getInstance().updatePlayView(mPublishStreamid,ll_view_container_0);

            }
        }
    }

    /**
     * The end-of-class dialog's confirm closes both the dialog and the activity.
     */
    @Override
    public void onDismisDialog() {
        dialogClassRoomEnd.dismiss();
        finish();
    }


    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg, R.color.tThemeColor);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    /**
     * Marks the other party offline and asks the server to remove this user's room record with the
     * same arguments used by onDestroy and onCourseEnd.
     */
    private void onUserLeave() {
        ll_view_container_1.setVisibility(View.GONE);
        statusIv.setImageResource(R.mipmap.icon_hui);
        statusTv.setText("离线");
        userList.clear();
        classRoomPresenter.reMoveRoomRecord(ParameterMap.addRoomRecord(UserSP.getUserId(), 2, roomId, 0));
    }

    /**
     * 加入房间
     *
     * @param roomId
     */
    private void jomRoom(String roomId) {
        // Publishing starts before the callbacks below are set. When the launch passed
        // terZegoStream, that stream is played into container 1 at once and marks the other party
        // online.
        setView(ll_view_container_0, mPublishStreamid);

        if(!TextUtils.isEmpty(terZegoStream)){
            ll_view_container_1.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.mipmap.icon_on_ine);
            statusTv.setText("在线");
            student_video_layout.setVisibility(View.GONE);
            zegoStreamId = terZegoStream;
            ZegoLiveRoomUtils.getInstance().startPlayingStream(terZegoStream, ll_view_container_1);
            ZegoLiveRoomUtils.getInstance().setViewMode(1, terZegoStream);;
        }

        // These callbacks can fire after the activity has begun closing; each one touches fields
        // and views of this instance.
        ZegoLiveRoomUtils.getInstance().setZegoRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onKickOut(int reason, String roomID, String customReason) {
                LogUtils.e("onKickOut");
                ToastUtils.showHintToast(ClassRoomActivity.this,"您已被踢出房间");
                finish();
            }

            @Override
            public void onDisconnect(int errorCode, String roomID) {
                LogUtils.e("onDisconnect");
                ToastUtils.showHintToast(ClassRoomActivity.this,"网络连接已断开");
                // After 20 seconds the streams are stopped, the room is left and the activity
                // closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZegoLiveRoomUtils.getInstance().stopPlayingStream(zegoStreamId);
                        ZegoLiveRoomUtils.getInstance().stopPublishing();
                        ZegoLiveRoomUtils.getInstance().logoutRoom();
                        finish();
                    }
                }, 20000);
            }

            @Override
            public void onReconnect(int errorCode, String roomID) {
                LogUtils.e("onReconnect");
            }

            @Override
            public void onTempBroken(int errorCode, String roomID) {
                LogUtils.e("onTempBroken");
            }

            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {
                LogUtils.e("onStreamUpdated:" + streamList.length + ",playStreamids.size()" + playStreamids.size());
                // 刷新直播流列表
                for (ZegoStreamInfo info : streamList) {
                    LogUtils.e("======ClassRoome:" + info.userName + ",name:" + info.userName + ",SteamId:" + info.streamID);
                    userList.add(info);
                    if (type == 2001) {//新增流
                        ll_view_container_1.setVisibility(View.VISIBLE);
                        statusIv.setImageResource(R.mipmap.icon_on_ine);
                        statusTv.setText("在线");
                        // A stream whose user name is stu plus this user's mobile number is this
                        // device's own, so preview and publishing are restarted instead of playing
                        // it; any other added stream becomes the remote stream in container 1.
                        if (("stu" + UserSP.getUserMobile()).equals(info.userName)) {
                            setView(ll_view_container_0, mPublishStreamid);
                        } else {
                            zegoStreamId = info.streamID;
                            student_video_layout.setVisibility(View.GONE);
                            ZegoLiveRoomUtils.getInstance().startPlayingStream(info.streamID, ll_view_container_1);

                            ZegoLiveRoomUtils.getInstance().setViewMode(1, info.streamID);
                        }
                    } else if (type == 2002) {//删除流
                        // A removed stream marks the other party offline, removes the room record
                        // and rebinds the local stream to container 0 with isShowTea back to
                        // false.
                        ZegoLiveRoomUtils.getInstance().stopPlayingStream(info.streamID);
                        ll_view_container_1.setVisibility(View.GONE);
                        statusIv.setImageResource(R.mipmap.icon_hui);
                        statusTv.setText("离线");
                        userList.clear();
                        classRoomPresenter.reMoveRoomRecord(ParameterMap.addRoomRecord(UserSP.getUserId(), 2, ClassRoomActivity.this.roomId, 0));
                        isShowTea = false;
                        ZegoLiveRoomUtils.getInstance().setPreviewView(null);  //destroy coverView.
                        ZegoLiveRoomUtils.getInstance().updatePlayView(null,ll_view_container_0);  //destroy coverView.
                        ZegoLiveRoomUtils.getInstance().updatePlayView(null,ll_view_container_1);  //destroy coverView.
                        ZegoLiveRoomUtils.getInstance().setPreviewViewMode(1);
                        ZegoLiveRoomUtils.getInstance().setPreviewView(ll_view_container_0);  //setup the coverView.
                        ZegoLiveRoomUtils.getInstance().updatePlayView(mPublishStreamid,ll_view_container_0);
                    }
                }
            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streamList, String roomID) {
                LogUtils.e("onStreamExtraInfoUpdated");
            }

            @Override
            public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {
                LogUtils.e("onRecvCustomCommand"+userID+"---"+userName+"----"+content+"----"+roomID);
                try {
                    // jsonObject is shared with the UPDATETITLE case. Content that is not JSON is
                    // dropped and sends no update.
                    jsonObject = new JSONObject(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                Message msg = new Message();
                msg.what = UPDATETITLE;
                // Sending only the code moves the title update onto the handler's thread, where
                // UPDATETITLE reads jsonObject.
                myHandler.sendEmptyMessage(msg.what);
            }
        });


        ZegoLiveRoomUtils.getInstance().setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int state, String streamID) {
                // Any state other than 0 shows the reconnecting toast for the remote stream.
                if (state != 0) {
                    ToastUtils.showHintToast(ClassRoomActivity.this,"对方重连中，请等待。。。");
                }
            }

            @Override
            public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality zegoPlayStreamQuality) {
                if (zegoPlayStreamQuality.quality == 3) {
                    ToastUtils.showHintToast(ClassRoomActivity.this,"对方的网络状态不佳，可能会影响视频质量");
                }
            }

            @Override
            public void onInviteJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {

            }

            @Override
            public void onRecvEndJoinLiveCommand(String fromUserID, String fromUserName, String roomID) {

            }

            @Override
            public void onVideoSizeChangedTo(String streamID, int width, int height) {

            }
        });

        ZegoLiveRoomUtils.getInstance().setZegoLivePublisherCallback(new IZegoLivePublisherCallback() {
            @Override
            public void onPublishStateUpdate(int state, String streamID, HashMap<String, Object> info) {
                // Any state other than 0 calls setView again, restarting preview and publishing
                // under the same stream id.
                if (state != 0) {
                    setView(ll_view_container_0, mPublishStreamid);
                    ToastUtils.showHintToast(ClassRoomActivity.this,"重连中，请等待。。。");
                }
            }

            @Override
            public void onJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {

            }

            @Override
            public AuxData onAuxCallback(int dataLen) {
                return null;
            }

            @Override
            public void onCaptureVideoSizeChangedTo(int width, int height) {

            }

            @Override
            public void onCaptureVideoFirstFrame() {

            }

            @Override
            public void onCaptureAudioFirstFrame() {
            }

            @Override
            public void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality zegoPublishStreamQuality) {
                if (zegoPublishStreamQuality.quality == 3) {
                    ToastUtils.showHintToast(ClassRoomActivity.this,"您的网络状态不佳，可能会影响视频质量");
                }
            }

            @Override
            public void onMixStreamConfigUpdate(int errorCode, String mixStreamID, HashMap<String, Object> info) {

            }
        });

        ZegoLiveRoomUtils.getInstance().setZegoIMCallback(new IZegoIMCallback() {
            @Override
            public void onUserUpdate(ZegoUserState[] zegoUserStates, int updateType) {

            }

            @Override
            public void onRecvRoomMessage(String roomID, ZegoRoomMessage[] zegoRoomMessages) {
                // Only the first message of a batch is read; its JSON content replaces jsonObject
                // before the UPDATETITLE code is sent.
                LogUtils.i("============"+zegoRoomMessages[0].content);
                try {
                    jsonObject = new JSONObject(zegoRoomMessages[0].content);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                Message msg = new Message();
                msg.what = UPDATETITLE;
                myHandler.sendEmptyMessage(msg.what);
            }

            @Override
            public void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] zegoBigRoomMessages) {

            }

            @Override
            public void onUpdateOnlineCount(String roomID, int count) {

            }
        });
    }


    /**
     * Binds the preview view and mode before starting preview, then publishes under the given
     * stream id, so repeated calls rebind and republish.
     */
    private void setView(TextureView viewContainer, String streamId) {
        // 设置预览View
        ZegoLiveRoomUtils.getInstance().setPreviewView(viewContainer);
        // 设置预览模式
        ZegoLiveRoomUtils.getInstance().setPreviewViewMode(1);
        // 开启预览
        ZegoLiveRoomUtils.getInstance().startPreview();
        // 开始推流
        ZegoLiveRoomUtils.getInstance().startPublishing(streamId, "MSI", 0);
    }

    private ComplementMyThread complementMyThread;
    /**
     * Releases in order: server room record, remote stream, whiteboard, both countdown flags, then
     * publishing and the room login.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        classRoomPresenter.reMoveRoomRecord(ParameterMap.addRoomRecord(UserSP.getUserId(), 2, roomId, 0));
        ZegoLiveRoomUtils.getInstance().stopPlayingStream(zegoStreamId);
        zegoStreamId = "";
        if(room!=null) {
            room.disconnect();
        }
        if (myThread!=null) {
            myThread.stop = true;
            myThread.interrupt();
        }
        if (complementMyThread != null) {
            complementMyThread.complementStop = true;
        }
        ZegoLiveRoomUtils.getInstance().stopPublishing();
        ZegoLiveRoomUtils.getInstance().logoutRoom();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.hideKeyboard(this);

    }

    /**
     * Counts seconds of overtime: with Complement 10 it sends OVERTIME once overConductTime
     * reaches 600, then sets both stop flags. It is run through a new Thread wrapper, so sleep
     * pauses that wrapper thread.
     */
    class ComplementMyThread extends Thread{
        volatile boolean complementStop = false;
        public void run(){
            Message msg = new Message();
            while (!complementStop) {
                // The check uses equality, so a count already past Complement * 60 never matches.
                if (overConductTime == Complement * 60) {
                    msg.what = OVERTIME;
                    myHandler.sendEmptyMessage(msg.what);
                    myThread.stop = true;
                    complementMyThread.complementStop = true;
                    myThread.interrupt();
                }
                try {
                    sleep(1000);
                    overConductTime++;
                    LogUtils.e("===================" + overConductTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Polls network time about every 800 ms plus fetch time and sends the five-minute,
     * thirty-second and end codes. Worked case: readings 31 then 0 skip the thirty-second branch,
     * because its secondsLeft > 0 test fails, and send STOPTHREAD.
     */
    class MyThread extends Thread {

        volatile boolean stop = false;

        public void run() {
            Integer last = null;
            while (!stop) {
                String netWorkTime = DatesUtil.getNetWorkTime("HH:mm:ss");
                // Each check fires once, in the iteration that reaches or passes 300, 30 or 0
                // from above, even when a slow pass skips that second; the first iteration counts
                // from one second more. The toasts pair 300 with five minutes and 30 with thirty
                // seconds.
                int secondsLeft = DatesUtil.comparisonTimeMid(endDate, netWorkTime);
                // On the first pass previous is secondsLeft + 1, so a first reading of exactly 300
                // still fires MIDFIVE while a first reading of 200 fires nothing.
                int previous = last == null ? secondsLeft + 1 : last;
                last = secondsLeft;
                Message msg = new Message();
                if (secondsLeft <= MIDFIVE && previous > MIDFIVE && secondsLeft > SECONDTHIRTY) {
                    msg.what = MIDFIVE;
                    myHandler.sendEmptyMessage(msg.what);

                } else if (secondsLeft <= SECONDTHIRTY && previous > SECONDTHIRTY && secondsLeft > STOPTHREAD) {
                    msg.what = SECONDTHIRTY;
                    myHandler.sendEmptyMessage(msg.what);

                } else if (secondsLeft <= STOPTHREAD && previous > STOPTHREAD) {
                    msg.what = STOPTHREAD;
                    myHandler.sendEmptyMessage(msg.what);
                    // Setting stop ends the loop after this pass's sleep, so STOPTHREAD is sent
                    // once.
                    myThread.stop = true;
                    myThread.interrupt();
                }
                try {
                    myThread.sleep(800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    private WhiteBroadView whiteBroadView;
    private RectangleConfig cameraConfig;

    /**
     * Builds a new SDK and joins the board room; on success the room starts with touch input off
     * until pencil or eraser is chosen, and a cameraConfig left by a score mode is applied.
     */
    private void joinWhite(String roomId, String token, double scale) {
        LogUtils.e("room uuid: " + roomId);
        WhiteSdkConfiguration whiteSdkConfiguration = new WhiteSdkConfiguration(DeviceType.touch, 3, scale, true);
        whiteSdkConfiguration.setUserCursor(true);

        HashMap<String, String> fontFaces = new HashMap<>();
        fontFaces.put("Calibri", "https://your-cdn.com/Calibri.ttf");
        fontFaces.put("宋体", "https://your-cdn.com/Songti.ttf");
        fontFaces.put("楷体", "https://your-cdn.com/Kaiti.ttf");

        whiteSdk = new WhiteSdk(whiteBroadView, ClassRoomActivity.this, whiteSdkConfiguration, new UrlInterrupter() {
            @Override
            public String urlInterrupter(String sourceUrl) {
                return sourceUrl;
            }
        });

        roomParams = new RoomParams(roomId, token);
        whiteSdk.joinRoom(roomParams, new AbstractRoomCallbacks() {
            @Override
            public void onPhaseChanged(RoomPhase phase) {
                LogUtils.e("======"+phase.name());
                // The phase is matched by enum name: connected shows the tool row, reconnecting
                // schedules a rejoin through myHandler.
                if ("connected".equals(phase.name())){

                    Message msg = new Message();
                    msg.what = SHOWLAYOUT;
                    myHandler.sendEmptyMessage(msg.what);
                }else if ("reconnecting".equals(phase.name())){
                    Message msg = new Message();
                    msg.what = RECONNECTING;
                    myHandler.sendEmptyMessage(msg.what);
                }

            }

            @Override
            public void onRoomStateChanged(RoomState modifyState) {
                LogUtils.e("======"+modifyState.toJSON().toString());
            }
        }, new Promise<Room>() {
            @Override
            public void then(Room room) {
                ClassRoomActivity.this.room = room;
                if (ClassRoomActivity.this.room != null) {
                    ClassRoomActivity.this.room.disableDeviceInputs(true);
                    if (cameraConfig != null) {
                        ClassRoomActivity.this.room.moveCameraToContainer(cameraConfig);
                        ClassRoomActivity.this.room.refreshViewSize();
                    }
                }

                // Logged after the null check, so a null room here throws inside the callback.
                LogUtils.e("join in room success" + ClassRoomActivity.this.room.getRoomState().toJSON().toString());
            }

            @Override
            public void catchEx(SDKError t) {
                // A failed join shows a toast and leaves room unchanged.
                ToastUtils.showToast(ClassRoomActivity.this, "白板加载异常", R.color.themeColor);
                LogUtils.e("catchEx" + t.getMessage());
            }
        });

    }

    /**
     * 获取Ppt图片宽高
     */
    private int[] getImgWH(String url) throws Exception {
        int wh[] = {0, 0};
        HttpURLConnection urlconnet = null;
        InputStream is = null;
        Bitmap bitmap = null;
        URL nUrl = new URL(url);
        urlconnet = (HttpURLConnection) nUrl.openConnection();
        try {
            urlconnet.setDoInput(true);
            urlconnet.connect();
            is = urlconnet.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            wh[0] = bitmap.getWidth();//宽
            wh[1] = bitmap.getHeight();//高
            bitmap.recycle();
        } finally {
            if (is != null) {
                is.close();
            }
            urlconnet.disconnect();
        }
        return wh;
    }

    /**
     * Replaces the board's pages with the uploaded images on the calling thread. The list is
     * cleared at the end, so the next upload batch starts empty.
     */
    private void insertPPT(final List<String> pageUrls) {

        if (room != null) {
            room.removeScenes(SCENE_DIR);
            LogUtils.e("=====" + pageUrls.size());
            try {
                LogUtils.e("=======================111==");
                // Going from last to first and inserting each scene at index 0 leaves page 0
                // first, and the last setScenePath leaves the board on page 0, named page20.
                for (int i = pageUrls.size() - 1; i >= 0; i--) {
                    int[] wh = getImgWH(pageUrls.get(i));
                    //宽高
                    double[] doubles = new double[2];
                    // Images wider than the screen are scaled to its width: with widthPixels 1080,
                    // a 2160 by 3000 image gives q 0.5 and a 1080 by 1500 page. Narrower images
                    // keep their size.
                    if (wh[0] > widthPixels) {
                        double q = Double.valueOf(Double.parseDouble("" + widthPixels)) / wh[0];
                        doubles[0] = Double.valueOf(q) * Double.parseDouble(wh[0] + "");
                        doubles[1] = Double.valueOf(q) * Double.parseDouble(wh[1] + "");
                    } else {
                        doubles[0] = Double.parseDouble("" + wh[0]);
                        doubles[1] = Double.parseDouble("" + wh[1]);
                    }
                    LogUtils.e("=====" + wh[0] + "==h," + wh[1]);
                    LogUtils.e("=====" + doubles[0] + "==h," + doubles[1]);
                    room.putScenes(SCENE_DIR, new Scene[]{new Scene("page2" + i, new PptPage(pageUrls.get(i), (doubles[0]), (doubles[1])))}, 0);
                    room.setScenePath(SCENE_DIR + "/page2" + i);
                }
                LogUtils.e("=======================222==");
            } catch (Exception e) {
                LogUtils.e("====错误");
                e.printStackTrace();
            }
        }
        imgOssUrlList.clear();
    }


    /**
     * Same page build as the list version, but scenes are removed on the caller's thread and the
     * image downloads and inserts run on a new thread.
     */
    private void insertPPT(final String[] pageUrls) {

        if (room != null) {
            room.removeScenes(SCENE_DIR);
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        for (int i = pageUrls.length - 1; i >= 0; i--) {
                            //宽高
                            double[] doubles = new double[2];
                            int[] wh = getImgWH(pageUrls[i]);
                            if (wh[0] > widthPixels) {
                                double q = Double.valueOf(Double.parseDouble("" + widthPixels)) / wh[0];
                                doubles[0] = Double.valueOf(q) * Double.parseDouble(wh[0] + "");
                                doubles[1] = Double.valueOf(q) * Double.parseDouble(wh[1] + "");
                            } else {
                                doubles[0] = Double.parseDouble("" + wh[0]);
                                doubles[1] = Double.parseDouble("" + wh[1]);
                            }
                            room.putScenes(SCENE_DIR, new Scene[]{new Scene("page2" + i, new PptPage(pageUrls[i], (doubles[0]), (doubles[1])))}, 0);
                            room.setScenePath(SCENE_DIR + "/page2" + i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Steps the board back or forward one step through the room's own step calls; nothing happens
     * before the room is joined.
     */
    public void previousScene() {
        if (room != null) {
            room.pptPreviousStep();
        }
    }

    private void eraser() {
        if (room != null) {
            room.disableDeviceInputs(false);
            MemberState memberState = new MemberState();
            memberState.setCurrentApplianceName("eraser");
            room.setMemberState(memberState);
        }
    }

    private void pencil() {
        if (room != null) {
            room.disableDeviceInputs(false);
            MemberState memberState = new MemberState();
            memberState.setCurrentApplianceName("pencil");
            room.setMemberState(memberState);
        }
    }

    public void nextScene() {
        if (room != null) {
            room.pptNextStep();
        }
    }

    @Override
    public void onCancel() {
        dialogSelectMusic.dismiss();
    }

    /**
     * Opens the camera for one image; its result comes back to onActivityResult under request code
     * 188, the same as album.
     */
    @Override
    public void shot() {
        dialogSelectMusic.dismiss();
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())//单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .compress(true)// 是否压缩 true or false
                .theme(R.style.picture_white_style_stu)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                //展示长宽比
                .withAspectRatio(90, 100)
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(false)
                .freeStyleCropEnabled(true)
                .setOutputCameraPath("/xiaomuqin")// 自定义拍照保存路径可不填
                .forResult(188);

    }

    /**
     * Opens the gallery with multiple selection; every chosen image is uploaded and becomes a
     * page.
     */
    @Override
    public void album() {
        dialogSelectMusic.dismiss();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style_stu)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/xiaomuqin")// 自定义拍照保存路径可不填
                .forResult(188);
    }

    @Override
    public void electronicsMusic() {
        dialogSelectMusic.dismiss();
        // The dialog is built with the song list from showThreeDataInfo, which is still null if
        // that response has not arrived.
        dialogSelectSong = new DialogSelectSong(this, this, classRoomSongList);
        dialogSelectSong.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(resultCode + "===============" + requestCode);
        // Photo results upload one image at a time on a background thread; the music library
        // branch is reached only when resultCode is not RESULT_OK.
        if (resultCode == RESULT_OK) {

            if (requestCode == 188) {
                selectList = PictureSelector.obtainMultipleResult(data);
                // The failure count is reset per batch; imgOssUrlList was cleared by the previous
                // insertPPT.
                imgFailedCount = 0;
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true  注意：音视频除外
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true  注意：音视频除外
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的

                new Thread(new Runnable() {
                    public void run() {
                        for (LocalMedia media : selectList) {
                            beginupload(media.getPath());
                            LogUtils.e("==============" + media.getPath());
                        }
                    }
                }).start();


            }

        } else if (requestCode == RouteSkip.MUSIC_LIBRARY) {
            if (data != null) {

                String photo = data.getStringExtra("musicPhoto");
                String dataName = data.getStringExtra("dataName");
                String book = data.getStringExtra("book");
                LogUtils.e("===============" + photo);
                if (!TextUtils.isEmpty(photo)) {
                    // The chosen song's images arrive as one comma-separated string and become one
                    // page each; the song and book names are shown, stored and saved for the
                    // course.
                    String[] split = photo.split(",");
                    newBookName = dataName;
                    newBookSong = book;

                    tvTitle.setText(dataName);
                    toTitleVice.setText(book);
                    insertPPT(split);
                    classRoomPresenter.updateCourseSong(ParameterMap.updateCourseSong(courseID, dataName, book, ""));
                }
            }
        }
    }

    /**
     * Uploads one image under a millisecond-stamped name and, on success, records its public URL,
     * inserts the batch once every image has finished, and posts UPLOADIMGURL to save the URL.
     */
    public void beginupload(String localPath) {
        LogUtils.e("=====================");
        final ALiYunOssService ossService = new ALiYunOssService(ClassRoomActivity.this);
        ossService.initOSSClient();


        final String fileName = System.currentTimeMillis() + ".jpg";

        ossService.setListenCallback(new ALiYunOssService.ListenCallback() {

            @Override
            public void onSuccessCallback(PutObjectResult result) {
                LogUtils.e("===========" + selectList.size());
                imgOssUrl = ossService.getOss().presignPublicObjectURL("xmuqin-bucket", fileName);
                LogUtils.e("=======" + imgOssUrl);
                imgOssUrlList.add(imgOssUrl);
                for (int i = 0; i < imgOssUrlList.size(); i++) {
                    LogUtils.e("====" + i + ",,," + "=====" + imgOssUrlList.get(i));
                }

                // Pages are inserted only after every selected image has been uploaded or has
                // failed, so the board receives the whole set of uploaded ones at once.
                if (selectList.size() == imgOssUrlList.size() + imgFailedCount) {
                    insertPPT(imgOssUrlList);
                }

                // Each finished upload sends its own URL to the server.
                Message msg = new Message();
                msg.what = UPLOADIMGURL;
                msg.obj = imgOssUrl;
                myHandler.sendMessage(msg);
                LogUtils.e(imgOssUrl);
                LogUtils.e(result.getETag());
                LogUtils.e(result.getRequestId());
            }

            @Override
            public void onProgressCallback(double percent) {


            }

            @Override
            public void onFailureCallback(ClientException e) {
                imgFailedCount++;
                // An all-failed batch inserts nothing, because the URL list must be non-empty.
                if (!imgOssUrlList.isEmpty() && selectList.size() == imgOssUrlList.size() + imgFailedCount) {
                    insertPPT(imgOssUrlList);
                }
            }

        });

        ossService.uploadWaitUntilFinished(localPath, fileName);
    }

    /**
     * Created when the activity is constructed, so messages from the countdown threads and SDK
     * callbacks are handled on that thread, where the views are changed.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOADIMGURL://上传图片接口
                    classRoomPresenter.updateCourseSong(ParameterMap.updateCourseSong(courseID, "", "", (String) msg.obj));
                    break;
                case MIDFIVE://结课前5分钟
                    ToastUtils.showHintToast(ClassRoomActivity.this,"课程还有5分钟要结束了哦");
                    break;
                case SECONDTHIRTY:
                    ToastUtils.showHintToast(ClassRoomActivity.this,"课程还有30秒要结束了哦");
                    break;
                case STOPTHREAD://结课
                    // When overtime minutes exist, the overtime counter starts instead of ending
                    // the class; OVERTIME ends it later.
                    if (Complement > 0){
                        complementMyThread.complementStop = false;
                        new Thread(complementMyThread).start();
                    }else{
                        onCourseEnd();
                    }

                    break;
                case SHOWLAYOUT:
                    white_layout.setVisibility(View.VISIBLE);
                    break;
                case RECONNECTING:
                    // Waits 10 seconds, then rejoins the same board room and sizes the camera to
                    // width by width * 1.4; a 1080 px display gives width 540 and a 540 by 756
                    // rectangle.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ClassRoomActivity.this.whiteSdk.joinRoom(roomParams, new Promise<Room>() {
                                @Override
                                public void then(Room rejoinedRoom) {
                                    ClassRoomActivity.this.room = rejoinedRoom;
                                    if (ClassRoomActivity.this.room != null) {
                                        ClassRoomActivity.this.room.disableDeviceInputs(true);
                                    }

                                    RectangleConfig rectangleConfig = new RectangleConfig(Double.valueOf(Double.parseDouble("" + width)), Double.valueOf(Double.parseDouble("" + width) * 1.4));
                                    ClassRoomActivity.this.room.moveCameraToContainer(rectangleConfig);
                                    LogUtils.e("join in room success" + ClassRoomActivity.this.room.getRoomState().toJSON().toString());
                                }

                                @Override
                                public void catchEx(SDKError sdkError) {
                                    LogUtils.e("catchEx" + sdkError.getMessage());
                                }
                            });
                        }
                    }, 10000);
                    break;
                //更新曲名和曲库
                case UPDATETITLE:
                    try {
                        tvTitle.setText(jsonObject.getString("songName"));
                        toTitleVice.setText(jsonObject.getString("bookName"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                    case OVERTIME:
                    onCourseEnd();
                    break;
                case adjustmentScreen0:

                    // Screen presets resize the video frame: with heightPixels 2340, preset 1
                    // gives 1050 px and preset 2 gives 1200 px.
                    classRoomFrameLayout.getLayoutParams().width = widthPixels;
                    classRoomFrameLayout.getLayoutParams().height = 420;
                    ll_iv_layout.setPadding(0, 0, 0, 10);
                    break;

                case adjustmentScreen1:
                    classRoomFrameLayout.getLayoutParams().width = widthPixels;
                    classRoomFrameLayout.getLayoutParams().height = heightPixels / 2 - 120;
                    ll_iv_layout.setPadding(0, 0, 0, 10);
                    break;
                case adjustmentScreen2:
                    classRoomFrameLayout.getLayoutParams().width = widthPixels;
                    classRoomFrameLayout.getLayoutParams().height = heightPixels / 2 + 30;
                    ll_iv_layout.setPadding(0, 0, 0, 10);
                    break;

                case adjustmentScreen3:
                    // Preset 3 gives the video most of the screen, heightPixels - 310 tall, and
                    // shows the score button, which opens verticalMusic only in portrait.
                    selectPosition = 3;

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)ll_view_container_0.getLayoutParams();
                    layoutParams.height = heightPixels - 310;
                    layoutParams.width = widthPixels;
                    layoutParams.topMargin = 0;
                    layoutParams.leftMargin = 0;
                    ll_view_container_0.setLayoutParams(layoutParams);

                    classRoomFrameLayout.getLayoutParams().width = widthPixels;
                    classRoomFrameLayout.getLayoutParams().height = heightPixels - 400;
                    ll_iv_layout.setPadding(0, 0, 0, 60);
                    musicImage.setVisibility(View.VISIBLE);
                    musicImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(!screnPortraitLandscape){
                                musicImage.setVisibility(View.GONE);
                                verticalMusic();
                            }

                        }
                    });
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Ends the class locally: hides both videos, disconnects the board, shows the end dialog,
     * stops publishing and playing, leaves the room and removes the room record. The dialog's
     * confirm goes to onDismisDialog.
     */
    private void onCourseEnd() {
        statusIv.setImageResource(R.mipmap.icon_hui);
        statusTv.setText("离线");
        ll_view_container_0.setVisibility(View.GONE);
        ll_view_container_1.setVisibility(View.GONE);
        if (room != null) {
            room.disconnect();
        }
        dialogClassRoomEnd.show();

        statusIv.setImageResource(R.mipmap.icon_hui);
        statusTv.setText("离线");
        ll_view_container_0.setVisibility(View.INVISIBLE);
        ll_view_container_1.setVisibility(View.GONE);
        if (room != null) {
            room.disconnect();
        }
        ZegoLiveRoomUtils.getInstance().stopPublishing();
        ZegoLiveRoomUtils.getInstance().stopPlayingStream(zegoStreamId);
        ZegoLiveRoomUtils.getInstance().logoutRoom();
        classRoomPresenter.reMoveRoomRecord(ParameterMap.addRoomRecord(UserSP.getUserId(), 2, roomId, 0));

    }

    private List<ClassRoomSongModule.ListBean> classRoomSongList;

    /**
     * Server values replace the Intent values, then both rooms are joined again, the board after
     * disconnecting any current room.
     */
    @Override
    public void showDataInfo(ClassRommModule data) {
        if (data == null) {
            return;
        }
        ROOM_UUID = data.getRoomUuid();
        ROOM_TOKEN = data.getRoomToken();
        videoAccount = data.getVideoAccount();
        roomId = data.getRoomId();
        courseID = data.getCourseDateId();
        jomRoom(ROOM_UUID);
        if (room != null) {
            room.disconnect();
        }
        joinWhite(ROOM_UUID,ROOM_TOKEN,0.3);
    }

    @Override
    public void showTwoDataInfo(BaseModule data) {
        if (data.success) {
            // The thanks toast shows only after the report button set initPopupFlag, and the flag
            // is cleared so later successes stay quiet.
            if (initPopupFlag) {
                ToastUtils.showToast(ClassRoomActivity.this, "我们已收到您的反馈!", R.color.tThemeColor);
                initPopupFlag = false;
            }
        }
    }

    @Override
    public void showThreeDataInfo(ClassRoomSongModule data) {
        if (data == null) {
            return;
        }
        classRoomSongList = data.getList();
    }

    /**
     * Shows and sends to the room the names stored in newBookName and newBookSong before the
     * updateCourseSong calls.
     */
    @Override
    public void showFourDataInfo(BaseModule data) {
        if (data.success) {
            tvTitle.setText(newBookName);
            toTitleVice.setText(newBookSong);
            sendMsg(newBookName, newBookSong);
        }
    }

    @Override
    public void showTwoError(String msg) {
        ToastUtils.showToast(this, msg, R.color.tThemeColor);
    }

    @Override
    public void showThreeError(String msg) {
        ToastUtils.showToast(this, msg, R.color.tThemeColor);
    }

    @Override
    public void showFourError(String msg) {
        ToastUtils.showToast(this, msg, R.color.tThemeColor);
    }

    @Override
    public void onNoClick() {
        dialogUpdateSong.dismiss();
    }

    /**
     * The typed names are stored first so showFourDataInfo can show and send them after the save
     * succeeds.
     */
    @Override
    public void onYesOnclick(String updateBookName, String updateBookSong) {
        newBookName = updateBookName;
        newBookSong = updateBookSong;
        dialogUpdateSong.dismiss();
        classRoomPresenter.updateCourseSong(ParameterMap.updateCourseSong(courseID, updateBookName, updateBookSong, ""));
    }

    @Override
    public void onSongClick() {
        dialogSelectSong.dismiss();
    }

    @Override
    public void onYesClick(ClassRoomSongModule.ListBean classRoomSongListBean) {
        dialogSelectSong.dismiss();
        if (classRoomSongListBean != null) {
            String songFormat = classRoomSongListBean.getSongFormat();
            // songFormat holds the page image URLs separated by commas; each becomes one board
            // page.
            String[] split = songFormat.split(",");
            newBookSong = classRoomSongListBean.getBookName();
            newBookName = classRoomSongListBean.getSongName();
            insertPPT(split);
            classRoomPresenter.updateCourseSong(ParameterMap.updateCourseSong(courseID, classRoomSongListBean.getSongName(), classRoomSongListBean.getBookName(), ""));
        }

    }

    /**
     * Sends the names as JSON under songName and bookName, the keys the UPDATETITLE case reads on
     * the receiving side; the send result is ignored.
     */
    private void sendMsg(String songName, String bookName) {
        JSONObject object = new JSONObject();
        try {
            object.put("songName", songName);
            object.put("bookName", bookName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ZegoLiveRoomUtils.getInstance().sendRoomMessage(1, 1,
                object.toString(), new IZegoRoomMessageCallback() {
                    @Override
                    public void onSendRoomMessage(int errorCode, String roomId, long messageId) {
                    }
                });


    }

    @Override
    public void onQuKu() {
        dialogSelectSong.dismiss();
        // Opens the music library with the student role.
        RouteSkip.skipToMusicLibrary(this, "student");
    }

    @Override
    public void onScreenClose() {
        dialogSelectScreen.dismiss();
    }

    @Override
    public void onScreenSubmit(int position) {
        adjustmentScreen(position);
        dialogSelectScreen.dismiss();
    }

    //进行调整大布局
    private void adjustmentScreen(int position){
        musicImage.setVisibility(View.GONE);
        selectPosition = position;
        whiteWebviewLayout.setVisibility(View.VISIBLE);
        Message msg = new Message();
        if(position == 0){
            msg.what = adjustmentScreen0;
            myHandler.sendEmptyMessage(msg.what);
        }else if(position == 1){
            msg.what = adjustmentScreen1;
            myHandler.sendEmptyMessage(msg.what);
        }else if(position == 2){
            msg.what = adjustmentScreen2;
            myHandler.sendEmptyMessage(msg.what);
        }else if(position == 3){
            msg.what = adjustmentScreen3;
            myHandler.sendEmptyMessage(msg.what);
        }
    }

    /**
     * Portrait score mode: the video frame shrinks to 180 px, container 0 becomes a 100 by 160
     * thumbnail near the top-right corner, and the board is rejoined with a full-screen camera
     * rectangle.
     */
    private void verticalMusic(){

        classRoomFrameLayout.getLayoutParams().height = 180;
        whiteWebviewLayout.setVisibility(View.VISIBLE);
        ll_iv_layout.setVisibility(View.GONE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)ll_view_container_0.getLayoutParams();
        layoutParams.height = 160;
        layoutParams.width = 100;
        layoutParams.topMargin = 30;
        layoutParams.leftMargin = widthPixels-140;
        ll_view_container_0.setLayoutParams(layoutParams);
        ll_view_container_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_iv_layout.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ll_iv_layout.setVisibility(View.GONE);
                    }
                }, 5000);
                // A tap on the thumbnail shows the controls for 5 seconds and, when preset 3 was
                // chosen, restores that preset.
                if(selectPosition == 3){
                    adjustmentScreen(3);
                }
            }
        });
        relative_roomview.setBackgroundColor(getResources().getColor(R.color.white));
        RectangleConfig rectangleConfig = new RectangleConfig(Double.valueOf(widthPixels), Double.valueOf(heightPixels));
        if (room != null) {
            room.disconnect();
            // The rectangle is stored before the rejoin so joinWhite's success callback moves the
            // camera to it.
            cameraConfig = rectangleConfig;
            joinWhite(ROOM_UUID,ROOM_TOKEN,0.3);
        }
    }

    private PopupWindow window;
    private boolean initPopupFlag = false;
    /**
     * Shows a drop-down popup with a report button that uploads the video SDK log and files a
     * report for the course id; the popup dismisses on an outside touch.
     */
    private void initPopupWindow( View parent) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_room_errors_layout, null, false);
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.showAsDropDown(parent);
        contentView.findViewById(R.id.baocuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopupFlag = true;
                ZegoLiveRoom.uploadLog();
                classRoomPresenter.abnormalReport(courseID + "", "");

                window.dismiss();
            }
        });
    }


    /**
     * Landscape score mode: the video frame is moved inside the board area as a 180 px wide strip,
     * container 0 becomes a small view near its bottom, and the board is rejoined on a
     * heightPixels square.
     */
    private void onLandscpeMusic(){

        onLandscpeMusic = true;
        music_layout.setVisibility(View.VISIBLE);

        classRoomFrameLayout.setVisibility(View.VISIBLE);
        whiteWebviewLayout.setVisibility(View.VISIBLE);
        white_layout.setVisibility(View.GONE);
        musicImage.setVisibility(View.GONE);

        whiteWebviewLayout.getLayoutParams().height = heightPixels;
        whiteWebviewLayout.getLayoutParams().width = heightPixels;

        ViewGroup viewGroup = (ViewGroup)classRoomFrameLayout.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(classRoomFrameLayout);
        }
        // Moving the frame into whiteWebviewLayout gives it FrameLayout params, which onLandscpe
        // depends on when it moves the frame back.
        whiteWebviewLayout.addView(classRoomFrameLayout);
        classRoomFrameLayout.getLayoutParams().height = widthPixels;
        classRoomFrameLayout.getLayoutParams().width = 180;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)ll_view_container_0.getLayoutParams();
        layoutParams.height = 180;
        layoutParams.width = 160;
        layoutParams.leftMargin = 60;
        layoutParams.topMargin = widthPixels-480;
        ll_view_container_0.setLayoutParams(layoutParams);
        ll_view_container_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the small video while in landscape removes the frame from the board
                // area and returns to the full landscape layout.
                if(screnPortraitLandscape){
                    whiteWebviewLayout.removeView(classRoomFrameLayout);
                    onLandscpe();
                }

            }
        });
        relative_roomview.setBackgroundColor(getResources().getColor(R.color.white));
        RectangleConfig rectangleConfig = new RectangleConfig(Double.valueOf(heightPixels), Double.valueOf(heightPixels));
        if (room != null) {
            cameraConfig = rectangleConfig;
            room.disconnect();
            joinWhite(ROOM_UUID,ROOM_TOKEN,0.3);
        }


    }


    @Override
    public void setPresenter(DataFourContract.Presenter presenter) {

    }
}
