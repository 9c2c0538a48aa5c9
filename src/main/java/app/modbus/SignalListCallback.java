/*
 * Final stage of querySignals through readRemainderSignals: the signals the driver returns are put
 * into a new list and emitted once as a success, and the stream then completes.
 */
package app.modbus;

import android.os.Handler;

import app.device.callback.DeviceCallback;
import app.device.callback.Signal;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class SignalListCallback extends DeviceCallback.ListCallback {
    private final ObservableEmitter emitter;

    private final ModbusSignalService service;

    public SignalListCallback(ModbusSignalService service, Handler h, ObservableEmitter emitter) {
        super(h, 0);
        this.service = service;
        this.emitter = emitter;
    }

    /**
     * 信号数据操作通用的回调
     * @param data 读取到的信号数据
     */
    @Override
    public void onData(List<Signal> data) {
        // onComplete follows the single onNext, so subscribers receive one response.
        List<Signal> result = new ArrayList<>(data);
        emitter.onNext(new BaseResponse<>(result));
        emitter.onComplete();
    }
}
