/*
 * Application base that, on creation, registers itself as the singleton and installs activity
 * lifecycle callbacks. The callbacks keep the AppManager activity stack, count started activities
 * and record second-based times of going to background and returning to foreground. Each
 * transition is posted on the default EventBus as an EnterBackgroundEvent, and a return after a
 * long enough stay sets the flag read through isNeedHotSplashAD.
 */
package com.jaldavan.base.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import com.danikula.videocache.HttpProxyCacheServer;
import com.jaldavan.base.utils.PreferencesManager;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * describe:基础Application类
 */
public class BaseApplication extends Application {

    private static boolean sDebug;
    private HttpProxyCacheServer proxy;
    private static BaseApplication sInstance;
    private int appCount = 0;//已启动（可见）的activity的数量
    private long mLastEnterForegroundTime;//最后一次进入前台的时间s
    private long mLastEnterBackgroundTime;//最后一次进入后台的时间s
    /**
     * Set or cleared on every activity start; true only after a return from background whose stay
     * fell inside the allowed window.
     */
    private boolean mIsNeedHotSplashAD = false;

    private boolean isShow4GToast;//是否显示了4G提示

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
    }

    private void setApplication(BaseApplication application) {
        // getInstance throws until this assignment has run.
        sInstance = application;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                //栈管理
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.d("application", "进入前台");
                // Counts started activities not yet stopped, so a value of 1 right after this
                // increment means the app just came back from having none visible.
                appCount++;
                // Epoch milliseconds divided by 1000, giving whole seconds, the unit every
                // interval here is measured in.
                mLastEnterForegroundTime = Integer.valueOf(new Date().getTime() / 1000 + "");
                int splashADIntervalTime = PreferencesManager.getInstance().getSplashADIntervalTime();
                // A background time above 0 rules out a cold start that never went to background.
                // Example: background at 1000, return at 1040, interval 30 gives 40, which exceeds
                // 30 and is under 10000, so the flag is set.
                if (appCount == 1 && mLastEnterBackgroundTime > 0
                        && (mLastEnterForegroundTime - mLastEnterBackgroundTime) > splashADIntervalTime
                        && (mLastEnterForegroundTime - mLastEnterBackgroundTime) < 10 * 1000) {
                    mIsNeedHotSplashAD = true;
                    Log.d("application", "后台呆了" + (mLastEnterForegroundTime - mLastEnterBackgroundTime) + "秒");
                } else {
                    mIsNeedHotSplashAD = false;
                }
                // Posted on every start, not just the first; on a cold start the background time
                // is still 0, so the value equals the current time in seconds.
                EventBus.getDefault().post(new EnterBackgroundEvent(false, mLastEnterForegroundTime - mLastEnterBackgroundTime));

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d("application", "onActivityPaused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Only the stop that brings the count to zero counts as going to background, so
                // moving between activities, where the next starts before the old one stops, posts
                // nothing.
                appCount--;
                if (appCount == 0) {
                    Log.d("application", "切入后台");
                    mLastEnterBackgroundTime = Integer.valueOf(new Date().getTime() / 1000 + "");
                    EventBus.getDefault().post(new EnterBackgroundEvent(true, mLastEnterForegroundTime - mLastEnterBackgroundTime));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Keeps the AppManager stack in step with the add in onActivityCreated.
                AppManager.getInstance().removeActivity(activity);
            }
        });
    }

    public static BaseApplication getInstance() {
        // Fails with this message while no instance has been registered in onCreate.
        return Objects.requireNonNull(sInstance, "please inherit BaseApplication or call setApplication.");
    }

    public void setsDebug(boolean isDebug) {
        this.sDebug = isDebug;
    }

    public boolean issDebug() {
        return sDebug;
    }

    public static String getCurrentProcessName(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        // The system may return null here, in which case the process name is reported as null.
        List pids = am.getRunningAppProcesses();
        if (pids == null) {
            return null;
        } else {
            Iterator i = pids.iterator();

            while (i.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) i.next();
                // Matches this process by pid; an entry with no name is skipped and the search
                // continues.
                if (info.pid == Process.myPid() && info.processName != null) {
                    return info.processName;
                }
            }

            return null;
        }
    }


    public int getAppCount() {
        return appCount;
    }

    /**
     * Overwrites the count the lifecycle callbacks keep, which changes isAppBackground and the hot
     * splash check.
     */
    public void setAppCount(int appCount) {
        this.appCount = appCount;
    }

    //是否提示过
    public boolean isShow4GToast() {
        return isShow4GToast;
    }

    public void setShow4GToast(boolean show4GToast) {
        isShow4GToast = show4GToast;
    }

    /**
     * 判断App是否在后台
     *
     * @return
     */
    public boolean isAppBackground() {
        // Zero or fewer started activities means nothing is visible.
        if (getAppCount() <= 0)
            return true;
        else
            return false;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast requires the application context to be a BaseApplication; the proxy is built on
        // the first call and reused afterwards.
        BaseApplication app = (BaseApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheFilesCount(30)
                .build();
    }

    public boolean isNeedHotSplashAD() {
        return mIsNeedHotSplashAD;
    }
}
