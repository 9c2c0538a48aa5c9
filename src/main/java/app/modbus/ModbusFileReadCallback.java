/*
 * Forwards download events from the modbus download engine to an Rx emitter. An error becomes a
 * ServiceException with a localized message, and success hands the bytes to
 * ModbusFileManager.emitWriteResult. Progress items are emitted only when the config asks for
 * them.
 */
package app.modbus;

import android.os.Handler;

import app.export.config.DownloadCallback;
import app.export.config.FileDownloadConfig;
import app.connect.ServiceException;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platimpl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Call back for getting file.
 */
public class ModbusFileReadCallback extends DownloadCallback {
    public final ModbusFileManager manager;

    public final FileDownloadConfig fileCfg;

    public final ObservableEmitter emitter;

    /**
     * Construction Method.
     *
     * @param manager  file manager that writes the result
     * @param handler  handler for the callbacks
     * @param fileCfg  download configuration
     * @param emitter  emitter of the download items
     */
    public ModbusFileReadCallback(ModbusFileManager manager, Handler handler, FileDownloadConfig fileCfg,
                                  ObservableEmitter emitter) {
        super(handler);
        this.manager = manager;
        this.fileCfg = fileCfg;
        this.emitter = emitter;
    }

    @Override
    public void onError(int errorCode) {
        String errorMessage = BaseApp.getBaseApp().getString(R.string.export_error_default);
        // Error code 6 gets the equipment-busy message; every other code uses the default export
        // error text, and the code is kept in the exception.
        if (errorCode == 6) {
            errorMessage = BaseApp.getBaseApp().getString(R.string.equip_busy_tips);
        }
        emitter.onError(new ServiceException(errorCode, errorMessage));
    }

    @Override
    public void onSuccess(byte[] data) {
        manager.emitWriteResult(fileCfg, emitter, data);
    }

    @Override
    public void onFrameSent(int progress, long frameIndex, long totalFrameNum) {
        // Never completes the stream, which ends in onSuccess or onError; frameIndex and
        // totalFrameNum are not forwarded.
        if (fileCfg.isShowProgress()) {
            FileDownloadItem item = new FileDownloadItem();
            item.setProgress(progress);
            item.setStatus(11);
            emitter.onNext(item);
        }
    }
}
