/*
 * Turns upload events from FileUploadDelegate into FileDownloadItem values on one upload stream:
 * status 11 with the reported progress, then either 10 with progress 100 or -11 with a message
 * from the owning service. Only the success and error paths complete the emitter, so every stream
 * ends after exactly one of them.
 */
package app.connector;

import android.os.Handler;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileUploadParams;

import app.export.config.FileUploadDelegate;
import app.log.AppLogger;

import io.reactivex.rxjava3.core.ObservableEmitter;

public class UploadCallback extends FileUploadDelegate {
    public final LiBatteryFileManagerService service;
    /**
     * The mapped device code, used only in log lines. Emitted items carry params.getFileType()
     * instead, so a type-6 upload logs 226 (0xE2) but reports type 6.
     */
    public final int fileType;
    public final FileUploadParams params;
    public final ObservableEmitter<FileDownloadItem> emitter;

    public UploadCallback(final LiBatteryFileManagerService service,
        Handler handler, int fileType, FileUploadParams params, ObservableEmitter<FileDownloadItem> emitter) {
        super(handler);
        this.service = service;
        this.fileType = fileType;
        this.params = params;
        this.emitter = emitter;
    }

    /**
     * Only errorCode picks the message, through LiBatteryFileManagerService.getErrorMessage;
     * respErrorCode is only logged.
     */
    @Override
    public void onError(int errorCode, int respErrorCode) {
        AppLogger.info(LiBatteryFileManagerService.TAG,
            "dealUpload procOnError---> errCode: " + errorCode + " respErrCode: " + respErrorCode + " fileType: "
                + fileType);
        FileDownloadItem errorResult = new FileDownloadItem();
        errorResult.setFileType(params.getFileType());
        errorResult.setStatus(-11).setProgress(0).setMessage(service.getErrorMessage(errorCode));
        emitter.onNext(errorResult);
        emitter.onComplete();
    }

    @Override
    public void onSuccess() {
        AppLogger.info(LiBatteryFileManagerService.TAG, "dealUpload procOnSuccess--->fileType: " + fileType);
        FileDownloadItem successResult = new FileDownloadItem();
        successResult.setFileType(params.getFileType());
        successResult.setStatus(10)
            .setProgress(100)
            .setMessage(BaseApp.getContext().getString(R.string.li_battery_upload_success));
        emitter.onNext(successResult);
        emitter.onComplete();
    }

    /**
     * Emits without completing, so any number of progress items may come before the final success
     * or error item.
     */
    @Override
    public void onProgress(int progress, int frameIndex, int totalFrameNum) {
        AppLogger.debug(LiBatteryFileManagerService.TAG,
            "dealUpload procProgress--->" + progress + "-" + frameIndex + "-" + totalFrameNum);
        FileDownloadItem progressResult = new FileDownloadItem();
        progressResult.setFileType(params.getFileType());
        progressResult.setStatus(11).setProgress(progress);
        emitter.onNext(progressResult);
    }
}
