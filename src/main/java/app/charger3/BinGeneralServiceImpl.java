/*
 * Reads and writes a charger's server name, location and clock, and answers a flag query, through
 * two transports. One is synchronous signal reads through BinSignalServiceApi; the other is
 * command calls through BinChargeServiceApi or PlatformServiceApi. Results are wrapped in RxJava
 * Observables of BaseResponse. The path taken depends on the connector's BinType and on feature
 * flags checked through SupportFeature, and getTime can drop a flag from the connector when its
 * command fails. Outgoing time is shifted from phone-local epoch millis into device values by
 * setTimeInfo and getTimeBytes, and incoming time is shifted back by fetchTimeInfoByCmd. The
 * serverInfo field caches the last loadServerInfo result for getServerInfo.
 */
package app.charger3;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.TimeZoneEmu;
import app.bin.helper.DeviceNameHelper2;
import app.bin.protocol.BinLength;
import app.bin.protocol.BinType;
import app.configuration.functions.StringListUtil;
import app.configuration.opensite.TimeZoneIndexFunction;
import app.iot.signal.SignalValueConverter;
import app.live.ServiceConnector;
import app.log.AppLogger;
import com.velrotia.app.platform.renbedor.bean.DeviceTimeBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import app.protocol.binary.CodecFactory;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinChargeServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.PlatformServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.Bin4Cmd4002ParamBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSimpleBean;
import cloud.CloudService;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * GeneralService的实现类
 */
public class BinGeneralServiceImpl implements CloudService {
    public static final String LOG_TAG = "LiveBinGeneralService";

    public static final String GMT_ZONE_ID = "GMT";
    public static final String UTC_ZONE_ID = "UTC";

    /**
     * Supplies the BinType, the feature set and the service factory that both API proxies below
     * are created from.
     */
    public final ServiceConnector connector;
    public final BinSignalServiceApi signalServiceApi;
    public final BinChargeServiceApi chargeServiceApi;
    /**
     * Cache written only by loadServerInfo and read by getServerInfo; stays null until the first
     * uncached load runs.
     */
    public ServerInfo serverInfo;

    public BinGeneralServiceImpl(ServiceConnector connector) {
        this.connector = connector;
        this.signalServiceApi = connector.getServiceFactory().create(BinSignalServiceApi.class);
        this.chargeServiceApi = connector.getServiceFactory().create(BinChargeServiceApi.class);
    }

    /**
     * Runs the blocking server-name and location reads in sequence, sharing one BinSignalParam
     * that each read overwrites, then stores the result in the cache before emitting it.
     */
    public final ObservableSource loadServerInfo() throws Throwable {
        ServerInfo serverInfo = new ServerInfo();
        BinSignalParam signalParam = new BinSignalParam();
        serverInfo.setServerName(readServerName(signalParam));
        BaseResponse<Pair<String, String>> baseResponse = readLocation(signalParam);
        serverInfo.setLocation(baseResponse.getData());
        // readLocation returns code -3 only when GPS is judged unsupported, so every other code
        // marks GPS as supported.
        serverInfo.setSupportGps(baseResponse.getCode() != -3);
        this.serverInfo = serverInfo;
        return Observable.just(new BaseResponse<>(serverInfo));
    }
    /**
     * Used with Observable.create as the fallback in getTime, and emits exactly one response then
     * completes. A failed signal read shows up as a current time of 0 rather than as an error.
     */
    public final void loadTimeInfo(ObservableEmitter emitter) throws Throwable {
        TimeInfo timeInfo = new TimeInfo();
        long readCurrentTime = readCurrentTime(new BinSignalParam());
        timeInfo.setCurrentTime(readCurrentTime);
        emitter.onNext(new BaseResponse<>(timeInfo));
        emitter.onComplete();
    }

