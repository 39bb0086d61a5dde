/*
 * Runs every queued RunNode at once and reports the node with the highest priority after all of
 * them have called back. runNode drains the queue into runningNodeList and starts each node with a
 * shared listener. Each callback decrements counter under mLock and may replace the best node; the
 * last callback cancels the timer and calls nodeFinish. When the timer fires, every running node
 * is cancelled.
 */
package com.norvonix.ads.task;

import com.norvonix.ads.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class AdsParallelTask extends RunTask {
    private final RunNode.Listener mRunListener = new RunNode.Listener() {
        @Override
        public void finish(RunNode node, boolean isTimeout) {
            subtasksFinish(node, isTimeout);
        }
    };

    private final AtomicInteger counter = new AtomicInteger();
    private final ConcurrentLinkedQueue<RunNode> nodeQueue = new ConcurrentLinkedQueue<>();
    private final List<RunNode> runningNodeList = Collections.synchronizedList(new ArrayList<RunNode>());
    private RunNode mHighPriorityNode = null;//得分最高
    private volatile int highestPrice = 0;
    private final Object mLock = new Object();

    @Override
    public RunTask addNode(RunNode node) {
        nodeQueue.offer(node);
        LogUtils.i("AdsParallelTask addNode", tag + " nodeCount=" + nodeCount() + " node.tag=" + node.tag);
        return this;
    }

    @Override
    public int nodeCount() {
        return nodeQueue.size();
    }

    @Override
    public void runNode(RunNode.Listener listener) {
        super.runNode(listener);
        LogUtils.i("AdsParallelTask", "timeout=" + requestTimeout);
        runningNodeList.clear();

        // An empty queue finishes at once without a timer, reporting whatever best node is already
        // held, which is null on a first run.
        if (nodeQueue.isEmpty()) {
            cancelTimer();
            nodeFinish(mHighPriorityNode, timeFinished);
            return;
        }

        // The count is set before any node starts because a node may call back from inside its own
        // runNode, and a later set would overwrite those decrements.
        counter.set(nodeCount());

        for (;;) {
            // Polling empties the queue, so each added node runs once; runningNodeList keeps the
            // nodes for cancellation.
            final RunNode node = nodeQueue.poll();
            if (node == null) {
                break;
            }
            runningNodeList.add(node);
            node.runNode(mRunListener);
        }

        startTimer();
    }

    @Override
    public String getEcpm() {
        return "";
    }

    @Override
    public void onTimeFinish() {
        LogUtils.d("AdsParallelTask", tag + " onTimeFinish");
        cancelNode();
    }

    @Override
    public void cancelNode() {
        for(RunNode node : runningNodeList) {
            if (node != null) {
                try {
                    node.cancelNode();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int priority() {
        // Reports -1 until some node has finished.
        return mHighPriorityNode == null ? -1 : mHighPriorityNode.priority();
    }

    private void subtasksFinish(RunNode node, boolean isTimeout) {
        synchronized (mLock) {
            int count = counter.decrementAndGet();
            if (node != null) {
                LogUtils.i("AdsParallelTask subtasksFinish", tag + " node.tag=" + node.tag + " taskCount=" + count + " timeout=" + isTimeout + " timeFinished=" + timeFinished);

                if (mHighPriorityNode == null) {
                    mHighPriorityNode = node;
                    highestPrice = mHighPriorityNode.priority();
                } else {
                    // Only a strictly higher priority replaces the held node, so on a tie the
                    // earlier finisher stays: priorities 5 then 5 keep the first node.
                    if (highestPrice < node.priority()){
                        mHighPriorityNode = node;
                        highestPrice = mHighPriorityNode.priority();
                    }
                }
            }

            if (count == 0) {
                cancelTimer();
                // With a positive timeout, the timer's own flag is reported; otherwise the
                // isTimeout of the last node to call back is reported.
                if (requestTimeout > 0) {
                    nodeFinish(mHighPriorityNode, timeFinished);
                } else {
                    nodeFinish(mHighPriorityNode, isTimeout);
                }
            }
        }
    }
}
