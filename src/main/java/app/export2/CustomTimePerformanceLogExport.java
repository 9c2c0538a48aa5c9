/*
 * Performance-log export used when the export parameters ask for a binary query. It turns on
 * progress, which also sets the binary-query flag in doExport, and it sends the downloaded bytes
 * in the success message. The start frame and file type come from the inherited query object. Step
 * length and maximum count are both 1, so one frame is requested, at the query's index. Files go
 * to the OMTool_logs cache folder.
 */
package app.export2;

import androidx.annotation.NonNull;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.platform.filemanager.ExportParams;

import app.connector.LiBatteryConnectService;
import app.log.AppLogger;

/**
 * 自定义的导出
 *
 */
public class CustomTimePerformanceLogExport extends PerformanceLogExport {
    public static final String TAG80 = "CustomTimePerformanceLogExport";

    /**
     * 构造器
     * @param exportParam 导出参数
     * @param connect 数据连接器
     * @param listener 监听
     */
    public CustomTimePerformanceLogExport(@NonNull ExportParams exportParam, @NonNull LiBatteryConnectService connect, 
        @NonNull ExportListener listener) {
        super(exportParam, connect, listener);
    }

    @Override
    public boolean isProgressSupported() {
        return true;
    }

    @Override
    public boolean needsFileContent() {
        return true;
    }

    @Override
    public boolean checkFileData(byte[] fileData) {
        // Passes the check to PerformanceLogExport unchanged.
        return super.checkFileData(fileData);
    }

    @Override
    public long getFrameStepLen() {
        AppLogger.info(TAG80, "getFrameStepLen isBinaryQuery = " + query.isBinaryQuery());
        // The log line only records the query state. The result is always one frame per step.
        return 1L;
    }

    @Override
    public long getFrameMaxCount() {
        AppLogger.info(TAG80, "getFrameMaxCount mLogCycle = " + logCycle + " mLogTime = " + logTime);
        return 1L;
    }

    @Override
    public String getSourcePath() {
        return getCacheDir(BaseApp.getContext(), "file", "OMTool_logs");
    }

    @Override
    public String getOutputName() {
        String executeTime = DateUtils.getDatetime("yyyyMMddHHmmss", System.currentTimeMillis());
        // For example, device id 12 gives "PerformanceLog_li_querry_12" followed by the 14-digit
        // time, with no separator.
        return "PerformanceLog_li_querry_" + getDeviceId() + executeTime;
    }

    @Override
    public int getExportType() {
        return 5;
    }

    @Override
    public int getFileType() {
        return query.getBinaryQueryRegionAddress();
    }

    @Override
    public long getFrameStart() {
        return query.getBinaryQueryIndex();
    }
}
