/*
 * Implements the cloud service calls for a locally connected device over HTTP. Each public method
 * sends a request through the FileApi, SystemSettingsApi or DeviceApi proxies, and a parser turns
 * the raw text reply into a BaseResponse. Replies are mostly '|'-separated segments, with '~', '^'
 * or '=' nesting inside a segment. Signal ids are written as hex strings and converted to decimal
 * by hexToDecimalString before they are sent or compared, and several calls switch to other ids
 * when the connected device type is "29". getServerInfo zips site info with an optional GPS
 * location lookup and caches the result, while syncTime reads the full time settings before
 * writing them back with a new current time.
 */
package app.converters;

import android.text.TextUtils;
import android.util.Pair;

import app.bin.util.ResponseParseUtils;

import cloud.CloudService;

import com.velrotia.app.base.util.ArrayUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.DevicePortSubmitAllBean;
import com.velrotia.app.platform.generalmanager.bean.DevicePortSubmitBean;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.platform.monitormanager.Device;

import app.connect.ServiceFacade;

import app.device.DeviceApi;

import app.http.retrofit.HttpServiceConnector;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.log.AppLogger;

import retrofit2.Response;

import app.iot.signal.FeatureUtils;

import app.webapi.FileApi;
import app.webapi.SystemSettingsApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 功能描述: 通用相关接口实现类
 *
 */
public class LiveHttpGeneralService implements CloudService {
    public static final String TAG = "LiveHttpGeneralService";
    /**
     * Format for the sysTime parameter sent by dealSetTimeInfo; it differs from the "yyyy-MM-dd
     * HH:mm:ss" form used when parsing time replies and logging.
     */
    public static final String TIME_FORMAT = "yyyy-MM-dd-HH-mm-ss";

    /**
     * Used only for the signal reads in getPushToken and clearSession.
     */
    public final SystemSettingsApi commandApi;
    /**
     * Carries most of the requests in this class: site info, time, time zone, monitor info and
     * port submission.
     */
    public final FileApi generalApi;
    /**
     * Kept so getLocationResponse can create a DeviceApi proxy each time it runs, unlike the two
     * proxies built once in the constructor.
     */
    public final HttpServiceConnector deviceDataService;
    /**
     * Keys of the map built by parseSiteInfoMap; buildServerInfo reads only KEY_SIG_VALUE, as the
     * server name.
     */
    public static final String KEY_SIG_NAME = "sigName";
    public static final String KEY_SIG_VALUE = "sigValue";
    public static final String KEY_SYS_NAME = "sysName";
    public static final String KEY_SYS_VALUE = " sysValue";

    /**
     * 品牌设备标识
     */
    public static final String BRAND_DEVICE_TYPE = "0x8024";
    /**
     * 设备ID
     */
    public static final String DEVICE_ID_CODE = "0x0081";
    /**
     * In decimal these are 8194 and 8195, the literal signal ids that extractSiteLocation matches
     * for devices other than "29"; setLocation writes to the same two ids.
     */
    public static final String FIRST_LOCATION_CODE = "0x2002";
    public static final String SECOND_LOCATION_CODE = "0x2003";

    /**
     * Radix for Integer.parseInt in hexToDecimalString.
     */
    private static final int STRING_RADIX_16 = 16;
    /**
     * Written by buildServerInfo only when site info was parsed successfully, and returned by
     * getServerInfo when useCache is true; it is never cleared here.
     */
    public ServerInfo serverInfoCache = null;

    /**
     * Both API proxies are created once from the connector's Retrofit instance and reused for
     * every call.
     */
    public LiveHttpGeneralService(HttpServiceConnector connector) {
        this.deviceDataService = connector;
        commandApi = connector.getRetrofit().createService(SystemSettingsApi.class);
        generalApi = connector.getRetrofit().createService(FileApi.class);
    }

    @Override
    public Observable<BaseResponse<Boolean>> setTimeZone(TimeInfo.TimeZone timeZone) {
        // A null zone fails at once without a request, so setTimeInfo's zip still receives a
        // failed result.
        if (timeZone == null) {
            AppLogger.error(TAG, "changeTimezone, timeZone is null");
            return Observable.just(BaseResponse.fail());
        }
        int index = timeZone.getIndex();
        int dstFlag = timeZone.getDstFlag();
        AppLogger.info(TAG, "changeTimezone, timeZone{", index, ", ", timeZone.getTime(),
                "}, dstFlag:", dstFlag);
        // Index and DST flag go as decimal strings, and the reply's alert text decides success
        // through parseAlertResult.
        return generalApi.setTimeZone(String.valueOf(index), String.valueOf(dstFlag))
                .map(LiveHttpGeneralService::parseAlertResult);
    }

