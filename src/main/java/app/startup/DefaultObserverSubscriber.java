package app.startup;

import com.velrotia.app.base.bean.DefaultObserver;

import gj.i0_2;

public final class DefaultObserverSubscriber {
    /**
     * Passes a new DefaultObserver on every call, so no observer is shared between calls.
     */
    public static void subscribeDefaultObserver(i0_2 arg) {
        arg.a(new DefaultObserver<Object>());
    }
}
