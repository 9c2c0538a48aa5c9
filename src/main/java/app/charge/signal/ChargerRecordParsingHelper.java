/*
 * Turns a charger's binary charge-record response into a one-page list of charge records grouped
 * by month, and also provides small builders for query payloads, file-transfer configs, empty
 * responses and a log-sync check. parseV2StorageRecords reads the record count from a 12-byte
 * header and cuts out each record. parseV2ChargeRecord then walks the record through the first,
 * second and third part parsers and the time-segment parser, each taking a byte offset and
 * returning the offset after the fields it read. Every field read goes through readBytesSegment,
 * which returns zero bytes instead of throwing when a field runs past the data. The parsed records
 * are grouped by month, narrowed to the caller's time window, sorted newest first and counted. The
 * static monthIndexCounter is shared state: fillMissingMonths must set it before
 * addMonthBeanOrPlaceholder uses it.
 */
package app.charge.signal;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.base.util.datetime.DateUtils;
import com.velrotia.app.platform.renbedor.bean.ChargeRecordNewBean;
import com.velrotia.app.platform.renbedor.bean.ChargeRecordTimeSegmentBean;
import com.velrotia.app.platform.renbedor.bean.Cmd4706SingleResponse;
import com.velrotia.app.platform.renbedor.bean.MonthChargeRecordBean;
import com.velrotia.app.platform.renbedor.bean.MonthRecordPageBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.chargeone.utils.TimeUtils;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinChargeServiceApi;

import app.export.config.FileDownloadConfig;
import app.log.AppLogger;
import app.viewmodel.ResponseFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 充电记录单电数据帧解析
 */
public class ChargerRecordParsingHelper {
    /**
     * Device timestamps are in seconds; multiplying by this long also makes the product long, so a
     * large int seconds value cannot overflow before it is formatted.
     */
    public static final long MILLIS_PER_SECOND = 1000L;
    /**
     * Key in the caller's parameter map whose value must be a String holding seconds;
     * filterRecordsByMonth casts it directly, so a non-String value throws ClassCastException.
     */
    public static final String START_TIME_KEY = "startTime";
    public static final String END_TIME_KEY = "endTime";
    /**
     * Every parsed result is returned as a single page, so this size and DEFAULT_PAGE_NO are
     * reported as they are rather than used to split the records.
     */
    public static final int PAGE_SIZE = 1000;
    public static final int RECORD_MSG_ID_131 = 131;
    public static final int RECORD_MSG_ID_135 = 135;
    public static final int RECORD_MSG_ID_160 = 160;
    /**
     * Responses shorter than this many bytes are rejected whole, and the caller gets the empty
     * page.
     */
    public static final int V2_MIN_RESPONSE_LENGTH = 88;
    /**
     * The record count is read from inside this header, and the first record's 8-byte header
     * starts right after it.
     */
    public static final int RESPONSE_HEADER_LENGTH = 12;
    public static final int FLAG_ON_ALT = 1;
    /**
     * Used throughout as a plain zero: loop starts, array offsets, empty totals and the response
     * code.
     */
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;
    public static final String TAG = "ChargerRecordParsingHelper";
    /**
     * Mutable and static, so it is shared by every caller. fillMissingMonths sets it to the month
     * count, and addMonthBeanOrPlaceholder hands out its value and then decrements it.
     */
    public static int monthIndexCounter = 1;
    public static final int DEFAULT_PAGE_NO = 1;
    public static final int RECORD_QUERY_TYPE = RECORD_MSG_ID_135;

    /**
     * Builds a new array of eleven zero bytes on each call, so a caller that changes the array
     * does not affect later payloads.
     */
    public static byte[] createZeroQueryPayload() {
        return new byte[]{FLAG_OFF, FLAG_OFF, FLAG_OFF, FLAG_OFF, FLAG_OFF, FLAG_OFF, FLAG_OFF, FLAG_OFF, FLAG_OFF,
                FLAG_OFF, FLAG_OFF};
    }

    /**
     * Gives a response whose data is an empty page with no records and a total of 0, so callers
     * can read the page without a null check.
     */
    public static BaseResponse<MonthRecordPageBean> createEmptyRecordPageResponse() {
        BaseResponse<MonthRecordPageBean> baseResponse = ResponseFactory.createResponse(FLAG_OFF);
        baseResponse.setData(createEmptyRecordPage());
        return baseResponse;
    }

    /**
     * The records list is a new empty ArrayList rather than null, so countEffectiveRecords and
     * callers that iterate the list work unchanged.
     */
    public static MonthRecordPageBean createEmptyRecordPage() {
        MonthRecordPageBean recordPage = new MonthRecordPageBean();
        recordPage.setRecords(new ArrayList<>());
        recordPage.setTotal(FLAG_OFF);
        return recordPage;
    }

    /**
     * Errs toward "pending". A null api, a null response, an unsuccessful response and missing
     * data all return true, and only a returned sync number of exactly 0 gives false.
     */
    public static boolean isLogSyncPending(BinChargeServiceApi chargeServiceApi, int logType) {
        AppLogger.info(TAG, "queryLogSyncNo method executing.");
        if (chargeServiceApi == null) {
            AppLogger.error(TAG, "queryLogSyncNo chargeServiceApi = null, default return true.");
            return true;
        }
        BaseResponse<Cmd4706SingleResponse> baseResponse = chargeServiceApi.queryLogSyncNo(FLAG_ON, logType);
        if (baseResponse == null) {
            AppLogger.error(TAG, "queryLogSyncNo baseResponse = null, default return true.");
            return true;
        }
        if (!baseResponse.isSuccess()) {
            AppLogger.error(TAG, "queryLogSyncNo baseResponse isSuccess = false, default return true.");
            return true;
        }
        Cmd4706SingleResponse cmd4706Resp = baseResponse.getData();
        if (cmd4706Resp == null) {
            AppLogger.error(TAG, "queryLogSyncNo cmd4706Resp = null, default return true.");
            return true;
        }
        int synNo = cmd4706Resp.getSynNo();
        AppLogger.info(TAG, "queryLogSyncNo synNo = " + synNo);
        return synNo != 0;
    }

