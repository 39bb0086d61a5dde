/*
 * Builds the "more" panel from a layout and checks the speed, scale and loop buttons that match an
 * AliyunShowMoreValue. Each setter then attaches one caller listener: the radio groups report the
 * checked button id, and the brightness and volume sliders forward start, progress and stop. The
 * caller maps ids back to player settings and pushes brightness and volume back in through
 * setBrightness and setVoiceVolume.
 */
package com.jaldavan.common.media.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.aliyun.player.IPlayer;
import com.jaldavan.common.R;

/**
 * The fullscreen player's "more" panel: speed, picture scale, loop, brightness and volume, and the
 * buttons to cast and to set up danmaku. It opens with the player's current values and reports
 * each change to its listener.
 */
public class ShowMoreView extends LinearLayout {
    private final RadioGroup speedGroup;
    private final RadioGroup scaleGroup;
    private final RadioGroup loopGroup;
    private final SeekBar lightSeekBar;
    private final SeekBar voiceSeekBar;

    /**
     * The radio buttons are checked here, before any listener can be attached, so these starting
     * values reach no listener. moreValue must not be null.
     */
    public ShowMoreView(Context context, AliyunShowMoreValue moreValue) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.alivc_view_more, this, true);
        speedGroup = findViewById(R.id.alivc_rg_speed);
        scaleGroup = findViewById(R.id.alivc_rg_scale_model);
        loopGroup = findViewById(R.id.alivc_rg_loop);
        lightSeekBar = findViewById(R.id.alivc_info_large_seekbar_light);
        voiceSeekBar = findViewById(R.id.alivc_info_large_seekbar_voice);

        // Speeds are compared with ==, so only exact values match: 0.5 checks the first button,
        // 1.5 the one-and-a-half button, 2.0 double speed, and anything else, 1.0 or 1.25 for
        // example, checks normal.
        float speed = moreValue.getSpeed();
        speedGroup.check(speed == 0.5f ? R.id.rb_speed_onequartern : speed == 1.5f ? R.id.rb_speed_onehalf
                : speed == 2.0f ? R.id.rb_speed_twice : R.id.rb_speed_normal);
        // A null scale mode, or any mode other than aspect fill and fill, checks aspect fit.
        IPlayer.ScaleMode scaleMode = moreValue.getScaleMode();
        scaleGroup.check(scaleMode == IPlayer.ScaleMode.SCALE_ASPECT_FILL ? R.id.rb_scale_aspect_fill
                : scaleMode == IPlayer.ScaleMode.SCALE_TO_FILL ? R.id.rb_scale_to_fill : R.id.rb_scale_aspect_fit);
        loopGroup.check(moreValue.isLoop() ? R.id.rb_loop_open : R.id.rb_loop_close);
    }

    /**
     * Brightness in percent (0..100).
     */
    public void setBrightness(int brightness) {
        lightSeekBar.setProgress(brightness);
    }

    /**
     * The stream volume out of its maximum, shown in percent.
     */
    public void setVoiceVolume(int volume, int maxVolume) {
        // The value is scaled to the slider's 0..100. With volume 7 and max 15, the progress is
        // 700 / 15 = 46 by integer division. A max of 0 or less shows 0, so there is no division
        // by zero.
        voiceSeekBar.setProgress(maxVolume > 0 ? volume * 100 / maxVolume : 0);
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        // Setting a listener replaces the group's previous one. The listener gets the checked
        // RadioButton's id, not a speed, so it has to map R.id.rb_speed_* back to a rate.
        speedGroup.setOnCheckedChangeListener((group, checkedId) -> listener.onSpeedChanged(group, checkedId));
    }

    public void setOnScaleModeCheckedChangedListener(OnScaleModeCheckedChangedListener listener) {
        scaleGroup.setOnCheckedChangeListener((group, checkedId) -> listener.onScaleModeChanged(group, checkedId));
    }

    public void setOnLoopCheckedChangedListener(OnLoopCheckedChangedListener listener) {
        loopGroup.setOnCheckedChangeListener((group, checkedId) -> listener.onLoopChanged(group, checkedId));
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        // Forwards all three tracking callbacks. When setBrightness changes the value after this
        // listener is set, onProgress is called with fromUser false, which tells it apart from a
        // drag.
        lightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgress(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStart(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStop(seekBar);
            }
        });
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        // Works like the brightness slider. Progress is in percent of the maximum volume, so the
        // listener has to scale it back to stream volume.
        voiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgress(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStart(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStop(seekBar);
            }
        });
    }

    public void setOnScreenCastButtonClickListener(OnScreenCastButtonClickListener listener) {
        // The buttons only report the tap; casting and the danmaku settings are handled by the
        // caller.
        findViewById(R.id.tv_screen_cast).setOnClickListener(v -> listener.onScreenCastClick());
    }

    public void setOnBarrageButtonClickListener(OnBarrageButtonClickListener listener) {
        findViewById(R.id.tv_barrage).setOnClickListener(v -> listener.onBarrageClick());
    }

    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    public interface OnScaleModeCheckedChangedListener {
        void onScaleModeChanged(RadioGroup group, int checkedId);
    }

    public interface OnLoopCheckedChangedListener {
        void onLoopChanged(RadioGroup group, int checkedId);
    }

    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnScreenCastButtonClickListener {
        void onScreenCastClick();
    }

    public interface OnBarrageButtonClickListener {
        void onBarrageClick();
    }
}