    /**
     * Reads signal 0x2180 of device 0x0001 and lets DeviceNameHelper2 pull that id's value out of
     * the returned rows.
     */
    public final String readServerName(BinSignalParam signalParam) {
        signalParam.setDevId("0x0001");
        signalParam.setSigIds(Collections.singletonList("0x2180"));
        List<LinkedHashMap<String, String>> siteNameList = signalServiceApi.getSignalSync(
                Collections.singletonList(signalParam));
        DeviceNameHelper2 deviceNameHelper2 = new DeviceNameHelper2();
        return deviceNameHelper2.getSignalValue(siteNameList, "0x2180");
    }

    @Override
    @RequiresApi(26)
    public Observable<BaseResponse<Boolean>> setTimeInfo(TimeInfo timeInfo) {
        // A null argument yields a failed response Observable instead of an exception.
        if (timeInfo == null) {
            return FailResultFactory.logAndReturnFail(LOG_TAG, "changeTimeInfo, timeInfo is null.");
        }
        boolean canSet = SupportFeature.dealCheckFeature("feature_bin_uni_time_set_cmd");
        // Only BIN4 devices, or devices with the unified time-set feature, can take a time change;
        // all others fail fast.
        if (connector.getBinType() != BinType.BIN4 && !canSet) {
            return FailResultFactory.logAndReturnFail(LOG_TAG, "changeTimeInfo, not bin4 and unsupported");
        }
        Observable<? extends BaseResponse> request;
        if (connector.getBinType() == BinType.BIN4) {
            // 此处sh的UTC时间戳除以了1000，可能sh是秒级时间戳
            byte[] timeData = CodecFactory
                    .createByType(Integer.class, BinLength.LEN_SIX, false)
                    .encode(timeInfo.getCurrentTime() / 1000L);
            // With daylight-saving support the TLV command carries time, city code and DST flag;
            // otherwise only seconds and the zone index are sent, with 0 as the last argument.
            if (SupportFeature.dealCheckFeature("feature_support_daylight_saving_time")) {
                request = chargeServiceApi.syncTimeAndDts(buildTimeParamBean(timeInfo));
            } else {
                request = chargeServiceApi.syncTime(timeData,
                        timeInfo.getTimeZone().getIndex(), 0);
            }
        } else {
            // Non-BIN4 devices get six date-time field bytes from getTimeBytes plus a 19-byte
            // format block filled entirely with 0xFF.
            byte[] result = getTimeBytes(timeInfo.getCurrentTime(), timeInfo.getTimeZone());
            byte[] timeFormat = new byte[19];
            Arrays.fill(timeFormat, Integer.valueOf(0xFF).byteValue());
            request = connector.getServiceFactory()
                    .create(PlatformServiceApi.class)
                    .setTimeAndTimeZone(result, timeInfo.getTimeZone().getIndex(), timeFormat);
        }
        // Every path funnels through checkTimeChangeResponse, so callers only ever see a Boolean
        // success or a plain failure.
        return request.map(BinGeneralServiceImpl::checkTimeChangeResponse);
    }

    /**
     * Success needs all three: a successful response, non-null data, and a BinSimpleBean whose
     * isSuccessful is true. Data of any other type makes the cast throw inside map, so the
     * Observable errors instead of returning fail.
     */
    public static BaseResponse checkTimeChangeResponse(BaseResponse resp) throws Throwable {
        if (resp.isSuccess() && resp.getData() != null && ((BinSimpleBean) resp.getData()).isSuccessful()) {
            AppLogger.info(LOG_TAG, "changeTimeInfo, succeeded.");
            return BaseResponse.succeed(resp.isSuccess());
        } else {
            AppLogger.error(LOG_TAG, "changeTimeInfo, resp is success: ", resp.isSuccess(),
                    ", data: ", resp.getData());
            return BaseResponse.fail();
        }
    }

