/*
 * Casts each incoming item to a SignalService and returns what ModbusLogFileService.resolveSource
 * gives for it, so it can be used as an RxJava map function.
 */
package app.monitor;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalMapper implements Function {
    public SignalMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ModbusLogFileService.resolveSource((SignalService) obj);
    }
}
