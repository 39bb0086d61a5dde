package com.jaldavan.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

/**
 * Autoplay of video lists: when scrolling stops the first fully visible player starts; a player
 * that scrolls (mostly) out of view is released. positionInList is the list position of the
 * playing item (-1: none).
 */
public class AutoPlayUtils {
    public static int positionInList = -1;

    /**
     * Starts the first player among the visible items [first, last] that is fully on screen.
     *
     * @return its position, or -1 when none is
     */
    public static int onScrollPlayVideo(RecyclerView recyclerView, int firstVisiblePosition, int lastVisiblePosition) {
        if (recyclerView.getLayoutManager() == null) {
            return -1;
        }
        for (int i = 0; i <= lastVisiblePosition - firstVisiblePosition; i++) {
            View child = recyclerView.getLayoutManager().findViewByPosition(firstVisiblePosition + i);
            Jzvd player = findPlayer(child);
            if (player == null) {
                continue;
            }
            Rect rect = new Rect();
            player.getLocalVisibleRect(rect);
            if (rect.top == 0 && rect.bottom == player.getHeight()) {
                if (player.state != Jzvd.STATE_PLAYING && player.startButton != null) {
                    player.startButton.performClick();
                }
                positionInList = firstVisiblePosition + i;
                return positionInList;
            }
        }
        return -1;
    }

    /**
     * Releases the playing video when its item left [first, last], or when less than percent of
     * its player is still visible.
     */
    public static void onScrollReleaseAllVideos(int firstVisiblePosition, int lastVisiblePosition, float percent) {
        if (Jzvd.CURRENT_JZVD == null || positionInList < 0) {
            return;
        }
        if (positionInList < firstVisiblePosition || positionInList > lastVisiblePosition) {
            Jzvd.releaseAllVideos();
            positionInList = -1;
            return;
        }
        if (Jzvd.CURRENT_JZVD.screen == Jzvd.SCREEN_FULLSCREEN) {
            return;
        }
        Rect rect = new Rect();
        Jzvd.CURRENT_JZVD.getLocalVisibleRect(rect);
        int height = Jzvd.CURRENT_JZVD.getHeight();
        if (height > 0 && (rect.top > 0 && rect.top >= height * (1 - percent)
                || rect.bottom < height && rect.bottom <= height * percent
                || rect.bottom < 0)) {
            Jzvd.releaseAllVideos();
            positionInList = -1;
        }
    }

    private static Jzvd findPlayer(View view) {
        if (view instanceof Jzvd) {
            return (Jzvd) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Jzvd player = findPlayer(group.getChildAt(i));
                if (player != null) {
                    return player;
                }
            }
        }
        return null;
    }
}
