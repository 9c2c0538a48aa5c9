/*
 * Export for export id 8 that requests file type 227. It writes each received download straight to
 * filePath. The export counts as successful only when that write succeeds, and no bytes are put in
 * the success message. Output goes to the OMTool_logs cache folder.
 */
package app.export2;

import androidx.annotation.NonNull;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.platform.filemanager.ExportParams;

import app.connector.LiBatteryConnectService;

/**
 * 差分包导出功能
 *
 */
public class DifferenceFileExport extends AbstractFileExport {
    /**
     * 构造函数
     * @param exportParam  导出参数
     * @param connect  连接器
     * @param listener 回调接口
     */
    public DifferenceFileExport(@NonNull ExportParams exportParam, @NonNull LiBatteryConnectService connect,
        @NonNull ExportListener listener) {
        super(exportParam, connect, listener);
    }

    @Override
    public boolean checkFileData(byte[] fileData) {
        // Passes false, so writeFile calls createFile with true.
        return writeFile(fileData, false);
    }

    @Override
    public String getSourcePath() {
        return getCacheDir(BaseApp.getContext(), "file", "OMTool_logs");
    }

    @Override
    public String getOutputName() {
        String executeTime = DateUtils.getDatetime("yyyyMMddHHmmss", System.currentTimeMillis());
        String deviceName = exportParam.getDeviceName();
        // For example, device id 7 and device name "B1" give "differenceFile_li7" + time + "_B1".
        return "differenceFile_li" + getDeviceId() + executeTime + "_" + deviceName;
    }

    @Override
    public int getExportType() {
        return 8;
    }

    @Override
    public int getFileType() {
        return 227;
    }
}
