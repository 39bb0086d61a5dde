package com.jaldavan.home.featured.player.auivideofunctionlist.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.VidSts;
import com.jaldavan.home.featured.player.auivideolistcommon.listener.PlayerListener;
import com.jaldavan.home.featured.player.auivideolistcommon.listener.PlayerObserver;

/**
 * One player of the featured list: an AliPlayer that prepares the vid bound to it (with the list's
 * STS credentials) and draws on the TextureView of the row that shows it. The list tells it apart
 * by its playerId and starts it through start(playId) once it is prepared and has a surface. Its
 * events go to the row's listener and to the list's observer.
 */
public class AliyunRenderView {
    private final AliPlayer aliPlayer;
    private int playerId;
    private boolean sharedPlayer;
    private String vid;
    private boolean prepareWaiting;
    private StsInfo stsInfo;
    private float playSpeed = 1.0f;
    private int state = IPlayer.idle;
    private boolean surfaceAvailable;
    private TextureView textureView;
    private PlayerListener onPlayerListener;
    private PlayerObserver playerObserver;

    public AliyunRenderView(Context context) {
        aliPlayer = AliPlayerFactory.createAliPlayer(context);
        aliPlayer.setAutoPlay(false);
        aliPlayer.setOnPreparedListener(() -> {
            if (onPlayerListener != null) onPlayerListener.onPrepared(aliPlayer, playerId, aliPlayer.getDuration());
            if (playerObserver != null) playerObserver.onPrepared(playerId, aliPlayer.getDuration());
        });
        aliPlayer.setOnRenderingStartListener(() -> {
            if (onPlayerListener != null) onPlayerListener.onRenderingStart(playerId, aliPlayer.getDuration());
            if (playerObserver != null) playerObserver.onRenderingStart(playerId, aliPlayer.getDuration());
        });
        aliPlayer.setOnStateChangedListener(newState -> {
            state = newState;
            boolean paused = newState == IPlayer.paused;
            if (onPlayerListener != null) onPlayerListener.onPlayStateChanged(playerId, paused, newState);
            if (playerObserver != null) playerObserver.onPlayStateChanged(aliPlayer, playerId, paused, newState);
        });
        aliPlayer.setOnInfoListener(infoBean -> {
            if (onPlayerListener != null) onPlayerListener.onInfo(playerId, infoBean);
            if (playerObserver != null) playerObserver.onInfo(playerId, infoBean);
        });
        aliPlayer.setOnCompletionListener(() -> {
            if (playerObserver != null) playerObserver.onCompletion(playerId);
        });
        aliPlayer.setOnErrorListener(errorInfo -> {
            if (onPlayerListener != null) onPlayerListener.onError(playerId, errorInfo);
            if (playerObserver != null) playerObserver.onError(playerId, errorInfo);
        });
    }

    public AliPlayer getAliPlayer() {
        return aliPlayer;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public boolean isSharedPlayer() {
        return sharedPlayer;
    }

    public void setSharedPlayer(boolean sharedPlayer) {
        this.sharedPlayer = sharedPlayer;
    }

    /**
     * The vid shown in the logs.
     */
    public String userData() {
        return vid;
    }

    /**
     * Prepares the vid, unless it is the one this player already holds. Without credentials it
     * waits for setStsInfo and asks the observer for them.
     */
    public void bindVid(String vid) {
        if (vid == null || vid.equals(this.vid)) {
            return;
        }
        this.vid = vid;
        prepare();
    }

    private void prepare() {
        if (stsInfo == null) {
            prepareWaiting = true;
            if (playerObserver != null) playerObserver.onStsAuthReload(playerId);
            return;
        }
        prepareWaiting = false;
        VidSts source = new VidSts();
        source.setVid(vid);
        source.setAccessKeyId(stsInfo.getAccessKeyId());
        source.setAccessKeySecret(stsInfo.getAccessKeySecret());
        source.setSecurityToken(stsInfo.getSecurityToken());
        aliPlayer.setDataSource(source);
        aliPlayer.setSpeed(playSpeed);
        aliPlayer.prepare();
    }

    public void setStsInfo(StsInfo stsInfo, String expiration) {
        this.stsInfo = stsInfo;
        if (prepareWaiting && vid != null) {
            prepare();
        }
    }

    /**
     * Draws on the row's TextureView from now on.
     */
    public void initTextureView(TextureView textureView) {
        if (this.textureView == textureView) {
            return;
        }
        removeTextureView();
        this.textureView = textureView;
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                onSurfaceAvailable(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                aliPlayer.redraw();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                surfaceAvailable = false;
                aliPlayer.setSurface(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        if (textureView.isAvailable()) {
            onSurfaceAvailable(textureView.getSurfaceTexture());
        }
    }

    private void onSurfaceAvailable(SurfaceTexture surface) {
        surfaceAvailable = true;
        aliPlayer.setSurface(new Surface(surface));
        if (playerObserver != null) playerObserver.onSurfaceAvailable(playerId);
    }

    public void removeTextureView() {
        if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
            textureView = null;
        }
        surfaceAvailable = false;
        aliPlayer.setSurface(null);
    }

    public void setOnPlayerListener(PlayerListener listener) {
        onPlayerListener = listener;
    }

    public void addPlayerObserver(PlayerObserver observer) {
        playerObserver = observer;
    }

    public void removePlayerObserver() {
        playerObserver = null;
    }

    /**
     * True when this is the player of playId, it is prepared and it has a surface to draw on.
     */
    public boolean possibleStatPlaying(int playId) {
        return playId == playerId && surfaceAvailable
                && (state == IPlayer.prepared || state == IPlayer.started || state == IPlayer.paused || state == IPlayer.completion);
    }

    /**
     * Starts this player if it is the one of playId.
     */
    public void start(int playId) {
        if (playId == playerId) {
            aliPlayer.start();
        }
    }

    public void pause() {
        aliPlayer.pause();
    }

    public void seekTo(long position) {
        aliPlayer.seekTo(position);
    }

    /**
     * Stops the player and forgets its vid, so the next bind prepares again.
     */
    public void reset() {
        aliPlayer.stop();
        vid = null;
        prepareWaiting = false;
    }

    public int playState() {
        return state;
    }

    public long getDuration() {
        return aliPlayer.getDuration();
    }

    public float getPlaySpeed() {
        return playSpeed;
    }

    public void setPlaySpeed(float speed) {
        playSpeed = speed;
        aliPlayer.setSpeed(speed);
    }

    /**
     * Portrait videos (narrower than 0.65) fill the screen; the others fit it.
     */
    public void setRatio(float ratio) {
        aliPlayer.setScaleMode(ratio > 0 && ratio < 0.65f ? IPlayer.ScaleMode.SCALE_ASPECT_FILL : IPlayer.ScaleMode.SCALE_ASPECT_FIT);
    }

    public void openLoopPlay(boolean loop) {
        aliPlayer.setLoop(loop);
    }

    public void openAutoPlay(boolean autoPlay) {
        aliPlayer.setAutoPlay(autoPlay);
    }
}
