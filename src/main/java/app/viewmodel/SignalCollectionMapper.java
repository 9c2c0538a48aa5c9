package app.viewmodel;

import com.velrotia.app.platform.signalmanager.MenuItem2;

import java.util.function.Function;

/**
 * Maps a signal item to its signal id value
 */
public final class SignalCollectionMapper implements Function<MenuItem2, String> {
    /**
     * The id rule lives in ConfigViewModel.getSignalIdValue, so this mapping stays consistent with
     * it.
     */
    @Override
    public final String apply(MenuItem2 item) {
        return ConfigViewModel.getSignalIdValue(item);
    }
}