    @Override
    public Observable<BaseResponse<String>> getVersion() {
        // Any body, including null, is wrapped as a success; only a stream error signals failure.
        return generalApi.getAppSoftwareVersion().map(BaseResponse::succeed);
    }

    @Override
    public Observable<BaseResponse<String>> getLanguage() {
        // Resolves to the raw time text from field 0 of the system time info, as extracted by
        // parseTimeInfoResponse.
        return generalApi.getSysTimeInfo().map(this::parseTimeInfoResponse);
    }

    @Override
    public Observable<BaseResponse<ServerInfo>> getServerInfo(boolean useCache) {
        // The field is read once into a local so that the null check and the returned value use
        // the same object.
        ServerInfo cachedInfo = serverInfoCache;
        if (cachedInfo != null && useCache) {
            return Observable.just(new BaseResponse<>(cachedInfo));
        }
        // 获取基本信息
        Observable<Map<String, String>> basicInfo = fetchSiteInfo();
        // 地理位置信息获取
        Observable<BaseResponse<Pair<String, String>>> locationObservable = getLocationResponse();
        // zip emits once both requests have emitted; an error from either, such as one from
        // requestSiteLocation, fails the whole result.
        return Observable.zip(basicInfo, locationObservable, this::buildServerInfo);
    }

    public final Observable<BaseResponse<Pair<String, String>>> getLocationResponse() {
        // On this legacy build no device list is requested; code -3 makes buildServerInfo mark GPS
        // as unsupported.
        if (FeatureUtils.isVersion29Legacy()) {
            return Observable.just(new BaseResponse<>(-3, ""));
        }
        // onErrorReturn turns a failed device-page request into a response with no data set on it
        // here, so getServerInfo can still complete with site info.
        return deviceDataService.getService(DeviceApi.class)
                .getDevicesPage("0", 0).onErrorReturn(LiveHttpGeneralService::handleSiteLocationError)
                // 判断处理逻辑转换
                .flatMap(this::requestSiteLocationIfGps);
    }

    public final ObservableSource<BaseResponse<Pair<String, String>>> requestSiteLocationIfGps(
            BaseResponse<List<Device>> res) throws Throwable {
        List<Device> list = res.getData();
        // An empty or missing device list gives an empty location pair without any -3 code set
        // here.
        if (list == null || list.size() == 0) {
            return Observable.just(new BaseResponse<>(new Pair<>("", "")));
        }
        String devType = ServiceFacade.getConnectDevType();
        AppLogger.info(TAG, "dealRequestSiteLocation devType: " + devType);
        // Brand devices are looked for only at the top level, but for type "29" the search for
        // device type 8214 (0x2016) also walks every child list.
        boolean hasGpsDevice = list.stream().anyMatch(LiveHttpGeneralService::isBrandDevice)
                || ("29".equals(devType) && containsDeviceType(list, hexToDecimalString("0x2016")));
        AppLogger.info(TAG, "requestSiteLocation hasGpsDevice: " + hasGpsDevice);
        if (hasGpsDevice) {
            return requestSiteLocation().map(pair -> new BaseResponse<>(pair));
        } else {
            // Code -3 tells buildServerInfo that no GPS-capable device exists.
            return Observable.just(new BaseResponse<>(-3, ""));
        }
    }

    public static boolean isBrandDevice(Device device) {
        // 0x8024 converts to "32804", which is compared with each device's type id string.
        return Objects.equals(device.getDeviceTypeId(), hexToDecimalString(BRAND_DEVICE_TYPE));
    }

