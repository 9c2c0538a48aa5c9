/*
 * Extends the member service with charger device operations, calling a ChargeApi created from the
 * same connector in the constructor. Most methods check their input, sometimes fill in the
 * logged-in user id, and forward to one ChargeApi call whose name often differs from the method's,
 * so the body shows the real mapping. queryDeviceNum fetches a device list, counts it, filters it
 * on the client by comma-separated criteria and a search string, then counts again. queryPileInfos
 * and verifyConfig receive raw strings: piles are parsed from JSON and ordered with owner piles
 * first, and a JSON reply's code is turned into a boolean.
 */
package alarm;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.auth.api.ChargeApi;
import app.log.AppLogger;
import app.monitor.ups.ResponseFactory;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.renbedor.bean.AddDeviceBean;
import com.velrotia.app.platform.renbedor.bean.DeviceFilterTypeBean;
import com.velrotia.app.platform.renbedor.bean.DeviceSnInfoBean;
import com.velrotia.app.platform.renbedor.bean.MonthChargeRecordBean;
import com.velrotia.app.platform.renbedor.bean.PileInfoBean;
import com.velrotia.app.platform.renbedor.bean.StartAppointmentParamBean;
import com.velrotia.app.platform.renbedor.bean.StartChargingParamBean;
import com.velrotia.app.platform.renbedor.bean.StopChargingParamBean;
import com.velrotia.app.platform.renbedor.bean.TimeChargeParamBean;
import com.velrotia.app.platform.renbedor.bean.TimedChargeBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.bean.DeviceNumBean;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platimpl.R;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 充电设备服务实现
 *
 */
public class ElvomexChargeDeviceService extends ElvomexChargerOneUserService {

    /**
     * Log tag for this class; the parent logs under its own serviceName.
     */
    public static final String serviceName2 = "ElvomexChargeDeviceService";

    /**
     * Role values compared with PileInfoBean.getRole; isRoleZero selects ROLE_OWNER piles, which
     * sortPileList puts ahead of the rest.
     */
    public static final int ROLE_OWNER = 0;

    public static final int ROLE_MEMBER = 1;

    public final ChargeApi chargeService;

    /**
     * The same connector the parent stores; this class reads getUserParam from it directly because
     * the parent's checkUserLogin is private.
     */
    public final ElvomexServiceConnector connector;

    public ElvomexChargeDeviceService(ElvomexServiceConnector serviceConnector) {
        super(serviceConnector);
        this.connector = serviceConnector;
        this.chargeService = serviceConnector.createService(ChargeApi.class);
    }

    @Override
    public Observable<BaseResponse<List<MonthChargeRecordBean>>> queryMonthChargeRecords(Map<String, Object> params) {
        // A null or empty map returns code -9 without any network call.
        if (CollectionUtil.isEmpty(params)) {
            return ResponseFactory.errorResponse(-9, "params error.");
        }
        return this.chargeService.queryChargeRecordList(params);
    }