    /**
     * Sets the public fileType field and attaches a fresh eleven-byte zero payload from
     * createZeroQueryPayload as the custom data.
     */
    public static FileDownloadConfig createFileTransferPacket(int fileType) {
        FileDownloadConfig fileTransferPacket = new FileDownloadConfig();
        fileTransferPacket.fileType = fileType;
        fileTransferPacket.setCustomData(createZeroQueryPayload());
        return fileTransferPacket;
    }

    /**
     * parseV2StorageRecords starts from this response, so each early return there hands back an
     * empty page with total 0.
     */
    public static BaseResponse<MonthRecordPageBean> createRecordPageResponse() {
        BaseResponse<MonthRecordPageBean> baseResponse = ResponseFactory.createResponse(FLAG_OFF);
        baseResponse.setData(createEmptyRecordPage());
        return baseResponse;
    }

    /**
     * Null or empty input gives 0.0 without calling ByteUtil. Otherwise the string from
     * ByteUtil.bytesToFloat is parsed to a float, and the BigDecimal is built from String.valueOf
     * of that float. This keeps the short decimal form of the float instead of its full binary
     * expansion. A non-numeric string from ByteUtil makes Float.parseFloat throw
     * NumberFormatException.
     */
    public static BigDecimal parseBigDecimalFloat(byte[] srcData, int scale) {
        if (srcData == null || srcData.length == 0) {
            return new BigDecimal("0.0");
        }
        float tempPrice = Float.parseFloat(ByteUtil.bytesToFloat(srcData, scale));
        return new BigDecimal(String.valueOf(tempPrice));
    }

    /**
     * Entry point for a full response. It checks the input, slices and parses records, groups them
     * by month, filters them by the param window, sorts them and counts them. A null or empty
     * param, or missing time keys, keep every month.
     */
    public static BaseResponse<MonthRecordPageBean> parseV2StorageRecords(byte[] responseV2Data,
            Map<String, Object> param) {
        BaseResponse<MonthRecordPageBean> baseResponse = createRecordPageResponse();
        // An empty or too-short response returns before any parsing, with the empty page from
        // createRecordPageResponse.
        if (responseV2Data == null || responseV2Data.length == FLAG_OFF) {
            AppLogger.error(TAG, "parsingV2StorageChargingRecordData v2 version responseData = null.");
            return baseResponse;
        }
        AppLogger.info(TAG, "parsingV2StorageChargingRecordData v2 version responseData = "
                + Arrays.toString(responseV2Data));
        int respDataLength = responseV2Data.length;
        if (respDataLength < V2_MIN_RESPONSE_LENGTH) {
            AppLogger.error(
                    TAG, "parsingV2StorageChargingRecordData v2 version responseData length error, respDataLength = "
                            + respDataLength);
            return baseResponse;
        }
        // The loop runs for the header's declared count but stops early at the first record whose
        // header or length does not fit, keeping the records already parsed.
        int chargeRecordNumber = readRecordCount(responseV2Data);
        List<ChargeRecordNewBean> recordNewBeanList = new ArrayList<>();
        int index = RESPONSE_HEADER_LENGTH;
        // Each record: 4-byte record index, 4-byte data length (both reversed byte order), then the record data.
        for (int i = FLAG_OFF; i < chargeRecordNumber; i++) {
            // At least 8 bytes must remain for the record index and length. With 100 bytes and
            // index 95, only 5 remain, so the loop stops.
            if (index < FLAG_OFF || respDataLength - index < 8) {
                AppLogger.error(TAG, "parsingV2StorageChargingRecordData record header out of range, i = " + i);
                break;
            }
            byte[] recordIndexAry = new byte[4];
            System.arraycopy(responseV2Data, index, recordIndexAry, FLAG_OFF, 4);
            int recordIndex = ByteUtil.bytesToInt(ByteUtil.reverseArray(recordIndexAry));
            AppLogger.info(TAG, "parsingV2StorageChargingRecordData i = " + i + " recordIndex = " + recordIndex);
            byte[] recordDataLengthAry = new byte[4];
            System.arraycopy(responseV2Data, index + 4, recordDataLengthAry, FLAG_OFF, 4);
            int recordDataLength = ByteUtil.bytesToInt(ByteUtil.reverseArray(recordDataLengthAry));
            AppLogger.info(TAG, "parsingV2StorageChargingRecordData recordDataLength = " + recordDataLength);
            // The declared length must fit in what remains after the 8-byte record header; this
            // check keeps the arraycopy below from going out of bounds.
            if (recordDataLength < FLAG_OFF || recordDataLength > respDataLength - index - 8) {
                AppLogger.error(TAG, "parsingV2StorageChargingRecordData recordDataLength out of range, i = " + i);
                break;
            }
            byte[] singleRecordDataAry = new byte[recordDataLength];
            System.arraycopy(responseV2Data, index + 8, singleRecordDataAry, FLAG_OFF, recordDataLength);
            // The record index from this outer header replaces the one on the bean, and the
            // record's own inner index is only logged.
            ChargeRecordNewBean chargeRecordNew = parseV2ChargeRecord(singleRecordDataAry, i);
            chargeRecordNew.setChargerRecordIndex(recordIndex);
            // Skips the 8-byte header and the record body. A record at offset 12 with length 100
            // moves the next record to offset 120.
            index += recordDataLength + 8;
            recordNewBeanList.add(chargeRecordNew);
        }
        List<MonthChargeRecordBean> monthRecordsList = groupRecordsByMonth(recordNewBeanList);
        MonthRecordPageBean recordPage = baseResponse.getData();
        // logMonthRecords runs after filtering, so only the months kept in the result get their
        // records sorted.
        List<MonthChargeRecordBean> resultRecordList = logMonthRecords(
                filterRecordsByMonth(monthRecordsList, param));
        recordPage.setRecords(resultRecordList);
        // The total counts individual records across the kept months. Placeholder months added by
        // fillMissingMonths add nothing.
        int chargeRecordTotal = countEffectiveRecords(resultRecordList);
        recordPage.setTotal(chargeRecordTotal);
        recordPage.setPageNo(DEFAULT_PAGE_NO);
        recordPage.setPageSize(PAGE_SIZE);
        baseResponse.setData(recordPage);
        baseResponse.setCode(FLAG_OFF);
        return baseResponse;
    }

