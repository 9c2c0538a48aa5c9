/*
 * RxJava Consumer that casts each received item to Disposable and hands it to
 * LiveBinMonitorService.trackSubscription.
 */
package app.charger3;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

public final class DeviceEventConsumer implements Consumer {
    @Override
    public final void accept(Object obj) throws Throwable {
        LiveBinMonitorService.trackSubscription((Disposable) obj);
    }
}
