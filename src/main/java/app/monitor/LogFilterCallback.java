/*
 * Filters log items against live signal values. When the driver delivers signals, each item's
 * display expression is evaluated over a map of those values. The items that are kept go out as
 * one BaseResponse on the emitter of the uploadLogs observable in ModbusLogFileService.
 */
package app.monitor;

import android.os.Handler;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.LogItemInfo;

import app.device.callback.DeviceCallback;
import app.device.callback.Signal;
import minify.ExpressionEvaluator;
import app.log.AppLogger;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;
import java.util.stream.Collectors;

public class LogFilterCallback extends DeviceCallback.ListCallback {

    private final List<LogItemInfo> logInfoList;
    private final ObservableEmitter emitter;
    /**
     * Used only for toSignalMap, which turns the delivered signals into the map keyed by "sig"
     * plus id that the expressions read.
     */
    final ModbusLogFileService outer;

    public LogFilterCallback(final ModbusLogFileService outer, Handler handler, final List<LogItemInfo> logInfoList, final ObservableEmitter emitter) {
        super(handler, 0);
        this.outer = outer;
        this.logInfoList = logInfoList;
        this.emitter = emitter;
    }

    @Override
    public void onData(List<Signal> signalValueList) {
        List<LogItemInfo> logInfos = logInfoList.stream()
            .filter(logItemInfo -> matchesLogItem(this, signalValueList, logItemInfo))
            .collect(Collectors.toList());
        // Each onData call pushes one onNext; completion is not signalled from this class.
        this.emitter.onNext(new BaseResponse(logInfos));
    }

    /**
     * An item is dropped only when its expression evaluates to false. A null expression keeps it.
     * So does a null result, because its unboxing throws inside the try, and so does any other
     * exception.
     */
    private static boolean matchesLogItem(LogFilterCallback callback, List list, LogItemInfo logItem) {
        String displayExp = logItem.getDisplayExp();
        if (displayExp != null) {
            try {
                return (Boolean) ExpressionEvaluator.evaluate(displayExp, callback.outer.toSignalMap(list));
            } catch (Exception e) {
                AppLogger.info(ModbusLogFileService.LOG_TAG, "Error calc log display expression");
            }
        }
        return true;
    }

}