    /**
     * Parses one record body in a fixed order of fields, keeping a running offset from one part
     * parser to the next. Unlike the outer record header, every field in the body is read without
     * byte reversal. Fields past the end of the body come back as zero bytes from readBytesSegment
     * rather than failing.
     */
    public static ChargeRecordNewBean parseV2ChargeRecord(byte[] signalRecordDataAry, int currentIndex) {
        ChargeRecordNewBean chargeRecordNew = new ChargeRecordNewBean();
        int index = FLAG_OFF;
        byte[] indexAry = readBytesSegment(signalRecordDataAry, index, 2, false);
        int chargerRecordIndex = ByteUtil.bytesToInt(indexAry);
        byte[] chargingDeviceCodeAry = readBytesSegment(signalRecordDataAry, 2, 2, false);
        int chargingDeviceCodeLength = ByteUtil.bytesToInt(chargingDeviceCodeAry);
        chargeRecordNew.setChargingDeviceCodeLength(chargingDeviceCodeLength);
        // The device-code length read just before sets how many bytes the device number takes. A
        // length of 10 puts the device number at bytes 4 to 13.
        byte[] chargingDeviceNoAry = readBytesSegment(signalRecordDataAry, 4, chargingDeviceCodeLength, false);
        String chargingDeviceNo = ByteUtil.byteToString(chargingDeviceNoAry);
        chargeRecordNew.setChargingDeviceNo(chargingDeviceNo);
        AppLogger.info(TAG, "parsingV2ChargeRecordNewBean currentIndex = " + currentIndex + " indexValue = "
                + chargerRecordIndex + " chargingDeviceCodeLength = " + chargingDeviceCodeLength
                + " chargingDeviceNo = " + chargingDeviceNo);
        // Moves past the 2-byte index, the 2-byte length and the device code. With a length of 10,
        // the first part starts at offset 14.
        index = index + 4 + chargingDeviceCodeLength;
        index = parseV2RecordFirstPart(signalRecordDataAry, index, chargeRecordNew);
        index = parseV2RecordSecondPart(signalRecordDataAry, index, chargeRecordNew);
        index = parseV2RecordThirdPart(signalRecordDataAry, index, chargeRecordNew);
        parseV2TimeSegments(signalRecordDataAry, index, chargeRecordNew);
        return chargeRecordNew;
    }

    /**
     * Reads the gun number, then three length-prefixed strings: account id, order number and
     * serial number. Each has a 2-byte length and then that many bytes. It returns the offset
     * after the serial number. From 14, with lengths 8, 16 and 6, it returns 14+2+2+8+2+16+2+6 =
     * 52.
     */
    public static int parseV2RecordFirstPart(byte[] signalRecordDataAry, int signalRecordIndex,
            ChargeRecordNewBean chargeRecordNewBean) {
        int index = signalRecordIndex;
        byte[] chargingGunNoAry = readBytesSegment(signalRecordDataAry, index, 2, false);
        int chargingGunNo = ByteUtil.bytesToInt(chargingGunNoAry);
        chargeRecordNewBean.setGunNumber(chargingGunNo);
        index = index + 2;
        byte[] accountIdLengthAry = readBytesSegment(signalRecordDataAry, index, 2, false);
        int accountIdLength = ByteUtil.bytesToInt(accountIdLengthAry);
        chargeRecordNewBean.setAccountIdLength(accountIdLength);
        index = index + 2;
        byte[] accountIdAry = readBytesSegment(signalRecordDataAry, index, accountIdLength, false);
        String accountIdStr = ByteUtil.byteToString(accountIdAry);
        chargeRecordNewBean.setAccountId(accountIdStr);
        index = index + accountIdLength;
        byte[] chargingOrderNoLengthAry = readBytesSegment(signalRecordDataAry, index, 2, false);
        int chargingOrderNoLength = ByteUtil.bytesToInt(chargingOrderNoLengthAry);
        chargeRecordNewBean.setOrderNumberLength(chargingOrderNoLength);
        index = index + 2;
        byte[] chargingOrderNoAry = readBytesSegment(signalRecordDataAry, index, chargingOrderNoLength, false);
        String chargingOrderNo = ByteUtil.byteToString(chargingOrderNoAry);
        chargeRecordNewBean.setOrderNumber(chargingOrderNo);
        index = index + chargingOrderNoLength;
        byte[] serialNumberLengthAry = readBytesSegment(signalRecordDataAry, index, 2, false);
        int serialNumberLength = ByteUtil.bytesToInt(serialNumberLengthAry);
        chargeRecordNewBean.setSerialNumberLength(serialNumberLength);
        index = index + 2;
        byte[] serialNumberAry = readBytesSegment(signalRecordDataAry, index, serialNumberLength, false);
        String serialNumber = ByteUtil.byteToString(serialNumberAry);
        chargeRecordNewBean.setOrderNumber(serialNumber);
        AppLogger.info(TAG, "parsingV2ChargeRecordNewBeanFirst chargingGunNo = " + chargingGunNo + " accountIdLength = "
                + accountIdLength + " accountIdStr = " + accountIdStr + " chargingOrderNoLength = "
                + chargingOrderNoLength + " chargingOrderNo = " + chargingOrderNo + " serialNumberLength = "
                + serialNumberLength + " serialNumber = " + serialNumber);
        return index + serialNumberLength;
    }

