/*
 * Sets up the app's third-party services once at process start: analytics and social sharing,
 * update checking, crash reporting, audio recording, the live-room SDK and push. onCreate runs
 * each setup in a fixed order after the base class. It then resolves a push registration id,
 * preferring the one stored in UserSP and saving a freshly fetched one otherwise. isDebug()
 * switches several services between test and release behaviour.
 */
package com.lannotor.xylophone;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.lannotor.xylophone.basemodule.BaseApp;
import com.lannotor.xylophone.basemodule.module.UpdateModel;
import com.lannotor.xylophone.basemodule.tools.AppKeyUtils;
import com.lannotor.xylophone.basemodule.utils.LogUtils;
import com.lannotor.xylophone.basemodule.utils.ZegoLiveRoomUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zlw.main.recorderlib.RecordManager;

public class StudentApplication extends BaseApp {

    //即构appId 与 appSign
    public static final long appID = 0L;
    public static final byte[] appSign = new byte[32];
    /**
     * Push registration id for this install, filled at the end of onCreate; here it is only
     * logged.
     */
    private String registrationId;

    @Override
    public void onCreate() {
        super.onCreate();
        setUMService();
        setUpdate();
        setBugly();
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        RecordManager.getInstance().init((Application)getApplicationContext(), false);
        // The SDK context is installed before initZegoLiveSDK runs on the next line.
        initZegoSdkContext();//初始化Context
        initZegoLiveSDK();//初始化即构sdk
        //极光推送
        JPushInterface.setDebugMode(isDebug());
        JPushInterface.init(getApplicationContext());
        // A non-empty stored id wins; otherwise the id is fetched and saved. If the fetch returns
        // an empty string, that empty value is saved and the next launch fetches again, because
        // the check only accepts non-empty values.
        if (!UserSP.getStuPushtoken().isEmpty()) {//数据库有值
            registrationId = UserSP.getStuPushtoken();
        } else {
            registrationId = JPushInterface.getRegistrationID(this);
            UserSP.setStuPushtoken(registrationId);//保存到数据库
        }
        LogUtils.e("=======" + registrationId);
    }

    /**
     * 腾讯bugly
     */
    private void setBugly() {
        // The flag passed is the inverse of isDebug(), so it is true only in release builds.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", !isDebug());
    }

    /**
     * umeng
     */
    private void setUMService() {
        UMConfigure.init(this, AppKeyUtils.UM_STUDENT_APPKey, "umeng", UMConfigure.DEVICE_TYPE_PHONE,"");
        // Page views are collected automatically rather than through manual start and end calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        PlatformConfig.setWeixin("你的微信APPID", "你的微信AppSecret");
    }

    /**
     * 初始化自动检测更新
     */
    public void setUpdate() {
        //全局初始化此库
        AppUpdateUtils.init(this,
                new UpdateConfig()
                        .setDebug(isDebug())
                        .setDataSourceType(10)//使用自定义的数据来源
                        .setShowNotification(true)//使用通知栏提醒
                        .setNotificationIconRes(R.mipmap.student_logo)
                        .setUiThemeType(399)
                        .setRequestHeaders(null)//添加自定义请求头部
                        .setRequestParams(null)//添加自定义请求参数
                        .setModelClass(new UpdateModel())
        );
    }

    /**
     * 初始化即构sdk
     */
    private void initZegoLiveSDK() {
        ZegoLiveRoomUtils.getInstance();
        // The test environment is used exactly when the build is in debug mode.
        ZegoLiveRoom.setTestEnv(isDebug());// 设置即构开发模式
        ZegoLiveRoomUtils.getInstance().initSDK(appID, appSign, new IZegoInitSDKCompletionCallback() {
            @Override
            public void onInitSDK(int errorCode) {
                // AV settings are applied only after a successful init (error code 0); on any
                // other code the callback does nothing and no config is set.
                if (errorCode == 0) {
                    ZegoLiveRoomUtils.getInstance().setAVConfig(new ZegoAvConfig(3));// 设置AVConfig
                }
            }
        });
    }

    /**
     * 初始化 ZegoContext
     */
    private void initZegoSdkContext() {
        ZegoLiveRoom.setSDKContext(new ZegoLiveRoom.SDKContextEx() {
            @Override
            public String getSoFullPath() {
                return null;
            }
            @Override
            public String getLogPath() {
                return null;
            }

            @Override
            public String getSubLogFolder() {
                return null;
            }

            @Override
            public Application getAppContext() {
                // Returns the same application instance that the outer class serves.
                return (Application) getApplicationContext();
            }

            @Override
            public long getLogFileSize() {
                // Log file size in bytes: 10 * 1024 * 1024 = 10,485,760, i.e. 10 MiB.
                return 10 * 1024 * 1024;
            }
        });
    }


}
