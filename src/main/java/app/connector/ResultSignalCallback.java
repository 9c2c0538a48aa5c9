/*
 * Receives the device's reply to a signal write and passes it unchanged as the response data
 * through the emitter given by setSignals, then completes.
 */
package app.connector;

import android.os.Handler;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalValue;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import app.device.callback.Signal;
import app.device.callback.DeviceCallback;

/**
 * 结果信号回调类，继承自ListCallback，用于处理信号结果
 */
public class ResultSignalCallback extends DeviceCallback.ListCallback {
    public final LiBatterySignalService signalService;

    /**
     * 结果信号回调类，继承自ListCallback，用于处理信号结果
     *
     * @param mLiBatterySignalService 所属的锂电信号业务类
     * @param handler 用于处理消息的Handler
     * @param e 用于发射结果的Emitter
     */
    public ResultSignalCallback(LiBatterySignalService mLiBatterySignalService, Handler handler, ObservableEmitter<BaseResponse<List<SignalValue>>> e) {
        super(handler);
        signalService = mLiBatterySignalService;
        emitter = e;
    }

    @Override
    public void onData(List<Signal> resultSignalList) {
        // Copies into an ArrayList of SignalValue so the reply can be typed as List<SignalValue>;
        // the result handlers then read opResult from its first element.
        ArrayList<SignalValue> signalLists = new ArrayList<>(resultSignalList);
        emitter.onNext(new BaseResponse<>(signalLists));
        emitter.onComplete();
    }

    public final ObservableEmitter<BaseResponse<List<SignalValue>>> emitter;
}
