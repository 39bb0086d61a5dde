/*
 * Connects the shared list player from AliListPlayerHelper to the JZVD video view's media
 * interface. The constructor sets the cache directory and starts initAliListPlayer, which, in a
 * posted task, takes the shared player, registers this object for every player callback, and sets
 * the display type and scale mode. When the view's texture first becomes available it is bound to
 * the player and prepare is called. Player callbacks then reach jzvd through handler posts, while
 * isPlaying and mCurrentPosition are tracked locally from start, pause and info events. It also
 * stores each URL's first-seen video rotation in shared preferences and offers HTTP lookups from a
 * video id to a play auth or play URL.
 */
package com.jaldavan.common.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.jaldavan.base.utils.GsonUtils;
import com.jaldavan.common.bean.AliyunPlayAuthBean;
import com.jaldavan.common.bean.AliyunPlayInfoBean;
import com.jaldavan.common.config.GlobalPlayerConfig;
import com.jaldavan.common.utils.FileUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class JZMediaAliyunList extends JZMediaInterface implements IPlayer.OnPreparedListener, IPlayer.OnVideoSizeChangedListener,
                                IPlayer.OnCompletionListener, IPlayer.OnErrorListener, IPlayer.OnInfoListener,
                                IPlayer.OnSeekCompleteListener, IPlayer.OnRenderingStartListener, IPlayer.OnLoadingStatusListener {
    private static final String TAG = "JZMediaAliyun";
    AliListPlayer aliyunMediaPlayer;
    private boolean isPlaying;
    /**
     * Filled in by the constructor; onVideoSizeChanged skips its rotation handling while this is
     * empty.
     */
    public static String AliyunVideoCachePath = "";

    /**
     * -1 means no rotation has been chosen yet; it is set on the first size change and then kept
     * for this instance.
     */
    private int initialRotation = -1;
    private long mCurrentPosition; //当前播放位置

    private SparseArray<String> mSparseArray = new SparseArray<>();


    @Override
    public void start() {
        if(aliyunMediaPlayer != null){
            // Set before starting, so isPlaying reads true at once, without waiting for a player
            // callback.
            isPlaying = true;
            aliyunMediaPlayer.start();
            handler.post(() -> jzvd.onStatePlaying());
        }
    }

    public JZMediaAliyunList(Jzvd jzvd) {
        super(jzvd);
        //重新设置缓存目录
        GlobalPlayerConfig.PlayCacheConfig.mDir = FileUtil.getDir(jzvd.getContext()) + GlobalPlayerConfig.CACHE_DIR_PATH;
        AliyunVideoCachePath = GlobalPlayerConfig.PlayCacheConfig.mDir;
        initAliListPlayer();
    }

    public void initAliListPlayer(){
        // Both handlers are bound to the looper of the calling thread, so posted work runs later
        // on that thread, in posting order.
        mMediaHandler = new Handler();
        handler = new Handler();
        mMediaHandler.post(() -> {
            // initAliListPlayer on the helper must already have run, or this returns null and the
            // listener calls below fail.
            aliyunMediaPlayer = AliListPlayerHelper.getInstance().getAliyunMediaPlayer();

            aliyunMediaPlayer.setOnPreparedListener(this);
            aliyunMediaPlayer.setOnVideoSizeChangedListener(this);
            aliyunMediaPlayer.setOnCompletionListener(this);
            aliyunMediaPlayer.setOnErrorListener(this);
            aliyunMediaPlayer.setOnInfoListener(this);
            aliyunMediaPlayer.setOnSeekCompleteListener(this);
            aliyunMediaPlayer.setOnRenderingStartListener(this);
            aliyunMediaPlayer.setOnLoadingStatusListener(this);

            //初始化 如果构造函数传入Object的话 objects[0]为展示image的方式
            if (jzvd.jzDataSource.objects != null) {
                // When objects is non-null, index 0 must hold an Integer, or the cast or the index
                // fails; without objects, display type 2 is used.
                Jzvd.setVideoImageDisplayType((Integer) jzvd.jzDataSource.objects[0]);
            } else {
                Jzvd.setVideoImageDisplayType(2);
            }
            aliyunMediaPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // SAVED_SURFACE is shared by all instances: only the first available texture is bound and
        // prepared, and later views get the saved texture put back on their TextureView. release
        // clears it, so the next available texture binds and prepares again.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surfaceTexture;
            if(aliyunMediaPlayer == null){
                initAliListPlayer();
            }
            // If initAliListPlayer was just called, its task was posted first on the same looper,
            // so the player is set before this task checks it.
            mMediaHandler.post(() -> {
                if (aliyunMediaPlayer != null) {
                    aliyunMediaPlayer.setSurface(new Surface(surfaceTexture));
                    prepare();
                }
            });
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false stops the TextureView from releasing the texture, so SAVED_SURFACE can
        // still be reattached.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        if(aliyunMediaPlayer != null){
            // Redraws the current frame at the new size.
            aliyunMediaPlayer.redraw();
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void prepare() {
        Log.d("JZVD", "aliyunListPlayer :prepare");
        if(aliyunMediaPlayer != null) {
            aliyunMediaPlayer.prepare();
        }
    }
    @Override
    public void pause() {
        if(aliyunMediaPlayer != null){
            isPlaying = false;
            aliyunMediaPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public void seekTo(long time) {
        if(aliyunMediaPlayer != null) {
            aliyunMediaPlayer.seekTo(time);
        }
    }

    @Override
    public void release() {
        Log.d("JZVD", "release JZMediaAliyunList");
        // Nothing is set up yet, so there is nothing to reset. The shared player is not released
        // here; AliListPlayerHelper owns it.
        if (mMediaHandler == null || aliyunMediaPlayer == null) return;//not ready
        SAVED_SURFACE = null;
        isPlaying = false;

        mCurrentPosition = 0;

        mMediaHandler.post(() -> {
        });
    }

    @Override
    public long getCurrentPosition() {
        if(aliyunMediaPlayer != null){
            // Returns the last CurrentPosition value from onInfo rather than asking the player;
            // completion, error and release reset it to 0.
            return mCurrentPosition;
        }else {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        if(aliyunMediaPlayer != null){
            return aliyunMediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        //这里使用了两个参数，大家有需要的话，可以自己重新分开左右声道的音量。这里选择了最大值。
        if(aliyunMediaPlayer != null) {
            // The player takes a single volume, so the louder channel wins: (0.3, 0.8) sets 0.8.
            aliyunMediaPlayer.setVolume(Math.max(leftVolume, rightVolume));
        }
    }

    @Override
    public void setSpeed(float speed) {
        if(aliyunMediaPlayer != null) {
            aliyunMediaPlayer.setSpeed(speed);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if(aliyunMediaPlayer != null){
            aliyunMediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onPrepared() {
        handler.post(() -> jzvd.onPrepared());
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if(aliyunMediaPlayer != null && !TextUtils.isEmpty(AliyunVideoCachePath)) {
            //第一次播放, 记录角度, 并应旋转视频
            if (initialRotation == -1) {

                // A stored value of -1 means this URL has no saved rotation. Example: the first
                // play reports 90, so 90 is saved; a later play of that URL that reports 0 differs
                // from 90, and the view is rotated to 90.
                if (getCacheRotation(jzvd.jzDataSource.getCurrentUrl()) == -1) {
                    Log.d(TAG, "第一次播放, 记录角度:" + aliyunMediaPlayer.getVideoRotation());
                    //记录角度
                    initialRotation = aliyunMediaPlayer.getVideoRotation();
                    saveCacheRotation(jzvd.jzDataSource.getCurrentUrl(), aliyunMediaPlayer.getVideoRotation());
                } else {
                    Log.d(TAG, "第一次播放, 获取角度:" + getCacheRotation(jzvd.jzDataSource.getCurrentUrl()));
                    initialRotation = getCacheRotation(jzvd.jzDataSource.getCurrentUrl());
                }
            }

            if (initialRotation != aliyunMediaPlayer.getVideoRotation()) { //旋转和初始角度不同, 应旋转
                Log.d(TAG, "角度应旋转:" + initialRotation);
                //角度应旋转～
                Jzvd.setTextureViewRotation(initialRotation);
            }
        }

        if(aliyunMediaPlayer != null) {
            // The task runs later, so it checks the player again and reports 0 by 0 if the field
            // is null by then.
            handler.post(() -> {
                jzvd.onVideoSizeChanged(
                        aliyunMediaPlayer != null ? aliyunMediaPlayer.getVideoWidth() : 0,
                        aliyunMediaPlayer != null ? aliyunMediaPlayer.getVideoHeight() : 0);
            });
        }
    }

    @Override
    public void onCompletion() {
        isPlaying = false;
        mCurrentPosition = 0;

        handler.post(() -> jzvd.onCompletion());
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        isPlaying = false;
        mCurrentPosition = 0;
        // The error code value is sent as both the what and the extra argument.
        handler.post(() -> jzvd.onError(errorInfo.getCode().getValue(), errorInfo.getCode().getValue()));
    }

    private static final int FROM_ALIYUN_PLAYER_INFO = 5768;
    @Override
    public void onInfo(InfoBean infoBean) {
        // Only AutoPlayStart, BufferedPosition and CurrentPosition are handled here; each other
        // code goes to jzvd with FROM_ALIYUN_PLAYER_INFO as the what and the code value as the
        // extra.
        if(infoBean.getCode() == InfoCode.AutoPlayStart){
            isPlaying = true;
        }else if(infoBean.getCode() == InfoCode.BufferedPosition){ // 当前缓冲的进度
            long extraValue = infoBean.getExtraValue();
            // The long buffered value is cast to int for the view's buffer progress.
            handler.post(() -> jzvd.setBufferProgress((int) extraValue));
        }else if(infoBean.getCode() == InfoCode.CurrentPosition){ //是当前的播放进度
            mCurrentPosition = infoBean.getExtraValue();
        }else {
            handler.post(() -> jzvd.onInfo(FROM_ALIYUN_PLAYER_INFO, infoBean.getCode().getValue()));
        }
    }

    @Override
    public void onSeekComplete() {
        handler.post(() -> jzvd.onSeekComplete());
    }


    @Override
    public void onRenderingStart() {

    }

    public void saveCacheRotation(Object url, int rotation) {
        if (jzvd == null) return;
        // Each URL's rotation is kept under "rotate:" plus url.toString(), so url must not be
        // null; apply writes in the background.
        jzvd.getContext().getSharedPreferences("ALIYUN_ROTATION", Context.MODE_PRIVATE).edit()
                .putInt("rotate:" + url.toString(), rotation)
                .apply();
    }

    public int getCacheRotation(Object url) {
        // Returns -1 both without a view and without a stored entry, and onVideoSizeChanged reads
        // -1 as not yet seen.
        if (jzvd == null) return -1;
        return jzvd.getContext().getSharedPreferences("ALIYUN_ROTATION", Context.MODE_PRIVATE).getInt("rotate:" + url.toString(), -1);
    }



    @Override
    public void onLoadingBegin() {

    }

    @Override
    public void onLoadingProgress(int i, float v) {
        // The int argument goes to the view as buffer progress; the float is ignored.
        handler.post(() -> jzvd.setBufferProgress(i));
    }

    @Override
    public void onLoadingEnd() {

    }

    void requestPlayAuth(String VID, OnPlayAuthResultListener listener){
        // NO_CACHE makes each call fetch a fresh result instead of a cached response.
        EasyHttp.get("/api/user/aliyun_video/getvideoplayauth")
                .params("videoId", VID)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(listener != null){
                            // null tells the listener that no play auth was obtained; the listener
                            // itself may be null.
                            listener.OnResult(null);
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        AliyunPlayAuthBean playAuthBean = GsonUtils.fromLocalJson(response, AliyunPlayAuthBean.class);
                        if(playAuthBean != null && playAuthBean.getData() != null){
                            // A response with data passes its playAuth on unchanged, even when
                            // that field is null.
                            String playAuth = playAuthBean.getData().getPlayAuth();
                            if(listener != null){
                                listener.OnResult(playAuth);
                            }
                        }else {
                            if(listener != null){
                                listener.OnResult(null);
                            }
                        }
                    }
                });

    }


    public float getVolume() {
        if(aliyunMediaPlayer != null){
            return aliyunMediaPlayer.getVolume();
        }else {
            return 0;
        }
    }


    public IPlayer.ScaleMode getScaleModel() {
        if(aliyunMediaPlayer != null){
            return aliyunMediaPlayer.getScaleMode();
        }else {
            // Falls back to the same mode initAliListPlayer sets, so callers see a consistent
            // value before the player exists.
            return IPlayer.ScaleMode.SCALE_ASPECT_FIT;
        }
    }

    public boolean isLoop() {
        if(aliyunMediaPlayer != null){
            return aliyunMediaPlayer.isLoop();
        }else {
            return false;
        }
    }


    public void setScaleModel(IPlayer.ScaleMode scaleModel) {
        if(aliyunMediaPlayer != null){
            aliyunMediaPlayer.setScaleMode(scaleModel);
        }
    }

    public void setLoop(boolean loop) {
        if(aliyunMediaPlayer != null){
            aliyunMediaPlayer.setLoop(loop);
        }
    }

    /**
     * Static, so it can be called without a player instance. Unlike requestPlayAuth, every failure
     * reports an empty string, not null.
     */
    public static void getPlayUrl(String VID, OnPlayUrlResultListener listener){
        EasyHttp.get("/api/user/aliyun_video/getAliPlayInfo")
                .params("videoId", VID)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(listener != null){
                            listener.OnResult("");
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        AliyunPlayInfoBean playInfoBean = GsonUtils.fromLocalJson(response, AliyunPlayInfoBean.class);

                        // Both the play info list and the video base must be present for any URL
                        // to be used.
                        if(playInfoBean != null && playInfoBean.getPlayInfoList() != null && playInfoBean.getVideoBase() != null){
                            List<AliyunPlayInfoBean.PlayInfoBean> playInfoList = playInfoBean.getPlayInfoList().getPlayInfo();
                            if(playInfoList != null && playInfoList.size() > 0){
                                // With several play entries only the first is used: a list of two
                                // returns the first entry's URL.
                                String playUrl = playInfoList.get(0).getPlayURL();
                                if(listener != null){
                                    listener.OnResult(playUrl);
                                }
                            }else {
                                if(listener != null){
                                    listener.OnResult("");
                                }
                            }
                        }else {
                            if(listener != null){
                                listener.OnResult("");
                            }
                        }

                    }
                });
    }

    /**
     * A null playAuth means the request or the parsing failed.
     */
    interface OnPlayAuthResultListener{
        void OnResult(String playAuth);
    }

    /**
     * An empty playUrl means the lookup failed.
     */
    public interface OnPlayUrlResultListener{
        void OnResult(String playUrl);
    }

    /**
     * Adds to the player taken from AliListPlayerHelper, so the item is also visible through the
     * helper's player.
     */
    public void addVideoUrl(String url, String randomUUID){
        if(aliyunMediaPlayer != null){
            aliyunMediaPlayer.addUrl(url, randomUUID);
        }
    }

    /**
     * This table is separate from the one in AliListPlayerHelper; setting one does not change the
     * other.
     */
    public void setCorrelationTable(SparseArray<String> sparseArray) {
        this.mSparseArray = sparseArray;
    }

    public SparseArray<String> getCorrelationTable() {
        return mSparseArray;
    }

    /**
     * Works only for ids already added with addVideoUrl or through the helper, since both use the
     * same player.
     */
    public void moveTo(String uuid){
        if(aliyunMediaPlayer != null){
            aliyunMediaPlayer.moveTo(uuid);
        }
    }
}
