/*
 * Completes one connection probe. When the signal read returns, it emits a single response for the
 * probed device to the emitter created in dealConnectDevice and then completes that emitter.
 */
package app.connector;

import android.os.Handler;

import app.device.callback.DeviceCallback;
import app.device.callback.Signal;
import app.log.AppLogger;
import app.startup.StringAppender;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.model.signal.NonNullSignalPredicate;
import com.velrotia.app.platform.monitormanager.Device;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

public class SignalConnectCallback extends DeviceCallback.ListCallback {
    public final LiBatteryMonitorService owner;
    public final ObservableEmitter emitter;
    public final Device device;

    public SignalConnectCallback(final LiBatteryMonitorService owner, Handler handler,
                          final ObservableEmitter emitter, final Device device) {
        super(handler);
        this.owner = owner;
        this.emitter = emitter;
        this.device = device;
    }

    public static boolean checkResultCode(Signal item) {
        return isResultCodeZero(item);
    }

    public static boolean isResultCodeZero(Signal item) {
        return item.getResultCode() == 0;
    }

    /**
     * The device counts as connected if any non-null signal has result code 0. Otherwise a -1
     * response is emitted. Either way exactly one item is emitted before completion, which is what
     * blockingSingle in connectAndGetResponse expects.
     */
    @Override
    public void onData(List<Signal> signalList) {
        boolean anyMatch = signalList.stream()
                .filter(new NonNullSignalPredicate())
                .anyMatch(SignalConnectCallback::checkResultCode);
        AppLogger.info(LiBatteryMonitorService.TAG, StringAppender.appendBoolean("dealConnectDevice connect :", anyMatch));
        if (anyMatch) {
            emitter.onNext(new BaseResponse<>(device));
        } else {
            emitter.onNext(new BaseResponse<>(-1, null));
        }
        emitter.onComplete();
    }
}
