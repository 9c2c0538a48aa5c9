package com.velrotia.app.configuration.netconfig;

import functions.Consumer2;

/**
 * Forwards scan errors to handleScanWifiError; the input must be a Throwable.
 */
public final class ThrowableConsumer implements Consumer2 {
    public ThrowableConsumer() {}

    @Override
    public final void accept(Object throwable) throws Throwable {
        DeviceRouterSettingViewModel.handleNegotiateError((Throwable) throwable);
    }

    public ThrowableConsumer(int i) {}
}
