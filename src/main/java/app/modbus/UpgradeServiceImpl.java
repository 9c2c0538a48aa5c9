/*
 * Runs a package upgrade over Modbus and reports it as an RxJava stream of OperationState
 * responses. The constructor points the shared ModbusUpgrader singleton at the connector's
 * protocol, device address and the logical-task handler, which fetchByPath relies on. fetchByPath
 * checks package integrity, cancels any earlier upgrade, pauses heartbeats and starts a retried
 * upgrade whose callback turns events into emitter calls. Heartbeats resume on error or on stop.
 */
package app.modbus;

import android.os.Handler;

import app.modbus3.ModbusProtocol;
import app.task.LogicalTaskHandler;
import app.upgrade5.UpgradeCallback;

import battery.operation.OperationState;
import battery.operation.RemoteOperations;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.integritycheck.FileIntegrityCheckUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.legacy.logical.heartbeat.HeartBeatManager;
import com.velrotia.app.platimpl.R;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import modbus.upgrade.ModbusUpgrader;

public class UpgradeServiceImpl implements RemoteOperations {
    public static final int MAX_RETRY = 6;
    public static final int TIMEOUT_MS = 10000;
    public Handler handler;
    public ModbusProtocol upgradeModel;

    /**
     * Success sets only resultCode and progress sets statusCode and progress, so subscribers tell
     * onNext values apart by which fields are set.
     */
    public static class UpgradeProgressCallback extends UpgradeCallback {

        @NonNull
        public final ObservableEmitter<BaseResponse<OperationState>> emitter;

        public UpgradeProgressCallback(@NonNull ObservableEmitter<BaseResponse<OperationState>> emitter, Handler handler) {
            super(handler, 0);
            this.emitter = emitter;
        }

        @Override // app.upgrade5.UpgradeCallback
        public void doOnError(int error) {
            String errorMessage = BaseApp.getContext().getString(R.string.pli_ota_dev_upgrade_status_failed);
            // Starts from a generic failure message; five specific codes swap in a more specific
            // string, and any other code keeps the generic one.
            if (error == 198150 || error == 198177) {
                errorMessage = BaseApp.getContext().getString(R.string.upgrade_package_error);
            } else if (error == 198149) {
                errorMessage = BaseApp.getContext().getString(R.string.special_upgrade_not_need);
            } else if (error == 198152) {
                errorMessage = BaseApp.getContext().getString(R.string.smartli_upload_nochoice);
            } else if (error == 198153) {
                errorMessage = BaseApp.getContext().getString(R.string.pli_ups_cant_upload);
            }
            // Heartbeats paused in fetchByPath restart before the stream errors; after onError,
            // RxJava drops further emissions from this emitter.
            HeartBeatManager.getInstance().startSending();
            this.emitter.onError(new Throwable(errorMessage));
        }

        @Override // app.upgrade5.UpgradeCallback
        public void doOnSuccess(int resultCode) {
            // Success is emitted as a value, not completion, so the stream stays open until an
            // error or disposal.
            OperationState operationState = new OperationState();
            operationState.resultCode = resultCode;
            this.emitter.onNext(new BaseResponse<>(operationState));
        }

        @Override // app.upgrade5.UpgradeCallback
        public void doOnProgress(UpgradeCallback.ProgressInfo2 progressInfo) {
            OperationState operationState = new OperationState();
            operationState.statusCode = progressInfo.status;
            operationState.progress = progressInfo.progress;
            this.emitter.onNext(new BaseResponse<>(operationState));
        }
    }

    public UpgradeServiceImpl(ModbusServiceConnector connector) {
        this.upgradeModel = connector.getProtocol();
        this.handler = LogicalTaskHandler.getInstance().getHandler();
        ModbusUpgrader.getInstance().attachHandlerAndBus(this.handler, this.upgradeModel);
        ModbusUpgrader.getInstance().setAddr(connector.getEquipAddress());
    }

    @Override // battery.operation.RemoteOperations
    public Observable<BaseResponse<OperationState>> fetchByPath(String path) {
        // A package failing the check is deleted and an error returns at once, before upgrader or
        // heartbeat state changes.
        if (!FileIntegrityCheckUtil.fileIntegrityCheck(path, "assets://Huawei Software Integrity Protection Root CA.der")) {
            FileUtils.delete(path);
            return Observable.error(new Throwable(BaseApp.getContext().getString(R.string.upgrade_package_error)));
        }
        // These two calls run when fetchByPath is called, even if the result is never subscribed;
        // the upgrade itself starts only on subscription.
        ModbusUpgrader.getInstance().cancelUpgrade();
        HeartBeatManager.getInstance().stopSending();
        // A trailing separator is appended, so /data/pkg becomes /data/pkg/, and each subscription
        // starts a new upgrade.
        return Observable.create(emitter -> ModbusUpgrader.getInstance().startUpgradeWithRetry(path + File.separator,
                new UpgradeProgressCallback(emitter, handler), MAX_RETRY, TIMEOUT_MS));
    }

    @Override // battery.operation.RemoteOperations
    public Observable<OperationState> stop() {
        // Heartbeats restart immediately, while the cancel waits for subscription.
        HeartBeatManager.getInstance().startSending();
        return Observable.create(new ReleaseAction());
    }

    public static void shutdownService(ObservableEmitter emitter) throws Throwable {
        ModbusUpgrader.getInstance().cancelUpgrade();
        emitter.onNext(new OperationState());
        emitter.onComplete();
    }
}
