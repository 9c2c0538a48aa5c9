/*
 * Turns a SignalService into an observable query of the device network type by delegating to
 * AdsParamsConfigViewModel.queryDeviceNetType, giving a step suited to RxJava flatMap.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;

/**
 * signal platform
 */
public final class SignalManagerRequestFunction implements Function<SignalService, ObservableSource<?>> {
    public SignalManagerRequestFunction() {
    }

    /**
     * The RxJava Function interface allows throws Throwable, so an exception raised by the query
     * reaches the stream as an error.
     */
    @Override
    public ObservableSource<?> apply(SignalService signalService) throws Throwable {
        return AdsParamsConfigViewModel.queryDeviceNetType(signalService);
    }
}
