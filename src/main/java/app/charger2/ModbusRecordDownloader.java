/*
 * Fetches a page of month charge records from the charger through services obtained from a router.
 * After a validity check, it sends the one-byte query 0x26 and reads a file length from the reply.
 * It then sends the caller's page-parameter map as a download request and parses the returned
 * bytes into a MonthRecordPageBean. Each path shown ends with one onNext and then onComplete;
 * failures arrive as responses with code -1, not through onError. A lazily created singleton
 * supplies the shared instance.
 */
package app.charger2;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.MonthRecordPageBean;
import com.velrotia.app.platform.common.BaseResponse;

import app.charge.signal.ChargerRecordParsingHelper;
import app.connector.ByteHexUtil;
import com.didi.drouter.api.DRouter;
import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Map;

/**
 * Modbus协议下充电记录页实现
 */
public class ModbusRecordDownloader {
    public static final String TAG = "ModbusBinAdapterDownLoadFileManger";

    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR = 1;

    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile ModbusRecordDownloader instance; // 单例实例

    public static ModbusRecordDownloader getInstance() {
        if (instance == null) {
            synchronized (ModbusRecordDownloader.class) {
                if (null == instance) {
                    instance = new ModbusRecordDownloader();
                }
            }
        }
        return instance;
    }

    public Observable<BaseResponse<MonthRecordPageBean>> queryMonthRecords(Map<String, Object> pageParams) {
        // create defers the work, so each subscription repeats the whole check, query and download
        // sequence.
        return Observable.create(emitter -> {
            downloadRecordFile(pageParams, emitter);
        });
    }

    public final void downloadRecordFile(Map<String, Object> pageParams, ObservableEmitter<BaseResponse<MonthRecordPageBean>> emitter)
            throws Throwable {
        DeviceIoCallbacks.Checkable2 obifValid =
                DRouter.build(DeviceIoCallbacks.Checkable2.class).getService();
        if (!obifValid.check()) {
            AppLogger.error(TAG, "downLoadModbusChargerRecord v2 version isValid = false," +
                    " File download cancel to obtain v2 data for modbus.");
            // This failure is delivered as a normal value with code -1 and an empty message, so
            // subscribers must check the code rather than wait for onError.
            emitter.onNext(buildErrorResponse(""));
            emitter.onComplete();
            return;
        }
        DeviceIoCallbacks.ByteIoCallbacks loadFileServiceV2 =
                DRouter.build(DeviceIoCallbacks.ByteIoCallbacks.class).getService();
        // Both outcomes of this query can lead on to the download; the query only prevents it when
        // the reply reports a length of exactly 0.
        loadFileServiceV2.writeByte((byte) 0x26, result -> {
            processQueriedFile(emitter, loadFileServiceV2, pageParams, result);
        }, errorCode -> {
            handleQueryFailure(loadFileServiceV2, pageParams, emitter, errorCode);
        });
    }

    public final void processQueriedFile(ObservableEmitter<BaseResponse<MonthRecordPageBean>> emitter,
            DeviceIoCallbacks.ByteIoCallbacks loadFileServiceV2, Map<String, Object> pageParams, byte[] result) {
        AppLogger.info(TAG, ByteHexUtil.appendHexTo(result, new StringBuilder("queryFileSync ")));
        int length = parseFileLength(result);
        // Only a length of exactly 0 skips the download. parseFileLength returns 1 on any failed
        // check, so a malformed reply still proceeds to loadFile.
        if (length == 0) {
            emitter.onNext(ChargerRecordParsingHelper.createEmptyRecordPageResponse());
            emitter.onComplete();
        } else {
            loadFile(loadFileServiceV2, pageParams, emitter);
        }
    }

    public final void handleQueryFailure(DeviceIoCallbacks.ByteIoCallbacks loadFileServiceV2,
            Map<String, Object> pageParams, ObservableEmitter<BaseResponse<MonthRecordPageBean>> emitter, Integer errorCode) {
        AppLogger.info(TAG, "queryFileSync failed " + errorCode);
        // A failed query is not fatal; the download is attempted anyway with the same parameters.
        loadFile(loadFileServiceV2, pageParams, emitter);
    }

