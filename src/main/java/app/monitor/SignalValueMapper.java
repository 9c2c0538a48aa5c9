/*
 * Maps a SignalService to the result of UpsUserService.queryUpsSignalInfo, with the same behaviour
 * as SignalStatusMapper.
 */
package app.monitor;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalValueMapper implements Function {
    public SignalValueMapper() {}

    @Override
    public final Object apply(Object obj) {
        return UpsUserService.queryUpsSignalInfo((SignalService) obj);
    }
}