    /**
     * Reads a fixed 32-byte block: start, end and duration as 4-byte ints, the electricity as a
     * 4-byte float, the startup way as 4 bytes, start and working mode as 2 bytes each, then the
     * end reason and its 4-byte string detail. From offset 52 it returns 84.
     */
    public static int parseV2RecordSecondPart(byte[] signalRecordDataAry, int signalRecordIndex,
            ChargeRecordNewBean chargeRecordNewBean) {
        int index = signalRecordIndex;
        byte[] chargingStartTimeAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        int chargingStartTime = ByteUtil.bytesToInt(chargingStartTimeAry);
        index = index + 4;
        // The formatted start and end strings are used only in the log below. The bean stores the
        // raw seconds as strings, and groupRecordsByMonth and hasValidStartTime later read them as
        // seconds.
        String chargingStartTimeStr = DateUtils.transMills2StrYmdHms(chargingStartTime * MILLIS_PER_SECOND);
        chargeRecordNewBean.setStartTime(String.valueOf(chargingStartTime));
        byte[] chargingEndTimeAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        int chargingEndTime = ByteUtil.bytesToInt(chargingEndTimeAry);
        index = index + 4;
        String chargingEndTimeStr = DateUtils.transMills2StrYmdHms(chargingEndTime * MILLIS_PER_SECOND);
        chargeRecordNewBean.setStopTime(String.valueOf(chargingEndTime));
        byte[] chargingDurationAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        int chargingDuration = ByteUtil.bytesToInt(chargingDurationAry);
        chargeRecordNewBean.setTotalTime(chargingDuration);
        index = index + 4;
        byte[] chargingElectricityAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        BigDecimal chargingElectricity = parseBigDecimalFloat(chargingElectricityAry, 2);
        chargeRecordNewBean.setTotalPower(chargingElectricity);
        index = index + 4;
        byte[] chargingStartupWayAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        int chargingStartupWay = ByteUtil.bytesToInt(chargingStartupWayAry);
        chargeRecordNewBean.setStartReason(chargingStartupWay);
        index = index + 4;
        byte[] chargingStartModeAry = readBytesSegment(signalRecordDataAry, index, 2, false);
        int chargingStartMode = ByteUtil.bytesToInt(chargingStartModeAry);
        chargeRecordNewBean.setChargingStartMode(chargingStartMode);
        index = index + 2;
        byte[] chargingWorkingModeAry = readBytesSegment(signalRecordDataAry, index, 2, false);
        int chargingWorkingMode = ByteUtil.bytesToInt(chargingWorkingModeAry);
        chargeRecordNewBean.setChargingWorkingMode(chargingWorkingMode);
        index = index + 2;
        byte[] chargingEndReasonAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        int chargingEndReason = ByteUtil.bytesToInt(chargingEndReasonAry);
        chargeRecordNewBean.setStopReason(chargingEndReason);
        index = index + 4;
        byte[] chargingEndReasonDetailAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        String chargingEndReasonDetail = ByteUtil.byteToString(chargingEndReasonDetailAry);
        chargeRecordNewBean.setStopReasonDetail(chargingEndReasonDetail);
        index = index + 4;
        AppLogger.info(TAG, "parsingV2ChargeRecordNewBeanSecond chargingStartTimeStr = " + chargingStartTimeStr
                + " chargingEndTimeStr = " + chargingEndTimeStr + " chargingDuration = " + chargingDuration
                + " chargingElectricity = " + chargingElectricity + " chargingStartupWay = " + chargingStartupWay
                + " chargingStartMode = " + chargingStartMode + " chargingWorkingMode = " + chargingWorkingMode
                + " chargingEndReason = " + chargingEndReason + " chargingEndReasonDetail = "
                + chargingEndReasonDetail);
        return index;
    }

    /**
     * Reads the 4-byte fee model and a 2-byte fee length, so the offset always moves by 6. The
     * length is used only as zero or non-zero, and it decides whether the five 4-byte fee totals
     * are read (20 more bytes) or set to a default.
     */
    public static int parseV2RecordThirdPart(byte[] signalRecordDataAry, int signalRecordIndex,
            ChargeRecordNewBean chargeRecordNewBean) {
        int index = signalRecordIndex;
        byte[] feeModelAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        int feeModel = ByteUtil.bytesToInt(feeModelAry);
        chargeRecordNewBean.setFeeModel(feeModel);
        index = index + 4;
        byte[] totalAccumulatedFeeLengthAry = readBytesSegment(signalRecordDataAry, index, 2, false);
        int totalAccumulatedFeeLength = ByteUtil.bytesToInt(totalAccumulatedFeeLengthAry);
        chargeRecordNewBean.setTotalAccumulatedFeeLength(totalAccumulatedFeeLength);
        index = index + 2;
        AppLogger.info(TAG, "parsingV2ChargeRecordNewBeanThird feeModel = " + feeModel + " totalAccFeeLength = "
                + totalAccumulatedFeeLength);
        // With a zero length, no fee bytes are taken from the record. All five totals share one
        // BigDecimal decoded from four zero bytes, and the returned offset is only 6 past the
        // start.
        if (totalAccumulatedFeeLength == FLAG_OFF) {
            AppLogger.info(TAG, "parsingV2ChargeRecordNewBeanThird totalAccFeeLength = 0, other fee default = 0.");
            BigDecimal tempFee = parseBigDecimalFloat(new byte[4], 2);
            chargeRecordNewBean.setAccumulatedTotalFee(tempFee);
            chargeRecordNewBean.setAccumulatedTotalElectricityFee(tempFee);
            chargeRecordNewBean.setAccumulatedTotalServiceFee(tempFee);
            chargeRecordNewBean.setAccumulatedTotalSpaceOccupationFee(tempFee);
            chargeRecordNewBean.setAccumulatedTotalReservationFee(tempFee);
        } else {
            byte[] accTotalFeeAry = readBytesSegment(signalRecordDataAry, index, 4, false);
            BigDecimal accTotalFee = parseBigDecimalFloat(accTotalFeeAry, 2);
            chargeRecordNewBean.setAccumulatedTotalFee(accTotalFee);
            index += 4;
            byte[] accTotalEleFeeAry = readBytesSegment(signalRecordDataAry, index, 4, false);
            BigDecimal accTotalEleFee = parseBigDecimalFloat(accTotalEleFeeAry, 2);
            chargeRecordNewBean.setAccumulatedTotalElectricityFee(accTotalEleFee);
            index += 4;
            byte[] accTotalServiceFeeAry = readBytesSegment(signalRecordDataAry, index, 4, false);
            BigDecimal accTotalServiceFee = parseBigDecimalFloat(accTotalServiceFeeAry, 2);
            chargeRecordNewBean.setAccumulatedTotalServiceFee(accTotalServiceFee);
            index += 4;
            byte[] accTotalSpaceOcpFeeAry = readBytesSegment(signalRecordDataAry, index, 4, false);
            BigDecimal accTotalSpaceOcpFee = parseBigDecimalFloat(accTotalSpaceOcpFeeAry, 2);
            chargeRecordNewBean.setAccumulatedTotalSpaceOccupationFee(accTotalSpaceOcpFee);
            index += 4;
            byte[] accTotalReservationFeeAry = readBytesSegment(signalRecordDataAry, index, 4, false);
            BigDecimal accTotalReservationFee = parseBigDecimalFloat(accTotalReservationFeeAry, 2);
            chargeRecordNewBean.setAccumulatedTotalReservationFee(accTotalReservationFee);
            index += 4;
            AppLogger.info(TAG, "parsingV2ChargeRecordNewBeanThird accTotalFee = " + accTotalFee + " accTotalEleFee = "
                    + accTotalEleFee + " accTotalServiceFee = " + accTotalServiceFee + " accTotalSpaceOcpFee = "
                    + accTotalSpaceOcpFee + " accTotalReservationFee = " + accTotalReservationFee);
        }
        return index;
    }

