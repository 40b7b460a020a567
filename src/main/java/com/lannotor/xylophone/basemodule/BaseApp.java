package com.lannotor.xylophone.basemodule;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lannotor.xylophone.basemodule.utils.LogUtils;
import com.lannotor.xylophone.basemodule.utils.sp.SPUtils;

import java.lang.reflect.Method;

/**
 * Base Application of the app's modules: opens the preferences store and initialises ARouter
 * with the route tables of every module. It keeps itself as the app-wide context for the
 * utilities that take no Context.
 */
public class BaseApp extends Application {

    /** The route tables: ARouter's own and one root per module. */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$basemodule",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$homemodule",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$minemodule",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$musicmodule",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$musicmodule",
    };

    private static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SPUtils.init(this);
        if (isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        registerRoutes();
        ARouter.init(this);
    }

    /** The running application; set when it is created, before any screen. */
    public static BaseApp getInstance() {
        return instance;
    }

    public boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * ARouter finds its tables by scanning the APK's dex files or through its Gradle register
     * plugin; this build has neither, so the tables are registered as that plugin would.
     */
    private void registerRoutes() {
        Method register;
        try {
            register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
        register.setAccessible(true);
        for (String table : ROUTE_TABLES) {
            // One at a time: a module whose table is not in the build is passed over.
            try {
                register.invoke(null, table);
            } catch (Exception e) {
                LogUtils.e("route table not registered: " + table);
            }
        }
    }
}
