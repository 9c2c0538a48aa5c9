package mapper;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Function;

/**
 * Maps a gun's text signal to its data length, the longest value the signal takes.
 */
public final class StringValueMapper implements Function<LiveSignalInfo, String> {
    public StringValueMapper() {
    }

    @Override
    public String apply(LiveSignalInfo signalInfo) {
        return signalInfo.getDataLenth();
    }
}