    @Override
    public Observable<BaseResponse<DeviceNumBean>> queryDeviceNum(String deviceType, String stationDn,
        DeviceFilterTypeBean filterTypeBean) {
        // filterTypeBean must not be null; its four criteria are read once here and captured by
        // the filter lambda below.
        String ds = filterTypeBean.getDeviceStatus();
        String as = filterTypeBean.getAlarmStatus();
        String ps = filterTypeBean.getPileAcDcStatus();
        String searchContent = filterTypeBean.getSearchContent();
        AppLogger.info(serviceName2, "getDeviceList , deviceType = " + deviceType
            + " , ds = " + ds + " , as = " + as + " , ps = " + ps);
        // The server returns devices for the type and station; all counting and filtering happen
        // on the client inside map.
        return chargeService.getDeviceList(deviceType, stationDn)
            .map(response -> {
                DeviceNumBean deviceNumBean = new DeviceNumBean();
                // A failed reply and an empty device list both yield an empty DeviceNumBean with
                // no device list set, and the reply's code and message are not carried over.
                if (!response.isSuccess()) {
                    return new BaseResponse<>(deviceNumBean);
                }
                List<Device> originalDeviceList = response.getData();
                if (CollectionUtil.isEmpty(originalDeviceList)) {
                    return new BaseResponse<>(deviceNumBean);
                }
                //统计原始数据不做过滤
                AppLogger.info(serviceName2,
                    new StringBuilder("getDeviceList , no filter before size").append(originalDeviceList.size()).toString());
                // The bean counts twice, first the unfiltered list with the flag true and then the
                // filtered list with false, so it holds both sets of figures.
                deviceNumBean.statisticsDeviceNumber(deviceType, originalDeviceList, filterTypeBean, true);
                // A device is kept only when all four criteria match, and an empty criterion
                // matches every device; e.g. ds "A,B" with as, ps and search empty keeps devices
                // whose status enum equals A or B, ignoring case.
                List<Device> deviceList = originalDeviceList.stream().filter(
                        // 根据各种状态过滤数据
                        device -> filterDevice(ds, as, ps, searchContent, device))
                    .collect(Collectors.toList());
                AppLogger.info(serviceName2,
                    new StringBuilder("getDeviceList , no filter after size").append(deviceList.size()).toString());
                deviceNumBean.setDeviceList(deviceList);
                deviceNumBean.statisticsDeviceNumber(deviceType, deviceList, filterTypeBean, false);
                return new BaseResponse<>(deviceNumBean);
            });
    }

    /**
     * 根据各种状态过滤设备
     *
     * @param ds 设备运行状态
     * @param as 告警级别
     * @param ps 充电桩交直流类型
     * @param searchContent 搜索内容
     * @param device 设备实体
     * @return 是否满足过滤条件
     */
    private boolean filterDevice(String ds, String as, String ps, String searchContent, Device device) {
        // All four checks are evaluated as arguments before Kits.multiAndLogical combines them, so
        // no criterion short-circuits the others.
        return Kits.multiAndLogical(
            matchesStatus(ds, device),
            matchesAlarm(as, device),
            matchesPileType(ps, device),
            matchesSearch(searchContent, device)
        );
    }

    @Override
    public Observable<BaseResponse<Integer>> getDeviceCount(Map<String, String> params) {
        // The map is passed through unchecked, so a null or empty map still reaches the API.
        return this.chargeService.startChargingWithFields(params);
    }

    @Override
    public Observable<BaseResponse<Integer>> operateEquipment(int equipmentId, int oper) {
        // Both ints are sent as decimal strings; equipmentId 12 and oper 1 become "12" and "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("equipmentId", String.valueOf(equipmentId));
        params.put("oper", String.valueOf(oper));
        return this.chargeService.queryChargeTimingCount(params);
    }

    @Override
    public Observable<BaseResponse<Object>> setTimedCharge(TimeChargeParamBean params) {
        // Rejects a null bean, or a bean whose data collection is empty, with code -9.
        if (params == null || CollectionUtil.isEmpty(params.getData())) {
            return ResponseFactory.errorResponse(-9, "param is empty");
        }
        return this.chargeService.queryChargeTiming(params);
    }

    @Override
    public Observable<BaseResponse<Object>> updateChargeParams(Map<String, Object> params) {
        if (CollectionUtil.isEmpty(params)) {
            return ResponseFactory.errorResponse(-9, "param is empty");
        }
        return this.chargeService.unbindPile(params);
    }

