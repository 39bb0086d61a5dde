/*
 * Adds child management and an optional one-shot timeout to RunNode. Subclasses start the timer
 * and react in onTimeFinish.
 */
package com.norvonix.ads.task;

import com.norvonix.ads.utils.AdUtils;
import com.norvonix.ads.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public abstract class RunTask extends RunNode {
    protected int requestTimeout;

    protected volatile boolean timeFinished;

    public abstract int nodeCount();

    public abstract RunTask addNode(RunNode node);

    private Timer timer = null;

    public void setRequestTimeout(int requestTimeout) {
        this.requestTimeout = requestTimeout;
        LogUtils.i("setTimeout", "tag=" + tag + " timeout=" + requestTimeout);

    }

    /**
     * Does nothing unless a positive timeout was set. It clears timeFinished and replaces any
     * earlier timer. When the timer fires, it sets timeFinished on the timer thread and hands
     * onTimeFinish to AdUtils.runUi.
     */
    protected void startTimer() {
        if (requestTimeout <= 0) return;
        timeFinished = false;
        LogUtils.i("startTimer", "tag=" + tag + " requestTimeout=" + requestTimeout);

        cancelTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeFinished = true;
                AdUtils.runUi(new Runnable() {
                    @Override
                    public void run() {
                        onTimeFinish();
                    }
                });
            }
        }, requestTimeout);
    }

    /**
     * Can be called repeatedly. When no timer exists it does nothing.
     */
    protected void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public abstract void onTimeFinish();
}
