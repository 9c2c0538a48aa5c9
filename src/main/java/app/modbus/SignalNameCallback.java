/*
 * Final stage of querySignalsByIds: each signal the driver returns is passed through
 * mapSignalFromMo with the object id, and the list is emitted once as a success without completing
 * the stream.
 */
package app.modbus;

import android.os.Handler;

import app.device.callback.DeviceCallback;
import app.device.callback.Signal;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 按信号ID查询结果的公共处理
 */
public class SignalNameCallback extends DeviceCallback.ListCallback {
    private final ModbusSignalService service;

    private final ObservableEmitter emitter;

    private final String objId;

    public SignalNameCallback(ModbusSignalService service, Handler h, String objId, ObservableEmitter emitter) {
        super(h, 0);
        this.service = service;
        this.objId = objId;
        this.emitter = emitter;
    }

    @Override
    public void onData(List<Signal> data) {
        // objId is the moId from querySignalsByIds, so mapSignalFromMo sees the same id that
        // mapSignalWithMo saw on the way out.
        List<Signal> list = data.stream().map(sig -> mapSignal(objId, sig)).collect(Collectors.toList());

        List<Signal> result = new ArrayList<>(list);
        emitter.onNext(new BaseResponse<>(result));
    }

    private Signal mapSignal(String objId, Signal sig) {
        return service.mapSignalFromMo(sig, objId);
    }
}