    /**
     * Returns the phone's default-zone raw offset plus the DST offset currently in effect. For
     * example, a phone at UTC+8 without DST gives 28,800,000.
     */
    public final long getLocalOffsetMillis() {
        Calendar calendar = Calendar.getInstance();
        return Math.addExact(calendar.get(Calendar.ZONE_OFFSET), calendar.get(Calendar.DST_OFFSET));
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final byte[] getTimeBytes(long timeMillis, TimeInfo.TimeZone timeZone) {
        byte[] timeData = new byte[6];
        // A non-positive time means set the zone only, which setTimeZone relies on by passing 0.
        // All six bytes are then 0x7F and no date math is done.
        if (timeMillis <= 0) {
            AppLogger.warn(LOG_TAG, "changeTimeInfo, getTimeBytes, set timezone only. timeInMillis:", timeMillis);
            Arrays.fill(timeData, Integer.valueOf(0x7F).byteValue());
            return timeData;
        }

        AppLogger.info(LOG_TAG, "changeTimeInfo, getTimeBytes, ui time:",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                        .format(Date.from(Instant.ofEpochMilli(timeMillis))));

        // Reads the instant in UTC and adds the phone's offset, so the fields become the
        // wall-clock time the user picked. For example, 10:00 picked on a UTC+8 phone arrives as
        // 02:00 UTC and becomes 10:00.
        ZonedDateTime utcZonedDateTime = ZonedDateTime
                .ofInstant(Instant.ofEpochMilli(timeMillis), ZoneId.of(UTC_ZONE_ID))
                // 这里只修改时间，保留时区
                .plus(getLocalOffsetMillis(), ChronoUnit.MILLIS);

        // When the chosen index maps to a zone id, that zone's raw offset (without DST) is
        // subtracted to give UTC fields for the device. Continuing the example with a +2 hour
        // zone, 10:00 becomes 08:00. An unmapped index leaves the wall-clock fields unchanged.
        String zoneId = TimeZoneEmu.TEMEZONEEMU.get(String.valueOf(timeZone.getIndex()));
        if (zoneId != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone(zoneId));
            int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
            utcZonedDateTime = utcZonedDateTime.minus(zoneOffset, ChronoUnit.MILLIS);
            AppLogger.info(LOG_TAG, "changeTimeInfo, getTimeBytes, zoneId:", zoneId,
                ", offset minutes:",  zoneOffset / 60000);
        }

        // The byte layout is year minus 2000, month 1 to 12, day, hour, minute, second, each in
        // one byte.
        timeData[0] = Integer.valueOf(utcZonedDateTime.get(ChronoField.YEAR) - 2000).byteValue();
        timeData[1] = Integer.valueOf(utcZonedDateTime.get(ChronoField.MONTH_OF_YEAR)).byteValue();
        timeData[2] = Integer.valueOf(utcZonedDateTime.get(ChronoField.DAY_OF_MONTH)).byteValue();
        timeData[3] = Integer.valueOf(utcZonedDateTime.get(ChronoField.HOUR_OF_DAY)).byteValue();
        timeData[4] = Integer.valueOf(utcZonedDateTime.get(ChronoField.MINUTE_OF_HOUR)).byteValue();
        timeData[5] = Integer.valueOf(utcZonedDateTime.get(ChronoField.SECOND_OF_MINUTE)).byteValue();

        AppLogger.info(LOG_TAG, "changeTimeInfo, getTimeBytes, final UTC:",
                formatDateTime(utcZonedDateTime));
        return timeData;
    }

