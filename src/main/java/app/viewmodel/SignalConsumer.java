/*
 * A Consumer that passes each LiveSignalInfo to DisplayConfigViewModel.setEnumDataType, so it can
 * be used directly in a forEach.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Consumer;

/**
 * Set the enumeration data type
 */
public final class SignalConsumer implements Consumer<LiveSignalInfo> {
    @Override
    public final void accept(LiveSignalInfo info) {
        DisplayConfigViewModel.setEnumDataType(info);
    }
}