    /**
     * Reads a 2-byte segment count, then for each segment a 4-byte start and a 4-byte stop in
     * seconds, and hands the offset after them to parseTimeSegment. A count of 0 leaves an empty
     * list on the bean instead of null.
     */
    public static void parseV2TimeSegments(byte[] signalRecordDataAry, int signalRecordIndex,
            ChargeRecordNewBean chargeRecordNewBean) {
        int index = signalRecordIndex;
        byte[] timeSegmentsNumberAry = readBytesSegment(signalRecordDataAry, index, 2, false);
        int timeSegmentsNumber = ByteUtil.bytesToInt(timeSegmentsNumberAry);
        chargeRecordNewBean.setTimeSegmentsNumber(timeSegmentsNumber);
        index = index + 2;
        List<ChargeRecordTimeSegmentBean> timeSegmentBeanList = new ArrayList<>();
        for (int i = FLAG_OFF; i < timeSegmentsNumber; i++) {
            byte[] periodStartTimeAry = readBytesSegment(signalRecordDataAry, index, 4, false);
            int periodStartTime = ByteUtil.bytesToInt(periodStartTimeAry);
            // The seconds value is turned to milliseconds and formatted; the bean keeps both the
            // raw seconds string and this formatted string for each segment.
            String periodStartTimeStr = DateUtils.transMills2StrYmdHms(periodStartTime * MILLIS_PER_SECOND);
            index = index + 4;
            byte[] periodStopTimeAry = readBytesSegment(signalRecordDataAry, index, 4, false);
            int periodStopTime = ByteUtil.bytesToInt(periodStopTimeAry);
            String periodStopTimeStr = DateUtils.transMills2StrYmdHms(periodStopTime * MILLIS_PER_SECOND);
            index = index + 4;
            AppLogger.info(TAG, "parsingV2ChargeRecordNewBeanFourth i = " + i + " startTimeStr = " + periodStartTimeStr
                    + " endTimeStr = " + periodStopTimeStr);
            ChargeRecordTimeSegmentBean chargeRecordTimeSegmentBean = parseTimeSegment(signalRecordDataAry, index);
            chargeRecordTimeSegmentBean.setPeriodStartTime(String.valueOf(periodStartTime));
            chargeRecordTimeSegmentBean.setPeriodStartTimeStr(periodStartTimeStr);
            chargeRecordTimeSegmentBean.setPeriodStopTime(String.valueOf(periodStopTime));
            chargeRecordTimeSegmentBean.setPeriodStopTimeStr(periodStopTimeStr);
            timeSegmentBeanList.add(chargeRecordTimeSegmentBean);
        }
        chargeRecordNewBean.setTimeSegmentList(timeSegmentBeanList);
        AppLogger.info(TAG, "parsingV2ChargeRecordNewBeanFourth timeSegmentsNumber = " + timeSegmentsNumber);
    }

    /**
     * Reads six consecutive 4-byte floats for power, total fee, electricity unit price and bill,
     * and service unit price and charge. It then passes the offset after them to
     * parseTimeSegmentFee, which reads four more. That makes 40 bytes from the starting offset.
     */
    public static ChargeRecordTimeSegmentBean parseTimeSegment(byte[] signalRecordDataAry, int signalRecordIndex) {
        ChargeRecordTimeSegmentBean chargeRecordTimeSegmentBean = new ChargeRecordTimeSegmentBean();
        int index = signalRecordIndex;
        byte[] periodPowerAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        BigDecimal periodPower = parseBigDecimalFloat(periodPowerAry, 2);
        chargeRecordTimeSegmentBean.setPeriodPower(periodPower);
        index = index + 4;
        byte[] periodTotalFeeAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        BigDecimal periodTotalFee = parseBigDecimalFloat(periodTotalFeeAry, 2);
        chargeRecordTimeSegmentBean.setPeriodTotalFee(periodTotalFee);
        index = index + 4;
        byte[] periodEleUnitPriceAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        BigDecimal periodEleUnitPrice = parseBigDecimalFloat(periodEleUnitPriceAry, 2);
        chargeRecordTimeSegmentBean.setPeriodElectricityUnitPrice(periodEleUnitPrice);
        index = index + 4;
        byte[] periodEleBillAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        BigDecimal periodEleBill = parseBigDecimalFloat(periodEleBillAry, 2);
        chargeRecordTimeSegmentBean.setPeriodElectricityBill(periodEleBill);
        index = index + 4;
        byte[] periodServiceChargeUnitPriceAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        BigDecimal periodServiceChargeUnitPrice = parseBigDecimalFloat(periodServiceChargeUnitPriceAry, 2);
        chargeRecordTimeSegmentBean.setPeriodServiceChargeUnitPrice(periodServiceChargeUnitPrice);
        index = index + 4;
        byte[] periodServiceChargeAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        BigDecimal periodServiceCharge = parseBigDecimalFloat(periodServiceChargeAry, 2);
        chargeRecordTimeSegmentBean.setPeriodServiceCharge(periodServiceCharge);
        index = index + 4;
        // The offset is 24 bytes past the start here, where the placeholder and reservation fee
        // fields begin.
        parseTimeSegmentFee(chargeRecordTimeSegmentBean, signalRecordDataAry, index);
        AppLogger.info(TAG, "parsingTimeInfo periodPower = " + periodPower + " periodTotalFee = " + periodTotalFee
                + " periodEleUnitPrice = " + periodEleUnitPrice + " periodEleBill = " + periodEleBill
                + " periodServiceChargeUnitPrice = " + periodServiceChargeUnitPrice + " periodServiceCharge = "
                + periodServiceCharge);
        return chargeRecordTimeSegmentBean;
    }

