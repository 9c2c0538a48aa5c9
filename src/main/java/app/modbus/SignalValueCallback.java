/*
 * Finishes the read in querySignalBatch. The signals referenced by first-level expressions arrive
 * in onData and pass through mapSignalFromMo. They then become the sig<N> value map that the
 * service uses to filter the target group.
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
 * 读取信号值后按显示表达式过滤目标信号
 */
public class SignalValueCallback extends DeviceCallback.ListCallback {
    private final ObservableEmitter emitter;

    /**
     * 待过滤的目标信号
     */
    private final List<Signal> targetSignals;

    private final String objId;

    private final ModbusSignalService service;

    public SignalValueCallback(ModbusSignalService service, Handler h, String objId, List<Signal> targetSignals,
                               ObservableEmitter emitter) {
        super(h, 0);
        this.service = service;
        this.objId = objId;
        this.targetSignals = targetSignals;
        this.emitter = emitter;
    }

    @Override
    public void onData(List<Signal> data) {
        List<Signal> list = data.stream().map(sig -> mapSignal(objId, sig)).collect(Collectors.toList());

        // targetSignals is the whole group, not the read signals. A target stays only if its
        // first-level expression evaluates true, for example "sig12>0" with sig12 read as 3; the
        // stream is not completed after the emission.
        List<Signal> results = service.filterByValueList(targetSignals, list);
        emitter.onNext(new BaseResponse<>(results));
    }

    Signal mapSignal(String objId, Signal sig) {
        return service.mapSignalFromMo(sig, objId);
    }
}
