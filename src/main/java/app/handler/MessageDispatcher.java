/*
 * Holds an Android Handler and posts Runnables to it.
 */
package app.handler;

import android.os.Handler;

public class MessageDispatcher {
    public Handler handler;

    public MessageDispatcher(Handler handler) {
        this.handler = handler;
    }

    /**
     * With no handler, the runnable is dropped silently instead of throwing NullPointerException.
     */
    public void post2(Runnable runnable) {
        if (getHandler() == null) {
            return;
        }
        handler.post(runnable);
    }

    /**
     * 获取Handler
     * @return Handler
     */
    public Handler getHandler() {
        return handler;
    }
}
