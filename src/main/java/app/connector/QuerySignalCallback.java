/*
 * Receives the device's answer to a signal query and finishes the Observable created by
 * querySignalsByIds with it. Each Signal gets enum mapping through the service's ModbusEnumHelper.
 * The date-time values are then combined by computeTimestamp and written as text into any
 * TIME_SIGNAL_ID signal.
 */
package app.connector;

import android.os.Handler;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalValue;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import app.device.callback.Signal;
import app.device.callback.DeviceCallback;

/**
 * 查询信号结果回调，处理信号数据
 */
public class QuerySignalCallback extends DeviceCallback.ListCallback {
    public final LiBatterySignalService signalService;
    public final ObservableEmitter<BaseResponse<List<SignalValue>>> emitter;

    /**
     * 查询信号结果回调
     * @param mLiBatterySignalService 所属的锂电信号业务类
     * @param handler 用于处理消息的Handler
     * @param e 用于发射结果的Emitter
     */
    public QuerySignalCallback(LiBatterySignalService mLiBatterySignalService, Handler handler, ObservableEmitter<BaseResponse<List<SignalValue>>> e) {
        super(handler);
        signalService = mLiBatterySignalService;
        emitter = e;
    }

    /**
     * 处理接收到的信号数据
     * @param signals 接收到的信号列表
     */
    @Override
    public void onData(List<Signal> signals) {
        // An empty answer emits code -1 with null data and completes, matching the service's own
        // empty-request case.
        if (CollectionUtil.isEmpty(signals)) {
            emitter.onNext(new BaseResponse<>(-1, null));
            emitter.onComplete();
            return;
        }

        List<SignalValue> signalValues = signals.stream().map(this::mapSignal)
                .filter(Objects::nonNull).collect(Collectors.toList());
        // Computed from the mapped values before the loop, so a TIME_SIGNAL_ID signal receives the
        // date-time combined from the six date-time signals in this same answer.
        long timestamp = signalService.computeTimestamp(signalValues);
        for (SignalValue signalValue : signalValues) {
            if (signalValue.id() == LiBatterySignalService.TIME_SIGNAL_ID) {
                signalValue.fromString(String.valueOf(timestamp));
            }
        }
        emitter.onNext(new BaseResponse<>(signalValues));
        emitter.onComplete();
    }

    /**
     * 映射信号，应用枚举映射并转换为SignalValue对象
     * @param signal 需要映射的信号
     * @return 映射后的SignalValue对象
     */
    private SignalValue mapSignal(Signal signal) {
        signalService.mSignalProcessor.applyEnumMapping(signal, null);
        return signal;
    }
}
