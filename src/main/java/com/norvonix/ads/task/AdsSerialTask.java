/*
 * Runs queued RunNodes one at a time and stops at the first node whose priority is not -3,
 * reporting it through nodeFinish. runNode starts the timer and the first node. Each callback from
 * the shared listener either starts the next node or ends the task in finishTask, which cancels
 * the timer and drops the remaining queue. A timeout cancels the running node and clears the
 * queue.
 */
package com.norvonix.ads.task;

import com.norvonix.ads.utils.LogUtils;

import java.util.concurrent.ConcurrentLinkedQueue;

public class AdsSerialTask extends RunTask {
    private final RunNode.Listener mRunListener = new RunNode.Listener() {
        @Override
        public void finish(RunNode node, boolean isTimeout) {
            subtasksFinish(node, isTimeout);
        }
    };

    private final ConcurrentLinkedQueue<RunNode> nodeQueue = new ConcurrentLinkedQueue<>();
    private RunNode mHighPriorityNode = null;//得分最高
    private RunNode mRunningNode = null;

    @Override
    public RunTask addNode(RunNode node) {
        nodeQueue.offer(node);
        LogUtils.i("AdsSerialTask addNode", tag + " nodeCount=" + nodeCount() + " node.tag=" + node.tag );
        return this;
    }

    @Override
    public int nodeCount() {
        return nodeQueue.size();
    }

    @Override
    public void runNode(RunNode.Listener listener) {
        super.runNode(listener);

        LogUtils.i("AdsSerialTask","timeout="+requestTimeout);
        // The timer starts before the first node runs, so a node that reports back at once still
        // cancels it. An empty queue finishes immediately inside runNextNode and cancels it too.
        startTimer();
        runNextNode(timeFinished);
    }

    @Override
    public void onTimeFinish() {
        LogUtils.d("AdsSerialTask", tag + " onTimeFinish");
        cancelNode();
    }

    @Override
    public void cancelNode() {
        LogUtils.i("AdsSerialTask","cancelNode  mRunningNode="+(mRunningNode == null ? null : mRunningNode.tag));
        // Clearing the queue first keeps subtasksFinish from starting another node after the
        // running one is cancelled.
        nodeQueue.clear();
        if (mRunningNode != null) {
            mRunningNode.cancelNode();
        }
    }

    private boolean runNextNode(boolean isTimeout) {
        final RunNode node = nodeQueue.poll();
        // mRunningNode becomes null once the queue is empty, so a later cancelNode has nothing to
        // cancel.
        mRunningNode = node;

        if (node == null) {
            LogUtils.i("AdsSerialTask runNextNode", " nodeQueue 为空 " + tag);
            // With every node used up, the task ends with mHighPriorityNode, which stays null if
            // no node qualified, so priority() then reports -1.
            finishTask(isTimeout);
            return false;
        }

        LogUtils.i("AdsSerialTask runNextNode", tag + " node.tag=" + node.tag);

        node.runNode(mRunListener);
        return true;
    }

    private void subtasksFinish(RunNode node, boolean isTimeout) {

        if (node != null) {
            LogUtils.i("AdsSerialTask subtasksFinish", tag + " node.tag=" + node.tag + " timeout=" + isTimeout+" timeFinished="+timeFinished);
        }

        // a node with priority -3 did not produce a usable result, so try the next one
        if (node == null || node.priority() == -3) {
            runNextNode(isTimeout);
            return;
        }

        // With nodes of priorities -3, 5 and 7 in that order, the first is skipped, the second
        // wins and the third never runs.
        mHighPriorityNode = node;
        finishTask(isTimeout);
    }

    private void finishTask(boolean isTimeFinish){
        cancelTimer();
        nodeQueue.clear();

        // A positive timeout reports the timer's flag; otherwise the flag passed in from the last
        // callback is reported.
        if (this.requestTimeout > 0) {
            nodeFinish(mHighPriorityNode, timeFinished);
        } else {
            nodeFinish(mHighPriorityNode, isTimeFinish);
        }
    }

    @Override
    public int priority() {
        return mHighPriorityNode == null ? -1 : mHighPriorityNode.priority();
    }

    @Override
    public String getEcpm() {
        return "";
    }
}
