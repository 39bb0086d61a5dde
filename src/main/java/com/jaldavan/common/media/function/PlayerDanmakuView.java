package com.jaldavan.common.media.function;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaldavan.common.utils.AliyunScreenMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Danmaku over the player: each text waits for its time in the video (ms) and then crosses the
 * view from right to left on one of the rows of its region. A text written by the user starts at
 * once, in its own colour. Pausing holds every text where it is.
 */
public class PlayerDanmakuView extends FrameLayout {
    /** Time a text takes to cross the view at speed 1. */
    private static final long CROSS_MS = 8000;
    /** A text more than this far behind the position (after a seek) is dropped, not shown. */
    private static final long LATE_MS = 3000;

    private final List<Item> pending = new ArrayList<>();
    private final List<ObjectAnimator> running = new ArrayList<>();
    private float speed = 1.2f;
    private int region = 1;
    private float textSizeSp = 14;
    private int nextRow;
    private boolean paused;

    private static final class Item {
        final String text;
        final long time;

        Item(String text, long time) {
            this.text = text;
            this.time = time;
        }
    }

    public PlayerDanmakuView(Context context) {
        super(context);
    }

    /**
     * Queues a text from the video's danmaku list.
     */
    public void addDanmaku(String text, long time) {
        pending.add(new Item(text, time));
    }

    /**
     * A text the user wrote on a short video: it starts at once.
     */
    public void addDanmaku(String workId, String content, long time) {
        launch(content, true);
    }

    /**
     * A text the user wrote on an album episode: it starts at once.
     */
    public void addAlbumDanmaku(String albumId, String albumVid, String content, long time) {
        launch(content, true);
    }

    /**
     * Starts the queued texts whose time has come.
     */
    public void setCurrentPosition(int position) {
        if (paused) {
            return;
        }
        Iterator<Item> iterator = pending.iterator();
        while (iterator.hasNext()) {
            Item item = iterator.next();
            if (item.time <= position) {
                iterator.remove();
                if (item.time >= position - LATE_MS) {
                    launch(item.text, false);
                }
            }
        }
    }

    private void launch(String text, boolean own) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setTextColor(own ? Color.YELLOW : Color.WHITE);
        textView.setShadowLayer(2, 1, 1, Color.BLACK);
        int rowHeight = (int) (textView.getLineHeight() * 1.2f);
        int regionHeight = getHeight() * (region + 1) / 4;
        int rows = Math.max(1, rowHeight > 0 ? regionHeight / rowHeight : 1);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = (nextRow++ % rows) * rowHeight;
        addView(textView, params);
        textView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_X, getWidth(), -textView.getMeasuredWidth());
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration((long) (CROSS_MS / speed));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(animator);
                removeView(textView);
            }
        });
        running.add(animator);
        animator.start();
        if (paused) {
            animator.pause();
        }
    }

    public void pause() {
        paused = true;
        for (ObjectAnimator animator : running) {
            animator.pause();
        }
    }

    public void resume() {
        paused = false;
        for (ObjectAnimator animator : running) {
            animator.resume();
        }
    }

    /**
     * Drops the queued texts and the ones on screen.
     */
    public void clear() {
        pending.clear();
        for (ObjectAnimator animator : new ArrayList<>(running)) {
            animator.cancel();
        }
        running.clear();
        removeAllViews();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Speed factor of the texts started from now on (1 crosses the view in 8 s).
     */
    public void setDanmakuSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * Rows used from the top: 0 a quarter of the height, 1 half, 2 three quarters, 3 all.
     */
    public void setDanmakuRegion(int region) {
        this.region = region;
    }

    /**
     * Texts are larger in fullscreen.
     */
    public void setScreenMode(AliyunScreenMode mode) {
        textSizeSp = mode == AliyunScreenMode.Full ? 16 : 14;
    }
}