    /**
     * 构建失败响应
     */
    public final BaseResponse<MonthRecordPageBean> buildErrorResponse(String message) {
        BaseResponse<MonthRecordPageBean> baseResponse = new BaseResponse<>();
        baseResponse.setCode(-1);
        baseResponse.setMsg(message);
        return baseResponse;
    }

    /**
     * 解析文件长度，校验不通过时返回1
     */
    public final int parseFileLength(byte[] result) {
        // Reads fixed offsets in the reply. Bytes 5–6 must be 0, bytes 7–8 must be positive, and
        // bytes 11–12 (offset 2 of the 8-byte block at 9) must be 0. Bytes 13–16 then give the
        // length. A reply shorter than 17 bytes makes arraycopy throw IndexOutOfBoundsException.
        byte[] dataStore = new byte[2];
        System.arraycopy(result, 5, dataStore, 0, 2);
        if (ByteUtil.bytesToInt(dataStore) != RESULT_OK) {
            return RESULT_ERROR;
        }
        System.arraycopy(result, 7, dataStore, 0, 2);
        if (ByteUtil.bytesToInt(dataStore) <= 0) {
            return RESULT_ERROR;
        }

        byte[] storeChargeRecordBuf = new byte[8];
        System.arraycopy(result, 9, storeChargeRecordBuf, 0, 8);
        System.arraycopy(storeChargeRecordBuf, 2, dataStore, 0, 2);
        if (ByteUtil.bytesToInt(dataStore) != RESULT_OK) {
            return RESULT_ERROR;
        }
        // 文件长度
        byte[] fileLength = new byte[4];
        System.arraycopy(storeChargeRecordBuf, 4, fileLength, 0, 4);
        return ByteUtil.bytesToInt(fileLength);
    }

    public final void loadFile(
            DeviceIoCallbacks.ByteIoCallbacks loadFileServiceV2,
            Map<String, Object> filePathRequest,
            ObservableEmitter<BaseResponse<MonthRecordPageBean>> emitter) {
        // The page-parameter map serves as the request here and is passed on again so the parser
        // can use it on the reply.
        loadFileServiceV2.write(filePathRequest,
                result -> {
                    parseDownloadedBytes(emitter, filePathRequest, result);
                },
                errorCode -> {
                    handleDownloadFailure(emitter, errorCode);
                });
    }

    public static void parseDownloadedBytes(ObservableEmitter<BaseResponse<MonthRecordPageBean>> emitter,
            Map<String, Object> filePathRequest, byte[] result) {
        String hexData = ByteUtil.bytesToHexString(result);
        // An empty reply, such as a zero-length array, yields the default record page instead of
        // an error.
        if (StringUtils.isEmptySting(hexData)) {
            AppLogger.info(TAG, "startDownloadModbusChargerRecord v2 " +
                    "data download success, response data is empty.");
            emitter.onNext(ChargerRecordParsingHelper.createRecordPageResponse());
            emitter.onComplete();
            return;
        }
        AppLogger.info(TAG, "startDownloadModbusChargerRecord v2 " +
                "data download success, start parsing byte data.");
        BaseResponse<MonthRecordPageBean> response = ChargerRecordParsingHelper.parseV2StorageRecords(result,
                filePathRequest);
        emitter.onNext(response);
        emitter.onComplete();
    }

    public final void handleDownloadFailure(ObservableEmitter<BaseResponse<MonthRecordPageBean>> emitter, Integer errorCode) {
        AppLogger.error(TAG, "startDownloadModbusChargerRecord v2 version fail to obtain " +
                "v2 data for modbus, onError errorCode = " + errorCode);
        // Unlike the validity-check failure, this response carries a localized message looked up
        // by key.
        emitter.onNext(buildErrorResponse(Kits.getString("i18n_fi_sun_special_faile_get_data_msg")));
        emitter.onComplete();
    }
}
