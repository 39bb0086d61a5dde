/*
 * Holds the three danmaku sliders and hands each one's change listener to the caller, who applies
 * the values. A caller sets the starting progress through the setters and can reset all three with
 * the default button.
 */
package com.jaldavan.common.media.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.jaldavan.common.R;

/**
 * Danmaku settings: transparency and speed (0..100) and the screen region used (0 a quarter of
 * the height up to 3 the whole), with a button back to the defaults.
 */
public class DanmakuSettingView extends LinearLayout {
    private final SeekBar alphaSeekBar;
    private final SeekBar regionSeekBar;
    private final SeekBar speedSeekBar;

    public DanmakuSettingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // With attachToRoot true, the layout's views become children of this view, so the
        // findViewById calls below find the sliders.
        LayoutInflater.from(context).inflate(R.layout.alivc_view_danmaku_setting, this, true);
        alphaSeekBar = findViewById(R.id.seek_danmaku_alpha);
        regionSeekBar = findViewById(R.id.seek_danmaku_region);
        speedSeekBar = findViewById(R.id.seek_danmaku_speed);
    }

    /**
     * SeekBar clamps a progress outside 0..max to that range, and the max comes from the layout.
     */
    public void setAlphaProgress(int progress) {
        alphaSeekBar.setProgress(progress);
    }

    public void setRegionProgress(int progress) {
        regionSeekBar.setProgress(progress);
    }

    public void setSpeedProgress(int progress) {
        speedSeekBar.setProgress(progress);
    }

    public void setOnAlphaSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        alphaSeekBar.setOnSeekBarChangeListener(listener);
    }

    public void setOnRegionSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        regionSeekBar.setOnSeekBarChangeListener(listener);
    }

    public void setOnSpeedSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        speedSeekBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * The default button puts the sliders back and tells the listener.
     */
    public void setOnDefaultListener(OnDefaultClickListener listener) {
        // The sliders are reset before the listener is called: alpha 0, speed 30 and region 1,
        // which PlayerDanmakuView reads as half the height. Each setProgress that changes a value
        // calls that slider's listener with fromUser false, so those listeners see the new values
        // before onDefaultClick runs. The listener must not be null.
        findViewById(R.id.tv_danmaku_default).setOnClickListener(v -> {
            alphaSeekBar.setProgress(0);
            speedSeekBar.setProgress(30);
            regionSeekBar.setProgress(1);
            listener.onDefaultClick();
        });
    }

    public interface OnDefaultClickListener {
        void onDefaultClick();
    }
}
