/*
 * Makes the upload behaviour of LiveBinFileUploadHelper available under this name. Each
 * constructor passes the connector and the upload parameters straight to the parent.
 */
package app.bin.helper;

import androidx.annotation.NonNull;

import app.live.ServiceConnector;

import com.velrotia.app.platform.filemanager.FileUploadParams;

/**
 * 文件上传
 *
 */
public class FileUploadTask extends LiveBinFileUploadHelper {
    /**
     * 构造器
     *
     * @param connector 服务层
     * @param params    上传相关参数
     */
    public FileUploadTask(@NonNull ServiceConnector connector, @NonNull FileUploadParams params) {
        super(connector, params);
    }

    public FileUploadTask(ServiceConnector connector, FileUploadParams params, int flag) {
        super(connector, params);
    }
}