    /**
     * Builds three TLV entries, added in this order: time in seconds cast to int, the zone's city
     * code, and the DST enable value.
     */
    public final Bin4Cmd4002ParamBean buildTimeParamBean(TimeInfo timeInfo) {
        Bin4Cmd4002ParamBean paramBean = new Bin4Cmd4002ParamBean();
        Bin4Cmd4002ParamBean.TlvParamBean timeTagParamBean
                = Bin4Cmd4002ParamBean.Cmd4002Tag.getParamBeanByTag(Bin4Cmd4002ParamBean.Cmd4002Tag.TAG_TIME);
        timeTagParamBean.setTagValue((int) (timeInfo.getCurrentTime() / 1000));
        Bin4Cmd4002ParamBean.TlvParamBean cityCodeTagParamBean
                = Bin4Cmd4002ParamBean.Cmd4002Tag.getParamBeanByTag(Bin4Cmd4002ParamBean.Cmd4002Tag.TAG_CITY_CODE);
        cityCodeTagParamBean.setTagValue(timeInfo.getTimeZone().getCityCode());
        Bin4Cmd4002ParamBean.TlvParamBean sTlvParamBean
                = Bin4Cmd4002ParamBean.Cmd4002Tag.getParamBeanByTag(Bin4Cmd4002ParamBean.Cmd4002Tag.TAG_DST_ENABLE);
        sTlvParamBean.setTagValue(timeInfo.getDstEnable());
        paramBean.addToList(timeTagParamBean);
        paramBean.addToList(cityCodeTagParamBean);
        paramBean.addToList(sTlvParamBean);
        return paramBean;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Observable<BaseResponse<String>> getLanguage() {
        BaseResponse<TimeInfo> timeInfoResp = getTime().blockingFirst();
        if (!timeInfoResp.isSuccess() || timeInfoResp.getData() == null) {
            return FailResultFactory.logAndReturnFail(LOG_TAG, "requestTimeStr, resp is success: ", timeInfoResp.isSuccess());
        }
        return Observable.just(BaseResponse.succeed(DateUtils.getDatetime("yyyy-MM-dd HH:mm:ss", timeInfoResp.getData().getCurrentTime())));
    }

    /**
     * Picks which signal holds the current time from the connected device type. Types "3", "4" and
     * "6" map to roles 0, 1 and 2 and read 0x1188; type "2" (role 4) and all unknown types read
     * 0x2182.
     */
    public final long readCurrentTime(BinSignalParam signalParam) {
        int roleType = -1;
        String devType = connector.getSupportFeature().getConnDeviceType();
        // getConnDeviceType must not return null, because a switch on a null String throws
        // NullPointerException.
        switch (devType) {
            case "3":
                roleType = 0;
                break;
            case "4":
                roleType = 1;
                break;
            case "2":
                roleType = 4;
                break;
            case "6":
                roleType = 2;
                break;
            default:
                roleType = -1;
                break;
        }
        String currentTimeSigId;
        switch (roleType) {
            case 0:
            case 1:
            case 2:
                currentTimeSigId = "0x1188";
                break;
            default:
                currentTimeSigId = "0x2182";
                break;
        }
        signalParam.setDevId("0x0001");
        signalParam.setSigIds(Collections.singletonList(currentTimeSigId));
        List<LinkedHashMap<String, String>> timeList = signalServiceApi.getSignalSync(
                Collections.singletonList(signalParam));
        // An empty reply, an empty first row, or a missing or empty value all return 0 instead of
        // failing.
        if (CollectionUtil.isEmpty(timeList)) {
            AppLogger.error(LOG_TAG, "getCurrentTime timeList is empty");
            return 0L;
        }

        LinkedHashMap<String, String> currentTimeMap = timeList.get(0);
        if (CollectionUtil.isEmpty(currentTimeMap)) {
            AppLogger.error(LOG_TAG, "getCurrentTime linkedHashMap is empty");
            return 0L;
        }
        String currentTimeStr = currentTimeMap.get(currentTimeSigId);
        return !StringUtils.isNullSting(currentTimeStr) ? SignalValueConverter.toEpochMillis(currentTimeStr) : 0L;
    }

    /**
     * Serves the cache only when asked to and when it is filled. Otherwise it defers
     * loadServerInfo, so the blocking signal reads run at subscription time, not at call time.
     */
    @Override
    public Observable<BaseResponse<ServerInfo>> getServerInfo(boolean useCache) {
        return useCache && serverInfo != null
                ? Observable.just(new BaseResponse<>(serverInfo))
                : Observable.defer(this::loadServerInfo);
    }

    /**
     * Reads latitude 0x2786 and longitude 0x2787 together in one call and returns them as a Pair.
     */
    public final BaseResponse<Pair<String, String>> readLocation(BinSignalParam signalParam) {
        // Device type "2" counts as GPS-capable even when no rows come back.
        boolean isSupportGps = Objects.equals(connector.getSupportFeature().getConnDeviceType(),
                "2");
        List<String> sigIds = new ArrayList<>();
        sigIds.add("0x2786");
        sigIds.add("0x2787");
        signalParam.setDevId("0x0001");
        signalParam.setSigIds(sigIds);
        List<LinkedHashMap<String, String>> locationList = signalServiceApi.getSignalSync(Collections.singletonList(signalParam));
        String latitude;
        String longitude;
        // Any non-empty reply marks GPS as supported, even if both values later turn out empty.
        if (!CollectionUtil.isEmpty(locationList)) {
            isSupportGps = true;
            latitude = locationList.get(0)
                    .get("0x2786");
            longitude = locationList.get(0).get("0x2787");
            // Null, empty or "NA" in any letter case becomes an empty string, so callers never see
            // the placeholder.
            if (StringUtils.isNullSting(latitude) || "na".equals(latitude.toLowerCase(Locale.ENGLISH))) {
                latitude = "";
            }
            if (StringUtils.isNullSting(longitude) || "na".equals(longitude.toLowerCase(Locale.ENGLISH))) {
                longitude = "";
            }
        } else {
            latitude = "";
            longitude = "";
        }
        // Code -3 marks no GPS support and 0 marks support; loadServerInfo depends on exactly this
        // value.
        return new BaseResponse<>(!isSupportGps ? -3 : 0, "", new Pair<>(latitude, longitude));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public Observable<BaseResponse<TimeInfo>> getTime() {
        boolean canSet = SupportFeature.dealCheckFeature("feature_bin_uni_time_set_cmd");
        AppLogger.info(LOG_TAG, "requestTimeInfo, supported = ", canSet);
        // Tries the device time command first for BIN4 or flagged devices, blocking until the
        // first response arrives.
        if (connector.getBinType() == BinType.BIN4 || canSet) {
            BaseResponse<TimeInfo> baseResponse = requestDeviceTime().blockingFirst();
            // BIN4 always returns the command result, even a failure. Other devices return it only
            // on success.
            if (connector.getBinType() == BinType.BIN4 || baseResponse.isSuccess()) {
                return Observable.just(baseResponse);
            }
            AppLogger.warn(LOG_TAG, "requestTimeInfo, fetchTimeInfoByCmd failed. " +
                    "remove BIN_UNI_TIME_SET_CMD feature.");
            // After a failed command the flag is removed from the connector's feature set, and the
            // code falls through to the signal-read path.
            connector.getSupportFeature().removeFeature("feature_bin_uni_time_set_cmd");
        }
        return Observable.create(this::loadTimeInfo);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final Observable<BaseResponse<TimeInfo>> requestDeviceTime() {
        return chargeServiceApi.obtainDeviceTime().map(this::fetchTimeInfoByCmd);
    }

    /**
     * Converts the device's second count into epoch millis; multiplyExact throws
     * ArithmeticException if the product overflows a long.
     */
    public final BaseResponse fetchTimeInfoByCmd(BaseResponse baseResponse) throws Throwable {
        DeviceTimeBean data = (DeviceTimeBean) baseResponse.getData();
        if (!baseResponse.isSuccess() || data == null) {
            AppLogger.error(LOG_TAG, "fetchTimeInfoByCmd, success: ", baseResponse.isSuccess(),
                    data == null ? ", data: null" : "");
            return BaseResponse.fail();
        }
        AppLogger.info(LOG_TAG, "fetchTimeInfoByCmd, ", data.toString());
        TimeInfo timeInfo = new TimeInfo();
        long utcTimeInMillis = Math.multiplyExact(data.getSecond(), 1000L);
        // With the unified time-set feature, the returned millis are shifted so the phone displays
        // the device's wall-clock. The shift is UTC plus the zone's raw offset, plus one hour when
        // DST is 1, minus the phone's offset. For example, device 08:00 UTC in a +2 hour zone with
        // DST gives 11:00; on a UTC+8 phone that becomes instant 03:00 UTC, which the phone shows
        // as 11:00.
        if (SupportFeature.dealCheckFeature("feature_bin_uni_time_set_cmd")) {
            AppLogger.info(LOG_TAG, "fetchTimeInfoByCmd, UNI_TIME_SET supported.");
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            ZonedDateTime devZonedDateTime = Instant
                    .ofEpochMilli(utcTimeInMillis).atZone(ZoneId.of(UTC_ZONE_ID));
            AppLogger.info(LOG_TAG, "fetchTimeInfoByCmd, UTC:", formatDateTime(devZonedDateTime));
            String zoneId = TimeZoneEmu.TEMEZONEEMU.get(String.valueOf(data.getTimezone()));
            if (zoneId != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone(zoneId));
                devZonedDateTime = devZonedDateTime.plus(
                        calendar.get(Calendar.ZONE_OFFSET), ChronoUnit.MILLIS);
            }
            AppLogger.info(LOG_TAG, "fetchTimeInfoByCmd, zoneId:", zoneId,
                    ", dev zone offset:", formatDateTime(devZonedDateTime));
            if (data.getDstEnabled() == 1) {
                devZonedDateTime = devZonedDateTime.plus(60 * 60 * 1000L, ChronoUnit.MILLIS);
            }
            Instant instant = devZonedDateTime.toInstant();
            // 减去本机时区偏移量，换算出对应的本地时间
            instant = instant.minus(getLocalOffsetMillis(), ChronoUnit.MILLIS);
            timeInfo.setCurrentTime(instant.toEpochMilli());
            AppLogger.info(LOG_TAG, "fetchTimeInfoByCmd, local offset time:", simpleDateFormat.format(Date.from(instant)));
        } else {
            timeInfo.setCurrentTime(utcTimeInMillis);
        }
        // fillTimeZones always sets a non-null zone, so the Optional below always finds one.
        fillTimeZones(timeInfo, data.getTimezone());
        // City code and DST flag are copied only when daylight-saving support is enabled.
        if (SupportFeature.dealCheckFeature("feature_support_daylight_saving_time")) {
            Optional.ofNullable(timeInfo.getTimeZone())
                    .ifPresent(timeZone -> setCityCode(data, timeZone));
            timeInfo.setDstEnable(data.getDstEnabled());
        }
        return BaseResponse.succeed(timeInfo);
    }

    public static void setCityCode(DeviceTimeBean data, TimeInfo.TimeZone timeZone) {
        timeZone.setCityCode(data.getCityCode());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Observable<BaseResponse<Boolean>> setTimeZone(TimeInfo.TimeZone timeZone) {
        if (timeZone == null) {
            return FailResultFactory.logAndReturnFail(LOG_TAG, "changeTimezone, timeZone is null.");
        }
        boolean canSet = SupportFeature.dealCheckFeature("feature_bin_uni_time_set_cmd");
        if (connector.getBinType() == BinType.BIN3 && canSet) {
            AppLogger.info(LOG_TAG, "changeTimezone, timezone index:", timeZone.getIndex());
            TimeInfo timeInfo = new TimeInfo();
            timeInfo.setTimeZone(timeZone);
            // A current time of 0 makes getTimeBytes send the all-0x7F time bytes. Because BIN3 is
            // not BIN4, setTimeInfo takes the PlatformServiceApi path.
            timeInfo.setCurrentTime(0L);
            return setTimeInfo(timeInfo);
        } else {
            return FailResultFactory.logAndReturnFail(LOG_TAG, "changeTimezone, not bin3 or unsupported");
        }
    }

    /**
     * Sets the current zone from the device index and lists every known zone, all with area "GMT"
     * and an empty city. An index missing from TimeZoneEmu gets a null time string.
     */
    public final void fillTimeZones(TimeInfo timeInfo, int realTimezone) {
        TimeInfo.TimeZone timeZone = new TimeInfo.TimeZone();
        timeZone.setIndex(realTimezone);
        timeZone.setTime(formatTimezone(TimeZoneEmu.TEMEZONEEMU.get(
                String.valueOf(realTimezone))));
        timeZone.setArea(GMT_ZONE_ID);
        timeZone.setCity("");
        timeInfo.setTimeZone(timeZone);
        ArrayList<TimeInfo.TimeZone> timeZoneList = new ArrayList<>();
        Set<Map.Entry<String, String>> entrySet = TimeZoneEmu.TEMEZONEEMU.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            TimeInfo.TimeZone listZone = new TimeInfo.TimeZone();
            listZone.setIndex(Kits.parseInt(entry.getKey(), 0));
            listZone.setTime(formatTimezone(entry.getValue()));
            listZone.setArea(GMT_ZONE_ID);
            listZone.setCity("");
            timeZoneList.add(listZone);
        }
        // The list order comes from the int key that TimeZoneIndexFunction yields, not from the
        // map's iteration order.
        List<TimeInfo.TimeZone> sortedList = timeZoneList.stream().
                sorted(Comparator.comparingInt(new TimeZoneIndexFunction())).collect(Collectors.toList());
        timeInfo.setTimeZoneList(sortedList);
    }

    /**
     * Turns a zone id such as "GMT+0800" into "+08:00": it strips "GMT", then puts a colon after
     * the first three characters. Null or empty input is returned as is, and a bare "GMT" gives
     * "". A remainder shorter than three characters throws StringIndexOutOfBoundsException.
     */
    public final String formatTimezone(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String timezone =  str.replace(GMT_ZONE_ID, "");
        if (timezone.isEmpty()) {
            return timezone;
        } else {
            return timezone.substring(0, 3) + ":" + timezone.substring(3);
        }
    }

    @Override
    public Observable<BaseResponse<Boolean>> clearSession() {
        BinSignalParam signalParam = new BinSignalParam();
        signalParam.devId = "1";
        List<String> sigIds = StringListUtil.newList("0x206a");
        signalParam.sigIds = sigIds;
        AppLogger.info(LOG_TAG, "isBrandDevice brandSigList: " + JsonUtil.objectToJson(sigIds));
        List<LinkedHashMap<String, String>> siteFlagList = signalServiceApi.getSignalSync(Collections.singletonList(signalParam));
        AppLogger.info(LOG_TAG, "isBrandDevice siteFlagList: " + JsonUtil.objectToJson(siteFlagList));
        if (Kits.isEmpty(siteFlagList)) {
            return Observable.just(BaseResponse.succeed(false));
        }
        String value = new DeviceNameHelper2().getSignalValue(siteFlagList, "0x206a");
        return Observable.just(BaseResponse.succeed("1".equals(value)));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final String formatDateTime(ZonedDateTime zonedDateTime) {
        return String.format(Locale.ROOT, "%d-%02d-%02d %02d:%02d:%02d",
                zonedDateTime.get(ChronoField.YEAR), zonedDateTime.get(ChronoField.MONTH_OF_YEAR),
                zonedDateTime.get(ChronoField.DAY_OF_MONTH),
                zonedDateTime.get(ChronoField.HOUR_OF_DAY), zonedDateTime.get(ChronoField.MINUTE_OF_HOUR),
                zonedDateTime.get(ChronoField.SECOND_OF_MINUTE));
    }
}