    /**
     * Reads four 4-byte floats: placeholder unit price, placeholder fee, reservation unit price
     * and reservation fee. It writes them onto the given segment bean and returns nothing.
     */
    public static void parseTimeSegmentFee(ChargeRecordTimeSegmentBean segmentBean, byte[] signalRecordDataAry,
            int signalRecordIndex) {
        int index = signalRecordIndex;
        byte[] periodPlaceholderFeeUnitPriceAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        BigDecimal periodPlaceholderFeeUnitPrice = parseBigDecimalFloat(periodPlaceholderFeeUnitPriceAry, 2);
        segmentBean.setPeriodPlaceholderFeeUnitPrice(periodPlaceholderFeeUnitPrice);
        index = index + 4;
        byte[] periodPlaceholderFeeAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        BigDecimal periodPlaceholderFee = parseBigDecimalFloat(periodPlaceholderFeeAry, 2);
        segmentBean.setPeriodPlaceholderFee(periodPlaceholderFee);
        index = index + 4;
        byte[] periodReservationFeeUnitPriceAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        BigDecimal periodReservationFeeUnitPrice = parseBigDecimalFloat(periodReservationFeeUnitPriceAry, 2);
        segmentBean.setPeriodReservationFeeUnitPrice(periodReservationFeeUnitPrice);
        index = index + 4;
        byte[] periodReservationFeeAry = readBytesSegment(signalRecordDataAry, index, 4, false);
        BigDecimal periodReservationFee = parseBigDecimalFloat(periodReservationFeeAry, 2);
        segmentBean.setPeriodReservationFee(periodReservationFee);
        AppLogger.info(TAG,
                "parsingTimeInfoSecond periodPlaceholderFeeUnitPrice = " + periodPlaceholderFeeUnitPrice
                        + " periodPlaceholderFee = " + periodPlaceholderFee + " periodReservationFeeUnitPrice = "
                        + periodReservationFeeUnitPrice + " periodReservationFee = " + periodReservationFee);
    }

    // Returns a zero-filled array of the requested length when the source is missing or too short.
    public static byte[] readBytesSegment(byte[] recordDataAry, int index, int dataLength,
            boolean isNeedReverseArray) {
        // Rejects a null source, a negative length or offset, and any slice that would end past
        // the array. With 10 bytes, index 8 and length 4, the test 8 > 6 fails the read and gives
        // four zero bytes. A negative length gives an empty array.
        if (recordDataAry == null || dataLength < FLAG_OFF || index < FLAG_OFF
                || index > recordDataAry.length - dataLength) {
            AppLogger.error(TAG, "getSinglePropertyByteData recordDataAry = null.");
            return new byte[Math.max(dataLength, FLAG_OFF)];
        }
        byte[] tempAry = new byte[dataLength];
        System.arraycopy(recordDataAry, index, tempAry, FLAG_OFF, dataLength);
        // Every caller in this class passes false, so the bytes come back in stored order.
        return isNeedReverseArray ? ByteUtil.reverseArray(tempAry) : tempAry;
    }

    /**
     * Adds up the record-list sizes of all months, counting a null or empty list as 0. Months with
     * 3 and 0 records give 3, and an empty or null input gives 0.
     */
    public static int countEffectiveRecords(List<MonthChargeRecordBean> monthRecordsList) {
        if (CollectionUtil.isEmpty(monthRecordsList)) {
            AppLogger.error(TAG, "getRecordTotalEffectiveValue list size = 0");
            return FLAG_OFF;
        }
        int chargeRecordTotal = FLAG_OFF;
        for (MonthChargeRecordBean monthChargeRecordBean : monthRecordsList) {
            List<ChargeRecordNewBean> chargingRecordList = monthChargeRecordBean.getChargingRecordList();
            chargeRecordTotal += CollectionUtil.isEmpty(chargingRecordList) ? FLAG_OFF : chargingRecordList.size();
        }
        AppLogger.info(TAG, "getChargeRecordTotalEffectiveValue chargeRecordTotal = " + chargeRecordTotal);
        return chargeRecordTotal;
    }

    /**
     * A null or too-short array gives 0, so the record loop in parseV2StorageRecords does not run.
     */
    public static int readRecordCount(byte[] responseData) {
        if (responseData == null || responseData.length < RESPONSE_HEADER_LENGTH) {
            return FLAG_OFF;
        }
        byte[] headerBytes = new byte[RESPONSE_HEADER_LENGTH];
        System.arraycopy(responseData, FLAG_OFF, headerBytes, FLAG_OFF, RESPONSE_HEADER_LENGTH);
        // The record count sits in header bytes 4 to 6, stored in reverse byte order.
        byte[] totalBytes = Arrays.copyOfRange(headerBytes, 4, 7);
        // Only three bytes, header offsets 4, 5 and 6, make up the count; the others are copied
        // but not read here.
        int chargerRecordTotal = ByteUtil.bytesToInt(ByteUtil.reverseArray(totalBytes));
        AppLogger.info(TAG, "getChargeRecordNumber chargerRecordTotal = " + chargerRecordTotal);
        return chargerRecordTotal;
    }

