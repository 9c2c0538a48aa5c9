/*
 * RxJava Consumer that casts each received error to Throwable and passes it to
 * DeviceRouterSettingViewModel.handleNegotiateError.
 */
package com.velrotia.app.configuration.netconfig;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThrowableConsumer implements Consumer {
    public ThrowableConsumer() {}

    @Override
    public final void accept(Object throwable) throws Throwable {
        DeviceRouterSettingViewModel.handleNegotiateError((Throwable) throwable);
    }
}
