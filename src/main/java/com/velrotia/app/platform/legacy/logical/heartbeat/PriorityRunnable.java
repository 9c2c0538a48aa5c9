/*
 * Drops the running thread to background priority; HeartBeatManager posts it to its worker.
 */
package com.velrotia.app.platform.legacy.logical.heartbeat;

public final class PriorityRunnable implements Runnable {

    @Override
    public final void run() {
        HeartBeatManager.setBackgroundPriority();
    }
}