    /**
     * Drops records that fail hasValidStartTime, then buckets the rest by the year-month of their
     * start time. HashMap iteration order is not defined, so the months come out in no set order.
     * Each month tag appears at most once, and within a month records keep their parse order.
     */
    public static List<MonthChargeRecordBean> groupRecordsByMonth(
            List<ChargeRecordNewBean> recordNewBeanList) {
        if (CollectionUtil.isEmpty(recordNewBeanList)) {
            AppLogger.info(TAG, "getMonthChargeRecordBeanList recordNewBeanList = null.");
            return new ArrayList<>();
        }
        HashMap<String, List<ChargeRecordNewBean>> recordHashMap = new HashMap<>();
        recordNewBeanList.stream().filter(ChargerRecordParsingHelper::hasValidStartTime)
                .forEach(chargeRecord -> putRecordByMonth(recordHashMap, chargeRecord));
        List<MonthChargeRecordBean> monthChargeRecordBeanList = new ArrayList<>();
        recordHashMap.forEach((key, value) -> addMonthBean(monthChargeRecordBeanList, key, value));
        return monthChargeRecordBeanList;
    }

    public static void putRecordByMonth(HashMap<String, List<ChargeRecordNewBean>> recordHashMap,
            ChargeRecordNewBean chargeRecord) {
        // The stored start time is seconds, so it is turned into milliseconds before the month tag
        // is built.
        String startTime = String.valueOf(Kits.parseLong(chargeRecord.getStartTime()) * MILLIS_PER_SECOND);
        String month = getMonthTag(true, startTime);
        if (!recordHashMap.containsKey(month)) {
            List<ChargeRecordNewBean> recordList = new ArrayList<>();
            recordList.add(chargeRecord);
            recordHashMap.put(month, recordList);
        } else {
            List<ChargeRecordNewBean> recordList = recordHashMap.get(month);
            recordList.add(chargeRecord);
            recordHashMap.put(month, recordList);
        }
    }

    /**
     * Returns the year-month text from DateUtils.transMills2StrYm for a millisecond string.
     * Whatever StringUtils.isEmptySting flags, on input or output, becomes "", so callers can use
     * equals on the result. isStartTime only appears in the log.
     */
    public static String getMonthTag(boolean isStartTime, String timeMill) {
        if (StringUtils.isEmptySting(timeMill)) {
            return "";
        }
        String timeMonthTag = DateUtils.transMills2StrYm(Kits.parseLong(timeMill));
        AppLogger.info(TAG, "getMonthTag isStartTime = " + isStartTime + " timeStr = " + timeMonthTag);
        return StringUtils.isEmptySting(timeMonthTag) ? "" : timeMonthTag;
    }

    /**
     * Wraps one month's list in a bean and appends it. The list is stored as given, not copied.
     */
    public static void addMonthBean(List<MonthChargeRecordBean> monthChargeRecordBeanList, String monthTag,
            List<ChargeRecordNewBean> recordList) {
        MonthChargeRecordBean monthChargeRecordBean = new MonthChargeRecordBean();
        monthChargeRecordBean.setMonth(monthTag);
        monthChargeRecordBean.setChargingRecordList(recordList);
        monthChargeRecordBeanList.add(monthChargeRecordBean);
    }

    public static String formatTimeMillis(long timeMilli) {
        return DateUtils.transMills2StrYmdHms(timeMilli);
    }

    /**
     * Keeps all months when param or either time key is missing. When start and end fall in
     * different months, it rebuilds the list over that range with fillMissingMonths. When they
     * share a month, it keeps only that month. Since groupRecordsByMonth gives unique month tags,
     * the same-month case returns at most one bean.
     */
    public static List<MonthChargeRecordBean> filterRecordsByMonth(
            List<MonthChargeRecordBean> recordBeanList, Map<String, Object> param) {
        if (param == null) {
            AppLogger.info(TAG, "filterChargerRecordByMonth param = null, return all charger record data.");
            return recordBeanList;
        }
        String startTime = (String) param.get(START_TIME_KEY);
        String endTime = (String) param.get(END_TIME_KEY);
        if (StringUtils.isEmptySting(startTime) || StringUtils.isEmptySting(endTime)) {
            AppLogger.info(TAG, "filterChargerRecordByMonth time = null, return all charger record data.");
            return recordBeanList;
        }
        AppLogger.info(TAG, "filterChargerRecordByMonth deal time content change.");
        // The param values are seconds, so they are scaled to milliseconds before the month tags
        // are built.
        String startTimeMonth = getMonthTag(true, String.valueOf(Kits.parseLong(startTime) * MILLIS_PER_SECOND));
        String endTimeMonth = getMonthTag(false, String.valueOf(Kits.parseLong(endTime) * MILLIS_PER_SECOND));
        if (!startTimeMonth.equals(endTimeMonth)) {
            AppLogger.info(TAG, "filterChargerRecordByMonth startTimeMonth != endTimeMonth, return all charger "
                    + "record data.");
            recordBeanList = fillMissingMonths(recordBeanList, startTime, endTime);
            return recordBeanList;
        }
        AppLogger.info(TAG, "filterChargerRecordByMonth startTimeMonth = " + startTimeMonth + " endTimeMonth = "
                + endTimeMonth);
        List<MonthChargeRecordBean> resultRecordList = recordBeanList.stream()
                .filter(monthChargeRecord -> isSameMonth(startTimeMonth, monthChargeRecord))
                .collect(Collectors.toList());
        printRecordList(resultRecordList);
        return resultRecordList;
    }

