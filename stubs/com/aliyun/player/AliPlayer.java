package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.aliyun.player.source.VodService;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.OkHttpClient;
import standin.MediaHttp;

/**
 * Stand-in for the Aliyun player SDK's AliPlayer (com.aliyun.sdk.android:AliyunPlayer, a native
 * SDK that no registry serves). It plays nothing: prepare opens the source (a URL or local path,
 * or a vid that it asks the VOD service for, see VodService) and reads the length and picture size
 * from the media header, then reports prepared, video size, rendering start and loading end, or an
 * error when the source cannot be reached. While started, the position advances on a Handler of
 * the main looper (so Robolectric's clock drives it) at the set speed and is reported as
 * CurrentPosition info; at the end it loops or reports completion. Listeners run on the main thread.
 */
public class AliPlayer implements IPlayer {
    private static final long TICK_MS = 500;

    public enum Status { Valid, Invalid, Pending }

    public interface OnVerifyTimeExpireCallback {
        Status onVerifySts(StsInfo stsInfo);

        Status onVerifyAuth(VidAuth vidAuth);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private OnPreparedListener preparedListener;
    private OnVideoSizeChangedListener videoSizeChangedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnRenderingStartListener renderingStartListener;
    private OnLoadingStatusListener loadingStatusListener;
    private OnStateChangedListener stateChangedListener;
    private PlayerConfig config = new PlayerConfig();
    String url;
    VidSts vidSts;
    VidAuth vidAuth;
    private int state = idle;
    private int generation;
    private boolean preparing;
    private boolean startWhenPrepared;
    private long duration;
    private long position;
    private long lastTick;
    private int videoWidth;
    private int videoHeight;
    private float speed = 1f;
    private float volume = 1f;
    private boolean loop;
    private boolean autoPlay;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;

    AliPlayer() {
    }

    public void setDataSource(VidSts source) {
        url = null;
        vidSts = source;
        vidAuth = null;
    }

    public void setDataSource(VidAuth source) {
        url = null;
        vidSts = null;
        vidAuth = source;
    }

    public void prepare() {
        final int current = ++generation;
        handler.removeCallbacks(tick);
        position = 0;
        state = idle;
        preparing = true;
        startWhenPrepared = false;
        final String url = this.url;
        final VidSts sts = vidSts;
        final VidAuth auth = vidAuth;
        if (url == null && sts == null && auth == null) {
            handler.post(() -> fail(current, ErrorCode.ERROR_DATASOURCE_EMPTY, "no data source"));
            return;
        }
        final OkHttpClient client = MediaHttp.client(config.mNetworkTimeout, config.mNetworkTimeout);
        if (loadingStatusListener != null) loadingStatusListener.onLoadingBegin();
        MediaHttp.background(() -> {
            String target = url;
            try {
                MediaInfo info = url != null ? null : sts != null ? VodService.resolve(sts, client) : VodService.resolve(auth, client);
                if (info != null) target = info.getTrackInfos().get(0).getVodPlayUrl();
                MediaHttp.Media media = MediaHttp.probe(target, client);
                long length = media.durationOr(info != null ? info.getDuration() : 0);
                handler.post(() -> prepared(current, media, length));
            } catch (VodService.VodException e) {
                handler.post(() -> fail(current, e.code, e.getMessage()));
            } catch (IOException | RuntimeException e) {
                String message = "cannot open " + target + ": " + e;
                handler.post(() -> fail(current, ErrorCode.ERROR_NETWORK_UNKNOWN, message));
            }
        });
    }

