/*
 * Shows a full-screen dialog that casts a video to a remote screen through the Lelink SDK. When
 * shown, it slides its content up and either casts the backup address straight away or first
 * fetches a play address for the video id over HTTP. The SDK reads the address and the seek
 * position through the cast listener's onCast, and its dismiss callback closes the dialog.
 * Dismissing cancels any pending request and unbinds the SDK.
 */
package com.jaldavan.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.common.R;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.bean.VideoInfoBean;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.IEasyCastListener;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class ProjectScreenDialog extends Dialog {
    private View mContentView;
    private ViewGroup containerView;
    private static final int ANIMATION_DURATION = 200;//动画执行时长

    private String videoId;
    private String videoUrl;
    private String src_bak;//第二地址
    /**
     * Playback position set through setSeekProgress; onCast treats it as milliseconds.
     */
    private long mProgress;
    private boolean isStart;
    private Context mContext;
    /**
     * Handle of the play-info request, kept so dismiss can cancel it; stays null when the backup
     * address is used.
     */
    private Disposable disposable;

    public ProjectScreenDialog(Context context, String videoId, String src_bak) {
        super(context, R.style.addDownloadDialog);
        this.videoId = videoId;
        this.src_bak = src_bak;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stretches the dialog window to fill the screen in both directions, so the slide-up
        // starts from the bottom edge.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(View view) {
        mContentView = view;
        // The view must contain screen_container_view, because startLeLink hands this container to
        // the SDK. setContentView therefore has to be called before show.
        containerView = view.findViewById(R.id.screen_container_view);

        super.setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        // The animation runs on every show, before any cast starts.
        animateUp();
        // A non-empty backup address skips the network lookup entirely.
        if (!TextUtils.isEmpty(src_bak)) {
            videoUrl = src_bak;
            startLeLink();
        } else {
            getPlayInfo(videoId);
        }
    }

    public void setSeekProgress(long progress) {
        this.mProgress = progress;
    }

    /**
     * 开始投屏
     */
    private void startLeLink() {
        // The SDK is initialised and pushed into the container first, and only then given the
        // listener that supplies the cast data.
        LelinkSourceSDK.getInstance()
                .setSdkInitInfo(getContext(), "YOUR_APP_ID", "YOUR_APP_SECRET")
                .easyPush(containerView);

        LelinkSourceSDK.getInstance().setEasyCastListener(mCastListener);
    }

    private IEasyCastListener mCastListener = new IEasyCastListener() {
        @Override
        public void onCastStart(LelinkServiceInfo lelinkServiceInfo, EasyCastBean easyCastBean) {
            Log.e("TAG", "===onCastStart==");
        }

        @Override
        public void onCastPause(LelinkServiceInfo lelinkServiceInfo, EasyCastBean easyCastBean) {
            Log.e("TAG", "===onCastPause==");
        }

        @Override
        public void onCastStop(LelinkServiceInfo lelinkServiceInfo, EasyCastBean easyCastBean) {
            //回到播放界面
            if (JzvdCustom.CURRENT_JZVD != null) {
                JzvdCustom.CURRENT_JZVD.onStatePlaying();
            }
        }

        @Override
        public void onCastCompletion(LelinkServiceInfo lelinkServiceInfo, EasyCastBean easyCastBean) {
        }

        @Override
        public void onCastError(LelinkServiceInfo lelinkServiceInfo, EasyCastBean easyCastBean, int what, int extra) {
        }

        @Override
        public void onCastLoading(LelinkServiceInfo lelinkServiceInfo, EasyCastBean easyCastBean) {
            Log.e("TAG", "===onCastLoading==");
        }

        @Override
        public void onCastPositionUpdate(LelinkServiceInfo lelinkServiceInfo, EasyCastBean easyCastBean, long duration, long position) {
        }

        @Override
        public EasyCastBean onCast(LelinkServiceInfo lelinkServiceInfo) {
            Log.e("TAG", "===onCast==");
            isStart = true;
            EasyCastBean easyCastBean = new EasyCastBean();
            easyCastBean.url = videoUrl;
            // The milliseconds are converted to whole seconds, truncating, so 95500 becomes 95.
            easyCastBean.startPosition = (int) (mProgress / 1000);
            return easyCastBean;
        }

        @Override
        public void onDismiss() {
            Log.e("TAG", "===onDismiss==");
            // Closing from the SDK side goes through the dialog's own dismiss, so cleanup also
            // runs.
            ProjectScreenDialog.this.dismiss();
        }
    };

    //获取视频信息
    private void getPlayInfo(String videoId) {
        // The video id goes out as a query parameter, and NO_CACHE forces a fresh answer each
        // time.
        GetRequest getRequest = EasyHttp.get("/api/user/aliyun_video/getAliPlayInfo")
                .params("videoId", videoId)
                .cacheMode(CacheMode.NO_CACHE);

        disposable = getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String response) {
                VideoInfoBean mVideoInfoBean;
                mVideoInfoBean = GsonUtils.fromLocalJson(response, VideoInfoBean.class);
                // If the parsed bean, its play list or its video base is null, nothing happens and
                // no cast starts.
                if (mVideoInfoBean != null && mVideoInfoBean.getPlayInfoList() != null
                        && mVideoInfoBean.getVideoBase() != null) {
                    List<VideoInfoBean.PlayInfoBean> playInfo = mVideoInfoBean.getPlayInfoList().getPlayInfo();
                    if (playInfo != null && playInfo.size() > 0) {
                        // Only the first play entry is used; an empty list also leaves casting
                        // unstarted.
                        VideoInfoBean.PlayInfoBean infoBean = playInfo.get(0);
                        videoUrl = infoBean.getPlayURL();
                        Log.e("TAG", "===videoUrl==" + videoUrl);
                        startLeLink();
                    }
                }
            }
        });
    }

    private void animateUp() {
        if (mContentView == null) return;

        // Moves the content from one full height of itself below its place up to its resting
        // position.
        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );


        AlphaAnimation alpha = new AlphaAnimation(0, 1);

        // Passing true makes the translation and the fade share the decelerate interpolator set
        // below.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(trans);
        animationSet.addAnimation(alpha);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        // Keeps the final frame after the 200 ms run, so the content stays in place and fully
        // visible.
        animationSet.setFillAfter(true);

        mContentView.startAnimation(animationSet);
    }


    private void fullScreenImmersive(View view) {
        // The sticky immersive flag exists only from API 19, so older versions keep their system
        // bars.
        if (Build.VERSION.SDK_INT >= 19) {
            view.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void dismiss() {
        // unBindSdk runs on every dismiss, whether the user closes the dialog or the SDK does. A
        // play-address request still pending is cancelled, so it cannot start casting afterwards.
        super.dismiss();
        EasyHttp.cancelSubscription(disposable);
        //解绑
        LelinkSourceSDK.getInstance().unBindSdk();
    }
}
