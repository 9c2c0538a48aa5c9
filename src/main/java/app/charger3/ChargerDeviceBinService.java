/*
 * Adapts the ChargerApi calls to binary command services. The connector's factory creates three
 * service interfaces: charge, signal and monitor. Most methods pass a call straight through.
 * Longer exchanges are wrapped in Observable.create: file downloads of charge records, start and
 * stop commands that wait for a reply, and timed device checks. The field binFileManager holds the
 * single download in flight. Export and latest-record requests refuse with code -8 while it is
 * set, but getChargeRecord replaces it. deviceMap caches equipment info loaded by
 * fetchChargerDeviceInfo and setMaxPower. The parsers walk downloaded buffers: a 12-byte header,
 * then records that each start with a 4-byte index and a 4-byte length.
 */
package app.charger3;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import app.bin.helper.BinDeviceCheckHelper;
import app.bin.helper.ChargerDeviceMapper;
import app.bin.helper.LiveBinDownloadHelper;
import app.bin.protocol.BinCommandCode;
import app.bin.protocol.BinLength;
import app.bin.protocol.DefaultResponseParser;
import app.charge.signal.ChargerRecordParsingHelper;
import app.charge.signal.CommandTimeoutWaiter;
import app.charge.signal.LiveChargingDataHelper;
import app.renbedor.api.ChargerApi;
import app.common.BaseResponseCreator;
import app.connect.ServiceFacade;
import app.connector.ByteHexUtil;
import app.device.DeviceApi;
import app.export.config.FileDownloadConfig;
import app.live.ServiceConnector;
import app.log.AppLogger;
import app.modbus.bytes.StringUtils2;
import app.monitor.ups.ResponseFactory;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.NumberFormatUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.AppointmentConfig;
import com.velrotia.app.platform.renbedor.bean.ChargeRecordNewBean;
import com.velrotia.app.platform.renbedor.bean.ChargerConfigBean;
import com.velrotia.app.platform.renbedor.bean.ChargerDeviceInfo;
import com.velrotia.app.platform.renbedor.bean.ChargerWifiMode;
import com.velrotia.app.platform.renbedor.bean.ChargingConfig;
import com.velrotia.app.platform.renbedor.bean.ChargingRecordItem;
import com.velrotia.app.platform.renbedor.bean.ChargingStartResponse;
import com.velrotia.app.platform.renbedor.bean.ChargingStatusInfo;
import com.velrotia.app.platform.renbedor.bean.ChargingStopResponse;
import com.velrotia.app.platform.renbedor.bean.CheckDeviceResultBean;
import com.velrotia.app.platform.renbedor.bean.Cmd4706SingleResponse;
import com.velrotia.app.platform.renbedor.bean.DeviceTimeBean;
import com.velrotia.app.platform.renbedor.bean.LockConfig;
import com.velrotia.app.platform.renbedor.bean.MonthChargeRecordBean;
import com.velrotia.app.platform.renbedor.bean.MonthRecordPageBean;
import com.velrotia.app.platform.renbedor.bean.PrepareChargingStartResponse;
import com.velrotia.app.platform.renbedor.bean.WifiBean;
import com.velrotia.app.platform.renbedor.bean.WifiResultBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.bean.NextTripInfoBean;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.usermanager.bean.LoginUserInfoBean;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bean.LiveAlarmInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinChargeServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinMonitorServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSimpleBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.QueryLatestRecordParamBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Provides functionality for bin charge devices.
 *
 */
public class ChargerDeviceBinService implements ChargerApi {
    public static final String LOG_TAG = "ChargerDeviceBinService";

    /**
     * Tool device all id. Used to query device information.
     */
    public static final String ALL_DEVICES_ID = "0xFFFF";

    /**
     * Device type ID whose signals are queried for the next trip info.
     */
    private static final String DC_DEVICE_TYPE_ID = "0xB20A";

    /**
     * Charger max power ID.
     */
    public static final String MAX_POWER_SIGNAL_ID = "0x2006";

    /**
     * Charger device type id.
     */
    private static final String CHARGER_DEVICE_TYPE_ID = "0xb209";

    /**
     * Data type put on the LiveSignalInfo that setMaxPower delivers, so the max power is sent as a
     * string value.
     */
    public static final byte SIGNAL_DATA_TYPE_STRING = 7;

    /**
     * Code returned by setMaxPower when the result entry for the max power signal is missing or
     * cannot be parsed as an int.
     */
    public static final int DEFAULT_ERROR_CODE = 255;

    /**
     * The length of the time byte array.
     */
    public static final int TIME_BYTES_LENGTH = 6;

    /**
     * The maximum number of charging records to be queried.
     */
    public static final int MAX_RECORD_COUNT = 20;

    /**
     * The next trip feature can be displayed only when the working status is 2.
     */
    public static final String NEXT_TRIP_SUPPORTED_STATUS = "2";

    /**
     * Config type of the appointment config.
     */
    public static final int CONFIG_TYPE_APPOINTMENT = 1;

    /**
     * Ruler value accepted besides the range 0 to 127.
     */
    public static final int RULER_MAX_VALUE = 256;

    /**
     * Passed as the second argument of queryAuthConfig in getLockConfig.
     */
    public static final int QUERY_COUNT_ZERO = 0;
    /**
     * Passed as the first argument of syncLatestRecordNumber, both in getCmd4706Response and in
     * getLatestChargingRecord.
     */
    public static final int QUERY_COUNT_ONE = 1;

    /**
     * Execute response to export the charging record command.
     */
    public static final int COMMAND_CHARGE_RECORD = 0x83;
    /**
     * Four zero bytes sent with getAlarmList by listDeviceSerials.
     */
    public static final byte[] ALARM_QUERY_PARAMS = {0, 0, 0, 0};
    /**
     * Passed to syncLatestRecordNumber by getCmd4706Response, whereas getLatestChargingRecord
     * passes COMMAND_CHARGE_RECORD to the same call.
     */
    public static final int COMMAND_RECORD_NUMBER = 89;
    /**
     * First byte of the 11-byte payload that buildRequestPayload writes.
     */
    public static final int RECORD_FLAG_ONE = 0x01;
    /**
     * Number of leading bytes that both record parsers skip before the first record.
     * parseChargingRecordList also treats any shorter buffer as a length error.
     */
    public static final int RECORD_HEADER_LENGTH = 12;
    /**
     * Size of one full record entry: the 8-byte prefix plus a 106-byte body.
     * parseChargingRecordList decodes only entries whose length field equals 106 (114 - 8).
     */
    public static final int RECORD_BLOCK_SIZE = 114;
    /**
     * Per-record prefix: a 4-byte record index followed by a 4-byte body length. Both have their
     * byte order reversed before conversion.
     */
    public static final int RECORD_LENGTH_FIELD_SIZE = 8;

    /**
     * Source of the service factory and the connection handed to every download and device-check
     * helper.
     */
    public final ServiceConnector serviceConnector;
    public final BinChargeServiceApi chargeServiceApi;
    public final BinSignalServiceApi signalServiceApi;
    public final BinMonitorServiceApi monitorServiceApi;
    /**
     * Non-null exactly while a file download started by this class is in flight. releaseFileHelper
     * sets it back to null after the listener is released.
     */
    public LiveBinDownloadHelper binFileManager;
    /**
     * Emitter of the latest getChargeRecord subscription. It is kept so that a newer request can
     * complete it when it takes over the download.
     */
    public ObservableEmitter<BaseResponse<MonthRecordPageBean>> chargeRecordEmitter;
    /**
     * Cached equipment map for all devices. It is fetched again only when it is null or empty.
     */
    public HashMap<String, Device> deviceMap;
    /**
     * Helper of the most recent checkDevice subscription. Each call overwrites the reference.
     */
    public BinDeviceCheckHelper deviceCheckTask;

    /**
     * Constructor.
     *
     * @param serviceConnector The connector.
     */
    public ChargerDeviceBinService(ServiceConnector serviceConnector) {
        // Each API below is built from the same factory of this connector, so all three share its
        // connection.
        this.serviceConnector = serviceConnector;
        this.chargeServiceApi = serviceConnector.getServiceFactory().create(BinChargeServiceApi.class);
        this.signalServiceApi = serviceConnector.getServiceFactory().create(BinSignalServiceApi.class);
        this.monitorServiceApi = serviceConnector.getServiceFactory().create(BinMonitorServiceApi.class);
    }

