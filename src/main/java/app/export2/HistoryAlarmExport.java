/*
 * Export for export id 3 that requests file type 6. It writes the received bytes to filePath and
 * reports success only if that write succeeds. Files go to the OMTool_logs cache folder, named
 * with device id, time and device name.
 */
package app.export2;

import androidx.annotation.NonNull;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.platform.filemanager.ExportParams;

import app.connector.LiBatteryConnectService;

/**
 * 告警历史信息导出
 *
 */
public class HistoryAlarmExport extends AbstractFileExport {
    public static final String TAG82 = "HistoryAlarmExport";

    public HistoryAlarmExport(ExportParams exportParam, @NonNull LiBatteryConnectService connect,
        @NonNull ExportListener listener) {
        super(exportParam, connect, listener);
    }

    @Override
    public boolean checkFileData(byte[] fileData) {
        // A write failure turns the download into an error message on the emitter.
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
        // For example, device id 3 and name "B1" give "HistoryAlarm_li3" + time + "_B1".
        return "HistoryAlarm_li" + getDeviceId() + executeTime + "_" + deviceName;
    }

    @Override
    public int getExportType() {
        return 3;
    }

    @Override
    public int getFileType() {
        return 6;
    }
}
