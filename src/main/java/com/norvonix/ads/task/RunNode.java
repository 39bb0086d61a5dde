/*
 * Base node of the ad-loading tree, shared by ad leaves and task groups. runNode stores the
 * listener, and nodeFinish delivers a single result to it. The interrupt flag makes sure only the
 * first finish counts.
 */
package com.norvonix.ads.task;

import com.norvonix.ads.utils.LogUtils;

public abstract class RunNode {
    /**
     * Volatile so that a finish on one thread is seen by others. Once true, the node's later
     * results are ignored.
     */
    protected volatile boolean interrupt = false;

    protected String tag = "";

    public void setTag(String tag) {
        this.tag = tag;
    }

    public abstract int priority();

    public abstract String getEcpm();

    public void runNode(Listener listener) {
        LogUtils.i("runNode", "tag=" + tag + " interrupt=" + interrupt);
        this.listener = listener;
    }

    private Listener listener;

    public final void nodeFinish(RunNode winner) {
        nodeFinish(winner, false);
    }

    /**
     * Only the first call passes the guard. If it comes before runNode, the node is marked
     * finished but no listener is told.
     */
    public final void nodeFinish(RunNode winner, boolean isTimeout) {
        if (interrupt) return;
        LogUtils.i("nodeFinish", "tag=" + tag + " timeout=" + isTimeout);
        interrupt = true;
        if (listener != null) listener.finish(winner, isTimeout);
    }

    public final String nodeStatus() {
        if (interrupt) return "任务已结束";
        else return "任务未结束";
    }

    public abstract void cancelNode();

    public interface Listener {
        void finish(RunNode winner, boolean isTimeout);
    }
}