    @Override
    public Observable<BaseResponse<CheckDeviceResultBean>> checkDevice(long intervalTime, long timeout) {
        // Nothing starts until subscription. Each subscriber gets its own BinDeviceCheckHelper,
        // which emits through CheckDeviceCallback until it completes or fails.
        return Observable.create(emitter -> startDeviceCheck(intervalTime, timeout, emitter));
    }

    @Override
    public Observable<BaseResponse<List<String>>> listDeviceSerials() {
        // The name speaks of device serials, but the result holds keys built from the alarm list
        // by buildAlarmKey, one string per usable alarm.
        return chargeServiceApi.getAlarmList(ALARM_QUERY_PARAMS)
                .map(ChargerDeviceBinService::collectRecords);
    }

    @Override
    public Observable<BaseResponse<Cmd4706SingleResponse>> getCmd4706Response() {
        // Asks for one latest record number with command 89. The reply is returned as it comes,
        // without checks.
        return chargeServiceApi.syncLatestRecordNumber(QUERY_COUNT_ONE, COMMAND_RECORD_NUMBER);
    }

    @Override
    public Observable<BaseResponse<MonthRecordPageBean>> getChargeRecord(Map<String, Object> condition) {
        AppLogger.info(LOG_TAG, "getChargeRecord v1 method executing.");
        // If no log sync is pending for command 0x83, an empty record page is returned at once and
        // no download starts.
        if (!ChargerRecordParsingHelper.isLogSyncPending(chargeServiceApi, COMMAND_CHARGE_RECORD)) {
            AppLogger.info(LOG_TAG, "getChargeRecord v1 return no data.");
            return Observable.just(ChargerRecordParsingHelper.createEmptyRecordPageResponse());
        }
        // The previous emitter is replaced when the new request is subscribed.
        return Observable.create((em) -> requestChargeRecordV1(condition, em));
    }

    /**
     * Bridges the listener of the device-check helper to an Rx emitter. onResponse may fire many
     * times and leaves the stream open. onFailure and onComplete end it.
     */
    public static class CheckDeviceCallback implements BinDeviceCheckHelper.CheckListener {
        public final ObservableEmitter<BaseResponse<CheckDeviceResultBean>> emitter;

        public CheckDeviceCallback(ObservableEmitter<BaseResponse<CheckDeviceResultBean>> em) {
            emitter = em;
        }

        @Override
        public void onFailure(String msg) {
            // A failure reaches the subscriber as a failed BaseResponse item followed by
            // completion, not as an Rx error.
            emitter.onNext(BaseResponse.fail(msg));
            emitter.onComplete();

        }

        @Override
        public void onResponse(BaseResponse<CheckDeviceResultBean> response) {
            // Intermediate results are forwarded without completing, so the stream stays open for
            // further check results.
            emitter.onNext(response);
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
        }
    }

    public final void startDeviceCheck(long intervalTime,
                                       long timeout,
                                       ObservableEmitter<BaseResponse<CheckDeviceResultBean>> em) throws Throwable {
        // A fresh helper with the default parameters is built on each subscription and replaces
        // any earlier reference in deviceCheckTask.
        deviceCheckTask = new BinDeviceCheckHelper(BinDeviceCheckHelper.createDefaultParam(), serviceConnector);
        deviceCheckTask.configure(intervalTime, timeout, new CheckDeviceCallback(em));
        // The timer starts only after configure has attached the interval, the timeout and the
        // callback.
        deviceCheckTask.startTimer();
    }

    @Nullable
    public static String buildAlarmKey(LiveAlarmInfo alarm) {
        // A null alarm gives an empty key, which filterAndCollectRecords then drops.
        if (alarm == null) {
            return "";
        }
        // The alarm id arrives as a hex string. It is turned into bytes and then into an integer
        // string, so the key holds the id as a decimal number.
        String alarmId = String.valueOf(ByteUtil.bytesToIntString(ByteUtil.hexStringToBytes(alarm.getActiveAlmId())));
        // Turns the activation time from "yyyy-MM-dd HH:mm:ss" into the compact form
        // "yyyyMMddHHmmss" by way of a timestamp.
        String alarmTime = DateUtils.getDatetime("yyyyMMddHHmmss",
                DateUtils.getTimestamp("yyyy-MM-dd HH:mm:ss", alarm.getActiveAlarmTime()));
        // Key layout: level, a fixed 0, the numeric id and the compact time, joined by hyphens.
        // For example, a level of 2 and an id whose bytes give 37 produce "2-0-37-" followed by
        // the 14-digit time.
        return alarm.getLevel() + "-" + 0 + "-" + alarmId + "-" + alarmTime;
    }

    public final void requestChargeRecordV1(Map<String, Object> param, ObservableEmitter<BaseResponse<MonthRecordPageBean>> em)
            throws Throwable {
        // binFileManager is shared by every download method, so a new getChargeRecord also cuts
        // off an export or a latest-record download. Only a previous getChargeRecord emitter is
        // completed here, and it ends without an item.
        if (binFileManager != null) {
            AppLogger.info(LOG_TAG,
                    "getChargeRecord v1 version the device is busy. release manager helper, re-create manager helper.");
            binFileManager.releaseListener();
            binFileManager = null;
            if (chargeRecordEmitter != null) {
                chargeRecordEmitter.onComplete();
            }
        }
        chargeRecordEmitter = em;
        // The request packet comes from the parsing helper for file command 0x83, the same command
        // that the pending-sync check used.
        binFileManager = new LiveBinDownloadHelper(serviceConnector, ChargerRecordParsingHelper.createFileTransferPacket(COMMAND_CHARGE_RECORD),
                new LiveBinDownloadHelper.DownloadListener() {
                    @Override
                    public void onProgress(int percent) {
                        AppLogger.info(LOG_TAG, "getChargeRecord v1 version progress = " + percent);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        // Code -1 marks the failure. The data is still set to an empty page below,
                        // so consumers never get a null page.
                        BaseResponse<MonthRecordPageBean> response = BaseResponseCreator.withCode(-1);
                        // Only error code -2 can show the device's own message, and only when that
                        // message is non-empty. Every other code shows the generic download-failed
                        // text.
                        if (errorCode == -2) {
                            response.setMsg(StringUtils.isEmptySting(message)
                                    ? Kits.getString(R.string.uikit_download_failed) : message);
                        } else {
                            response.setMsg(Kits.getString(R.string.uikit_download_failed));
                        }
                        response.setData(ChargerRecordParsingHelper.createEmptyRecordPage());
                        AppLogger.error(LOG_TAG, "getChargeRecord v1 version onError errorCode = " + errorCode
                                + " message = " + message);
                        // The helper is released before the item is emitted, so anything triggered
                        // by the emitted failure sees no download in flight.
                        releaseFileHelper();
                        chargeRecordEmitter.onNext(response);
                        chargeRecordEmitter.onComplete();
                    }

                    @Override
                    public void onSuccess(byte[] response) {
                        AppLogger.info(LOG_TAG, "getChargeRecord v1 version onSuccess.");
                        // The caller's condition map travels into the parser, where it filters the
                        // records by month. On success the helper is released only after
                        // completion.
                        chargeRecordEmitter.onNext(parseStorageRecordsV1(response, param));
                        chargeRecordEmitter.onComplete();
                        releaseFileHelper();
                    }
                });
        binFileManager.startDownload();
    }

