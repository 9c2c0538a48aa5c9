/*
 * Subscribes a new DefaultObserver to the given Observable, which starts it without handling its
 * items here.
 */
package app.startup;

import com.velrotia.app.base.bean.DefaultObserver;

import io.reactivex.rxjava3.core.Observable;

public final class DefaultObserverSubscriber {
    public static void subscribeDefaultObserver(Observable arg) {
        arg.subscribe(new DefaultObserver<Object>());
    }
}
