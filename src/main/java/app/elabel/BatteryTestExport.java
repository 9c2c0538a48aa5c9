/*
 * Downloads a battery test record from the device and writes it out through BatteryTestExcelHelper
 * to a .csv path. doExport first calls findBatteryDeviceType to pick a supported battery device
 * from the monitor equipment list. Without one, it emits a single failure item and stops.
 * Otherwise it requests file type 8, tagged with that device type, and its callback routes status,
 * failure and received bytes to the emitter. On data, saveBatteryFile sets filePath and fileName
 * and writes the file, and the success message then reads those fields, so the save must run
 * first.
 */
package app.elabel;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import app.battery.excel.BatteryTestExcelHelper;
import app.export.AbstractExport;
import app.export.config.FileDownloadConfig;
import app.live.ServiceConnector;
import app.log.AppLogger;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinMonitorServiceApi;
import app.resumption.ResumptionCacheUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * 蓄电池测试报告
 */
public class BatteryTestExport extends BaseFileExporter {
    public static final String LOG_TAG = "BatteryTestExport";

    /**
     * 文件名称格式
     */
    public static final String BATTERY_FILE_FORMAT = "BatteryTest_%s_%s.csv";
    /**
     * 临时文件名称
     */
    public static final String BATTERY_TMP_NAME = "BatteryTest.tmp";
    /**
     * 文件类型code
     */
    public static final int BATTERY_FILE_TYPE = 8;
    /**
     * Set by saveBatteryFile to the output file's full path and name; onData passes them to
     * sendSuccessMessage after a successful save.
     */
    public String filePath;
    public String fileName;
    /**
     * Device type id chosen by findBatteryDeviceType; it also goes into the request data and into
     * the helper that writes the file.
     */
    public String batteryDeviceType;

    public BatteryTestExport(@NonNull ServiceConnector connector,
            @NonNull AbstractExport.ExportListener listener) {
        super(connector, listener);
    }

    @Override
    public boolean doExport(String sourcePath, String saveName,
            boolean showStatus, ObservableEmitter<FileDownloadItem> emitter) {
        findBatteryDeviceType();
        // No supported device was found, so the item reports status -1 at progress 100 with the
        // battery-device message, and no download starts.
        if (TextUtils.isEmpty(batteryDeviceType)) {
            emitter.onNext(new FileDownloadItem().setMessage(Kits.getString(R.string.pli_battery_device))
                    .setStatus(-1).setProgress(100));
            return false;
        } else {
            // Request data is two zero bytes followed by the bytes that ByteUtil.hexStringToBytes
            // makes from the device type id.
            ByteBuf buffer = new ByteBuf();
            buffer.appendByte((byte) 0);
            buffer.appendByte((byte) 0);
            buffer.appendBytes(ByteUtil.hexStringToBytes(batteryDeviceType));
            FileDownloadConfig downloadConfig = new FileDownloadConfig();
            downloadConfig.showProgress = showStatus;
            downloadConfig.compressed = false;
            downloadConfig.setCustomData(buffer.getBuffer());
            downloadConfig.fileType = BatteryTestExport.BATTERY_FILE_TYPE;
            // The download goes into a temporary file in the same directory that later holds the
            // .csv file.
            downloadConfig.savePath = getSourcePath() + File.separator + BATTERY_TMP_NAME;
            return listener.startExport(applyResumptionConfig(downloadConfig), new AbstractExport.ExportCallback() {
                @Override
                public void onStatus(int status) {
                    sendProgressMessage(emitter, status, showStatus, 0);
                }

                @Override
                public void onFailure(int reason, String message) {
                    sendErrorMessage(emitter, message);
                }

                @Override
                public void onData(byte[] fileData) {
                    AppLogger.error(LOG_TAG, "export battery test--->" + ByteUtil.printHexBinary(fileData));
                    // A failed save reports an error with a null message.
                    if (saveBatteryFile(fileData)) {
                        sendSuccessMessage(emitter, filePath, fileName, null);
                    } else {
                        sendErrorMessage(emitter, null);
                    }
                }
            });
        }
    }

    @Override
    public String getSourcePath() {
        // Directory shared by the temporary download and the final file, built from fixed segments
        // plus the current device UUID.
        return FileUtils.getDirFilePath("liveC", "bin", "file",
                "OMTool_logs", ResumptionCacheUtils.buildDevUuid());
    }

    @Override
    public String getOutputName() {
        // No output name is used here; saveBatteryFile builds the file name itself.
        return null;
    }

    /**
     * 加载蓄电池设备信息
     */
    public final void findBatteryDeviceType() {
        List<com.velrotia.app.platform.monitormanager.Device> deviceList =
                getServiceManager().create(BinMonitorServiceApi.class).getEquipmentList();
        // A null or empty list logs and returns, leaving batteryDeviceType unchanged.
        if (Kits.isEmpty(deviceList)) {
            AppLogger.error(LOG_TAG, "initBatteryType , deviceList is null or size = 0");
            return;
        }
        // Scans in list order and keeps the first id equal to one of the two accepted strings; if
        // none matches, batteryDeviceType keeps its previous value, which is null on a fresh
        // instance.
        for (com.velrotia.app.platform.monitormanager.Device device : deviceList) {
            String deviceTypeId = device.getDeviceTypeId();
            // 只有0x8018和0x8004 才能返回对应导出
            if (TextUtils.equals(deviceTypeId, "0x8004") || TextUtils.equals(deviceTypeId, "0x8018")) {
                batteryDeviceType = deviceTypeId;
                break;
            }
        }
    }

    /**
     * 存储蓄电池数据
     *
     * @param fileData 文件数据
     * @return 是否成功
     */
    public final boolean saveBatteryFile(byte[] fileData) {
        String signalVersion = querySignalVersion();
        String date = DateUtils.getDatetime("yyyyMMddHHmmss", System.currentTimeMillis());
        // An empty or null signal version becomes an empty segment, giving e.g.
        // BatteryTest__<yyyyMMddHHmmss>.csv with two underscores.
        fileName = String.format(Locale.ROOT, BATTERY_FILE_FORMAT, TextUtils.isEmpty(signalVersion) ? "" : signalVersion,
                date);
        filePath = getSourcePath() + File.separator + fileName;
        // The helper gets the same timestamp used in the file name, and its parseAndExport result
        // is this method's result.
        BatteryTestExcelHelper excelHelper = new BatteryTestExcelHelper(batteryDeviceType, signalVersion,
                filePath, date);
        return excelHelper.parseAndExport(fileData);
    }

    public BatteryTestExport(int type) {
        super(type);
    }

    public BatteryTestExport(int type, int extra) {
        super(type);
    }
}