    /**
     * Parse the charging record package data of version 1
     *
     * @param responseData Packages returned by the system.
     * @return the charging record response of version 1
     */
    public final BaseResponse<MonthRecordPageBean> parseStorageRecordsV1(byte[] responseData, Map<String, Object> param) {
        // This default page response is returned unchanged when the data is null, empty or shorter
        // than 160 bytes. The code is set to 0 only after a full parse.
        BaseResponse<MonthRecordPageBean> response = ChargerRecordParsingHelper.createRecordPageResponse();

        if (responseData == null || responseData.length == 0) {
            AppLogger.error(LOG_TAG, "parsingStorageChargingRecordData v1 version responseData = null.");
            return response;
        }
        AppLogger.info(LOG_TAG,
                ByteHexUtil.appendHexTo(responseData, new StringBuilder("parsingStorageChargingRecordData v1 version responseData = ")));
        int respDataLength = responseData.length;
        // Buffers under 160 bytes are rejected outright, before the record count is read.
        if (respDataLength < 160) {
            AppLogger.error(LOG_TAG, "parsingStorageChargingRecordData v1 version responseData length error, " +
                    "respDataLength = " + respDataLength);
            return response;
        }
        // Parse the valid data.
        int chargerRecordNum = ChargerRecordParsingHelper.readRecordCount(responseData);
        List<ChargeRecordNewBean> chargeRecordNewList = new ArrayList<>();
        // Records follow the 12-byte header. The count read from the header is only an upper
        // bound, since the bounds checks below can end the loop early.
        int currentIndex = RECORD_HEADER_LENGTH;
        for (int index = 0; index < chargerRecordNum; index++) {
            // The 8-byte prefix must fit in the buffer. With a 200-byte buffer, an offset of 193
            // stops the loop, because 193 > 200 - 8.
            if (currentIndex > respDataLength - RECORD_LENGTH_FIELD_SIZE) {
                AppLogger.error(LOG_TAG, "parsingV1StorageChargingRecordData record header out of range, i = "
                        + index + " currentIndex = " + currentIndex);
                break;
            }
            byte[] chargingRecordIndexByte = new byte[4];
            System.arraycopy(responseData, currentIndex, chargingRecordIndexByte, 0, 4);
            // The 4 index bytes have their order reversed before they are turned into an int. The
            // same is done with the length bytes below.
            int chargerRecordIndex = ByteUtil.bytesToInt(ByteUtil.reverseArray(chargingRecordIndexByte));
            AppLogger.info(LOG_TAG, "parsingV1StorageChargingRecordData i = " + index + " recordIndex = "
                    + chargerRecordIndex);
            byte[] chargingRecordLenByte = new byte[4];
            System.arraycopy(responseData, currentIndex + 4, chargingRecordLenByte, 0, 4);
            int recordDataLength = ByteUtil.bytesToInt(ByteUtil.reverseArray(chargingRecordLenByte));
            // The offset moves past the prefix before the length is checked, so the check below
            // compares against the bytes left for the body.
            currentIndex += RECORD_LENGTH_FIELD_SIZE;
            AppLogger.info(LOG_TAG, "parsingV1StorageChargingRecordData recordDataLength = " + recordDataLength);
            // Rejects negative lengths and lengths that run past the buffer. With 300 bytes and an
            // offset of 20, a length of 290 fails, since 290 > 280. Records parsed so far are
            // kept.
            if (recordDataLength < 0 || recordDataLength > respDataLength - currentIndex) {
                AppLogger.error(LOG_TAG, "parsingV1StorageChargingRecordData recordDataLength out of range, i = "
                        + index + " recordDataLength = " + recordDataLength);
                break;
            }
            byte[] recordDataAry = new byte[recordDataLength];
            System.arraycopy(responseData, currentIndex, recordDataAry, 0, recordDataLength);
            // The loop counter goes in as the second argument. parseChargeRecordBean uses it only
            // for logging, and the body is always parsed from offset 0.
            ChargeRecordNewBean chargeRecordBean = parseChargeRecordBean(recordDataAry, index);
            chargeRecordBean.setChargerRecordIndex(chargerRecordIndex);
            currentIndex += recordDataLength;
            chargeRecordNewList.add(chargeRecordBean);
        }
        // Records are grouped into months, then filtered by the caller's condition, then logged.
        // The total counts the effective records that remain.
        List<MonthChargeRecordBean> list = ChargerRecordParsingHelper.groupRecordsByMonth(chargeRecordNewList);
        MonthRecordPageBean pageData = response.getData();
        list = ChargerRecordParsingHelper.filterRecordsByMonth(list, param);
        list = ChargerRecordParsingHelper.logMonthRecords(list);
        pageData.setRecords(list);
        pageData.setTotal(ChargerRecordParsingHelper.countEffectiveRecords(list));
        // Everything is returned as a single page: page 1 with a page size of 1000.
        pageData.setPageNo(1);
        pageData.setPageSize(1000);
        response.setData(pageData);
        response.setCode(0);
        return response;
    }

    public final ChargeRecordNewBean parseChargeRecordBean(byte[] recordDataAry, int currentIndex) {
        // The incoming value is kept for the log line, and the parameter is then reused as the
        // running offset within the record body.
        int recordIndex = currentIndex;
        ChargeRecordNewBean chargeRecordBean = new ChargeRecordNewBean();
        // The header takes bytes 0 to 89. The fields that follow sit at 90 (duration), 94
        // (energy), 98 (start reason), 102 (stop reason), 106 (32-byte account) and 138 (2-byte
        // mode), so a body must hold at least 140 bytes.
        currentIndex = parseRecordHeader(recordDataAry, 0, chargeRecordBean, currentIndex);
        int chargingDuration = ByteUtil.bytesToInt(ChargerRecordParsingHelper.readBytesSegment(recordDataAry, currentIndex, 4, true));
        chargeRecordBean.setTotalTime(chargingDuration);
        currentIndex += 4;

        int chargingElectricityInt = ByteUtil.bytesToInt(ChargerRecordParsingHelper.readBytesSegment(recordDataAry, currentIndex, 4, true));
        // The raw energy is divided by 1000 through a double and then a string. For example, 12345
        // becomes the BigDecimal 12.345.
        BigDecimal decimal = new BigDecimal(String.valueOf(chargingElectricityInt / 1000.0));
        chargeRecordBean.setTotalPower(decimal);
        currentIndex += 4;

        int chargingStartupReason = ByteUtil.bytesToInt(ChargerRecordParsingHelper.readBytesSegment(recordDataAry, currentIndex, 4, true));
        chargeRecordBean.setStartReason(chargingStartupReason);
        currentIndex += 4;

        int chargingEndReason = ByteUtil.bytesToInt(ChargerRecordParsingHelper.readBytesSegment(recordDataAry, currentIndex, 4, true));
        chargeRecordBean.setStopReason(chargingEndReason);
        currentIndex += 4;

        // Text fields are read with the flag false, while numeric fields use true.
        byte[] accountIdByte = ChargerRecordParsingHelper.readBytesSegment(recordDataAry, currentIndex, 32, false);
        String accountIdStr = ByteUtil.byteToString(accountIdByte);
        chargeRecordBean.setAccountId(accountIdStr);
        currentIndex += 32;

        int chargingMode = ByteUtil.bytesToInt(ChargerRecordParsingHelper.readBytesSegment(recordDataAry, currentIndex, 2, true));
        // The mode is the last field, so the offset is not advanced after it.
        chargeRecordBean.setChargeMode(chargingMode);

        AppLogger.info(LOG_TAG, "parsingMonthChargeRecordBean currentIndex = " + recordIndex
                + " chargingDuration = " + chargingDuration + " chargingElectricityInt = " + chargingElectricityInt
                + " chargingElectricity = " + decimal + " chargingStartupReason = " + chargingStartupReason
                + " chargingEndReason = " + chargingEndReason + " accountIdStr = " + accountIdStr
                + " chargingMode = " + chargingMode);

        return chargeRecordBean;
    }

    /**
     * Parses the record header (gun, order, serial number, start and stop time).
     *
     * @return the offset right after the header
     */
    public final int parseRecordHeader(byte[] recordDataAry, int index, ChargeRecordNewBean recordNewBean,
                                       int currentIndex) {
        // The gun number sits in the first 2 bytes, followed by a 40-byte order number at +2 and a
        // 40-byte serial at +42.
        int chargingGunNo = ByteUtil.bytesToInt(ChargerRecordParsingHelper.readBytesSegment(recordDataAry, index, 2, true));
        recordNewBean.setGunNumber(chargingGunNo);
        String chargingOrderNo = ByteUtil.byteToString(ChargerRecordParsingHelper.readBytesSegment(recordDataAry, index + 2, 40, false));
        recordNewBean.setOrderNumber(chargingOrderNo);
        byte[] serialNoByte = ChargerRecordParsingHelper.readBytesSegment(recordDataAry, index + 42, 40, false);
        // Only the serial is decoded as UTF-8 and trimmed. The order number goes through
        // ByteUtil.byteToString.
        String chargingSerialNo = new String(serialNoByte, StandardCharsets.UTF_8).trim();
        recordNewBean.setSerialNumber(chargingSerialNo);
        int chargingStartTime = ByteUtil.bytesToInt(ChargerRecordParsingHelper.readBytesSegment(recordDataAry, index + 82, 4, true));
        // The seconds are multiplied as a long. In int arithmetic, any value above 2,147,483
        // seconds would overflow when multiplied by 1000. The formatted text is used only in the
        // log.
        String chargingStartTimeStr = com.velrotia.app.base.util.datetime.DateUtils.transMills2StrYmdHms(chargingStartTime * 1000L);
        // The bean stores the raw seconds as a decimal string, not the formatted date.
        recordNewBean.setStartTime(String.valueOf(chargingStartTime));
        int chargingEndTime = ByteUtil.bytesToInt(ChargerRecordParsingHelper.readBytesSegment(recordDataAry, index + 86, 4, true));
        String chargingEndTimeStr = com.velrotia.app.base.util.datetime.DateUtils.transMills2StrYmdHms(chargingEndTime * 1000L);
        recordNewBean.setStopTime(String.valueOf(chargingEndTime));
        AppLogger.info(LOG_TAG, "parsingChargeRecordNewBeanFirst currentIndex = " + currentIndex
                + " chargingGunNo = " + chargingGunNo + " chargingOrderNo = " + chargingOrderNo
                + " chargingSerialNo = " + chargingSerialNo + " chargingStartTimeStr = " + chargingStartTimeStr
                + " chargingEndTimeStr = " + chargingEndTimeStr);
        // The returned offset is always index + 90, the fixed header size, whatever the lengths of
        // the text fields.
        return index + 90;
    }

