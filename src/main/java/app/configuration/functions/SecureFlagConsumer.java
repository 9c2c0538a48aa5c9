/*
 * Raw Consumer that adds FLAG_SECURE to each Window it receives, through
 * LiBatteryVerificationCodeFragment.applySecureFlag.
 */
package app.configuration.functions;

import android.view.Window;

import java.util.function.Consumer;

public final class SecureFlagConsumer implements Consumer {
    public SecureFlagConsumer() {}

    @Override
    public final void accept(Object window) {
        LiBatteryVerificationCodeFragment.applySecureFlag((Window) window);
    }
}