    public final boolean containsDeviceType(List<Device> data, String deviceTypeId) {
        // A null or empty list, or an empty type id such as the "" returned when hex parsing
        // fails, gives false.
        if (CollectionUtil.isEmpty(data) || StringUtils.isEmptySting(deviceTypeId)) {
            return false;
        }
        for (Device device : data) {
            // Null entries are skipped so the search continues over their siblings.
            if (device == null) {
                AppLogger.error(TAG, "isContainDevice item is null");
                continue;
            }
            if (Objects.equals(device.getDeviceTypeId(), deviceTypeId)) {
                return true;
            }
            // 递归检查子设备
            List<Device> children = device.getChildren();
            if (!CollectionUtil.isEmpty(children)) {
                if (containsDeviceType(children, deviceTypeId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final Observable<Pair<String, String>> requestSiteLocation() {
        String devType = ServiceFacade.getConnectDevType();
        AppLogger.info(TAG, "dealRequestSiteLocation devType: " + devType);
        // devType is read once and passed to both the parameter builder and the parser, so both
        // use the same branch.
        return generalApi.getMonitorInfo(buildSiteLocationParams(devType))
                .map(res -> extractSiteLocation(devType, res));
    }

    public final Map<String, String> buildSiteLocationParams(String devType) {
        Map<String, String> params = new HashMap<>();
        // Type "5" with para1 as device id and para2 as device type; for "29" these are 3816 and
        // 8214, otherwise 129 and 32804.
        params.put("type", "5");
        if ("29".equals(devType)) {
            params.put("para1", hexToDecimalString("0xEE8"));
            params.put("para2", hexToDecimalString("0x2016"));
        } else {
            params.put("para1", hexToDecimalString(DEVICE_ID_CODE));
            params.put("para2", hexToDecimalString(BRAND_DEVICE_TYPE));
        }
        // The remaining parameters are always sent, with fixed or empty values.
        params.put("para3", "0");
        params.put("para4", "");
        params.put("para5", "");
        params.put("para6", "");
        return params;
    }

    public final Pair<String, String> extractSiteLocation(String devType, Response<String> res) throws Throwable {
        int code = res.code();
        // A non-200 reply gives an empty pair rather than an error, so the location just appears
        // blank.
        if (code != 200) {
            AppLogger.error(TAG, "dealRequestSiteLocation response Code = " + code);
            return new Pair<>("", "");
        }
        String body = res.body();
        // A null body becomes an empty array, for which selectContent returns "".
        String[] splits = body != null ? body.split("\\|") : new String[0];
        String content = selectContent(devType, splits);
        // "".split("~") yields one element, so an empty content always fails the length check
        // below.
        String[] items = content.split("~");
        // Items 0 and 1 are headers; at least three items are needed for any location entry.
        if (items.length <= 2) {
            AppLogger.error(TAG, "dealRequestSiteLocation len: " + items.length);
            return new Pair<>("", "");
        }
        String firstLocation = "";
        String secondLocation = "";
        // Each entry is '^'-separated, with the signal id at index 1 and the value at index 4; for
        // example "x^8194^a^b^12.5" sets firstLocation to "12.5". A later matching entry
        // overwrites an earlier one.
        for (int i = 2; i < items.length; i++) {
            String locationStr = items[i];
            if (StringUtils.isEmptySting(locationStr)) {
                continue;
            }
            String[] devSplits = locationStr.split("\\^");
            String sigId = ArrayUtils.getItem(devSplits, 1, "");
            if ("29".equals(devType)) {
                // For type "29" the ids are 8280 and 8281 (0x2058 and 0x2059), the same pair that
                // setLocation writes.
                if (Objects.equals(sigId, hexToDecimalString("0x2058"))) {
                    firstLocation = ArrayUtils.getItem(devSplits, 4, "");
                } else if (Objects.equals(sigId, hexToDecimalString("0x2059"))) {
                    secondLocation = ArrayUtils.getItem(devSplits, 4, "");
                }
            } else {
                if (TextUtils.equals(sigId, "8194")) {
                    firstLocation = ArrayUtils.getItem(devSplits, 4, "");
                } else if (TextUtils.equals(sigId, "8195")) {
                    secondLocation = ArrayUtils.getItem(devSplits, 4, "");
                }
            }
        }
        return new Pair<>(firstLocation, secondLocation);
    }

    public final BaseResponse<ServerInfo> buildServerInfo(Map<String, String> basicInfo,
            BaseResponse<Pair<String, String>> locationRes) throws Throwable {
        BaseResponse<ServerInfo> res = new BaseResponse<>();
        // An empty map means the site-info request or its parse failed; code -1 is returned, and
        // serverInfoCache keeps its old value.
        if (basicInfo.size() == 0) {
            res.setCode(-1);
        } else {
            res.setCode(0);
            ServerInfo serverInfo = new ServerInfo();
            serverInfo.setServerName(basicInfo.get(KEY_SIG_VALUE));
            int code = locationRes.getCode();
            serverInfo.setSupportGps(code != -3); // -3 表示不支持
            serverInfo.setLocation(locationRes.getData());
            res.setData(serverInfo);
            // Caching happens inside the zip combiner, so a later getServerInfo(true) returns this
            // object without any request.
            this.serverInfoCache = serverInfo;
        }
        return res;
    }

    public final Observable<Map<String, String>> fetchSiteInfo() {
        // "3" selects the site-info page requested here; parseSiteInfoMap turns its reply into a
        // flat map.
        return generalApi.getSiteInfo("3").map(LiveHttpGeneralService::parseSiteInfoMap);
    }

    public static Map<String, String> parseSiteInfoMap(Response<String> httpResponse) throws Throwable {
        Map<String, String> info = new HashMap<>();
        int code = httpResponse.code();
        // Returning an empty map on failure makes buildServerInfo report code -1.
        if (code != 200) {
            AppLogger.error(TAG, "requestSiteInfo code: " + code);
            return info;
        }
        String body = httpResponse.body();
        // A non-empty body split on '|' has length 0 only when it holds nothing but separators,
        // for example "||".
        String[] splits = body != null ? body.split("\\|") : new String[0];
        if (splits.length == 0) {
            AppLogger.error(TAG, "requestSiteInfo splits len is 0");
            return info;
        }
        // Segments 0, 1, 3 and 4 are fixed name/value fields; segment 2 is not read.
        info.put(KEY_SIG_NAME, ArrayUtils.getItem(splits, 0, ""));
        info.put(KEY_SIG_VALUE, ArrayUtils.getItem(splits, 1, ""));
        info.put(KEY_SYS_NAME, ArrayUtils.getItem(splits, 3, ""));
        info.put(KEY_SYS_VALUE, ArrayUtils.getItem(splits, 4, ""));
        String enumContent = ArrayUtils.getItem(splits, 5, "");
        if (StringUtils.isEmptySting(enumContent)) {
            AppLogger.error(TAG, "requestSiteInfo enumContent is empty");
            return info;
        }
        // Segment 5 is a '~' list whose first entry is skipped and whose later entries are
        // "key=value" pairs.
        String[] enumSplits = enumContent.split("~");
        if (enumSplits.length == 0) {
            AppLogger.error(TAG, "requestSiteInfo enumSplits len is 0");
            return info;
        }
        for (int i = 0; i < enumSplits.length; i++) {
            // For example "hdr~1=On~2=Off" adds "1"->"On" and "2"->"Off"; a later duplicate key,
            // or one equal to a fixed key, overwrites the earlier value.
            if (i == 0 || TextUtils.isEmpty(enumSplits[i])) {
                continue;
            }
            String[] enumKeyValueSplit = enumSplits[i].split("=");
            // Entries such as "a=b=c" or "a=" (which splits to one element) are logged and
            // dropped.
            if (enumKeyValueSplit.length != 2) {
                AppLogger.error(TAG, "requestSiteInfo enumKeyValueSplit len " + enumKeyValueSplit.length + " is not 2");
            } else {
                info.put(enumKeyValueSplit[0].trim(), enumKeyValueSplit[1].trim());
            }
        }
        return info;
    }

    /**
     * 功能描述: 站点位置请求异常处理
     *
     * @param throwable 异常
     * @return BaseResponse
     */
    public static BaseResponse<List<Device>> handleSiteLocationError(Throwable throwable) throws Throwable {
        // Only the message is logged; the returned response lets the location chain continue
        // instead of erroring.
        AppLogger.error(TAG, "requestSiteLocation throwable: " + throwable.getMessage());
        return new BaseResponse<>();
    }

    public final String selectContent(String devType, String[] split) {
        AppLogger.info(TAG, "getContent devType = " + devType);
        // On the legacy 30 build the content is the first segment whose text contains "8280"
        // anywhere, a substring match; otherwise segment 2 is used, with "" as fallback.
        if (FeatureUtils.isVersion30Legacy()) {
            for (String item : split) {
                if (item.contains(hexToDecimalString("0x2058"))) {
                    return item;
                }
            }
            return "";
        } else {
            return ArrayUtils.getItem(split, 2, "");
        }
    }

    /**
     * 功能描述: 16进制字符串转10进制
     *
     * @param str 待转换的字符串
     * @return 转换结果
     */
    public static String hexToDecimalString(String str) {
        // Null or empty input gives "" without parsing.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String result = "";
        try {
            // The first two characters are dropped as the "0x" prefix, e.g. "0x2016" -> "2016" ->
            // 8214. Strings shorter than two characters or values outside the int range throw, are
            // logged, and give "".
            result = String.valueOf(Integer.parseInt(str.substring(2), STRING_RADIX_16));
        } catch (Exception e) {
            AppLogger.error(TAG, "getInt16 error!str=" + str, e);
        }
        return result;
    }

    /**
     * 功能描述: 设置位置
     *
     * @param location 经纬度
     * @return 设置结果
     */
    @Override
    public Observable<BaseResponse<Boolean>> setLocation(Pair<String, String> location) {
        Map<String, String> parameters = new HashMap<>();
        String connectDevType = ServiceFacade.getConnectDevType();
        String devId;
        String devType;
        // For type "29" the pair goes to signals 8280/8281 on device 3816 of type 8214; otherwise
        // to 8194/8195 on device 129 of type 32804.
        if ("29".equals(connectDevType)) {
            // String.valueOf turns a null coordinate into the text "null" rather than failing.
            parameters.put(hexToDecimalString("0x2058"), String.valueOf(location.first));
            parameters.put(hexToDecimalString("0x2059"), String.valueOf(location.second));
            devId = hexToDecimalString("0xEE8");
            devType = hexToDecimalString("0x2016");
        } else {
            parameters.put(hexToDecimalString(FIRST_LOCATION_CODE), String.valueOf(location.first));
            parameters.put(hexToDecimalString(SECOND_LOCATION_CODE), String.valueOf(location.second));
            devId = hexToDecimalString(DEVICE_ID_CODE);
            devType = hexToDecimalString(BRAND_DEVICE_TYPE);
        }
        // Only the boolean half of the parsed result survives; the key/value map is dropped by
        // toBooleanResponse.
        return requestDeviceInfo(devId, devType, parameters, connectDevType)
                .map(LiveHttpGeneralService::toBooleanResponse);
    }

    public final Observable<Pair<Boolean, Map<String, String>>> requestDeviceInfo(String deviceId, String deviceType,
            Map<String, String> params, String connectDevType) {
        Map<String, String> requestParams;
        if ("29".equals(connectDevType)) {
            // Type "29" uses the token variant of the parameter builder, with an empty string as
            // its last argument.
            requestParams = LiveHttpHelper.buildTokenParams(deviceId, deviceType, params, "");
        } else {
            requestParams = LiveHttpHelper.buildParams(deviceId, deviceType, params);
        }
        return generalApi.setMonitorInfo(requestParams).map(LiveHttpGeneralService::parseSetResult);
    }

    public static Pair<Boolean, Map<String, String>> parseSetResult(Response<String> response) throws Throwable {
        HashMap<String, String> map = new HashMap<>();
        // A non-200 status fails with the HTTP reason phrase under "msg".
        if (response.code() != 200) {
            map.put("msg", response.message());
            return new Pair<>(Boolean.FALSE, map);
        }
        String body = response.body();
        String[] splits = body != null ? body.split("\\|") : new String[0];
        // The first segment must parse to 0; a missing or non-numeric value becomes -1 and fails,
        // with the whole body kept under "msg".
        if (StringUtils.strToInt(ArrayUtils.getItem(splits, 0, ""), -1) != 0) {
            map.put("msg", body);
            return new Pair<>(Boolean.FALSE, map);
        }
        // Segment 1 is skipped; each later segment that splits on '~' into exactly two parts
        // becomes a trimmed key/value pair.
        for (int i = 2; i < splits.length; i++) {
            String item = ArrayUtils.getItem(splits, i, "");
            if (!TextUtils.isEmpty(item)) {
                String[] keyValue = item.split("~");
                if (keyValue.length == 2) {
                    map.put(keyValue[0].trim(), keyValue[1].trim());
                }
            }
        }
        return new Pair<>(Boolean.TRUE, map);
    }

    public static BaseResponse<Boolean> toBooleanResponse(Pair<Boolean, Map<String, String>> result) throws Throwable {
        BaseResponse<Boolean> response = new BaseResponse<>();
        // Only the data is set; the response code stays at the BaseResponse default.
        response.setData(result.first);
        return response;
    }

    @Override
    public Observable<BaseResponse<TimeInfo>> getTime() {
        // Both the time info and the time-zone list are fetched in parallel, and combineTimeInfo
        // needs both replies.
        return Observable.zip(generalApi.getSysTimeInfo(), generalApi.getSysTimezone(), this::combineTimeInfo);
    }

    public final BaseResponse<TimeInfo> combineTimeInfo(Response<String> tInfo, Response<String> timezone)
            throws Throwable {
        BaseResponse<TimeInfo> res = new BaseResponse<>();
        int timeCode = tInfo.code();
        int timezoneCode = timezone.code();
        // Either request failing with a non-200 status makes the whole result fail with -1.
        if (timeCode != 200 || timezoneCode != 200) {
            res.setCode(-1);
            return res;
        }
        TimeInfo time = parseTimeInfo(tInfo.body());
        // A time of 0 (an unparseable time string) or a zone index of -1 (a missing or non-numeric
        // field 1) is treated as invalid.
        if (time == null || time.getCurrentTime() == 0 || time.getTimeZoneIndex() == -1) {
            res.setCode(-1);
            return res;
        }
        List<TimeInfo.TimeZone> list = null;
        String timezoneStr = timezone.body();
        // Parsing exceptions are logged and leave the list null, which the next check reports as
        // -1.
        try {
            list = parseTimeZones(timezoneStr);
        } catch (Exception e) {
            AppLogger.error(TAG, "requestTimeInfo" + e.getMessage());
        }
        if (list == null || list.size() == 0) {
            res.setCode(-1);
            return res;
        }
        // The current zone is the first list entry whose index equals the time's zone index; if
        // none matches, the result fails even though the list parsed.
        TimeInfo.TimeZone timeZone = list.stream().filter((item) -> isSameTimeZone(time, item)).findFirst().orElse(null);
        if (timeZone == null) {
            res.setCode(-1);
            return res;
        }
        time.setTimeZoneList(list);
        time.setTimeZone(timeZone);
        res.setCode(0);
        res.setData(time);
        return res;
    }

    public static boolean isSameTimeZone(TimeInfo time, TimeInfo.TimeZone item) {
        // Zones are matched by numeric index only, not by label or city.
        return item.getIndex() == time.getTimeZoneIndex();
    }

    public final BaseResponse<String> parseTimeInfoResponse(Response<String> timeInfo) throws Throwable {
        int code = timeInfo.code();
        // Failures carry the HTTP reason phrase as the message.
        if (code != 200) {
            return BaseResponse.fail(timeInfo.message());
        }
        TimeInfo time = parseTimeInfo(timeInfo.body());
        // The same validity rules as combineTimeInfo apply, but no time-zone list is needed here.
        if (time == null || time.getCurrentTime() == 0 || time.getTimeZoneIndex() == -1) {
            return BaseResponse.fail(timeInfo.message());
        }
        // The raw field-0 text is returned, not a reformatted time.
        return BaseResponse.succeed(time.getTimeStr());
    }

    @Override
    public Observable<BaseResponse<Boolean>> setTimeInfo(TimeInfo timeInfo) {
        TimeInfo.TimeZone timeZone = timeInfo.getTimeZone();
        // Without a zone only the time settings are sent, so the result does not depend on any
        // zone request.
        if (timeZone == null) {
            return dealSetTimeInfo(timeInfo);
        }
        // The two set requests run in parallel and mergeSetResults combines them; an error in
        // either fails the zip.
        return Observable.zip(dealSetTimeInfo(timeInfo), setTimeZone(timeZone), LiveHttpGeneralService::mergeSetResults);
    }

    // 时间与时区均设置成功时结果为 true
    public static BaseResponse<Boolean> mergeSetResults(BaseResponse<Boolean> timeResult,
            BaseResponse<Boolean> zoneResult) throws Throwable {
        // Both results must have code 0 and data true; for example, a time set that succeeds with
        // a zone set that fails gives false.
        boolean isSuccess = timeResult.getCode() == 0 && timeResult.getData() && zoneResult.getCode() == 0
                && zoneResult.getData();
        BaseResponse<Boolean> res = new BaseResponse<>();
        // The code is always 0, so callers must read the data to learn the outcome.
        res.setCode(0);
        res.setData(isSuccess);
        return res;
    }

    @Override
    public Observable<BaseResponse<String>> getPushToken() {
        // A signal read with fixed arguments; no reply within 3 seconds makes the stream fail with
        // a timeout error.
        return commandApi.getSignalValue("8214", "3816", "9377").timeout(3L, TimeUnit.SECONDS)
                .flatMap(LiveHttpGeneralService::onVerificationRuleLoaded);
    }

    public static ObservableSource<BaseResponse<String>> onVerificationRuleLoaded(String value) throws Throwable {
        AppLogger.info(TAG, "getDeviceVerificationRule value: " + value);
        // Any value, including an empty one, is wrapped as a success after being logged.
        return Observable.just(BaseResponse.succeed(value));
    }

    @Override
    public Observable<BaseResponse<Boolean>> isNameValid(String name) {
        // The name is sent as a site-name set request, and validity is whatever parseAlertResult
        // reads from the reply page.
        return generalApi.setSiteName(name).map(LiveHttpGeneralService::parseAlertResult);
    }

    // 从页面返回的 alert("...") 中解析结果
    public static BaseResponse<Boolean> parseAlertResult(Response<String> response) {
        BaseResponse<Boolean> result = new BaseResponse<>();
        // Only non-200 replies set code -1 here; successful replies keep the default code.
        if (response.code() != 200) {
            result.setCode(-1);
            result.setData(Boolean.FALSE);
            return result;
        }
        // Only the text of the first alert("...") call in the body is passed to
        // ResponseParseUtils.isSetSuccess.
        result.setData(ResponseParseUtils.isSetSuccess(RegexUtils.getContentFromGroup1(response.body(),
                "alert\\s*\\(\\s*\\\"(.*?)\\\"\\s*\\)\\s*;")));
        return result;
    }

    @Override
    public Observable<BaseResponse<String>> submitDevicePorts(List<DevicePortSubmitBean> submitBeans) {
        // All beans are serialized into one JSON body, and para1 carries their count so both
        // describe the same list.
        String json = JsonUtil.objectToJson(new DevicePortSubmitAllBean(submitBeans));
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", "8");
        paramsMap.put("para1", "" + submitBeans.size());
        paramsMap.put("para2", "");
        // Despite the request method's name, this is the submission; checkSubmitResult judges the
        // reply.
        return generalApi.getEquipFindPara(paramsMap, json).flatMap(LiveHttpGeneralService::checkSubmitResult);
    }

    public static ObservableSource<BaseResponse<String>> checkSubmitResult(Response<String> response) throws Throwable {
        String body = response.body();
        // An empty body fails immediately.
        if (!Kits.isEmptySting(body)) {
            String[] splits = body.split("\\|");
            // Success needs segment 1 to equal "0"; for example "x|0|y" succeeds and the whole
            // body is returned, while "0|1" fails.
            if (splits.length >= 2 && "0".equals(splits[1])) {
                return Observable.just(BaseResponse.succeed(body));
            }
        }
        return Observable.just(BaseResponse.fail());
    }

    public static ObservableSource<BaseResponse<String>> wrapBody(Response<String> response) throws Throwable {
        // Wraps the body as a success without checking the HTTP status.
        return Observable.just(BaseResponse.succeed(response.body()));
    }

    @Override
    public Observable<BaseResponse<Boolean>> clearSession() {
        // Reads a signal with a 3-second timeout; the third argument comes from Kits.parseInt on a
        // hex literal.
        return commandApi.getSignalValue("32769", "1", String.valueOf(Kits.parseInt("0x206a")))
                .timeout(3L, TimeUnit.SECONDS)
                .flatMap(LiveHttpGeneralService::toBrandDeviceResponse);
    }

    public static ObservableSource<BaseResponse<Boolean>> toBrandDeviceResponse(String value) throws Throwable {
        AppLogger.info(TAG, "isBrandDevice value: " + value);
        // Only the exact value "1" maps to true; any other value, including null, gives false.
        return Observable.just(BaseResponse.succeed("1".equals(value)));
    }

    public final Observable<BaseResponse<Boolean>> dealSetTimeInfo(TimeInfo timeInfo) {
        AppLogger.info(TAG, "dealSetTimeInfo, time to set:", DateUtils.getDatetime("yyyy-MM-dd HH:mm:ss", timeInfo.getCurrentTime()));
        HashMap<String, String> params = new HashMap<>();
        // The current time is sent in the dash-separated TIME_FORMAT, not the spaced form used in
        // the log line above.
        params.put("sysTime", DateUtils.getDatetime(TIME_FORMAT, timeInfo.getCurrentTime()));
        params.put("ntpEnable", String.valueOf(timeInfo.getNtpEnable()));
        // Without an NTP server object, the port, interval, address type and addresses are left
        // out of the request.
        TimeInfo.NptServer nptServer = timeInfo.getNptServer();
        if (nptServer != null) {
            params.put("port", String.valueOf(nptServer.getPort()));
            params.put("interval", String.valueOf(nptServer.getInterval()));
            int iptype = nptServer.getIpType();
            params.put("radio_iptype", String.valueOf(iptype));
            String main, backup;
            // Type 0 sends the IPv4 address pair; any other type sends the IPv6 pair.
            if (iptype == 0) {
                main = nptServer.getMainAddr();
                backup = nptServer.getBackupAddr();
            } else {
                main = nptServer.getMainAddrV6();
                backup = nptServer.getBackupAddrV6();
            }
            params.put("mainAddress", main);
            params.put("backupAddress", backup);
        }
        params.put("dateFormatStyle", String.valueOf(timeInfo.getDataFormatFlag()));
        // Success is judged by the reply's alert text, like the other set requests.
        return generalApi.setTimeInfo(params).map(LiveHttpGeneralService::parseAlertResult);
    }

    public final TimeInfo parseTimeInfo(String timeInfoStr) {
        // Null or empty text gives null, which both callers treat as failure.
        if (TextUtils.isEmpty(timeInfoStr)) {
            return null;
        }
        // Fields in order are: time, zone index, DST flag, NTP flag, main and backup address,
        // port, interval, IP type, IPv6 main and backup, and date-format flag.
        String[] timeInfoItem = timeInfoStr.split("\\|");
        TimeInfo timeInfo = new TimeInfo();
        String timeStr = ArrayUtils.getItem(timeInfoItem, 0, "");
        timeInfo.setCurrentTime(DateUtils.getTimestamp("yyyy-MM-dd HH:mm:ss", timeStr));
        timeInfo.setTimeStr(timeStr);
        // Missing or non-numeric zone, DST and NTP fields become -1, and the callers reject a -1
        // zone index.
        timeInfo.setTimeZoneIndex(StringUtils.strToInt(ArrayUtils.getItem(timeInfoItem, 1, null), -1));
        timeInfo.setDstEnable(StringUtils.strToInt(ArrayUtils.getItem(timeInfoItem, 2, null), -1));
        timeInfo.setNtpEnable(StringUtils.strToInt(ArrayUtils.getItem(timeInfoItem, 3, null), -1));
        // An NTP server object is always attached, even when its fields are empty.
        TimeInfo.NptServer nptServer = new TimeInfo.NptServer();
        nptServer.setMainAddr(ArrayUtils.getItem(timeInfoItem, 4, null));
        nptServer.setBackupAddr(ArrayUtils.getItem(timeInfoItem, 5, null));
        nptServer.setPort(StringUtils.strToInt(ArrayUtils.getItem(timeInfoItem, 6, "")));
        nptServer.setInterval(StringUtils.strToInt(ArrayUtils.getItem(timeInfoItem, 7, "")));
        nptServer.setIpType(StringUtils.strToInt(ArrayUtils.getItem(timeInfoItem, 8, "")));
        nptServer.setMainAddrV6(ArrayUtils.getItem(timeInfoItem, 9, ""));
        nptServer.setBackupAddrV6(ArrayUtils.getItem(timeInfoItem, 10, ""));
        timeInfo.setNptServer(nptServer);
        timeInfo.setDataFormatFlag(StringUtils.strToInt(ArrayUtils.getItem(timeInfoItem, 11, "")));
        return timeInfo;
    }

    public final List<TimeInfo.TimeZone> parseTimeZones(String timezoneStr) {
        if (TextUtils.isEmpty(timezoneStr)) {
            return null;
        }
        // Segment 0 is skipped, and each later segment is "id~label~cities~dstFlag". For example,
        // "5~UTC+08:00~Beijing Shanghai~0" gives index 5, time "+08:00", city "Shanghai" (the last
        // space-separated word), DST flag 0 and the description "(UTC+08:00)Shanghai". Entries with
        // no label or no city are dropped.
        String[] timeZoneItem = timezoneStr.split("\\|");
        // A body with no segment after the skipped first one gives null, which combineTimeInfo
        // reports as -1.
        if (timeZoneItem.length <= 1) {
            return null;
        }
        ArrayList<TimeInfo.TimeZone> timeZones = new ArrayList<>();
        for (int i = 1; i < timeZoneItem.length; i++) {
            String str = timeZoneItem[i];
            if (TextUtils.isEmpty(str)) {
                continue;
            }
            String[] zoneItem = str.split("~");
            int id = StringUtils.strToInt(ArrayUtils.getItem(zoneItem, 0, ""));
            String timeZoneStr = ArrayUtils.getItem(zoneItem, 1, "");
            if (TextUtils.isEmpty(timeZoneStr)) {
                continue;
            }
            // Drops the first three characters of the label, so "UTC" alone, or anything of three
            // characters or fewer, gives an empty offset.
            String area = timeZoneStr.length() > 3 ? timeZoneStr.substring(3).trim() : "";
            String cityArea = ArrayUtils.getItem(zoneItem, 2, "");
            if (TextUtils.isEmpty(cityArea)) {
                continue;
            }
            String[] cityAreas = cityArea.split(" ");
            // The last space-separated word is the city; a trailing space leaves no word after
            // split, so the entry before it is used.
            String city = ArrayUtils.getItem(cityAreas, cityAreas.length - 1, "");
            int dstFlag = StringUtils.strToInt(ArrayUtils.getItem(zoneItem, 3, ""));
            TimeInfo.TimeZone timeZone = new TimeInfo.TimeZone();
            timeZone.setIndex(id);
            timeZone.setArea("UTC");
            timeZone.setCity(city);
            timeZone.setTime(area);
            timeZone.setDstFlag(dstFlag);
            timeZone.setTimezoneDesc("(" + timeZoneStr + ")" + city);
            timeZones.add(timeZone);
        }
        return timeZones;
    }

    @Override
    public Observable<BaseResponse<Boolean>> syncTime(long time) {
        // The current settings are read first so that the write-back keeps the NTP, zone and
        // format values and changes only the time.
        return getTime().flatMap(res -> applySetCurrentTime(time, res));
    }

    public final ObservableSource<BaseResponse<Boolean>> applySetCurrentTime(long currentTime,
            BaseResponse<TimeInfo> res) throws Throwable {
        // If the read failed, false is returned and no set request is made.
        if (res.getCode() != 0) {
            BaseResponse<Boolean> setRes = new BaseResponse<>();
            setRes.setData(false);
            return Observable.just(setRes);
        }
        TimeInfo info = res.getData();
        // Only the current time is replaced; every other value read from the device is sent back
        // unchanged by dealSetTimeInfo.
        info.setCurrentTime(currentTime);
        return dealSetTimeInfo(info);
    }
}
