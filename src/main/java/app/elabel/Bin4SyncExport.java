/*
 * Requests records in a sync-number range ending at syncNo (command 89) and hands the raw bytes
 * back on a FileDownloadItem rather than writing a file. doExport packs the range into an 11-byte
 * request and runs the export with a ContentCallback that stores received data on the item. It
 * then emits that item once and completes.
 */
package app.elabel;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.bytes.ByteUtil;
import app.export.AbstractExport;
import app.export.config.FileDownloadConfig;
import app.live.ServiceConnector;
import com.velrotia.app.platform.filemanager.FileDownloadItem;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * 按同步序号区间导出数据
 */
public class Bin4SyncExport extends FaultLogExporter {
    public static final int SYNC_COMMAND_TYPE = 89;
    public static final int OTHER_FILE_TYPE = 10;
    public static final int INT_BYTE_LENGTH = 4;
    public static final byte HEADER_FLAG = 1;
    /**
     * Last sync number of the requested range, fixed by the constructor.
     */
    public final int syncNo;

    public Bin4SyncExport(@NonNull ServiceConnector connector,
            @NonNull AbstractExport.ExportListener listener, int synNo) {
        super(connector, listener);
        this.syncNo = synNo;
    }

    @Override
    public String getSourcePath() {
        return null;
    }

    @Override
    public boolean doExport(String filePath,
            String fileName, boolean needProgress,
            ObservableEmitter<FileDownloadItem> emitter) {
        FileDownloadConfig downloadConfig = new FileDownloadConfig();
        downloadConfig.fileType = SYNC_COMMAND_TYPE;
        downloadConfig.compressed = false;
        // Layout: byte 0 is the flag, bytes 1-4 the start number, bytes 5-8 the end number, and
        // bytes 9-10 stay zero.
        byte[] buffer = new byte[1 + 8 + 2];
        buffer[0] = HEADER_FLAG;
        // The range covers at most ten numbers, clamped at 1: syncNo 25 gives 16..25, while syncNo
        // 5 gives -4, raised to 1, so 1..5.
        int startSyncNo = syncNo - 9;
        System.arraycopy(ByteUtil.intToBytes(startSyncNo < 1 ? 1 : startSyncNo, INT_BYTE_LENGTH),
                0, buffer, 1, INT_BYTE_LENGTH);
        System.arraycopy(ByteUtil.intToBytes(syncNo, INT_BYTE_LENGTH),
                0, buffer, 1 + INT_BYTE_LENGTH,
                INT_BYTE_LENGTH);
        downloadConfig.setCustomData(buffer);
        downloadConfig.filePath = filePath;
        downloadConfig.exportType = getFileType();
        FileDownloadItem fileDownloadItem = new FileDownloadItem();
        fileDownloadItem.setFilePath(filePath);
        fileDownloadItem.setStatus(1);
        boolean isSuccess = listener.startExport(downloadConfig, new ContentCallback(fileDownloadItem));
        // Success is reported as status 1 and failure as -1; no progress value is set.
        emitter.onNext(fileDownloadItem.setStatus(isSuccess ? 1 : -1));
        emitter.onComplete();
        return isSuccess;
    }

    @Override
    public String getOutputName() {
        return null;
    }

    /**
     * Only onData acts, storing the received bytes on the shared item; status and failure events
     * are ignored.
     */
    public static class ContentCallback implements AbstractExport.ExportCallback {
        public final FileDownloadItem downloadItem;

        public ContentCallback(FileDownloadItem fileDownloadItem) {
            this.downloadItem = fileDownloadItem;
        }

        @Override
        public void onStatus(int status) {
        }

        @Override
        public void onFailure(int reason, String message) {
        }

        @Override
        public void onData(byte[] fileData) {
            downloadItem.setFileContent(fileData);
        }
    }
}
