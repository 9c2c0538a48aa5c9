/*
 * Delivers the first-stage read made by readUsedSignals. Each returned signal is passed through
 * mapSignalFromMo with the object id, and the list is emitted once as a success, without
 * completing the stream. The service's subscriber then builds its sig<N> value map from this list.
 */
package app.modbus;

import android.os.Handler;

import app.device.callback.DeviceCallback;
import app.device.callback.Signal;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 信号数据转换
 */
public class SignalConvertCallback extends DeviceCallback.ListCallback {
    private final ObservableEmitter emitter;

    private final String objId;

    private final ModbusSignalService service;

    public SignalConvertCallback(ModbusSignalService service, Handler h, String objId, ObservableEmitter emitter) {
        super(h, 0);
        this.service = service;
        this.objId = objId;
        this.emitter = emitter;
    }

    @Override
    public void onData(List<Signal> data) {
        List<Signal> list = data.stream().map(sig -> mapSignal(objId, sig)).collect(Collectors.toList());

        emitter.onNext(new BaseResponse<>(list));
    }

    private Signal mapSignal(String objId, Signal sig) {
        return service.mapSignalFromMo(sig, objId);
    }
}
