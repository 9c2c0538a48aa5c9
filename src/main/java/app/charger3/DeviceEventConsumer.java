package app.charger3;

import io.reactivex.rxjava3.disposables.Disposable;

import functions.Consumer2;

public final class DeviceEventConsumer implements Consumer2 {
    @Override
    public final void accept(Object obj) throws Throwable {
        // Input must be a Disposable; throwables from tracking propagate.
        LiveBinMonitorService.trackSubscription((Disposable) obj);
    }
}
