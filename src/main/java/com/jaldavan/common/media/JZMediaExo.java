/*
 * Adapts ExoPlayer to the Jzvd player view's media interface. prepare() tears down any previous
 * player, builds a new one with custom buffering and a chosen user agent, picks an HLS or
 * progressive source from the current URL, and starts playback. Player callbacks become Jzvd state
 * calls, posted through a handler, and a self-reposting runnable reports buffer percentage while
 * buffering. The shared simpleExoPlayer field is null before prepare and after release, so control
 * methods check it first. Statistics events go out when preparation starts, when the first frame
 * renders, and on errors.
 */
package com.jaldavan.common.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import com.aliyun.player.IPlayer;
import com.jaldavan.base.utils.PreferencesManager;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.config.GlobalPlayerConfig;
import com.jaldavan.common.utils.MediaUtils;
import com.jaldavan.common.utils.PlayHistoryUtils;
import com.jaldavan.common.utils.StatisticUtils;
import com.jaldavan.libDownload.global.Global;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.jeffmony.downloader.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered as both player and video listener, so it receives state changes, errors, size changes
 * and first-frame events.
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {
    /**
     * Created inside the task that prepare() posts, so it stays null until that task runs.
     * release() nulls it while the old instance is released later.
     */
    private SimpleExoPlayer simpleExoPlayer;
    private String TAG = "JZMediaExo";
    /**
     * Buffer poller created in prepare(). It is posted on each BUFFERING state and reposts itself
     * until the buffer reaches 100 percent.
     */
    private Runnable callback;
    /**
     * Last position passed to seekTo; a repeated request for the same position is dropped. It
     * starts at 0, so a seek to 0 before any other seek is ignored.
     */
    private long previousSeek = 0;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void start() {
        // Sets play-when-ready only; does nothing if prepare() has not yet built the player.
        if (simpleExoPlayer != null)
            simpleExoPlayer.setPlayWhenReady(true);
    }

    /**
     * Wall-clock milliseconds recorded right after the player is prepared. playCVStatistic
     * subtracts it from the first-frame time to get the prepare duration.
     */
    private long startPrepareTime;

    @Override
    public void prepare() {
        Log.e(TAG, "prepare");
        final Context context = jzvd.getContext();
        // Releases any previous player first so each prepare starts from a fresh instance.
        // release() acts only if the handler, thread and player all exist.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        // Posts go to the main looper's queue; the handler thread started above is only quit again
        // in release().
        mMediaHandler = new Handler(context.getMainLooper());
        // Bound to the calling thread's looper, and used to deliver every callback to jzvd.
        handler = new Handler();
        mMediaHandler.post(() -> {
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);
            // Buffers at least 15 s and at most 30 s, and starts after 1 s buffered or 5 s after a
            // rebuffer. The byte target is left unset (-1) so it is derived from the selected
            // tracks, and size limits may stop buffering before the time thresholds are met.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                    .setBufferDurationsMs(15 * 1000, 30 * 1000, 1000, 5000)
                    .setPrioritizeTimeOverSizeThresholds(false)
                    .setTargetBufferBytes(-1)
                    .createDefaultLoadControl();
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
            simpleExoPlayer = new SimpleExoPlayer.Builder(context, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .setBandwidthMeter(bandwidthMeter)
                    .build();
            // Starts with a fixed desktop browser user agent; a non-empty stored player UA
            // replaces it.
            String agent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) " +
                    "Chrome/97.0.4692.99 Safari/537.36";
            if (!TextUtils.isEmpty(PreferencesManager.getInstance().getPlayerUA())) {
                agent = PreferencesManager.getInstance().getPlayerUA();
            }
            String url = "";
            // url falls back to the empty string when any link in the chain is null, so the later
            // contains() checks cannot throw.
            if (jzvd != null && jzvd.jzDataSource != null && jzvd.jzDataSource.getCurrentUrl() != null) {
                url = jzvd.jzDataSource.getCurrentUrl().toString();
            }
            if (!TextUtils.isEmpty(url)) {
                // URLs containing this marker get a separate stored user agent, which overrides
                // both the default and the general player UA.
                if (url.contains("mgtv")) {
                    agent = PreferencesManager.getInstance().getMgtvPlayerUA();
                }
            }
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, agent);
            BaseMediaSource videoSource;
            if (url.contains(".m3u8")) {
                videoSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
            } else {
                videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
            }
            simpleExoPlayer.addVideoListener(this);
            LogUtils.e(TAG, "URL Link = " + url);
            simpleExoPlayer.addListener(this);

            // A true looping flag repeats the single item indefinitely; otherwise playback stops
            // at the end and STATE_ENDED fires.
            if (Boolean.valueOf(jzvd.jzDataSource.looping)) {
                simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            } else {
                simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
            }

            // Resets the view's global display type to 0, which getScaleModel maps to aspect-fit,
            // while the player itself scales to fit with cropping.
            Jzvd.setVideoImageDisplayType(0);
            simpleExoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            simpleExoPlayer.prepare(videoSource);
            simpleExoPlayer.setPlayWhenReady(true);
            // Created here so onPlayerStateChanged has a runnable to post when buffering starts.
            callback = new onBufferingUpdate();
            // If the texture view already has a surface, it is attached now; otherwise video
            // output waits for setSurface.
            if (jzvd.textureView != null) {
                SurfaceTexture surfaceTexture = jzvd.textureView.getSurfaceTexture();
                if (surfaceTexture != null) {
                    simpleExoPlayer.setVideoSurface(new Surface(surfaceTexture));
                }
            }

            startPrepareTime = System.currentTimeMillis();
            playPrePareStatistic();
        });
    }

    @Override
    public void onVideoSizeChanged(int WW, int HH, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Width is scaled by the pixel aspect ratio so non-square pixels display correctly; e.g.
        // 720x576 with ratio 1.5 reports 1080x576.
        handler.post(() -> jzvd.onVideoSizeChanged((int) (WW * pixelWidthHeightRatio), HH));
    }

    @Override
    public void onRenderedFirstFrame() {
        Log.e(TAG, "onRenderedFirstFrame");
        // The first rendered frame counts as a successful view for statistics.
        playCVStatistic();
    }

    @Override
    public void pause() {
        if (simpleExoPlayer != null)
            simpleExoPlayer.setPlayWhenReady(false);
    }

    @Override
    public boolean isPlaying() {
        if (simpleExoPlayer == null) return false;
        // Reports the intent to play, not actual progress: true while buffering after start(),
        // false after pause() or before prepare.
        return simpleExoPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        if (simpleExoPlayer == null) return;
        if (time == previousSeek) {
            return;
        } else {
            // A seek at or past the buffered position has to load, so the view switches to its
            // preparing state first; e.g. with 40 s buffered, a seek to 60 s shows loading and a
            // seek to 20 s does not.
            if (time >= simpleExoPlayer.getBufferedPosition())
                jzvd.onStatePreparingPlaying();
            simpleExoPlayer.seekTo(time);
            previousSeek = time;
            // Also stored on the view as the position to resume from.
            jzvd.seekToInAdvance = time;
        }
    }


    @Override
    public void release() {
        // Does nothing unless prepare() has run and its posted task has created the player.
        if (!(mMediaHandler == null ||
                mMediaHandlerThread == null ||
                simpleExoPlayer == null)) {
            // Local copies are captured because the next prepare() reassigns the fields before the
            // posted release may run.
            final HandlerThread handlerThread = mMediaHandlerThread;
            final SimpleExoPlayer exoPlayer = simpleExoPlayer;
            // Clearing the shared saved texture makes the next onSurfaceTextureAvailable store its
            // texture and prepare again.
            SAVED_SURFACE = null;
            mMediaHandler.post(() -> {
                exoPlayer.release();
                handlerThread.quit();
            });
            // Nulled at once, so control methods become no-ops while the release is still queued.
            simpleExoPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        if (simpleExoPlayer != null)
            return simpleExoPlayer.getCurrentPosition();
        return 0;
    }

    @Override
    public long getDuration() {
        if (simpleExoPlayer != null)
            return simpleExoPlayer.getDuration();
        return 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (simpleExoPlayer == null) return;
        simpleExoPlayer.setVolume(leftVolume);
        simpleExoPlayer.setVolume(rightVolume);
    }

    @Override
    public void setSpeed(float speed) {
        if (simpleExoPlayer != null) {
            // Pitch stays at 1.0, so only speed changes; e.g. 1.5 plays 50% faster.
            PlaybackParameters mParam = new PlaybackParameters(speed, 1.0f);
            simpleExoPlayer.setPlaybackParameters(mParam);
        }
    }

    public float getSpeed() {
        if (simpleExoPlayer == null) {
            // Normal speed is reported when no player exists.
            return 1f;
        }
        return simpleExoPlayer.getPlaybackParameters().speed;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.e(TAG, "onLoadingChanged");
    }

    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        LogUtils.e(TAG, "onPlayerStateChanged" + playbackState + "/ready=" + String.valueOf(playWhenReady));
        LogUtils.e("JZVD", "onPlayerStateChanged" + playbackState + "/ready=" + String.valueOf(playWhenReady) + "title" + jzvd.jzDataSource.title);
        // The switch runs later on handler's looper, using the state and flag captured when the
        // callback fired.
        handler.post(() -> {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    // Buffering shows the preparing state and starts the buffer poller.
                    jzvd.onStatePreparingPlaying();
                    handler.post(callback);
                    break;
                case Player.STATE_READY:
                    // READY while paused is ignored. When playing, a preloading view is told it is
                    // prepared rather than playing.
                    if (playWhenReady) {
                        Log.e(TAG, "onStateReady");
                        if (jzvd.preloading) {
                            jzvd.onPrepared();
                        } else {
                            jzvd.onStatePlaying();
                        }
                    }
                    break;
                case Player.STATE_ENDED:
                    // End of media; with REPEAT_MODE_ONE this state is not reached.
                    jzvd.onCompletion();
                    break;
            }
        });

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e(TAG, "onPlayerError" + error.toString());
        playErrorStatistic(error.type, error.getMessage());
        int errorCode = error.type;
        // Messages containing "Source error" map to the source-error code; otherwise the
        // ExoPlaybackException type is the code. The raw type is always passed as the second
        // argument.
        if (error.getMessage().contains("Source error")) {
            errorCode = GlobalPlayerConfig.PLAYER_ERROR_SOURCE_ERROR;
        }

        // Copied into an effectively final local so the lambda can capture it.
        int finalErrorCode = errorCode;
        handler.post(() -> jzvd.onError(finalErrorCode, error.type));
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onSeekProcessed() {
        handler.post(() -> jzvd.onSeekComplete());

    }

    @Override
    public void setSurface(Surface surface) {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setVideoSurface(surface);
        } else {
            android.util.Log.e("AGVideo", "simpleExoPlayer为空");
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The first texture becomes the shared saved surface and triggers prepare(). Later
        // textures are replaced by the saved one, so the view keeps showing the same video output.
        if (JZMediaInterface.SAVED_SURFACE == null) {
            JZMediaInterface.SAVED_SURFACE = surfaceTexture;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(JZMediaInterface.SAVED_SURFACE);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false keeps the texture alive after detach, so it can be reattached from
        // SAVED_SURFACE.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Changes repeat mode on the live player only. The data source's looping flag is not updated,
     * so a later prepare() reapplies that flag.
     */
    public void setLoop(boolean state) {
        if (simpleExoPlayer != null) {
            if (state) {
                simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            } else {
                simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
            }
        }
    }

    public boolean isLoop() {
        if (simpleExoPlayer == null) {
            return false;
        }
        return simpleExoPlayer.getRepeatMode() == Player.REPEAT_MODE_ONE ? true : false;
    }

    /**
     * Maps Jzvd's global display type to the IPlayer scale mode: 1 fills, 2 aspect-fills, and any
     * other value, including the 0 set by prepare, aspect-fits.
     */
    public IPlayer.ScaleMode getScaleModel() {
        if (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == 1) {
            return IPlayer.ScaleMode.SCALE_TO_FILL;
        } else if (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == 2) {
            return IPlayer.ScaleMode.SCALE_ASPECT_FILL;
        } else {
            return IPlayer.ScaleMode.SCALE_ASPECT_FIT;
        }
    }

    public float getVolume() {
        if (simpleExoPlayer != null) {
            return simpleExoPlayer.getVolume();
        }
        // Returns 0 when there is no player, unlike getSpeed's 1.
        return 0;
    }

    /**
     * Polls the buffered percentage and forwards it to the view through handler.
     */
    private class onBufferingUpdate implements Runnable {

        @Override
        public void run() {
            if (simpleExoPlayer != null) {
                int percent = simpleExoPlayer.getBufferedPercentage();
                handler.post(() -> jzvd.setBufferProgress(percent));
                // Below 100 percent it polls again in 300 ms; at 100 it removes queued copies and
                // stops. With no player it stops without reposting.
                if (percent < 100) {
                    handler.postDelayed(callback, 300);
                } else {
                    handler.removeCallbacks(callback);
                }
            }
        }
    }

    /**
     * 仅在有 album_vid 时才会进行上报
     */
    private void playPrePareStatistic() {
        // Only custom views carry the album ids this event needs.
        if (this.jzvd != null && this.jzvd instanceof JzvdCustom) {
            JzvdCustom customView = (JzvdCustom) this.jzvd;
            if (TextUtils.isEmpty(customView.getAlbum_vid())) return;
            Map<String, String> map = new HashMap<>();
            map.put("event_name", "long_video_play_start");
            map.put("album_id", customView.getAlbumId());
            map.put("work_id", customView.getAlbum_vid());
            map.put("video_title", customView.jzDataSource.title);
            map.put("video_playfrom", customView.getCurrentSource());
            // The cache flag is 1 when the episode is already downloaded.
            map.put("video_play_cache", Global.checkIsDownload(customView.getAlbum_vid()) ? "1" : "0");
            StatisticUtils.addPromoteLog(this.jzvd.getContext(), map);
        }
    }

    private void playCVStatistic() {
        // Time is taken first so the prepare duration excludes the reporting work below.
        final long time = System.currentTimeMillis();
        if (this.jzvd != null && this.jzvd instanceof JzvdCustom) {
            JzvdCustom customView = (JzvdCustom) this.jzvd;
            //短视频上报
            if (!TextUtils.isEmpty(customView.getWorkId())) {
                PlayHistoryUtils.submitvvPlayStatistic(customView.getWorkId());
                Map<String, Object> map = new HashMap<>();
                map.put("Um_Key_VideoName", this.jzvd.jzDataSource.title);
                map.put("Um_Key_VideoID", customView.getWorkId());
                MobclickAgent.onEventObject(this.jzvd.getContext(), "Um_Event_ExoContentCVPlay", map);
            }
            //长视频上报
            else if (!TextUtils.isEmpty(customView.getAlbum_vid())) {
                Map<String, Object> map = new HashMap<>();
                map.put("Um_Key_VideoName", this.jzvd.jzDataSource.title);
                map.put("Um_Key_VideoID", customView.getAlbum_vid());
                MobclickAgent.onEventObject(this.jzvd.getContext(), "Um_Event_ExoContentCVPlay", map);
                //专属上报
                Map<String, String> map2 = new HashMap<>();
                map2.put("event_name", "long_video_play_success");
                map2.put("album_id", customView.getAlbumId());
                map2.put("work_id", customView.getAlbum_vid());
                map2.put("video_title", customView.jzDataSource.title);
                // Here the play source comes from MediaUtils, while the start event uses
                // getCurrentSource().
                String playfrom = MediaUtils.Companion.getPlayfrom(customView);
                map2.put("video_playfrom", playfrom);
                com.jaldavan.base.utils.LogUtils.i("StatisticUtils", "playfrom=" + playfrom);
                map2.put("video_play_cache", Global.checkIsDownload(customView.getAlbum_vid()) ? "1" : "0");
                // Durations below zero or above 10 s are reported as 0; e.g. a first frame 3200 ms
                // after prepare gives 3200, and 12000 ms gives 0.
                long prepareTime = time - startPrepareTime;
                if (prepareTime < 0 || prepareTime > 10000) prepareTime = 0;
                map2.put("prepare_duration", prepareTime + "");
                StatisticUtils.addPromoteLog(this.jzvd.getContext(), map2);
            }
        }
    }

    /**
     * Only the title and message are sent; errcode is not included in the event.
     */
    private void playErrorStatistic(int errcode, String errorMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_VideoName", this.jzvd.jzDataSource.title + "_" + errorMsg);
        MobclickAgent.onEventObject(this.jzvd.getContext(), "Um_Event_PlayError", map);
    }


    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }


}
