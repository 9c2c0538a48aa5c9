/*
 * Closes queryMoSignals. Each returned signal has its machine-id offset removed in place by
 * adjustSignalIdInPlace, then the list is emitted as a success and the stream completes.
 */
package app.modbus;

import android.os.Handler;

import app.device.callback.DeviceCallback;
import app.device.callback.Signal;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;
import java.util.stream.Collectors;

public class SignalInfoCallback extends DeviceCallback.ListCallback {
    private final ModbusSignalService service;

    private final ObservableEmitter emitter;

    public SignalInfoCallback(ModbusSignalService service, Handler h, ObservableEmitter emitter) {
        super(h, 0);
        this.service = service;
        this.emitter = emitter;
    }

    @Override
    public void onData(List<Signal> data) {
        List<Signal> list = data.stream().map(this::mapSignal).collect(Collectors.toList());

        emitter.onNext(new BaseResponse<>(list));
        emitter.onComplete();
    }

    Signal mapSignal(Signal sig) {
        // Changes and returns the same Signal; with machine id 2, id 2148 becomes 100.
        return service.adjustSignalIdInPlace(sig);
    }
}