    @Override
    public Observable<BaseResponse<NextTripInfoBean>> getNextTipInfo() {
        // Chain: get DeviceApi, load the map for all devices, query three signals on every device
        // of type 0xB20A, then build NextTripInfoBean from the first result row.
        return ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(ChargerDeviceBinService::queryAllDevices)
                .flatMap(this::buildSignalRequests).flatMap(ChargerDeviceBinService::handleNextTripInfo);
    }

    public final ObservableSource<BaseResponse<List<LinkedHashMap<String, String>>>> buildSignalRequests(
            BaseResponse<HashMap<String, Device>> deviceResp) {
        final HashMap<String, Device> deviceMap = deviceResp.getData();
        List<BinSignalParam> inParams = new ArrayList<>();
        // The device type is matched without regard to case. Each match gets its own
        // BinSignalParam with the same three signal ids.
        for (Device device : deviceMap.values()) {
            if (DC_DEVICE_TYPE_ID.equalsIgnoreCase(device.getDeviceTypeId())) {
                BinSignalParam param = new BinSignalParam();
                param.devId = device.getDeviceId();
                List<String> inSigIds = new ArrayList<>();
                // 4612, 4614 and 4615 become hex signal id strings. handleNextTripInfo reads them
                // back with the same conversion, so the keys match.
                inSigIds.add(StringUtils2.intToHexString(4612));
                inSigIds.add(StringUtils2.intToHexString(4614));
                inSigIds.add(StringUtils2.intToHexString(4615));
                param.sigIds = inSigIds;
                inParams.add(param);
            }
        }
        return ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> querySignalsFor(inParams, signalService));
    }

    public static ObservableSource querySignalsFor(List params, SignalService signalService) throws Throwable {
        // The list is supplied to queryTableData through a lambda.
        return signalService.queryTableData(() -> params);
    }

    public static ObservableSource handleNextTripInfo(BaseResponse<List<LinkedHashMap<String, String>>> nextTripResp)
            throws Throwable {
        List<LinkedHashMap<String, String>> infoList = nextTripResp.getData();
        // Only the first row is read, so when several devices match, the other rows are ignored.
        LinkedHashMap<String, String> dataMap = infoList.get(0);
        String workingStatus = dataMap.get(StringUtils2.intToHexString(4612));
        String nextTripTime = dataMap.get(StringUtils2.intToHexString(4614));
        String energy = dataMap.get(StringUtils2.intToHexString(4615));
        AppLogger.info(LOG_TAG, "getNextTipInfo workingStatus = " + workingStatus + " energy = " + energy);
        NextTripInfoBean nextTripInfo = new NextTripInfoBean();
        // Next trip is supported only when the status value equals "2". A missing value gives
        // false.
        nextTripInfo.setSupportNextTrip(NEXT_TRIP_SUPPORTED_STATUS.equals(workingStatus));
        nextTripInfo.setNextTripTime(nextTripTime);
        // The energy string is turned into a float by Kits.strToFloat.
        nextTripInfo.setChargingEnergy(Kits.strToFloat(energy));
        return Observable.just(new BaseResponse<>(nextTripInfo));
    }

    /**
     * On a validation failure, code 999 is returned with the message and no request is sent. The
     * device call itself runs while this method executes, not on subscription, and Observable.just
     * only carries the finished result.
     */
    @Override
    public Observable<BaseResponse<Integer>> setChargeSchedule(int chargeGunNumber, int operType, String startTime,
                                                         String endTime, int ruler) {
        String checkResult = validateAppointmentParams(operType, startTime, endTime, ruler);
        if (!TextUtils.isEmpty(checkResult)) {
            AppLogger.error(LOG_TAG, "appoint config error: " + checkResult + ".");
            return Observable.just(new BaseResponse<>(999, checkResult));
        }
        ChargingConfig chargingConfig = new ChargingConfig();
        chargingConfig.setConfigType(CONFIG_TYPE_APPOINTMENT);
        chargingConfig.setChargeGunNumber(chargeGunNumber);
        chargingConfig.setChargingSwitch(operType);
        chargingConfig.setStartTime(startTime);
        chargingConfig.setEndTime(endTime);
        chargingConfig.setRuler(ruler);
        BaseResponse<ChargingConfig> bin = chargeServiceApi.setAppointmentConfig(chargingConfig);
        BaseResponse<Integer> response = new BaseResponse<>();
        // With null data the default BaseResponse is returned as it is. A non-zero config status
        // sets code -1, and the status is copied into the data in both cases.
        if (bin.getData() != null) {
            int res = bin.getData().getConfigStatus();
            if (res != 0) {
                AppLogger.error(LOG_TAG, "setAppointmentConfig: setting failed.");
                response.setCode(-1);
            }
            response.setData(res);
        }
        return Observable.just(response);
    }

    public final String validateAppointmentParams(int operType, String startTime, String endTime, int ruler) {
        // Checks run in order and the first failure message is returned. An empty string means
        // every check passed.
        if (operType != 1 && operType != 0) {
            return "The operType can only be 0 or 1.";
        }
        // 256 is accepted as a special value, otherwise the range is 0 to 127. So 127 and 256
        // pass, while 128 and -1 fail.
        if (ruler != RULER_MAX_VALUE
                && (ruler < 0 || ruler > 127)) {
            return "the ruler is incorrect, it must be 256 or between in 0 and 127.";
        }
        if (!isDigitsOnly(startTime)) {
            return "The format of the reservation start time is incorrect. Please confirm and try again.";
        }
        if (!isDigitsOnly(endTime)) {
            return "The format of the reservation end time is incorrect. Please confirm and try again.";
        }
        return "";
    }

    @Override
    public Observable<BaseResponse<Integer>> setChargingSwitch(int chargeGunNumber, int operType) {
        ChargingConfig chargingConfig = new ChargingConfig();
        // Config type 0 with a data length of 4 goes to setAuthConfig, while appointment settings
        // use type 1 through setAppointmentConfig. Here too the call runs while the method
        // executes.
        chargingConfig.setConfigType(0);
        chargingConfig.setChargeGunNumber(chargeGunNumber);
        chargingConfig.setChargingSwitch(operType);
        chargingConfig.setDataLength(4);
        BaseResponse<ChargingConfig> bin = chargeServiceApi.setAuthConfig(chargingConfig);
        BaseResponse<Integer> response = new BaseResponse<>();
        if (bin.getData() != null) {
            int res = bin.getData().getConfigStatus();
            if (res != 0) {
                AppLogger.error(LOG_TAG, "setAuthConfig: setting failed.");
                response.setCode(-1);
            }
            response.setData(res);
        }
        return Observable.just(response);
    }

    public final boolean isDigitsOnly(String str) {
        // Null and empty strings are rejected before the regex, because "^[0-9]*$" would match an
        // empty string.
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // Only ASCII digits pass. For example, "0830" gives true, while "08:30" and "8 30"
            // give false.
            return Pattern.compile("^[0-9]*$").matcher(str).matches();
        }
    }

    @Override
    public Observable<BaseResponse<Integer>> setDeviceTime(byte[] timeBytes, int timeZone) {
        // Exactly 6 time bytes are required, and anything else returns code 999 without contacting
        // the device.
        if (timeBytes == null || timeBytes.length != TIME_BYTES_LENGTH) {
            return ResponseFactory.errorResponse(999, "Params error.");
        }

        // Sends the 6 bytes, the time zone and a fixed 0, then maps the reply through
        // parseSyncTime.
        return chargeServiceApi.syncTime(timeBytes, timeZone, 0).map(ChargerDeviceBinService::parseSyncTime);
    }

    public static BaseResponse parseSyncTime(BaseResponse<BinSimpleBean> bin) throws Throwable {
        BinSimpleBean bean = bin.getData();
        // Success needs three things: a successful response, a non-null bean and a return code of
        // 0. A failure keeps the device's return code in the data when a bean exists.
        if (!bin.isSuccess() || bean == null || bean.getReturnCode() != 0) {
            if (bean != null) {
                return new BaseResponse(-1, "Time sync failed.", bean.getReturnCode());
            }
            return new BaseResponse(-1, "Time sync failed.");
        }
        return new BaseResponse<Integer>(bean.getReturnCode());
    }

    @Override
    public Observable<BaseResponse<ChargingStatusInfo>> queryChargingRecord(int chargeGunNumber) {
        // A null data field only gets an explanatory message. The code is left as the service set
        // it.
        return chargeServiceApi.queryChargingRecord(chargeGunNumber)
                .map(ChargerDeviceBinService::checkChargingRecord);
    }

    @Override
    public Observable<BaseResponse<List<ChargingRecordItem>>> queryChargingRecords(int startNo, int count) {

        // Deferred, so the busy check and the download start only when someone subscribes.
        return Observable.create((em) -> exportChargingRecords(startNo, count, em));
    }

    public final void exportChargingRecords(int startNo, int count, ObservableEmitter<BaseResponse<List<ChargingRecordItem>>> em) throws Throwable {
        // Unlike getChargeRecord, an export never takes over a running download. It answers -8 and
        // leaves the current one alone.
        if (binFileManager != null) {
            em.onNext(new BaseResponse<>(-8, "export ChargingRecord failed, the device is busy. please wait a moment and try again."));
            em.onComplete();
            AppLogger.error(LOG_TAG, "the device is busy. please wait a moment and try again.");
            return;
        }
        // The request uses file type 0x83 with the 11-byte all-zero payload.
        binFileManager = new LiveBinDownloadHelper(serviceConnector, buildEmptyChargeRecordFrame(),
                new LiveBinDownloadHelper.DownloadListener() {
                    @Override
                    public void onProgress(int percent) {

                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        BaseResponse<List<ChargingRecordItem>> response = new BaseResponse<>();
                        response.setCode(-1);
                        response.setMsg("Fail to obtain data");
                        AppLogger.error(LOG_TAG, "exportChargingRecord: Fail to obtain data.");
                        // Releases the shared helper before emitting the failure item.
                        releaseHelperOf(ChargerDeviceBinService.this);
                        em.onNext(response);
                        em.onComplete();
                    }

                    @Override
                    public void onSuccess(byte[] response) {
                        // startNo and count are handed to parseChargingRecordList, which walks the
                        // whole buffer.
                        em.onNext(parseChargingRecordsStatic(ChargerDeviceBinService.this, response, startNo, count));
                        em.onComplete();
                        ChargerDeviceBinService.this.releaseFileHelper();
                    }
                });
        binFileManager.startDownload();

    }

    @Override
    public Observable<BaseResponse<DeviceTimeBean>> obtainDeviceTime() {
        return chargeServiceApi.obtainDeviceTime();
    }

    @Override
    public Observable<BaseResponse<Integer>> confirmPermissions(int chargeGunNumber, int type) {
        return chargeServiceApi.confirmPermission(chargeGunNumber, type);
    }

    @Override
    public Observable<BaseResponse<PrepareChargingStartResponse>> prepareStartCharging(int chargeGunNumber,
                                                                                 String orderNo, String startReason) {
        // Validated before anything is sent. A non-numeric reason returns code 999 immediately.
        Pair<Boolean, Integer> pair = parseStartReason(startReason);
        if (!pair.first) {
            AppLogger.error(LOG_TAG, "startCharging: startReason must be digit.");
            return Observable.just(new BaseResponse<>(999, "startReason must must be digit."));
        }
        // fromCallable defers the synchronous call until subscription. Any exception it throws
        // becomes a code 1000 response through handlePrepareStartError instead of an Rx error.
        return Observable.fromCallable(() -> chargeServiceApi.prepareStartCharging(chargeGunNumber, StringUtils.str2HexStr(orderNo),
                        pair.second))
                .onErrorReturn(ChargerDeviceBinService::handlePrepareStartError);
    }

    public static BaseResponse handlePrepareStartError(Throwable err) throws Throwable {
        AppLogger.error(LOG_TAG,
                ThrowableMessageUtils.appendMessage(err,
                        new StringBuilder("prepareStartCharging failed:")));
        PrepareChargingStartResponse response = new PrepareChargingStartResponse();
        // The payload result is set to 1, and the response code is 1000.
        response.setResult(1);
        return new BaseResponse<>(1000, "Device is no response.", response);
    }

    /**
     * Charging.
     *
     * @param chargeGunNumber Charging gun number.
     * @param orderNo         Charging order serial number.
     * @param startReason     Startup reason.
     * @return Returns the observable of the response.
     */
    @Override
    public Observable<BaseResponse<ChargingStartResponse>> startCharging(int chargeGunNumber,
                                                                   String orderNo, String startReason) {
        // Same validation as in prepareStartCharging. Only a reason that Integer.parseInt accepts
        // goes on to the device.
        Pair<Boolean, Integer> pair = parseStartReason(startReason);
        if (!pair.first) {
            AppLogger.error(LOG_TAG, "startCharging: startReason must be digit.");
            return Observable.just(new BaseResponse<>(999, "startReason must must be digit."));
        }
        return Observable.create((em) -> startChargingFlow(chargeGunNumber, orderNo, pair, em));
    }

    public final void startChargingFlow(int chargeGunNumber, String orderNo, Pair<Boolean, Integer> pair,
            ObservableEmitter<BaseResponse<ChargingStartResponse>> em) throws Throwable {
        LiveChargingDataHelper chargingDataHelper = new LiveChargingDataHelper();
        // The waiter for the CMD_5001 reply is registered before the command is sent, so the reply
        // cannot arrive while nothing is listening.
        new CommandTimeoutWaiter().start(chargingDataHelper, BinCommandCode.CMD_5001,
                data -> onStartChargingResponse(em, data));
        // The order number is sent as converted by str2HexStr. The parsed start reason comes from
        // the pair.
        chargeServiceApi.startCharging(chargeGunNumber, StringUtils.str2HexStr(orderNo), pair.second);
    }

    public final void onStartChargingResponse(ObservableEmitter<BaseResponse<ChargingStartResponse>> em, Object data) {
        BaseResponse<ChargingStartResponse> response = new BaseResponse<>();
        // Any data that is not a ChargingStartResponse, null included, is treated as no reply and
        // gives code 1000.
        if (data instanceof ChargingStartResponse) {
            ChargingStartResponse resp = (ChargingStartResponse) data;
            response.setData(resp);
            // After a reply, a report echoing the device's gun number, order number and serial
            // number is sent back, and only then is the item emitted.
            chargeServiceApi.startChargingReport(resp.getChargeGunNumber(),
                    StringUtils.str2HexStr(resp.getOrderNumber()),
                    StringUtils.str2HexStr(resp.getSerialNumber()));
        } else {
            AppLogger.error(LOG_TAG, "startCharging: response is empty.");
            response.setCode(1000);
            response.setMsg("Device is no response.");
        }
        em.onNext(response);
        em.onComplete();
    }

    public final Pair<Boolean, Integer> parseStartReason(String startReason) {
        try {
            // For example, "12" gives (true, 12). "abc", " 5" and null all throw
            // NumberFormatException and give (false, 0).
            int rea = Integer.parseInt(startReason);
            return new Pair<>(true, rea);
        } catch (NumberFormatException ignore) {
            // ignore exception.
        }
        return new Pair<>(false, 0);
    }

    /**
     * Stop charging.
     *
     * @param chargeGunNumber Charging gun number.
     * @param orderNo         Charging order serial number.
     * @param serialNumber    Serial number.
     * @return Returns the observable of the response.
     */
    @Override
    public Observable<BaseResponse<ChargingStopResponse>> stopCharging(int chargeGunNumber, String orderNo, String serialNumber) {
        return Observable.create((em) -> stopChargingFlow(chargeGunNumber, orderNo, serialNumber, em));
    }

    public final void stopChargingFlow(int chargeGunNumber, String orderNo, String serialNumber,
            ObservableEmitter<BaseResponse<ChargingStopResponse>> em) throws Throwable {
        LiveChargingDataHelper chargingDataHelper = new LiveChargingDataHelper();
        // As with starting, the CMD_5005 waiter is set up before stopCharging is sent.
        new CommandTimeoutWaiter().start(chargingDataHelper, BinCommandCode.CMD_5005,
                data -> onStopChargingResponse(em, data));
        chargeServiceApi.stopCharging(chargeGunNumber, StringUtils.str2HexStr(orderNo), StringUtils.str2HexStr(serialNumber));
    }

    public final void onStopChargingResponse(ObservableEmitter<BaseResponse<ChargingStopResponse>> em, Object data) {
        BaseResponse<ChargingStopResponse> response = new BaseResponse<>();
        // A non-matching or null reply gives code 1000. A valid reply triggers
        // stopChargingResultReport before the item is emitted.
        if (data instanceof ChargingStopResponse) {
            ChargingStopResponse resp = (ChargingStopResponse) data;
            response.setData(resp);
            chargeServiceApi.stopChargingResultReport(
                    resp.getChargeGunNumber(),
                    StringUtils.str2HexStr(resp.getOrderNumber()),
                    StringUtils.str2HexStr(resp.getSerialNumber()));
        } else {
            AppLogger.error(LOG_TAG, "stopCharging: there is no response.");
            response.setCode(1000);
            response.setMsg("Device is no response.");
        }
        em.onNext(response);
        em.onComplete();
    }

    @Override
    public Observable<BaseResponse<Integer>> getChargeCount() {
        // Sends prepareCheckDevice with the same default parameters used by the device-check
        // helper and returns the reply as it comes.
        return chargeServiceApi.prepareCheckDevice(BinDeviceCheckHelper.createDefaultParam());
    }

    @Override
    public Observable<BaseResponse<ChargerDeviceInfo>> getDeviceInfo() {
        // zip waits for both sources before merging. The appointment config is always read for gun
        // 1.
        return Observable.zip(queryChargerDeviceInfo(), getAppointmentConfig(1),
                ChargerDeviceBinService::mergeDeviceAndAppointment);
    }

    public final Observable<BaseResponse<ChargerDeviceInfo>> queryChargerDeviceInfo() {
        return Observable.create((em) -> fetchChargerDeviceInfo(em));
    }

    public final void fetchChargerDeviceInfo(ObservableEmitter<BaseResponse<ChargerDeviceInfo>> em) throws Throwable {
        // The equipment map is fetched on first use and cached in the field for later calls.
        if (deviceMap == null || deviceMap.isEmpty()) {
            deviceMap = monitorServiceApi.getEquipmentInfoByDevId(ALL_DEVICES_ID);
        }
        // Each early exit emits an error item and completes. An empty map gives 1000, no signal
        // ids gives 1000, and empty signal results give 1001.
        if (CollectionUtil.isEmpty(deviceMap)) {
            em.onNext(new BaseResponse<>(1000, "get device msg failed."));
            em.onComplete();
            return;
        }
        ChargerDeviceMapper deviceMapper = new ChargerDeviceMapper(deviceMap);
        List<BinSignalParam> signalInfos = deviceMapper.buildSignalInfos();
        if (signalInfos.isEmpty()) {
            AppLogger.error(LOG_TAG, "getChargerDeviceInfo: No signal id available.");
            em.onNext(new BaseResponse<>(1000, "No signal id available"));
            em.onComplete();
            return;
        }
        // Synchronous signal read for the ids that ChargerDeviceMapper built from the map.
        List<LinkedHashMap<String, String>> signalResult = signalServiceApi.getSignalSync(signalInfos);
        if (signalResult == null || signalResult.isEmpty()) {
            AppLogger.error(LOG_TAG, "getChargerDeviceInfo: signal result is empty.");
            em.onNext(new BaseResponse<>(1001, "signal result is empty"));
            em.onComplete();
            return;
        }
        // The mapper turns the signal rows into device info, and formatPowerValues rounds the
        // powers.
        ChargerDeviceInfo chargerDeviceInfo = formatPowerValues(deviceMapper.buildChargerDeviceInfo(signalResult));
        if (chargerDeviceInfo != null) {
            em.onNext(new BaseResponse<>(chargerDeviceInfo));
            em.onComplete();
        } else {
            AppLogger.error(LOG_TAG, "getChargerDeviceInfo: request failed.");
            em.onNext(new BaseResponse<>(-1, "request failed"));
            em.onComplete();
        }
    }

    @Override
    public Observable<BaseResponse<AppointmentConfig>> getAppointmentConfig(int chargeGunNumber) {
        return chargeServiceApi.queryAppointmentConfig(chargeGunNumber, CONFIG_TYPE_APPOINTMENT,
                BinLength.LEN_ZERO.length);
    }

    public final ChargerDeviceInfo formatPowerValues(ChargerDeviceInfo info) {
        // A null input gives a new, empty ChargerDeviceInfo, so callers always get an object.
        if (info == null) {
            AppLogger.error(LOG_TAG, "device data query fail.");
            return new ChargerDeviceInfo();
        }
        // Both power values are formatted by NumberFormatUtils with a precision of 1.
        info.setMaxPower(NumberFormatUtils.formatNumber(info.getMaxPower(), 1));
        info.setCurrentPower(NumberFormatUtils.formatNumber(info.getCurrentPower(), 1));
        return info;
    }

    @Override
    public Observable<BaseResponse<Integer>> setMaxPower(String maxPower) {
        // Runs synchronously when called, not on subscription, and shares the cached deviceMap
        // with fetchChargerDeviceInfo.
        if (deviceMap == null || deviceMap.isEmpty()) {
            deviceMap = monitorServiceApi.getEquipmentInfoByDevId(ALL_DEVICES_ID);
        }
        if (CollectionUtil.isEmpty(deviceMap)) {
            AppLogger.error(LOG_TAG, "setPileMaxPower: no device.");
            return Observable.just(new BaseResponse<>(1000, "no device"));
        }
        // Only the first device of type 0xb209 is used. A list with no chargers, or a first entry
        // without an id, gives code 1000.
        List<Device> chargerList = new ChargerDeviceMapper(deviceMap).getDevicesByType(CHARGER_DEVICE_TYPE_ID);
        if (chargerList.isEmpty()) {
            AppLogger.error(LOG_TAG, "setPileMaxPower: no device.");
            return Observable.just(new BaseResponse<>(1000, "no device"));
        }
        Device device = chargerList.get(0);
        if (device == null || TextUtils.isEmpty(device.getDeviceId())) {
            AppLogger.error(LOG_TAG, "setPileMaxPower: error device.");
            return Observable.just(new BaseResponse<>(1000, "error device"));
        }
        DeviceSignalGroup signalGroup = new DeviceSignalGroup();
        signalGroup.devTypeId = CHARGER_DEVICE_TYPE_ID;
        signalGroup.devId = device.getDeviceId();
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setDataType(SIGNAL_DATA_TYPE_STRING);
        liveSignalInfo.setSignalId(MAX_POWER_SIGNAL_ID);
        liveSignalInfo.setSigValue(maxPower);
        // Sends a single string signal, MAX_POWER_SIGNAL_ID, carrying the caller's value
        // unchanged.
        signalGroup.dataList = Collections.singletonList(liveSignalInfo);
        HashMap<String, String> result = signalServiceApi.deliverSetSignalsValue(signalGroup);
        if (result != null) {
            // Success requires the "returnCode" entry to be exactly "0x00". Otherwise the code is
            // taken from the result entry for the max power signal, falling back to 255.
            if ("0x00".equals(result.get("returnCode"))) {
                return Observable.just(new BaseResponse<Integer>(0));
            }
            int code = StringUtils.strToInt(result.get(MAX_POWER_SIGNAL_ID), DEFAULT_ERROR_CODE);
            AppLogger.error(LOG_TAG, "setPileMaxPower: set failed.");
            return Observable.just(new BaseResponse<Integer>(code, "set failed"));
        }
        AppLogger.error(LOG_TAG, "setPileMaxPower: empty response.");
        return Observable.just(new BaseResponse<>(-1, "empty response"));
    }

    @Override
    public Observable<BaseResponse<Object>> wifiSetting(WifiBean settings) {
        return chargeServiceApi.wifiSetting(settings);
    }

    @Override
    public Observable<BaseResponse<ChargingRecordItem>> getLatestChargingRecord() {
        // Refuses with -8 while any download is in flight, before the record number is requested.
        if (binFileManager != null) {
            AppLogger.error(LOG_TAG, "get Latest ChargingRecord failed, the device is busy. please wait a moment and try again.");
            return Observable.just(new BaseResponse<>(-8, "the device is busy. please wait a moment and try again."));
        }
        return chargeServiceApi.syncLatestRecordNumber(QUERY_COUNT_ONE, COMMAND_CHARGE_RECORD)
                .flatMap(this::checkRecordNumberAndRequest);
    }

    public final ObservableSource checkRecordNumberAndRequest(BaseResponse<Cmd4706SingleResponse> resp)
            throws Throwable {
        Cmd4706SingleResponse data = resp.getData();
        // A failed response, missing data or an unsuccessful payload returns an error observable,
        // and no download starts.
        if (!resp.isSuccess() || data == null || !data.success()) {
            return ResponseFactory.errorResponse(-1, "Failed to obtain the charging record number. Please try again later.");
        }
        return Observable.create((ObservableEmitter<BaseResponse<ChargingRecordItem>> em)
                -> requestChargingRecordBySynNo(resp, em));
    }

    public final void requestChargingRecordBySynNo(BaseResponse<Cmd4706SingleResponse> resp,
                                                   ObservableEmitter<BaseResponse<ChargingRecordItem>> em) throws Throwable {
        // The sync number returned by the device becomes 4 bytes of the request payload.
        FileDownloadConfig packet = buildChargeRecordFrame(
                ByteUtil.intToBytes(resp.getData().getSynNo(), 4));
        // The helper is assigned while the Observable runs, after the busy check in
        // getLatestChargingRecord has passed.
        binFileManager = new LiveBinDownloadHelper(serviceConnector, packet,
                new LiveBinDownloadHelper.DownloadListener() {
                    @Override
                    public void onProgress(int percent) {
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        BaseResponse<ChargingRecordItem> response = new BaseResponse<>();
                        response.setCode(-1);
                        response.setMsg("Fail to obtain data");
                        AppLogger.error(LOG_TAG, "getLatestChargingRecord: Fail to obtain data.");
                        ChargerDeviceBinService.releaseHelperOf(ChargerDeviceBinService.this);
                        em.onNext(response);
                        em.onComplete();
                    }

                    @Override
                    public void onSuccess(byte[] response) {
                        em.onNext(ChargerDeviceBinService.parseLatestRecordResponse(ChargerDeviceBinService.this, response));
                        em.onComplete();
                        ChargerDeviceBinService.this.releaseFileHelper();
                    }
                });
        binFileManager.startDownload();

    }

    public final BaseResponse<ChargingRecordItem> parseLatestChargingRecord(byte[] response) {
        // All records in the buffer are parsed, and the last one is taken as the latest.
        BaseResponse<List<ChargingRecordItem>> responses = parseChargingRecordList(response, 0, 0);
        if (CollectionUtil.isNotEmpty(responses.getData())) {
            return new BaseResponse<>(responses.getData().get(responses.getData().size() - 1));
        }
        AppLogger.error(LOG_TAG, "getLatestChargingRecord: Fail to obtain data, data is empty.");
        // An empty result keeps code 0 with null data and a message, rather than an error code.
        return new BaseResponse<>(0,
                "Fail to obtain data, data is empty", null);
    }

    public final BaseResponse<List<ChargingRecordItem>> parseChargingRecordList(byte[] response, int startNo, int count) {
        BaseResponse<List<ChargingRecordItem>> bean = new BaseResponse<>();
        // Null data gives an empty list with a message, and the code stays at the default of a new
        // BaseResponse.
        if (response == null) {
            AppLogger.error(LOG_TAG, "ChargingRecord: Fail to obtain data, data is empty.");
            bean.setMsg("Fail to obtain data, data is empty");
            bean.setData(new ArrayList<>());
            return bean;
        }
        final int len = response.length;
        if (len < RECORD_HEADER_LENGTH) {
            bean.setData(new ArrayList<>());
            AppLogger.error(LOG_TAG, "ChargingRecord:Fail to obtain data, data length error.");
            bean.setMsg("Fail to obtain data, data length error");
            return bean;
        }
        try {
            int currentIndex = RECORD_HEADER_LENGTH;
            List<ChargingRecordItem> choose = new ArrayList<>();
            // Walks prefixed entries until the buffer ends. An entry whose prefix or body would
            // run past the end stops the walk and keeps the records found so far.
            while (currentIndex < response.length) {
                if (currentIndex > len - RECORD_LENGTH_FIELD_SIZE) {
                    AppLogger.error(LOG_TAG, "ChargingRecord: record header out of range.");
                    break;
                }
                byte[] recordBytes = new byte[RECORD_BLOCK_SIZE - RECORD_LENGTH_FIELD_SIZE];
                byte[] data = new byte[4];
                System.arraycopy(response, currentIndex + 4, data, 0, 4);
                // Only the 4 length bytes at offset +4 are read here. The index bytes of the
                // prefix are skipped.
                int hexString = ByteUtil.bytesToIntString(ByteUtil.reverseArray(data));
                // The body must fit after the prefix. With 130 bytes in all and an offset of 12,
                // any length above 110 stops the walk.
                if (hexString < 0 || hexString > len - currentIndex - RECORD_LENGTH_FIELD_SIZE) {
                    AppLogger.error(LOG_TAG, "ChargingRecord: record length out of range.");
                    break;
                }
                // Entries of any length other than 106 are stepped over: a length of 50 moves the
                // offset by 58. An entry of 106 is copied and moves it by 114.
                if (hexString != recordBytes.length) {
                    currentIndex += RECORD_LENGTH_FIELD_SIZE;
                    currentIndex += hexString;
                } else {
                    System.arraycopy(response, currentIndex + RECORD_LENGTH_FIELD_SIZE, recordBytes, 0, recordBytes.length);
                    currentIndex += RECORD_BLOCK_SIZE;
                    // Each 106-byte body is decoded by reflection into ChargingRecordItem. Only
                    // results that are in fact a ChargingRecordItem are added.
                    DefaultResponseParser defaultResponseParser = new DefaultResponseParser();
                    defaultResponseParser.configure(ChargingRecordItem.class, true);
                    BaseResponse<ChargingRecordItem> resp = (BaseResponse<ChargingRecordItem>) defaultResponseParser.parseResponse(new Response(null, 0, recordBytes));
                    if (resp.getData() instanceof ChargingRecordItem) {
                        choose.add(resp.getData());
                    }
                }
            }
            bean.setData(choose);
        } catch (IllegalAccessException | InstantiationException | NoSuchFieldException e) {
            AppLogger.error(LOG_TAG, "ChargingRecord: Fail to obtain data, data parsing exception.");
            bean.setMsg("Fail to obtain data, data parsing exception.");
        }
        return bean;
    }

    /**
     * Query recent charging records.
     *
     * @param gunNumber      The gun number.
     * @param requestCount   The request pageSize count (max: 20).
     * @return The observable of the request result.
     */
    @Override
    public Observable<BaseResponse<List<ChargingRecordItem>>> queryRecentRecords(int gunNumber, int requestCount) {
        // Valid counts are 1 to 20. For example, 0 and 21 return code -1 without a request.
        if (requestCount <= 0 || requestCount > MAX_RECORD_COUNT) {
            return ResponseFactory.errorResponse(-1, "request count must between in 0 and 20");
        }
        return chargeServiceApi.queryLatestRecord(new QueryLatestRecordParamBean(gunNumber, requestCount));
    }

    /**
     * Query AuthConfig to get the lock config.
     *
     * @param chargeGunNumber Charging gun number.
     * @return Returns the observable of the response.
     */
    @Override
    public Observable<BaseResponse<LockConfig>> getLockConfig(int chargeGunNumber) {
        // Reads the auth config for the gun with a zero-length payload. A null result gets a
        // failure message through validateAuthConfig.
        return chargeServiceApi.queryAuthConfig(chargeGunNumber, QUERY_COUNT_ZERO, BinLength.LEN_ZERO.length)
                .map(ChargerDeviceBinService::validateAuthConfig);
    }

    @Override
    public Observable<BaseResponse<LoginUserInfoBean>> obtainLatestLoginTime() {
        return chargeServiceApi.obtainLatestLoginTime();
    }

    @Override
    public Observable<BaseResponse<ChargerConfigBean>> configFeature(ChargerConfigBean config) {
        return chargeServiceApi.configFeature(config);
    }

    @Override
    public Observable<BaseResponse<ChargerConfigBean>> obtainConfigFeature(ChargerConfigBean param) {
        return chargeServiceApi.obtainConfigFeature(param);
    }

    @Override
    public Observable<BaseResponse<WifiResultBean>> scanWifi(ChargerWifiMode wifiMode) {
        return chargeServiceApi.scanWifi(wifiMode);
    }

    @Override
    public Observable<BaseResponse<Integer>> setChargeOrder(int chargeGunNumber, int operType,
                                                      String startTime, String endTime) {
        // Same rules as the appointment check, minus the ruler. A bad switch value or a time that
        // is not all digits gives code 999.
        if (operType != 0 && operType != 1) {
            AppLogger.error(LOG_TAG, "Params error, chargeSwitch must be 0 or 1.");
            return Observable.just(new BaseResponse<>(999, "Params error, chargeSwitch must be 0 or 1."));
        }
        if (!isDigitsOnly(startTime) || !isDigitsOnly(endTime)) {
            AppLogger.error(LOG_TAG, "Params error, time error.");
            return Observable.just(new BaseResponse<>(999, "Params error, time error."));
        }
        return chargeServiceApi.setChargeOrder(chargeGunNumber, operType, startTime, endTime);
    }

    public final FileDownloadConfig buildChargeRecordFrame(byte[] param) {
        FileDownloadConfig packet = new FileDownloadConfig();
        // Both frame builders use file type 0x83 and differ only in their payload.
        packet.fileType = COMMAND_CHARGE_RECORD;
        packet.setCustomData(buildRequestPayload(param));
        return packet;
    }

    public final FileDownloadConfig buildEmptyChargeRecordFrame() {
        FileDownloadConfig packet = new FileDownloadConfig();
        packet.fileType = COMMAND_CHARGE_RECORD;
        packet.setCustomData(buildEmptyQueryPayload());
        return packet;
    }

    public final byte[] buildRequestPayload(byte[] param) {
        ByteBuf buff = new ByteBuf();
        // Payload layout: the flag byte 1, then the parameter fitted to 4 big-endian bytes and
        // written twice, then two zero bytes. That makes 11 bytes, the same size as the empty
        // payload.
        buff.appendBytes(new byte[]{RECORD_FLAG_ONE});
        byte[] qty = ByteUtil.resetBytesBigEndian(param, 4);
        buff.appendBytes(qty);
        buff.appendBytes(qty);
        buff.appendBytes(new byte[]{0, 0});
        return buff.getBuffer();
    }

    public final byte[] buildEmptyQueryPayload() {
        // Eleven zero bytes, the same length as the payload built by buildRequestPayload.
        return new byte[11];
    }

    public final void releaseFileHelper() {
        // Safe to call twice. A second call finds null and only logs.
        if (binFileManager == null) {
            AppLogger.info(LOG_TAG, "releaseFileHelper mLiveBinFileManagerHelper null.");
            return;
        }
        AppLogger.info(LOG_TAG, "releaseFileHelper mLiveBinFileManagerHelper release.");
        // The listener is released before the reference is dropped, so late callbacks from the old
        // helper do not reach this service.
        binFileManager.releaseListener();
        binFileManager = null;
    }

    /**
     * Static bridge used by the anonymous listeners to reach releaseFileHelper.
     */
    public static void releaseHelperOf(ChargerDeviceBinService chargerDeviceBinService) {
        chargerDeviceBinService.releaseFileHelper();
    }

    public static BaseResponse parseStorageRecordsStatic(ChargerDeviceBinService chargerDeviceBinService,
                                                         byte[] response, Map<String, Object> filter) {
        // Static wrapper that delegates to the instance parser with the same arguments.
        return chargerDeviceBinService.parseStorageRecordsV1(response, filter);
    }

    public static BaseResponse<ChargingRecordItem> parseLatestRecordResponse(ChargerDeviceBinService chargerDeviceBinService, byte[] response) {
        return chargerDeviceBinService.parseLatestChargingRecord(response);
    }

    public static BaseResponse<List<ChargingRecordItem>> parseChargingRecordsStatic(ChargerDeviceBinService chargerDeviceBinService,
                                                                                    byte[] response, int startNo, int count) {
        return chargerDeviceBinService.parseChargingRecordList(response, startNo, count);
    }

    public static BaseResponse mergeDeviceAndAppointment(BaseResponse<ChargerDeviceInfo> deviceResp,
                                                         BaseResponse<AppointmentConfig> appointmentResp) throws Throwable {
        // Starts as a success with an empty message. Each failed half is logged, and only both
        // failing together gives code -1.
        BaseResponse<ChargerDeviceInfo> response = new BaseResponse<>(0, "");
        ChargerDeviceInfo data;
        // A failed device query still yields an empty ChargerDeviceInfo, so the appointment fields
        // can be set on it.
        if (!deviceResp.isSuccess()) {
            data = new ChargerDeviceInfo();
            AppLogger.error(LOG_TAG, "request device failed. code: " + deviceResp.getCode()
                    + ", msg: " + deviceResp.getMsg());
        } else {
            data = deviceResp.getData();
        }
        // On success, the time strategy and the charging switch are copied from the appointment
        // config. On failure, its message is passed through while the code stays 0.
        if (appointmentResp.isSuccess()) {
            AppointmentConfig configBean = appointmentResp.getData();
            data.setValidTimeStrategy(configBean.getValidTimeStrategy());
            data.setTimingSwitch(configBean.getChargingSwitch());
        } else {
            AppLogger.error(LOG_TAG, "request appointment failed. code: " + appointmentResp.getCode()
                    + ", msg: " + appointmentResp.getMsg());
            response.setMsg(appointmentResp.getMsg());
        }
        response.setData(data);
        // For example, a failed device query with a good appointment gives code 0 with an empty
        // info that holds only the appointment fields.
        if (!deviceResp.isSuccess() && !appointmentResp.isSuccess()) {
            response.setCode(-1);
            response.setMsg("getDevice is failed, get appointment is failed.");
        }
        return response;
    }

    public static BaseResponse collectRecords(List<LiveAlarmInfo> alarms) {
        return filterAndCollectRecords(alarms);
    }

    public static BaseResponse filterAndCollectRecords(List<LiveAlarmInfo> alarms) {
        // Null alarms and empty keys are both removed, so the list holds only non-empty keys, in
        // alarm order.
        List<String> pickedKeys = alarms.stream()
                .filter(Objects::nonNull)
                .map(ChargerDeviceBinService::buildAlarmKey)
                .filter(key -> !TextUtils.isEmpty(key))
                .collect(Collectors.toList());
        return new BaseResponse(pickedKeys);
    }

    public static List toList(List resources) {
        // Returns the same list object unchanged.
        return resources;
    }

    public static BaseResponse checkChargingRecord(BaseResponse r) {
        return checkChargingRecordData(r);
    }

    public static BaseResponse checkChargingRecordData(BaseResponse r) {
        // Adds only a message when the data is null, and the code is kept as it came.
        if (r.getData() == null) {
            AppLogger.error(LOG_TAG, "Query ChargingRecord fail, please confirm the pile is Charging.");
            r.setMsg("Query ChargingRecord fail, please confirm the pile is Charging.");
        }
        return r;
    }

    public static BaseResponse validateAuthConfig(BaseResponse r) {
        return validateAuthConfigData(r);
    }

    public static BaseResponse validateAuthConfigData(BaseResponse r) {
        // Same pattern for the auth config: a null data field gets a message, and the code is
        // untouched.
        if (r.getData() == null) {
            r.setMsg("Query authConfig fail.");
            AppLogger.error(LOG_TAG, "Query authConfig fail.");
        }
        return r;
    }

    public static ObservableSource<BaseResponse<HashMap<String, Device>>> queryAllDevices(DeviceApi deviceApi) {
        return queryAllDevicesChecked(deviceApi);
    }

    public static ObservableSource queryAllDevicesChecked(DeviceApi deviceApi) {
        // Asks DeviceApi for the map under ALL_DEVICES_ID, the same id that the monitor API is
        // given when loading the cache.
        return deviceApi.getDeviceMap(ALL_DEVICES_ID);
    }
}