    @Override
    public Observable<BaseResponse<String>> getStationName() {
        // Only a null user is rejected here; the user id is sent as ownerUserId whatever its
        // value, and the parent's userParam field is not refreshed.
        UserParam userParam = connector.getUserParam();
        if (userParam == null) {
            AppLogger.info(serviceName2, "User is not login.");
            return Observable.just(new BaseResponse<>(-1, "User is not login."));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("ownerUserId", userParam.getUserId());
        return this.chargeService.queryChargeTimingString(params);
    }

    @Override
    public Observable<BaseResponse<Void>> startCharging(StartChargingParamBean startChargingParamBean) {
        // The bean must not be null; an empty equipment id is rejected before the login is
        // checked.
        if (TextUtils.isEmpty(startChargingParamBean.getEquipmentId())) {
            AppLogger.info(serviceName2, "params error.");
            return Observable.just(new BaseResponse<>(-1, "params error."));
        }
        UserParam userParam = connector.getUserParam();
        if (userParam == null || TextUtils.isEmpty(userParam.getUserId())) {
            AppLogger.info(serviceName2, "User is not login.");
            return Observable.just(new BaseResponse<>(-1, "User is not login."));
        }
        // Writes the logged-in user id into the caller's bean, replacing any id it carried.
        startChargingParamBean.setUserId(userParam.getUserId());
        return this.chargeService.startCharging(startChargingParamBean);
    }

    @Override
    public Observable<BaseResponse<Void>> stopChargingByParam(StopChargingParamBean stopChargingParamBean) {
        // Needs an equipment id plus at least one of order number or serial number; e.g. equipment
        // "E1", order empty and serial "S9" passes, while equipment "E1" with both empty fails.
        if (TextUtils.isEmpty(stopChargingParamBean.getEquipmentId())
            || (TextUtils.isEmpty(stopChargingParamBean.getOrderNumber())
            && TextUtils.isEmpty(stopChargingParamBean.getSerialNumber()))) { // 检查参数是否为空
            AppLogger.info(serviceName2, "params error.");
            return Observable.just(new BaseResponse<>(-1, "params error."));
        }
        UserParam userParam = connector.getUserParam();
        if (userParam == null || TextUtils.isEmpty(userParam.getUserId())) {
            AppLogger.info(serviceName2, "User is not login.");
            return Observable.just(new BaseResponse<>(-1, "User is not login."));
        }
        stopChargingParamBean.setUserId(userParam.getUserId());
        return this.chargeService.stopCharging(stopChargingParamBean);
    }

    @Override
    public Observable<BaseResponse<List<TimedChargeBean>>> queryTimedCharges(Map<String, Object> params) {
        if (CollectionUtil.isEmpty(params)) {
            return ResponseFactory.errorResponse(-9, "param is empty");
        }
        return this.chargeService.queryTimedChargeList(params);
    }

    @Override
    public Observable<BaseResponse<DeviceSnInfoBean>> queryDeviceSn(Map<String, String> params,
                                                              Map<String, List<AddDeviceBean>> deviceList) {
        // The raw reply is rewritten by parseAddDeviceResponse into one DeviceSnInfoBean with a
        // localized message.
        return this.chargeService.addDevicesUnderSite(params, deviceList)
                .map(ElvomexChargeDeviceService::parseAddDeviceResponse);
    }

    @Override
    public Observable<BaseResponse<Void>> startAppointment(StartAppointmentParamBean startAppointmentParamBean) {
        // The bean must not be null; it is stamped with the current epoch milliseconds as a
        // decimal string before it is sent.
        startAppointmentParamBean.setUpdateTime(System.currentTimeMillis() + "");
        return this.chargeService.startAppointmentCharging(startAppointmentParamBean);
    }

    @Override
    public Observable<BaseResponse<List<PileInfoBean>>> queryPileInfos(@Nullable Map<String, String> params) {
        // The same response object is returned on every path below, and its data is always a list,
        // never null.
        BaseResponse<List<PileInfoBean>> response = new BaseResponse<>();
        if (!isParamsNotEmpty(params)) {
            response.setData(new ArrayList<>());
            return Observable.just(response);
        }
        // The API yields a raw string; an empty string or "ERR" in any case gives an empty list,
        // and anything else is parsed as JSON and sorted.
        return chargeService.startChargingEncoded(params)
                .map(result -> {
                    if (isEmptyResult(result)) {
                        response.setData(new ArrayList<>());
                        return response;
                    }
                    response.setData(sortPileList(parsePileList(result)));
                    return response;
                });
    }

    @Override
    public Observable<BaseResponse<Boolean>> verifyConfig(@Nullable Map<String, Object> params) {
        // Missing params or an empty or "ERR" reply set data to false on this locally built
        // response.
        BaseResponse<Boolean> response = new BaseResponse<>();
        if (!isParamsNotEmpty(params)) {
            response.setData(false);
            return Observable.just(response);
        }

        return chargeService.startChargingForm(params)
                .map(result -> {
                    if (isEmptyResult(result)) {
                        response.setData(false);
                        return response;
                    }
                    // Returns the response parsed from the JSON, not the one built above.
                    return parseBooleanResponse(result);
                });
    }


    // 判断参数是否为空
    public final boolean isParamsNotEmpty(Map<String, ?> params) {
        return !CollectionUtil.isEmpty(params);
    }

    // 判断结果是否为空或错误
    public final boolean isEmptyResult(String result) {
        // "err", "Err" and "ERR" are treated alike.
        return StringUtils.isEmptySting(result) || "ERR".equalsIgnoreCase(result);
    }

    public final BaseResponse<Boolean> parseBooleanResponse(String result) {
        // Parses into a raw BaseResponse and replaces its data with a boolean, true only when code
        // is 0; a null parse result gives a fresh response holding false.
        BaseResponse<Boolean> baseResponse = JsonUtil.jsonToObject(BaseResponse.class, result);
        if (baseResponse == null) {
            BaseResponse<Boolean> response = new BaseResponse<>();
            response.setData(false);
            return response;
        }
        if (baseResponse.getCode() == 0) {
            baseResponse.setData(true);
        } else {
            baseResponse.setData(false);
        }
        return baseResponse;
    }

    public final List<PileInfoBean> parsePileList(String result) {
        // A null or empty parse result becomes a new empty mutable list, so sortPileList always
        // receives a list.
        List<PileInfoBean> pileInfoBeanList = JsonUtil.jsonToList(PileInfoBean.class, result);
        if (CollectionUtil.isEmpty(pileInfoBeanList)) {
            return new ArrayList<>();
        }
        return pileInfoBeanList;
    }

    /**
     * 根据名称或序列号过滤
     *
     * @return 是否符合条件
     */
    public final boolean matchesSearch(String searchKey, Device device) {
        // The key matches when it occurs in the name or the serial number, both lowercased with
        // the English locale and null treated as empty; e.g. key "ab" matches name "XABY".
        if (TextUtils.isEmpty(searchKey)) {
            return true;
        }
        String name = Optional.ofNullable(device.getName()).orElse("");
        String stationNumber = Optional.ofNullable(device.getDeviceSn()).orElse("");
        return name.toLowerCase(Locale.ENGLISH).contains(searchKey.toLowerCase(Locale.ENGLISH))
            || stationNumber.toLowerCase(Locale.ENGLISH).contains(searchKey.toLowerCase(Locale.ENGLISH));
    }

    /**
     * 根据运行状态过滤
     *
     * @param devStatus 运行状态
     * @param device device
     * @return 是否符合条件
     */
    public final boolean matchesStatus(String devStatus, Device device) {
        if (TextUtils.isEmpty(devStatus)) {
            return true;
        }
        // Splits on commas without trimming, so "A, B" yields " B", which does not equal "B"; a
        // null status enum is compared as an empty string.
        String[] statusArray = devStatus.split(",");
        for (int i = 0; i < statusArray.length; i++) {
            if (Optional.ofNullable(device.getStatusEnum()).orElse("").equalsIgnoreCase(statusArray[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据是否有告警过滤
     *
     * @param alStatus 是否告警
     * @param device device
     * @return 是否符合条件
     */
    public final boolean matchesAlarm(String alStatus, Device device) {
        if (TextUtils.isEmpty(alStatus)) {
            return true;
        }
        // The same comma-list match as matchesStatus, applied to the device's alarm value, with
        // null taken as empty.
        String[] alStatusArray = alStatus.split(",");
        for (int i = 0; i < alStatusArray.length; i++) {
            if (Optional.ofNullable(device.getAlarm()).orElse("").equalsIgnoreCase(alStatusArray[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据交直流类型过滤
     *
     * @param pileStatus 交直流类型
     * @return 是否符合条件
     */
    public final boolean matchesPileType(String pileStatus, Device device) {
        if (TextUtils.isEmpty(pileStatus)) {
            return true;
        }
        // Once a type filter is set, a device with no extra data or no sub-type is excluded rather
        // than kept.
        if (device.getExtra() == null) {
            return false;
        }
        if (device.getExtra().getDeviceSubType() == null) {
            return false;
        }
        String[] pileStatusArray = pileStatus.split(",");
        for (int i = 0; i < pileStatusArray.length; i++) {
            // A null sub-type value is compared as an empty string against each comma-separated
            // token, ignoring case.
            if (Optional.ofNullable(device.getExtra().getDeviceSubType().getValue())
                .orElse("").equalsIgnoreCase(pileStatusArray[i])) {
                return true;
            }
        }
        return false;
    }

    public final List<PileInfoBean> sortPileList(List<PileInfoBean> pileList) {
        // Sorts all piles by role, takes the role-0 piles and the piles PileInfoFilter accepts,
        // sorts each group by getDefaultcharge ascending and appends the second group to the
        // first. Example: (role,default) pairs (1,0),(0,1),(0,0) give (0,0),(0,1), then (1,0) if
        // the filter accepts it. Stream sorting is stable, so equal keys keep their order.
        // pileList must not be null.
        List<PileInfoBean> allSortedList = pileList.stream().sorted(Comparator.comparingInt(
            PileInfoBean::getRole)).collect(Collectors.toList());
        List<PileInfoBean> sortedList =
            allSortedList.stream().filter(ElvomexChargeDeviceService::isRoleZero).collect(Collectors.toList());
        sortedList = sortedList.stream().sorted(Comparator.comparingInt(PileInfoBean::getDefaultcharge))
            .collect(Collectors.toList());
        List<PileInfoBean> sortedList2 = allSortedList.stream()
            .filter(new PileInfoFilter()).collect(Collectors.toList());
        sortedList2 = sortedList2.stream().sorted(Comparator.comparingInt(PileInfoBean::getDefaultcharge))
            .collect(Collectors.toList());
        sortedList.addAll(sortedList2);
        return sortedList;
    }

    public static boolean isRoleZero(PileInfoBean pileInfoBean) {
        return pileInfoBean.getRole() == ROLE_OWNER;
    }

    public static boolean isRoleOne(PileInfoBean pileInfoBean) {
        return pileInfoBean.getRole() == ROLE_MEMBER;
    }

    /**
     * Reads only the first element of the reply's data, with an unchecked cast, and parses its
     * code string to an int, using -1 when it cannot be parsed. Code 0 gives code 0, the success
     * text and that bean as data. Codes 1 and 2 give the device-not-exist and station-not-exist
     * texts, and anything else gives the add-fail text, each with code -1. An empty or null list
     * returns the add-fail text with neither code nor data set.
     */
    public static BaseResponse parseAddDeviceResponse(BaseResponse response) {
        List<DeviceSnInfoBean> deviceSnInfoBeans = (List<DeviceSnInfoBean>) response.getData();
        BaseResponse<DeviceSnInfoBean> baseResponse = new BaseResponse<>();
        baseResponse.setMsg(Kits.getString(R.string.pli_add_fail));
        if (CollectionUtil.isEmpty(deviceSnInfoBeans)) {
            return baseResponse;
        }
        int code = Kits.parseInt(deviceSnInfoBeans.get(0).getCode(), -1);
        switch (code) {
            case 0:
                baseResponse.setMsg(Kits.getString(R.string.pli_add_success));
                break;
            case 1:
                baseResponse.setMsg(Kits.getString(R.string.pli_device_not_exist));
                break;
            case 2:
                baseResponse.setMsg(Kits.getString(R.string.pli_station_not_exist));
                break;
            default:
                baseResponse.setMsg(Kits.getString(R.string.pli_add_fail));
                break;
        }
        // The switch only picks the failure text; the success path below sets the message again
        // and attaches the bean.
        if (code != 0) {
            baseResponse.setCode(-1);
            return baseResponse;
        }
        baseResponse.setCode(0);
        baseResponse.setMsg(Kits.getString(R.string.pli_add_success));
        baseResponse.setData(deviceSnInfoBeans.get(0));
        return baseResponse;
    }
}