    private void prepared(int current, MediaHttp.Media media, long length) {
        if (current != generation) return;
        preparing = false;
        duration = length;
        videoWidth = media.width;
        videoHeight = media.height;
        setState(prepared);
        if (preparedListener != null) preparedListener.onPrepared();
        if (videoSizeChangedListener != null) videoSizeChangedListener.onVideoSizeChanged(videoWidth, videoHeight);
        // Rendering start is reported as soon as the header is read, with no frame drawn, unlike
        // the SDK player, which reports it once the first frame is rendered.
        if (renderingStartListener != null) renderingStartListener.onRenderingStart();
        // onLoadingProgress is never called between loading begin and end here, while the SDK
        // player reports loading progress as it buffers.
        if (loadingStatusListener != null) loadingStatusListener.onLoadingEnd();
        if (autoPlay || startWhenPrepared) {
            start();
            if (autoPlay) info(InfoCode.AutoPlayStart, 0);
        }
    }

    private void fail(int current, ErrorCode code, String message) {
        if (current != generation) return;
        preparing = false;
        setState(error);
        if (loadingStatusListener != null) loadingStatusListener.onLoadingEnd();
        if (errorListener != null) errorListener.onError(new ErrorInfo(code, message));
    }

    public void start() {
        if (preparing) {
            startWhenPrepared = true;
            return;
        }
        if (state != prepared && state != paused && state != completion) return;
        if (state == completion) position = 0;
        lastTick = SystemClock.uptimeMillis();
        setState(started);
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        startWhenPrepared = false;
        if (state != started) return;
        advance();
        handler.removeCallbacks(tick);
        setState(paused);
    }

    public void stop() {
        generation++;
        preparing = false;
        handler.removeCallbacks(tick);
        position = 0;
        setState(stopped);
    }

    public void release() {
        stop();
        preparedListener = null;
        videoSizeChangedListener = null;
        completionListener = null;
        errorListener = null;
        infoListener = null;
        seekCompleteListener = null;
        renderingStartListener = null;
        loadingStatusListener = null;
        stateChangedListener = null;
    }

    public void seekTo(long positionMs) {
        if (state != prepared && state != started && state != paused && state != completion) return;
        position = Math.max(0, Math.min(positionMs, duration));
        lastTick = SystemClock.uptimeMillis();
        if (state == completion) setState(paused);
        handler.post(() -> {
            if (seekCompleteListener != null) seekCompleteListener.onSeekComplete();
            info(InfoCode.CurrentPosition, position);
        });
    }

    private void tick() {
        advance();
        info(InfoCode.CurrentPosition, position);
        // The whole length is reported as buffered on every tick, unlike the SDK player, which
        // reports how far the media has actually been downloaded.
        info(InfoCode.BufferedPosition, duration);
        if (position >= duration) {
            if (loop) {
                position = 0;
                info(InfoCode.LoopingStart, 0);
            } else {
                setState(completion);
                if (completionListener != null) completionListener.onCompletion();
                return;
            }
        }
        handler.postDelayed(tick, TICK_MS);
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        position = Math.min(duration, position + (long) ((now - lastTick) * speed));
        lastTick = now;
    }

    private void info(InfoCode code, long value) {
        if (infoListener != null) infoListener.onInfo(new InfoBean(code, value));
    }

    private void setState(int newState) {
        state = newState;
        if (stateChangedListener != null) stateChangedListener.onStateChanged(newState);
    }

    public long getDuration() {
        return duration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** The stand-in reads no rotation from the media: always 0. */
    public int getVideoRotation() {
        return 0;
    }

    public void setSpeed(float speed) {
        if (state == started) advance();
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * The volume is only stored and returned by getVolume; no sound is played, while the SDK
     * player applies it to the audio output.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * The scale mode is only stored, since nothing is drawn; the SDK player uses it to fit the
     * picture to the view.
     */
    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    /** A copy: changes take effect through setConfig. */
    public PlayerConfig getConfig() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(config), PlayerConfig.class);
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    /** Nothing is drawn: the surface is not used. */
    public void setSurface(Surface surface) {
    }

    /**
     * Empty: with no picture there is nothing to redraw, while the SDK player redraws the current
     * frame.
     */
    public void redraw() {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        loadingStatusListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }
}
