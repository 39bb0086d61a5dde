/*
 * Finds DLNA renderers on the network, lists them in a bottom dialog, connects to the one the user
 * picks and sends it a playable URL for the current video. One process-wide instance holds the
 * device list, the open dialog's views and the active control, so callers must set the video with
 * initParams before a device is chosen. Registry callbacks add and remove list entries on the main
 * thread. Once a device reports connected, the URL is resolved from the video id or the raw URL
 * and handed to the renderer, after which a saved position is sought once. quit and onDestroy end
 * searching and release the control.
 */
package com.jaldavan.common.manage;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.OnDeviceRegistryListener;
import com.android.cast.dlna.dmc.control.DeviceControl;
import com.android.cast.dlna.dmc.control.OnDeviceControlListener;
import com.android.cast.dlna.dmc.control.ServiceActionCallback;
import com.blankj.utilcode.util.ScreenUtils;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.utils.BaseTypeUtils;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.common.R;
import com.jaldavan.common.adapter.DialogProjectScreenAdapter;
import com.jaldavan.common.bean.VideoInfoBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.DeviceViewModel;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.ParseUrlUtil;
import com.jaldavan.common.utils.ScreenDimenUtil;
import com.jaldavan.common.utils.StatisticUtils;
import com.jeffmony.downloader.utils.LogUtils;
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.model.TransportState;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ProjectScreenHelper {
    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile ProjectScreenHelper mInstance = null;
    private String TAG = "ProjectScreenHelper";
    /**
     * Holds the application context, never an activity, since the singleton outlives screens.
     */
    private Context mContext;
    /**
     * Set by initParams and read only when a device connects; a non-empty mVideoId takes priority
     * over this URL.
     */
    private String mParamsUrl;
    private String mVideoId;
    private String mAlbumId;
    /**
     * Position handed to the renderer's seek after the URI is accepted; reset to 0 afterwards so
     * it is applied once.
     */
    private long mSeekPosition;

    /**
     * True only while the renderer last reported PLAYING.
     */
    private boolean isPlaying;

    /**
     * Set on connect and cleared on a disconnect from a device with the same friendly name;
     * getCastDevice returns it.
     */
    private Device mConnectingCastDevice;
    /**
     * Edited only inside main-thread posts from the registry listener. Removal swaps in a new
     * list, so an adapter holding the old one sees the change only through updateData.
     */
    private List<BaseCustomViewModel> mCastDeviceModelList = new ArrayList<>();
    private DialogProjectScreenAdapter mAdapter;
    private DeviceControl mCastDeviceControl;
    /**
     * Static and tied to the main looper, so work posted from library callbacks reaches views on
     * the UI thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    private TextView tv_searching_device_tip;//   搜索设备tip

    /**
     * Null until the refresh button first starts the timer.
     */
    private Subscription mSearchTimerSubscription;

    /**
     * Mirrors whether mCastDlnaListener is registered with DLNACastManager, so register and
     * unregister each run only on a change of state.
     */
    private boolean mDlnaListenerRegistered;

    private OnDeviceRegistryListener mCastDlnaListener = new OnDeviceRegistryListener() {
        @Override
        public void onDeviceRemoved(Device<?, ?, ?> device) {
            // Posted so the list and adapter are touched only on the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCastDeviceModelList != null && !BaseTypeUtils.isListEmpty(mCastDeviceModelList)) {
                        // Items are removed from a copy while the loop reads the original, which
                        // avoids a ConcurrentModificationException. Every entry whose name equals
                        // the removed device's friendly name goes, so two renderers sharing a name
                        // are both dropped.
                        List<BaseCustomViewModel> tempList = new ArrayList<>();
                        tempList.addAll(mCastDeviceModelList);

                        for (BaseCustomViewModel removeItem : mCastDeviceModelList) {
                            String deviceName = ((DeviceViewModel) removeItem).deviceName;

                            String removeName = "";
                            // A device without details leaves removeName empty, which matches no
                            // entry with a non-empty name, so nothing is removed.
                            if (device != null && device.getDetails() != null)
                                removeName = device.getDetails().getFriendlyName();
                            if (!TextUtils.isEmpty(deviceName) && deviceName.equals(removeName)) {
                                tempList.remove(removeItem);
                            }
                        }
                        mCastDeviceModelList = tempList;
                    }

                    // mAdapter is null whenever the dialog is closed; the list still changes and
                    // is shown by the next dialog.
                    if (mAdapter != null)
                        mAdapter.updateData(mCastDeviceModelList);
                }
            });
        }

        @Override
        public void onDeviceAdded(Device<?, ?, ?> device) {
            LogUtils.w(TAG, "onDeviceAdded device：" + device.getDisplayString());

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCastDeviceModelList != null) {
                        // A device with details keeps its Device reference, which playCast needs.
                        // One without details only gets a display name, and its null device makes
                        // playCast(DeviceViewModel) return at once.
                        DeviceViewModel item = new DeviceViewModel();
                        if (device != null && device.getDetails() != null) {
                            item.device = device;
                            item.deviceName = device.getDetails().getFriendlyName();
                        } else if (device != null) {
                            item.deviceName = device.getDisplayString();
                        }
                        // Entries are appended as announced; the list is not checked for the same
                        // device.
                        mCastDeviceModelList.add(item);

                        if (tv_searching_device_tip != null) {
                            tv_searching_device_tip.setVisibility(View.GONE);
                        }
                        // Each added device logs one search success event.
                        Map<String, String> map = new HashMap<>();
                        map.put("event_name", "cast_screen_search_play_result");
                        map.put("result", "sucess");
                        StatisticUtils.addPromoteLog(mContext, map);
                    }

                    if (mAdapter != null)
                        mAdapter.updateData(mCastDeviceModelList);
                }
            });
        }
    };


    /**
     * Driven by the DeviceControl that playCast obtains; onConnected is where playback actually
     * begins.
     */
    private OnDeviceControlListener mCastDeviceControlListener = new OnDeviceControlListener() {
        @Override
        public void onConnected(Device<?, ?, ?> device) {
            LogUtils.w(TAG, "Cast device onConnected");
            mConnectingCastDevice = device;
            // Stops the 15-second search cycle so a later tick does not restart discovery once a
            // device is connected.
            stopSearchTimer();
            if (mStateListener != null) {
                mStateListener.onConnectDevice(true);
            }

            if (mAdapter != null)
                mAdapter.updateData(mCastDeviceModelList);

            // The video id wins: with both set, the URL comes from the server lookup and
            // mParamsUrl is ignored. With neither set, the device connects but nothing is sent.
            if (!TextUtils.isEmpty(mVideoId)) {
                getPlayInfo(mVideoId);
            } else if (!TextUtils.isEmpty(mParamsUrl)) {
                ParseUrlUtil.getRealPlayUrl(mParamsUrl, 0, new ParseUrlUtil.GetUrlListener() {
                    @Override
                    public void parseUrl(String ayncPlayUrl) {
                        doPlayForCast(ayncPlayUrl, null);
                    }
                });
            }
        }

        @Override
        public void onDisconnected(Device<?, ?, ?> device) {
            LogUtils.w(TAG, "Cast device disonConnected");
            if (mStateListener != null) {
                mStateListener.onConnectDevice(false);
            }

            // The comparison is by friendly name, so a disconnect from another device leaves the
            // current one in place.
            if (isSameCastDevice(mConnectingCastDevice, device)) {
                mConnectingCastDevice = null;
            }
            if (mAdapter != null)
                mAdapter.updateData(mCastDeviceModelList);
        }

        // Only PLAYING, PAUSED_PLAYBACK and STOPPED change isPlaying; other states leave it as it
        // was.
        @Override
        public void onAvTransportStateChanged(TransportState state) {
            if (state == TransportState.PLAYING) {
                LogUtils.w(TAG, "CastDLNAPlayer onPlaying");
                isPlaying = true;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            } else if (state == TransportState.PAUSED_PLAYBACK) {
                LogUtils.w(TAG, "CastDLNAPlayer onPlayPause");
                isPlaying = false;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            } else if (state == TransportState.STOPPED) {
                LogUtils.w(TAG, "CastDLNAPlayer onPlayStop");
                isPlaying = false;
            }
        }

        @Override
        public void onRendererVolumeChanged(int i) {

        }

        @Override
        public void onRendererVolumeMuteChanged(boolean b) {

        }

        @Override
        public void onEventChanged(EventedValue<?> eventedValue) {

        }
    };

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the instance is
     * built. The context matters only on the first call; later calls ignore it.
     */
    public static ProjectScreenHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ProjectScreenHelper.class) {
                if (mInstance == null)
                    mInstance = new ProjectScreenHelper(context);
            }
        }
        return mInstance;
    }

    private ProjectScreenHelper(Context context) {
        mContext = context.getApplicationContext();
        // Registered at construction so devices announced before the dialog opens are already in
        // the list.
        DLNACastManager.INSTANCE.registerDeviceListener(mCastDlnaListener);
        mDlnaListenerRegistered = true;
    }

    /**
     * Must run before a device connects, since onConnected reads these fields to choose what to
     * play.
     */
    public void initParams(String albumId, String videoId, String mUrl, long seekPosition) {
        mAlbumId = albumId;
        mVideoId = videoId;
        mParamsUrl = mUrl;
        mSeekPosition = seekPosition;
    }

    private OnStateListener mStateListener;

    public void setOnstateListener(OnStateListener listener) {
        mStateListener = listener;
    }

    /**
     * Starts one discovery pass with no timer; only the refresh button starts the repeating cycle.
     */
    public void startSearchDevice() {
        if (!mDlnaListenerRegistered) {
            DLNACastManager.INSTANCE.registerDeviceListener(mCastDlnaListener);
            mDlnaListenerRegistered = true;
        }
        DLNACastManager.INSTANCE.search(null);

        if (tv_searching_device_tip != null) {
            tv_searching_device_tip.setVisibility(View.VISIBLE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("event_name", "cast_screen_search_start");
        StatisticUtils.addPromoteLog(mContext, map);
    }

    /**
     * Emits ticks 0, 1, 2 and so on, one second apart, starting one second after subscribing; each
     * is handled on the main thread.
     */
    private void startSearchTimer() {
        LogUtils.w(TAG, "startSearchTimer");
        // Cancels any running timer first so two cycles never overlap.
        stopSearchTimer();
        mSearchTimerSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        if (tick < 0) return;
                        // Acts only on every 15th tick. Tick 0 gives 0/15%2 == 0, so a search
                        // starts; tick 15 gives 1, odd, so the search stops; tick 30 gives 2 and
                        // searches again. The result is 15 seconds searching and 15 seconds idle,
                        // repeating until stopSearchTimer.
                        if (tick % 15 == 0) {
                            if (tick / 15 % 2 == 1) {
                                stopSearchDevice();
                            } else {
                                // Stopping first unregisters the listener, so the branch registers
                                // it again before the new search call.
                                stopSearchDevice();
                                if (!mDlnaListenerRegistered) {
                                    DLNACastManager.INSTANCE.registerDeviceListener(mCastDlnaListener);
                                    mDlnaListenerRegistered = true;
                                }
                                DLNACastManager.INSTANCE.search(null);
                                if (tv_searching_device_tip != null) {
                                    tv_searching_device_tip.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors are ignored, and the interval then ends without restarting.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Unsubscribes but keeps the field; the isUnsubscribed check makes repeated calls harmless.
     */
    private void stopSearchTimer() {
        LogUtils.w(TAG, "stopSearchTimer");
        if (mSearchTimerSubscription != null && !mSearchTimerSubscription.isUnsubscribed()) {
            mSearchTimerSubscription.unsubscribe();
        }
    }

    /**
     * While unregistered, newly announced devices are not added and removals are not applied until
     * the listener is registered again.
     */
    private void stopSearchDevice() {
        LogUtils.w(TAG, "stopSearchDevice");
        if (mDlnaListenerRegistered) {
            DLNACastManager.INSTANCE.unregisterListener(mCastDlnaListener);
            mDlnaListenerRegistered = false;
        }
        if (tv_searching_device_tip != null) {
            tv_searching_device_tip.setVisibility(View.GONE);
        }
    }

    /**
     * quit(true) disconnects and stops the current renderer before the dialog opens, so another
     * device can be picked.
     */
    public void changeDevice() {
        quit(true);
        showProjectScreenDialog();
    }

    public void playCast(DeviceViewModel item) {
        playCast(item.device, false, false);
    }

    /**
     * A null device does nothing. Connecting is asynchronous: the returned control is stored at
     * once, but the URI is sent only from onConnected.
     */
    public void playCast(Device device, boolean forcePlay, boolean stopPrevTv) {
        if (device == null) {
            return;
        }

        LogUtils.w(TAG, "play cast device:" + device.getDisplayString());
        // Discovery stops before connecting, while the device list stays as it was.
        stopSearchDevice();
        // With stopPrevTv, the old renderer is told to stop before its control is replaced.
        if (stopPrevTv && mCastDeviceControl != null) {
            mCastDeviceControl.stop(null);
        }
        mCastDeviceControl = DLNACastManager.INSTANCE.connectDevice(device, mCastDeviceControlListener);//连接设备
    }

    /**
     * Expects mCastDeviceControl to be set, which holds when this runs from onConnected or the
     * lookup it starts. An empty or null URL does nothing at all, including no statistics.
     */
    private void doPlayForCast(String ayncPlayUrl, String headerStr) {
        LogUtils.w(TAG, "call doPlay url：" + ayncPlayUrl);
        if (!TextUtils.isEmpty(ayncPlayUrl)) {
            // Sends the URL with empty metadata; the renderer's reply arrives in the callback.
            mCastDeviceControl.setAVTransportURI(ayncPlayUrl, "", new ServiceActionCallback<Unit>() {
                @Override
                public void onSuccess(final Unit unit) {
                    LogUtils.w(TAG, "CastDLNA play start");
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The seek waits until the renderer accepts the URI. For example, with
                            // mSeekPosition 90 the renderer gets seek(90) and the field drops to
                            // 0, so later URIs start from the beginning unless initParams sets it
                            // again.
                            if (mSeekPosition > 0) {
                                LogUtils.w(TAG, "sync current position from position " + mSeekPosition);
                                mCastDeviceControl.seek(mSeekPosition, null);
                                mSeekPosition = 0;
                            }
                        }
                    });

                    Map<String, String> map = new HashMap<>();
                    map.put("event_name", "cast_screen_search_play_result");
                    map.put("result", unit + "");
                    StatisticUtils.addPromoteLog(mContext, map);
                }

                @Override
                public void onFailure(String msg) {
                    LogUtils.w(TAG, "CastDLNA play onError,msg:" + msg);
                }
            });

            // Logged when the request is sent, before the outcome is known.
            Map<String, String> map = new HashMap<>();
            map.put("event_name", "cast_screen_search_play");
            StatisticUtils.addPromoteLog(mContext, map);
        }
    }


    /**
     * Works with no connection too: the timer and search stops check their own state. With stopTv
     * false it only halts discovery and leaves the renderer playing.
     */
    public void quit(boolean stopTv) {
        LogUtils.w(TAG, "CastDLNA play quit");
        stopSearchTimer();
        stopSearchDevice();
        // Any exception from disconnecting or stopping is swallowed, so quit always returns
        // normally.
        try {
            if (stopTv && mCastDeviceControl != null) {
                // Disconnects first, then sends stop through the control object, which is still
                // held afterwards.
                if (getCastDevice() != null) {
                    DLNACastManager.INSTANCE.disconnectDevice(getCastDevice());//断开设备连接
                }
                mCastDeviceControl.stop(null);
            }
        } catch (Exception e) {

        }
    }

    public Device getCastDevice() {
        return mConnectingCastDevice;
    }

    /**
     * Devices count as the same only when both have details and the same non-empty friendly name;
     * any null or empty value gives false.
     */
    public boolean isSameCastDevice(Device device1, Device device2) {
        if (device1 == null || device2 == null) return false;
        DeviceDetails details1 = device1.getDetails();
        DeviceDetails details2 = device2.getDetails();
        if (details1 == null || details2 == null) return false;
        if (TextUtils.isEmpty(details1.getFriendlyName()) || TextUtils.isEmpty(details2.getFriendlyName()))
            return false;
        return details1.getFriendlyName().equals(details2.getFriendlyName());
    }

    /*获取单视频地址*/
    private void getPlayInfo(String id) {
        // With an album id the second path is used instead; both take the same videoId parameter
        // and bypass the cache.
        String path = "/api/user/aliyun_video/getAliPlayInfo";
        if (!TextUtils.isEmpty(mAlbumId)) {
            path = "/api/user/aliyun_video/getvideoplayUrl";
        }

        ((GetRequest) EasyHttp.get(path)
                .params("videoId", id)
                .cacheMode(CacheMode.NO_CACHE)
        ).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // Needs both the play info list and the video base present, plus a non-empty play
                // info list, and uses only the first entry's URL. Parse failures and server errors
                // leave the connected device idle.
                VideoInfoBean videoBean = GsonUtils.fromLocalJson(response, VideoInfoBean.class);
                if (videoBean != null && videoBean.getPlayInfoList() != null && videoBean.getVideoBase() != null) {
                    List<VideoInfoBean.PlayInfoBean> playInfo = videoBean.getPlayInfoList().getPlayInfo();
                    if (playInfo != null && playInfo.size() > 0) {
                        String playURL = playInfo.get(0).getPlayURL();
                        // Swaps one CDN host name for another before sending; other URLs pass
                        // through unchanged.
                        if (!TextUtils.isEmpty(playURL) && playURL.contains("aliyun.cdn.video.example")) {
                            playURL = playURL.replace("aliyun.cdn.video.example","alivc.cdn.video.example");
                        }
                        doPlayForCast(playURL, null);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * The device listener is unregistered and the control and dialog views are dropped. The
     * singleton instance itself is kept.
     */
    public void onDestroy() {
        // The device list and mConnectingCastDevice are not cleared, so a later dialog shows the
        // devices already found.
        stopSearchTimer();
        stopSearchDevice();
        mCastDeviceControl = null;
        tv_searching_device_tip = null;
        mAdapter = null;
    }


    /*展示投屏dialog*/
    public void showProjectScreenDialog() {
        // Shows nothing when the current activity is missing or not a FragmentActivity, since the
        // dialog needs its support FragmentManager.
        BottomDialogFragment dialog = new BottomDialogFragment();
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity instanceof FragmentActivity) {
            dialog.setFragmentManager(((FragmentActivity) activity).getSupportFragmentManager());
        } else {
            return;
        }
        dialog.setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View v) {
                // Stored in fields so registry callbacks can update the open dialog.
                tv_searching_device_tip = v.findViewById(R.id.tv_searching_device_tip);
                RecyclerView recyclerView = v.findViewById(R.id.device_recyclerview);
                recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
                // Each dialog gets a new adapter. It is seeded only when devices are already
                // known; otherwise it fills through updateData.
                mAdapter = new DialogProjectScreenAdapter(v.getContext());
                if (mCastDeviceModelList != null && mCastDeviceModelList.size() > 0) {
                    mAdapter.setListData(mCastDeviceModelList);//设置数据
                }
                recyclerView.setAdapter(mAdapter);
                // However the dialog closes, its search cycle ends and its views are let go.
                v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View view) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View view) {
                        // Only the timer stops here. A search started by startSearchDevice keeps
                        // its listener registered, so the list keeps changing while no dialog is
                        // shown.
                        stopSearchTimer();
                        tv_searching_device_tip = null;
                        mAdapter = null;
                    }
                });

                ImageView dialog_cancel = v.findViewById(R.id.dialog_cancel);
                dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissDialogFragment();
                    }
                });

                ImageView dialog_refresh = v.findViewById(R.id.dialog_refresh);
                dialog_refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refresh starts the alternating cycle; its first tick comes a second
                        // later and begins a search.
                        startSearchTimer();
                    }
                });
            }
        });
        dialog.setLayoutRes(R.layout.player_dialog_projectscreen_layout);
        dialog.setDimAmount(0f);
        dialog.setTag("album_projectscreen_Dialog");
        dialog.setCancelOutside(true);

        int statusBarHeight = ScreenDimenUtil.getInstance().getStatusBarHeight();
        // The top gap is the larger of 19dp and the status bar height.
        int topHeight = Math.max(DensityUtils.dip2px(mContext, 19f), statusBarHeight);

        // For example, on a 2000px screen where 208dp is 624px, 19dp is 57px and the status bar is
        // 72px, topHeight is 72 and the dialog is 2000 - 624 - 72 = 1304px tall.
        dialog.setHeight(ScreenUtils.getScreenHeight() - DensityUtils.dip2px(mContext, 208f) - topHeight);
        dialog.show();
    }

    /**
     * Receives true when a renderer connects and false when one disconnects, before any URL is
     * sent.
     */
    public interface OnStateListener {
        void onConnectDevice(boolean connect);
    }

}