    /**
     * Builds one bean for each year-month that TimeUtils.getYearMonthList gives for the range. It
     * reuses the record-bearing bean for a month when there is one and uses an empty bean when
     * there is none. Months with records outside the list are dropped. The method sets
     * monthIndexCounter first, and that must happen before the forEach that uses it. The raw
     * second strings are passed to TimeUtils unchanged.
     */
    public static List<MonthChargeRecordBean> fillMissingMonths(
            List<MonthChargeRecordBean> recordBeanList, String startTimeMill, String endTimeMill) {
        List<MonthChargeRecordBean> resultRecordList = new ArrayList<>();
        List<String> yearMonthList = TimeUtils.getYearMonthList(startTimeMill, endTimeMill);
        monthIndexCounter = yearMonthList.size();
        yearMonthList.forEach(
                yearMonth -> addMonthBeanOrPlaceholder(recordBeanList, resultRecordList, yearMonth));
        AppLogger.info(TAG, "addMissingYearMonth resultRecordList size = " + resultRecordList.size());
        // Months A, B and C get indexes 3, 2 and 1 in list order, so sorting by index in
        // descending order gives back A, B, C. The output follows the order of getYearMonthList.
        List<MonthChargeRecordBean> sortedRecordList = resultRecordList.stream()
                .sorted(Comparator.comparing(MonthChargeRecordBean::getMonthIndex).reversed())
                .collect(Collectors.toList());
        printRecordList(sortedRecordList);
        return sortedRecordList;
    }

    /**
     * Takes the last bean in the list whose month equals yearMonth, so a duplicate tag would lose
     * its earlier beans. It gives the bean the current monthIndexCounter value and then decrements
     * the counter. A found bean is changed in place, and a new one has a month but no record list.
     */
    public static void addMonthBeanOrPlaceholder(List<MonthChargeRecordBean> monthChargeRecordBeanList,
            List<MonthChargeRecordBean> resultRecordList, String yearMonth) {
        MonthChargeRecordBean resultMonthBean = null;
        for (MonthChargeRecordBean monthBean : monthChargeRecordBeanList) {
            if (!monthBean.getMonth().equals(yearMonth)) {
                continue;
            }
            resultMonthBean = monthBean;
        }
        if (resultMonthBean == null) {
            resultMonthBean = new MonthChargeRecordBean();
        }
        resultMonthBean.setMonth(yearMonth);
        resultMonthBean.setMonthIndex(monthIndexCounter);
        monthIndexCounter--;
        resultRecordList.add(resultMonthBean);
    }

    public static boolean isSameMonth(String startTimeMonth, MonthChargeRecordBean monthChargeRecord) {
        return startTimeMonth.equals(monthChargeRecord.getMonth());
    }

    /**
     * Replaces the month's record list with a new list sorted by start time, largest first. The
     * order comes from comparing the start-time strings, and a null or empty list is left as it
     * is.
     */
    public static void sortChargingRecordsDesc(MonthChargeRecordBean monthChargeRecordBean) {
        List<ChargeRecordNewBean> chargingRecordList = monthChargeRecordBean.getChargingRecordList();
        if (CollectionUtil.isEmpty(chargingRecordList)) {
            return;
        }
        chargingRecordList = chargingRecordList.stream()
                .sorted(Comparator.comparing(ChargeRecordNewBean::getStartTime).reversed())
                .collect(Collectors.toList());
        monthChargeRecordBean.setChargingRecordList(chargingRecordList);
    }

    public static boolean hasValidStartTime(ChargeRecordNewBean chargeRecord) {
        // A start time of 0 seconds, or any value that does not make a positive product, removes
        // the record before grouping.
        return Kits.parseLong(chargeRecord.getStartTime()) * MILLIS_PER_SECOND > 0L;
    }

    /**
     * The second peek replaces each month's record list with a sorted copy. That only happens
     * because collect runs the stream; the logged size is the same before and after sorting.
     */
    public static List<MonthChargeRecordBean> logMonthRecords(
            List<MonthChargeRecordBean> resultList) {
        return resultList.stream().peek(ChargerRecordParsingHelper::logMonthRecord)
                .peek(monthBean -> sortChargingRecordsDesc(monthBean)).collect(Collectors.toList());
    }

    public static void logMonthRecord(MonthChargeRecordBean monthChargeRecordBean) {
        String month = monthChargeRecordBean.getMonth();
        List<ChargeRecordNewBean> recordNewBeanList = monthChargeRecordBean.getChargingRecordList();
        int recordListSize = CollectionUtil.isEmpty(recordNewBeanList) ? 0 : recordNewBeanList.size();
        AppLogger.info(TAG, "printReturnRecordDataInfo month = " + month + " recordNewBeanList size = "
                + recordListSize);
    }

    /**
     * An empty or null list writes one line about size 0; otherwise each month is logged through
     * logMonthRecordSummary.
     */
    public static void printRecordList(List<MonthChargeRecordBean> resultList) {
        if (CollectionUtil.isEmpty(resultList)) {
            AppLogger.info(TAG, "printReturnRecordDataInfo result list size = 0");
            return;
        }
        resultList.forEach(ChargerRecordParsingHelper::logMonthRecordSummary);
    }

    /**
     * Logs the month tag and record count, counting a null list as 0. It builds the same message
     * as logMonthRecord using a StringBuilder.
     */
    public static void logMonthRecordSummary(MonthChargeRecordBean monthChargeRecordBean) {
        String month = monthChargeRecordBean.getMonth();
        List<ChargeRecordNewBean> recordNewBeanList = monthChargeRecordBean.getChargingRecordList();
        StringBuilder buffer = new StringBuilder();
        buffer.append("printReturnRecordDataInfo month = ").append(month).append(" recordNewBeanList size = ");
        int recordListSize = CollectionUtil.isEmpty(recordNewBeanList) ? 0 : recordNewBeanList.size();
        buffer.append(recordListSize);
        AppLogger.info(TAG, buffer.toString());
    }
}
