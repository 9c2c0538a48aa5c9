/*
 * Implements the live-HTTP version of the open-site and configuration service. Each public query
 * sends a request through the MonitorApi or SiteConfigApi proxies, or through services fetched
 * from the connector, and maps the text or JSON answer into a BaseResponse. Most text answers are
 * pipe-separated records with tilde-separated fields, and "ERR" or empty text is treated as
 * failure. The largest path is alarm settings: several alarm-config queries are zipped into
 * AlarmSettingItem objects, and saving splits an item back into setAlarmCfg calls whose "paraN"
 * slots are padded up to para22. The fields are set once in the constructor and shared by every
 * call.
 */
package app.converters;

import cloud.CloudService;
import app.startup.OptionalListUtil;
import app.connect.ServiceFacade;
import app.http.retrofit.HttpServiceConnector;
import app.login.adapters.EmptyResponseFactory;
import app.device.DeviceApi;
import app.bin.protocol.ResponseFactory;
import app.synerel.util.HttpDeviceParseUtil;
import app.inspection.AccessSettingItem;
import app.inspection.InspectionInfo;
import app.inspection.SensorListResponse;
import app.charge.signal.AlarmSettingFactory;
import app.charge.signal.LiveSiteConfigHelper;
import app.log.AppLogger;
import app.opensite.util.ConfigFileParser;
import app.opensite.util.OpenSiteVersionsUtil;
import app.opensite.util.DeviceGroupUtil;
import app.opensite.util.WirelessNetworkUtil;
import product.ProductUtil;
import app.bin.util.ResponseParseUtils;
import app.opensite.OpenSiteService;
import app.webapi.MonitorApi;
import app.webapi.SiteConfigApi;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.constant.LiveConstants;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import app.inspection.SensorSettingItem;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;
import com.velrotia.app.platform.configmanager.bean.ContactInfoBean;
import com.velrotia.app.platform.configmanager.bean.GroupNetDeviceInfo;
import com.velrotia.app.platform.configmanager.bean.GuideOpenSiteConfigInfo;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;
import com.velrotia.app.platform.configmanager.bean.IpdGetResp;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteParamBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteSignalBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationCoreRespBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteTypeInfo;
import com.velrotia.app.platform.configmanager.bean.VersionInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.AlarmEnableCfg;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.AlarmLevelCfg;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.AlarmRelayCfg;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.AlarmRelayWrap;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.VersionInfoResp;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.LiveHttpConfigSettingSignal;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import retrofit2.Response;

import java.io.File;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * liveHttp协议设置功能实现类
 */
public class LiveHttpConfigService implements OpenSiteService {
    /**
     * Log tag passed to the AppLogger and ResponseFactory calls in this class.
     */
    public static final String TAG = "LiveHttpConfigService";

    /**
     * These are the "type" values for getAlarmCfg, setAlarmCfg and the version keys. The same
     * constant means different things per request: TYPE_2 reads alarm levels on the get side but
     * submits DO relay bindings on the set side.
     */
    public static final String TYPE_0 = "0";

    public static final String TYPE_1 = "1";

    public static final String TYPE_2 = "2";

    public static final String TYPE_3 = "3";

    public static final String MODE_1 = "1";

    public static final String MODE_0 = "0";

    public static final String FLAG_0 = "0";

    public static final String FLAG_1 = "1";

    public static final String RESULT_0 = "0";

    /**
     * Cache path of the working config file. importConfigFile reads it, exportConfig copies a
     * chosen XML onto it, and isConfigFileExist tests it. It is built once when the class loads,
     * so BaseApp must already hold a context at that point.
     */
    public static final String configFilePath = FileUtils.getCacheDir(BaseApp.getContext()) + File.separator
            + LiveConstants.CONFIG_FILE_PARTIAL_PATH;

    /**
     * Cache path of the downloaded config file. It is assembled the same way as configFilePath, at
     * class load, from the app cache directory.
     */
    public static final String configDownloadFilePath =
            FileUtils.getCacheDir(BaseApp.getContext()) + File.separator + LiveConstants.CONFIG_FILE_PARTIAL_PATH_DOWNLOAD;

    /**
     * This connector created both API proxies below. It also supplies DeviceApi, SignalService and
     * CloudService on demand through getService.
     */
    public final HttpServiceConnector serviceConnector;
    /**
     * MonitorApi
     */
    public final MonitorApi settingApi;

    /**
     * Proxy for site-level requests: guide, topology, versions, platform info and IPD configs. The
     * alarm get and set calls go through settingApi instead.
     */
    public final SiteConfigApi configApi;

    public final LiveHttpConfigSettingSignal pagedRequester;

    /**
     * Both proxies are created here from the given connector, so the connector must be usable
     * before this constructor runs.
     */
    public LiveHttpConfigService(HttpServiceConnector serviceConnector) {
        this.serviceConnector = serviceConnector;
        this.settingApi = serviceConnector.createService(MonitorApi.class);
        this.configApi = serviceConnector.createService(SiteConfigApi.class);
        this.pagedRequester = new LiveHttpConfigSettingSignal(20, serviceConnector);
    }

    /**
     * Returns "SetupConfig.xml" when the connected device type is "7" or the product reports
     * setup-config support. Otherwise it returns an empty string, which callers must read as "no
     * setup file".
     */
    public static String getSetupConfigFileName() {
        if (!"7".equals(ServiceFacade.getConnectDevType()) && !ProductUtil.isSetupConfigSupported()) {
            return "";
        }
        return "SetupConfig.xml";
    }

    /**
     * Reads the maintenance platform info with an empty query map. parseContactInfo then turns
     * each pipe-separated field of the answer into one ContactInfoBean.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> queryCommonSettings() {
        return configApi.getMaintenancePlatformInfo(new HashMap<>()).flatMap(this::parseContactInfoObservable);
    }

    /**
     * Builds three streams: level configs, enable configs grouped by alarm id, and the relay wrap.
     * combineAlarmSettings zips them, which needs one item from each, so an error in any of them
     * fails the whole query.
     */
    @Override
    public Observable<BaseResponse<List<AlarmSettingItem>>> queryAlarmSettings(@NonNull String devType, String deviceId) {
        Observable<List<AlarmLevelCfg>> alarmLevelCfgs = getAlarmLevelCfgObservable(devType)
                .map(BaseResponse::getData);
        Observable<Map<String, List<AlarmEnableCfg>>> alarmEnableCfgs = getAlarmEnableCfgObservable(devType)
                .map(LiveHttpConfigService::groupAlarmEnableCfgs);
        return combineAlarmSettings(devType, alarmLevelCfgs, alarmEnableCfgs,
                getAlarmRelayWrapObservable(devType));
    }

    /**
     * Zips four requests: the first device page (for device names), the relay bindings per alarm
     * (type "5"), the DO relay list and the camera relay list (type "6"). buildAlarmRelayWrap
     * turns the four answers into separate DO and camera maps keyed by alarm.
     */
    public final Observable<AlarmRelayWrap> getAlarmRelayWrapObservable(String devType) {
        return Observable.zip(serviceConnector.getService(DeviceApi.class).getDevicesPage("0", 0),
                getAlarmRelayCfgObservable(devType),
                getDoRelayInfoObservable(),
                getAlarmRelayInfoObservable(),
                (deviceResponse, alarmCfgResponse, relayResponse, alarmResponse) ->
                        buildAlarmRelayWrap(deviceResponse, alarmCfgResponse, relayResponse,
                                alarmResponse));
    }

    /**
     * Buckets enable entries by alarm id and keeps response order inside each bucket. Null data
     * gives an empty map. Example: (A,dev1), (B,dev1), (A,dev2) gives A→[dev1, dev2] and B→[dev1].
     */
    public static Map<String, List<AlarmEnableCfg>> groupAlarmEnableCfgs(
            BaseResponse<List<AlarmEnableCfg>> response) {
        List<AlarmEnableCfg> alarmData = Optional.ofNullable(response.getData()).orElseGet(ArrayList::new);
        HashMap<String, List<AlarmEnableCfg>> map = new HashMap<>();
        for (AlarmEnableCfg alarmEnableCfg : alarmData) {
            map.computeIfAbsent(alarmEnableCfg.getAlarmId(), key -> new ArrayList<>()).add(alarmEnableCfg);
        }
        return map;
    }

    /**
     * devType goes into the request and is also stored on each parsed AlarmLevelCfg.
     * applyLevelSettings later sends that stored value back as para2.
     */
    public final Observable<BaseResponse<List<AlarmLevelCfg>>> getAlarmLevelCfgObservable(String devType) {
        return settingApi.getAlarmCfg(TYPE_2, devType)
                .map(response -> parseAlarmLevelCfgList(devType, response));
    }

    public final Observable<BaseResponse<List<AlarmEnableCfg>>> getAlarmEnableCfgObservable(String devType) {
        return settingApi.getAlarmCfg(TYPE_3, devType)
                .map(LiveHttpConfigService::parseAlarmEnableCfgList);
    }

    public final Observable<BaseResponse<List<AlarmRelayCfg>>> getAlarmRelayCfgObservable(String devType) {
        return settingApi.getAlarmCfg("5", devType)
                .map(LiveHttpConfigService::parseAlarmRelayCfgList);
    }

    /**
     * The DO and camera relay lists are queried with an empty devType, unlike the per-alarm
     * queries above. They are matched against each alarm's bindings in buildRelayCfgMap.
     */
    public final Observable<BaseResponse<List<AlarmRelayCfg.RelayInfo>>> getDoRelayInfoObservable() {
        return settingApi.getAlarmCfg(TYPE_0, "")
                .map(LiveHttpConfigService::parseDoRelayInfoList);
    }

    public final Observable<BaseResponse<List<AlarmRelayCfg.RelayInfo>>> getAlarmRelayInfoObservable() {
        return settingApi.getAlarmCfg("6", "")
                .map(LiveHttpConfigService::parseCameraRelayInfoList);
    }

    /**
     * Each level config becomes one AlarmSettingItem with four params keyed alarmState,
     * alarmLevel, alarmDo and alarmCamera. Those keys must match the ones read back in
     * buildAlarmSettingItemObservable. A null level config, or one without enable entries, is
     * logged and dropped, so the result can be shorter than levelCfgs.
     */
    @NonNull
    public final Observable<BaseResponse<List<AlarmSettingItem>>> combineAlarmSettings(@NonNull String devType,
            Observable<List<AlarmLevelCfg>> alarmLevelCfg,
            Observable<Map<String, List<AlarmEnableCfg>>> alarmEnableCfg,
            Observable<AlarmRelayWrap> alarmRelayInfoCfg) {
        return Observable.zip(alarmLevelCfg, alarmEnableCfg, alarmRelayInfoCfg, (levelCfgs, enableCfgsMap, data) -> {
            ArrayList<AlarmSettingItem> alarmItems = new ArrayList<>();
            // One flag for the whole answer decides the shape of every alarmState param. When it
            // is true, each alarm offers per-device choices. When it is false, each alarm offers
            // one enable/disable choice taken from its first entry.
            boolean globalConfig = enableCfgsMap.values().stream().anyMatch(new ListPredicate()::test);
            for (AlarmLevelCfg levelCfg : levelCfgs) {
                List<AlarmEnableCfg> enableCfgs;
                // The enable map is keyed by alarm id, so the level id must equal the alarm id for
                // a match.
                if (levelCfg == null || CollectionUtil.isEmpty(enableCfgs = enableCfgsMap.get(levelCfg.getId()))) {
                    AppLogger.error(TAG, "getAlarmSettingInfo merge err.");
                    continue;
                }
                String alarmId = levelCfg.getId();
                // When an alarm has no DO or camera config, the lookup yields null. buildRelayPair
                // then returns empty lists, and null is passed as param info. The save path skips
                // relay params whose info is not an AlarmRelayCfg.
                AlarmRelayCfg doInfo = data.getDoRelayInfo().get(alarmId);
                Pair<List<String>, LinkedHashMap<String, String>> doPair = buildRelayPair(doInfo);
                AlarmRelayCfg cameraInfo = data.getCameraRelayInfo().get(alarmId);
                Pair<List<String>, LinkedHashMap<String, String>> cameraPair = buildRelayPair(cameraInfo);
                ArrayList<String> enableValues = new ArrayList<>();
                LinkedHashMap<String, String> enableNames = new LinkedHashMap<>();
                Serializable enableInfo;
                if (globalConfig) {
                    // Names map every device id to its name, and values collect only the enabled
                    // ids. Example: dev1 enabled and dev2 disabled give values [dev1] and names
                    // {dev1:n1, dev2:n2}. The param info is a new list of the same entries, which
                    // applyEnableSettings updates in place.
                    for (AlarmEnableCfg enableCfg : enableCfgs) {
                        enableNames.put(enableCfg.getDevId(), enableCfg.getDevName());
                        if (enableCfg.isEnable()) {
                            enableValues.add(enableCfg.getDevId());
                        }
                    }
                    enableInfo = new ArrayList<>(enableCfgs);
                } else {
                    // The literal "enable" or "disable" is stored. applyEnableSettings later tests
                    // the values for "enable".
                    enableValues.add(enableCfgs.get(0).isEnable() ? "enable" : "disable");
                    enableInfo = (Serializable) enableCfgs.get(0);
                }
                AlarmSettingItem settingItem = new AlarmSettingFactory.AlarmSettingBuilder(alarmId, levelCfg.getName(), devType)
                        .addParam("alarmState", !globalConfig, enableValues, enableNames, enableInfo)
                        .addParam("alarmLevel", true, Collections.singletonList(levelCfg.getLevel()), null,
                                levelCfg)
                        .addParam("alarmDo", false, doPair.first, doPair.second, doInfo)
                        .addParam("alarmCamera", false, cameraPair.first, cameraPair.second, cameraInfo)
                        .build();
                alarmItems.add(settingItem);
            }
            return new BaseResponse<>(alarmItems);
        });
    }

    /**
     * A relay counts as selected when its signal value is "0", matching how buildRelayInfo and
     * applyRelaySettings write selection. Names join the relay name with " " and the device name
     * only when a device name exists. Example: relay R1 on device "Cab" with value "0" gives
     * values [id] and names {id:"R1 Cab"}.
     */
    public final Pair<List<String>, LinkedHashMap<String, String>> buildRelayPair(AlarmRelayCfg relayCfg) {
        ArrayList<String> values = new ArrayList<>();
        LinkedHashMap<String, String> names = new LinkedHashMap<>();
        OptionalListUtil.orElseEmptyList(Optional.ofNullable(relayCfg)
                .map(AlarmRelayCfg::getRelayInfoList))
                .forEach(relayInfo -> {
                    if ("0".equals(relayInfo.getRelaySigValue())) {
                        values.add(relayInfo.getUniqueID());
                    }
                    String devName = TextUtils.isEmpty(relayInfo.getDevName())
                            ? ""
                            : " " + relayInfo.getDevName();
                    names.put(relayInfo.getUniqueID(), relayInfo.getRelayName() + devName);
                });
        return new Pair<>(values, names);
    }

    /**
     * Wrapping in just defers building the per-param requests until subscription.
     */
    @Override
    public Observable<BaseResponse<Boolean>> saveAlarmSetting(AlarmSettingItem settingItem) {
        return Observable.just(settingItem).flatMap(this::buildAlarmSettingItemObservable);
    }

    /**
     * Always adds the state and level requests; a missing param becomes an error response in
     * applySettingParam. The DO and camera requests are added only when their param info is an
     * AlarmRelayCfg. combineLatest emits once every source has emitted, which for these
     * single-answer sources gives one combined result.
     */
    private ObservableSource<BaseResponse<Boolean>> buildAlarmSettingItemObservable(
            AlarmSettingItem alarmSettingItem) {
        Map<String, AlarmSettingItem.SettingParam> itemMap = alarmSettingItem.getChildSettingMap();
        ArrayList<Observable<BaseResponse<Boolean>>> observables = new ArrayList<>();
        observables.add(applyAlarmStateSetting(itemMap.get("alarmState")));
        observables.add(applyAlarmLevelSetting(itemMap.get("alarmLevel")));
        AlarmSettingItem.SettingParam alarmDoParam = itemMap.get("alarmDo");
        if (alarmDoParam != null && alarmDoParam.getParamInfo() instanceof AlarmRelayCfg) {
            observables.add(applyAlarmDoSetting(alarmDoParam, true));
        }
        AlarmSettingItem.SettingParam cameraParam = itemMap.get("alarmCamera");
        if (cameraParam != null && cameraParam.getParamInfo() instanceof AlarmRelayCfg) {
            observables.add(applyAlarmDoSetting(cameraParam, false));
        }
        return Observable.combineLatest(observables, list -> {
            StringBuilder errStr = new StringBuilder();
            boolean isSuccess = true;
            for (Object data : list) {
                Optional<BaseResponse<Boolean>> response = ClassCastUtils.cast(data);
                // The flags are AND-ed, so the save reports success only when every part succeeded.
                // The messages of all failed parts are concatenated into the message.
                isSuccess &= response.map(BaseResponse::getData).orElse(Boolean.FALSE);
                errStr.append(response.map(BaseResponse::getMsg).orElse(""));
            }
            // The code is 0 even when a part failed. Callers must read the Boolean data and the
            // message to detect failure.
            return new BaseResponse<>(0, errStr.toString(), isSuccess);
        });
    }

    @NonNull
    public final Observable<BaseResponse<Boolean>> applyAlarmStateSetting(
            AlarmSettingItem.SettingParam alarmEnableSettingParam) {
        return applySettingParam(alarmEnableSettingParam, this::applyEnableSettings);
    }

    @NonNull
    public final Observable<BaseResponse<Boolean>> applyAlarmLevelSetting(
            AlarmSettingItem.SettingParam alarmLevelSettingParam) {
        return applySettingParam(alarmLevelSettingParam, this::applyLevelSettings);
    }

    /**
     * isDoSetting picks the DO submission or the camera submission inside applyRelaySettings.
     */
    @NonNull
    public final Observable<BaseResponse<Boolean>> applyAlarmDoSetting(
            AlarmSettingItem.SettingParam alarmDoParam, boolean isDoSetting) {
        return applySettingParam(alarmDoParam, (param, values) -> applyRelaySettings(isDoSetting, param, values));
    }

    /**
     * A null param returns an error response without any request. Otherwise the function receives
     * the param info and the selected values, and its per-id result map is reduced by
     * checkSettingSuccess. The "name:failed" text is used as the message only when that check
     * reports failure.
     */
    @NonNull
    public final Observable<BaseResponse<Boolean>> applySettingParam(AlarmSettingItem.SettingParam alarmStateParam,
            BiFunction<Object, List<String>, Observable<BaseResponse<Map<String, Boolean>>>> settingFun) {
        if (alarmStateParam == null) {
            AppLogger.error(TAG, "setAlarmInfoBySettingParams alarmStateParam is empty.");
            return Observable.just(LiveSiteConfigHelper.errorResponse());
        }
        Object paramInfo = alarmStateParam.getParamInfo();
        List<String> valueList = alarmStateParam.getValueList();
        String errStr = alarmStateParam.getName() + ":" + BaseApp.getContext().getString(R.string.setting_failed);
        return settingFun.apply(paramInfo, valueList)
                .map(resultMap -> checkSettingSuccess(errStr, resultMap));
    }

    /**
     * Updates the AlarmEnableCfg objects held as param info in place. In list form, an entry is
     * enabled when its device id is among the values. In single form, it is enabled when the
     * values contain "enable". Any other param type leaves the submitted list empty.
     */
    public final Observable applyEnableSettings(Object paramObj, List<String> values) {
        ArrayList<AlarmEnableCfg> enableCfgs = new ArrayList<>();
        if (paramObj instanceof ArrayList) {
            for (Object obj : (ArrayList) paramObj) {
                if (obj instanceof AlarmEnableCfg) {
                    AlarmEnableCfg alarmEnableCfg = (AlarmEnableCfg) obj;
                    alarmEnableCfg.setEnable(values.contains(alarmEnableCfg.getDevId()));
                    enableCfgs.add(alarmEnableCfg);
                }
            }
        } else if (paramObj instanceof AlarmEnableCfg) {
            AlarmEnableCfg alarmEnableCfg = (AlarmEnableCfg) paramObj;
            alarmEnableCfg.setEnable(values.contains("enable"));
            enableCfgs.add(alarmEnableCfg);
        }
        return submitAlarmEnableSettings(enableCfgs);
    }

    /**
     * Takes the first selected value as the new level, so values must contain at least one entry.
     * The devType stored on the config is sent back with it.
     */
    public final Observable applyLevelSettings(Object paramObj, List<String> values) {
        if (!(paramObj instanceof AlarmLevelCfg)) {
            return Observable.just(LiveSiteConfigHelper.errorResponse());
        }
        AlarmLevelCfg alarmLevelCfg = (AlarmLevelCfg) paramObj;
        alarmLevelCfg.setLevel(values.get(0));
        return submitAlarmLevelSettings(alarmLevelCfg.getDevType(),
                Collections.singletonList(alarmLevelCfg));
    }

    // 根据选中的继电器设置信号值，true为DO设置，false为摄像机设置
    public final Observable applyRelaySettings(boolean isDoSetting, Object alarmRelayCfgParam, List<String> values) {
        // Param info that is not an AlarmRelayCfg returns an error response and sends nothing.
        if (!(alarmRelayCfgParam instanceof AlarmRelayCfg)) {
            return Observable.just(LiveSiteConfigHelper.errorResponse());
        }
        AlarmRelayCfg alarmRelayCfg = (AlarmRelayCfg) alarmRelayCfgParam;
        // Every relay in the config is rewritten, not only the selected ones. Relays whose ids are
        // in values become "0" and all others become "1", so unselected bindings are cleared.
        for (AlarmRelayCfg.RelayInfo relayInfo : alarmRelayCfg.getRelayInfoList()) {
            relayInfo.setRelaySigValue(values.contains(relayInfo.getUniqueID()) ? "0" : "1");
        }
        ArrayList<AlarmRelayCfg> relayCfgList = new ArrayList<>();
        relayCfgList.add(alarmRelayCfg);
        return isDoSetting ? submitDoRelaySettings(relayCfgList) : submitCameraRelaySettings(relayCfgList);
    }

    /**
     * Builds a type "1" request. para1 holds the entry count, para2 holds "1", and each entry
     * takes one slot from para3 as "alarmId~devId~flag~", where flag is 1 for enabled. Example:
     * (A,d1,on) and (A,d2,off) give para3 "A~d1~1~" and para4 "A~d2~0~".
     */
    public final Observable<BaseResponse<Map<String, Boolean>>> submitAlarmEnableSettings(
            List<AlarmEnableCfg> cfgParams) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("type", TYPE_1);
        paramMap.put("para1", "" + cfgParams.size());
        paramMap.put("para2", "1");
        for (int i = 0; i < cfgParams.size(); i++) {
            AlarmEnableCfg enableCfg = cfgParams.get(i);
            StringBuilder builder = new StringBuilder();
            builder.append(enableCfg.getDevId())
                    .append("~")
                    .append(enableCfg.isEnable() ? "1" : "0")
                    .append("~");
            paramMap.put("para" + (i + 3), enableCfg.getAlarmId() + "~" + builder.toString());
        }
        // Slots after the last entry, up to para22, are sent as empty strings. With at most 20
        // entries, the request therefore always carries para1 through para22.
        for (int i = cfgParams.size() + 3; i <= 22; i++) {
            paramMap.put("para" + i, "");
        }
        return settingApi.setAlarmCfg(paramMap)
                .map(this::parseSettingResult);
    }

    /**
     * Type 3 request for camera bindings. para2 is the first config's relay count times 20, so 3
     * relays give "60". cfgs must not be empty because the first config is read. Bodies come from
     * buildRelayConfigStrings, starting at para3.
     */
    public final Observable<BaseResponse<Map<String, Boolean>>> submitCameraRelaySettings(List<AlarmRelayCfg> cfgs) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("type", TYPE_3);
        paramMap.put("para1", "" + cfgs.size());
        paramMap.put("para2", "" + cfgs.get(0).getRelayInfoList().size() * 20);
        List<String> paramList = buildRelayConfigStrings(cfgs);
        for (int i = 0; i < paramList.size(); i++) {
            paramMap.put("para" + (i + 3), paramList.get(i));
        }
        for (int i = paramList.size() + 3; i <= 22; i++) {
            paramMap.put("para" + i, "");
        }
        return settingApi.setAlarmCfg(paramMap)
                .map(this::parseSettingResult);
    }

    /**
     * Type 2 request for DO bindings. Here para2 is the relay count plus one, times 20, so 3
     * relays give "80". The rest of the layout matches the camera request.
     */
    public final Observable<BaseResponse<Map<String, Boolean>>> submitDoRelaySettings(List<AlarmRelayCfg> cfgs) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("type", TYPE_2);
        paramMap.put("para1", "" + cfgs.size());
        paramMap.put("para2", "" + (cfgs.get(0).getRelayInfoList().size() + 1) * 20);
        List<String> paramList = buildRelayConfigStrings(cfgs);
        for (int i = 0; i < paramList.size(); i++) {
            paramMap.put("para" + (i + 3), paramList.get(i));
        }
        for (int i = paramList.size() + 3; i <= 22; i++) {
            paramMap.put("para" + i, "");
        }
        return settingApi.setAlarmCfg(paramMap)
                .map(this::parseSettingResult);
    }

    /**
     * Type 0 request. para2 is the device type, and each level fills a slot as "id~level~-".
     * Example: id "101" with level "2" gives "101~2~-".
     */
    public final Observable<BaseResponse<Map<String, Boolean>>> submitAlarmLevelSettings(String devType,
            List<AlarmLevelCfg> cfgs) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("type", TYPE_0);
        paramMap.put("para1", "" + cfgs.size());
        paramMap.put("para2", devType);
        for (int i = 0; i < cfgs.size(); i++) {
            StringBuilder builder = new StringBuilder();
            builder.append(cfgs.get(i).getId())
                    .append("~")
                    .append(cfgs.get(i).getLevel())
                    .append("~")
                    .append("-");
            paramMap.put("para" + (i + 3), builder.toString());
        }
        for (int i = cfgs.size() + 3; i <= 22; i++) {
            paramMap.put("para" + i, "");
        }
        return settingApi.setAlarmCfg(paramMap)
                .map(this::parseSettingResult);
    }

    /**
     * Splits the answer on "|", and zero or one record counts as an error. The remaining records
     * are turned into a key→Boolean map by the function objects given to toMap, and its merge
     * operator settles repeated keys.
     */
    public final BaseResponse<Map<String, Boolean>> parseSettingResult(String result) {
        String[] items = StringUtils.splitSpecialCharacters(result, "\\|");
        if (items.length <= 1) {
            AppLogger.error(TAG, "handleSettingResult temps length < 1.");
            return LiveSiteConfigHelper.errorResponse();
        }
        Map<String, Boolean> data = (Map<String, Boolean>) Arrays.stream(items).map(new ConvertStringFunction())
                .filter(new StringArrayPredicate())
                .collect(Collectors.toMap(new StringArrayFunction(), new StringArrayStatusFunction(),
                        new BooleanMergeOperator()));
        return new BaseResponse<>(data);
    }

    /**
     * Each config becomes "devTypeId~alarmId~n~" followed by four fields per relay:
     * "sigId~value~devTypeId~devId~". Example: devType 5, alarm 7, one relay (sig 9, value 0,
     * devType 3, dev 1) gives "5~7~1~9~0~3~1~". Configs with a null relay list are skipped, so the
     * output can be shorter than cfgs.
     */
    public final List<String> buildRelayConfigStrings(List<AlarmRelayCfg> cfgs) {
        ArrayList<String> paramList = new ArrayList<>();
        for (int i = 0; i < cfgs.size(); i++) {
            AlarmRelayCfg alarmRelayCfg = cfgs.get(i);
            List<AlarmRelayCfg.RelayInfo> infoList = alarmRelayCfg.getRelayInfoList();
            if (infoList == null) {
                continue;
            }
            StringBuilder indexStr = new StringBuilder();
            indexStr.append(alarmRelayCfg.getDevTypeId()).append("~");
            indexStr.append(alarmRelayCfg.getAlarmId()).append("~");
            indexStr.append(infoList.size()).append("~");
            for (AlarmRelayCfg.RelayInfo relayInfo : infoList) {
                indexStr.append(relayInfo.getRelaySigId()).append("~");
                indexStr.append(relayInfo.getRelaySigValue()).append("~");
                indexStr.append(relayInfo.getDevTypeId()).append("~");
                indexStr.append(relayInfo.getDevId()).append("~");
            }
            paramList.add(indexStr.toString());
        }
        return paramList;
    }

    /**
     * Types other than 1 and 5 go straight to the IPD config request. Types 1 and 5 first read
     * settings of a fixed device (type id "32769", id "1") to decide which type to actually
     * request.
     */
    @Override
    public Observable<BaseResponse<List<IpdConfigInfo>>> queryIpdConfig(int type) {
        AppLogger.info(TAG, "getIpdConfigInfoList type: " + type);
        if (type != 1 && type != 5) {
            return getIpdConfigInfoListByType(type);
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("device_type_id", "32769");
        map.put("device_id", "1");
        return serviceConnector.getService(SignalService.class)
                .getSettings(20, map)
                .flatMap(response -> getIpdConfigByDirectSignal(type, response));
    }

    /**
     * Scans the settings for signal 11676 and stops at the first match. If its value is "1", type
     * 1 becomes 9 and type 5 becomes 10. If the signal is absent, has another value, or the
     * response failed or was empty, the requested type is kept.
     */
    public final ObservableSource<BaseResponse<List<IpdConfigInfo>>> getIpdConfigByDirectSignal(int type,
            BaseResponse<List<ICommonSettingData>> response) {
        int realType = type;
        if (response.isSuccess() && CollectionUtil.isNotEmpty(response.getData())) {
            for (ICommonSettingData data : response.getData()) {
                if (!(data instanceof SignalSettingData)) {
                    continue;
                }
                SignalSettingData signalData = (SignalSettingData) data;
                if (signalData.getId() == 11676) {
                    if ("1".equals(signalData.getValue())) {
                        realType = type == 1 ? 9 : 10;
                    }
                    break;
                }
            }
        }
        return getIpdConfigInfoListByType(realType);
    }

    public final Observable<BaseResponse<List<IpdConfigInfo>>> getIpdConfigInfoListByType(int type) {
        AppLogger.info(TAG, "getIpdConfigInfoListByType type: " + type);
        return configApi.getIntelligentPowerConfig(type)
                .map(LiveHttpConfigService::parseIpdConfigInfoList);
    }

    /**
     * Accepts only an answer that parses with errCode 0. Any other answer, including unparsable
     * JSON, gives code -1 with an empty message.
     */
    public static BaseResponse<List<IpdConfigInfo>> parseIpdConfigInfoList(String response) {
        IpdGetResp resp = JsonUtil.jsonToObject(IpdGetResp.class, response);
        if (resp != null && Objects.equals(resp.getErrCode(), Integer.valueOf(0))) {
            List<IpdConfigInfo> configInfoList = resp.getConfigs();
            AppLogger.info(TAG, "getIpdConfigInfoListByType configs size: " + configInfoList.size());
            return new BaseResponse<>(configInfoList);
        }
        return new BaseResponse<>(-1, "");
    }

    /**
     * An empty or null unit list fails at once, without a request.
     */
    @Override
    public Observable<BaseResponse<List<SensorSettingItem>>> queryUnitInfos(
            List<ImportedConfigFileInfo.UnitInfo> unitInfoList) {
        if (CollectionUtil.isEmpty(unitInfoList)) {
            return Observable.just(LiveSiteConfigHelper.errorResponse());
        }
        return configApi.getSensorNumInfo().map(response -> parseSensorNum(unitInfoList, response));
    }

    /**
     * Always returns a successful list built from unitInfoList. The device's sensor list is passed
     * in only for HTTP 200 with a non-empty body and errorCode 0; otherwise null is passed, so
     * transport failures still produce items.
     */
    public static BaseResponse<List<SensorSettingItem>> parseSensorNum(List<ImportedConfigFileInfo.UnitInfo> unitInfoList,
            Response<String> response) {
        String responseData = response.body();
        if (response.raw().code() == HttpURLConnection.HTTP_OK && !StringUtils.isEmptySting(responseData)) {
            SensorListResponse sensorListResponse = JsonUtil.jsonToObject(SensorListResponse.class,
                    responseData);
            if (sensorListResponse != null && sensorListResponse.getErrorCode() == 0) {
                return new BaseResponse<>(LiveSiteConfigHelper.buildSensorInfoList(unitInfoList,
                        sensorListResponse.getSensorList()));
            }
            return new BaseResponse<>(LiveSiteConfigHelper.buildSensorInfoList(unitInfoList, null));
        }
        return new BaseResponse<>(LiveSiteConfigHelper.buildSensorInfoList(unitInfoList, null));
    }

    /**
     * Sends a fixed monitor query. Only an answer exactly equal to the fixed expected string
     * yields TRUE; an empty answer yields an error response, and any other text yields FALSE.
     */
    @Override
    public Observable<BaseResponse<Boolean>> checkHttpSupport() {
        return configApi.getMonitorInfo(WirelessNetworkUtil.buildFixedQueryParams())
                .map(LiveHttpConfigService::parseWimSwitchStatus);
    }

    public static BaseResponse<Boolean> parseWimSwitchStatus(String response) {
        AppLogger.info(TAG, "toggleWimSwitchStatusForHttpOnly getMonitorInfo response.");
        if (TextUtils.isEmpty(response)) {
            AppLogger.error(TAG, "toggleWimSwitchStatusForHttpOnly result = " + response);
            return LiveSiteConfigHelper.errorResponse();
        }
        return new BaseResponse<>(Boolean.valueOf("0|3856|8200|0".equals(response)));
    }

    /**
     * Converts both ids with strToInt and asks SignalService for that single signal. The data list
     * is emitted as is, and may be empty or null.
     */
    public final Observable<List<SignalValue>> querySignalList(String deviceTypeId, String signalId) {
        List<Integer> signalIds = Collections.singletonList(StringUtils.strToInt(signalId));
        return serviceConnector.getService(SignalService.class)
                .querySignalsByIds(StringUtils.strToInt(deviceTypeId), "1", signalIds)
                .map(BaseResponse::getData);
    }

    public Observable<BaseResponse<Boolean>> checkBInterfaceSignalStatus(String deviceTypeId, String signalId) {
        return querySignalList(deviceTypeId, signalId)
                .map(signalValues -> checkBInterfaceSignals(signalId, signalValues));
    }

    public Observable<BaseResponse<Boolean>> checkSmartSiteDevice(String deviceTypeId, String signalId) {
        return querySignalList(deviceTypeId, signalId)
                .map(LiveHttpConfigService::parseSmartSiteSignals);
    }

    /**
     * Only the first signal value is examined. It passes when its value parses to 1 and its id
     * equals signalId; an unparsable signalId becomes -1. An empty or null list gives FALSE
     * without inspection.
     */
    public static BaseResponse<Boolean> checkBInterfaceSignals(String signalId, List<SignalValue> signalValues) {
        if (CollectionUtil.isEmpty(signalValues)) {
            return new BaseResponse<>(Boolean.FALSE);
        }
        return signalValues.stream()
                .map(signalValue -> checkBInterfaceSignal(signalId, signalValue))
                .findFirst()
                .orElseGet(LiveHttpConfigService::getDefaultValue);
    }

    public static BaseResponse<Boolean> checkBInterfaceSignal(String signalId, SignalValue signalValue) {
        AppLogger.info(TAG, "isBInterface signalValue = " + signalValue);
        return new BaseResponse<>(Boolean.valueOf(StringUtils.strToInt(signalValue.stringValue()) == 1
                && signalValue.id() == StringUtils.strToInt(signalId, -1)));
    }

    /**
     * As with the B-interface check, only the first signal decides the result, and an empty or
     * null list gives FALSE.
     */
    public static BaseResponse<Boolean> parseSmartSiteSignals(List<SignalValue> signalValues) {
        if (CollectionUtil.isEmpty(signalValues)) {
            AppLogger.error(TAG, "isSmartSiteDevice responseData is empty.");
            return new BaseResponse<>(Boolean.FALSE);
        }
        return signalValues.stream()
                .map(LiveHttpConfigService::checkSmartSiteSignal)
                .findFirst()
                .orElseGet(LiveHttpConfigService::createDefaultValue);
    }

    /**
     * TRUE only for "1" or one of the three fixed labels, compared ignoring case. Any other text,
     * including null, gives FALSE.
     */
    public static BaseResponse<Boolean> checkSmartSiteSignal(SignalValue signalValue) {
        String value = signalValue.stringValue();
        AppLogger.info(TAG, "isSmartSiteDevice value = " + value);
        if (!"1".equals(value) && !"Only FSU".equalsIgnoreCase(value) && !"FSU\u306e\u307f".equalsIgnoreCase(value)
                && !"\u7eafFSU".equalsIgnoreCase(value)) {
            return new BaseResponse<>(Boolean.FALSE);
        }
        return new BaseResponse<>(Boolean.TRUE);
    }

    /**
     * A response with code -1 becomes the helper's error response. Any other response is rewrapped
     * from its data alone, so its original code and message are not carried over.
     */
    @Override
    public Observable<BaseResponse<List<Device>>> getDeviceList(@Nullable String deviceTypeId,
                                                                @NonNull String smuVersionCode) {
        return queryDeviceList(deviceTypeId, smuVersionCode)
                .map(LiveHttpConfigService::parseResponseList);
    }

    /**
     * The raw type id, which may be null, is normalized by the helper before the device query.
     */
    public final Observable<BaseResponse<List<Device>>> queryDeviceList(String deviceTypeId, String smuVersionCode) {
        String deviceIds = LiveSiteConfigHelper.normalizeDeviceId(deviceTypeId);
        return serviceConnector.getService(DeviceApi.class).getDevicesByType(deviceIds, smuVersionCode);
    }

    /**
     * Success means the answer is non-empty and not "ERR", ignoring case. No other content of the
     * answer is inspected.
     */
    @Override
    public Observable<BaseResponse<Boolean>> setOpenSite(boolean toOpen) {
        Map<String, String> mapParams = WirelessNetworkUtil.buildSwitchParams(toOpen);
        return configApi.getMonitorInfo(mapParams).map(result -> new BaseResponse<>(
                Boolean.valueOf(!StringUtils.isEmptySting(result) && !"ERR".equalsIgnoreCase(result))));
    }

    /**
     * The raw Retrofit Response is returned, so callers can see the HTTP status. "1" is always
     * passed as the last argument.
     */
    @Override
    public Observable<Response<String>> registerSite(String siteName, int sce, String token) {
        return configApi.setGuideSiteName(siteName, sce, token, "1");
    }

    @Override
    public Observable<String> getToken() {
        return configApi.getToken();
    }

    /**
     * Start and status requests share buildSelfCheckParams and handleOpenSiteStationResponse. The
     * text argument only becomes the first part of the error details when the response fails.
     */
    @Override
    public Observable<BaseResponse<OpenSiteStationRespBean>> startDeviceSelfCheck(int type, int subType) {
        return configApi.startDeviceSelfcheck(buildSelfCheckParams(type, subType))
                .map(response -> handleOpenSiteStationResponse(response, "start device self check."));
    }

    @Override
    public Observable<BaseResponse<OpenSiteStationRespBean>> getDeviceSelfCheckStatus(int type, int subType) {
        return configApi.getDeviceSelfcheckStatus(buildSelfCheckParams(type, subType))
                .map(response -> handleOpenSiteStationResponse(response, "Get device self check status."));
    }

    @Override
    public Observable<BaseResponse<OpenSiteStationRespBean>> queryStationStatus() {
        return configApi.getTopologyDetectStatus()
                .map(response -> handleOpenSiteStationResponse(response, "Get core controller topology check status."));
    }

    /**
     * Only the type is set here; subType is passed as null into the JSON parameter.
     */
    @Override
    public Observable<BaseResponse<OpenSiteStationCoreRespBean>> queryStationCore(int type) {
        Map<String, Object> params = buildSelfCheckParams(type, null);
        return configApi.getTopologyInfo(params)
            .map(LiveHttpConfigService::checkCoreControllerTopology);
    }

    /**
     * Produces a map with the single key "para", whose value is a JSON object holding type and
     * subType. Example: type 1 and subType 2 give para set to JSON with those two fields.
     */
    public final Map<String, Object> buildSelfCheckParams(Integer type, Integer subType) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        ArrayMap<String, Object> paraMap = new ArrayMap<>();
        paraMap.put("type", type);
        paraMap.put("subType", subType);
        map.put("para", JsonUtil.objectToJson(paraMap));
        return map;
    }

    /**
     * Reads the open-site finish flag. A failed response or null data becomes code -1 with null
     * data.
     */
    @Override
    public Observable<BaseResponse<Integer>> countSignals() {
        AppLogger.info(TAG, "request open site finish flag.");
        return configApi.getOpenSiteFinishFlag()
                .map(LiveHttpConfigService::parseOpenSiteFinishFlag);
    }

    /**
     * Reads a connection status integer from configApi. A failed response or null data becomes
     * code -1, as mapped by parseElvoMexConnectStatus.
     */
    @Override
    public Observable<BaseResponse<Integer>> countAlarms() {
        return configApi.getElvomexConnectStatus()
                .map(LiveHttpConfigService::parseElvoMexConnectStatus);
    }

    /**
     * Failure means either a non-success response or null data, and it returns a code -1 error
     * from ResponseFactory. Success returns a new response with code 0, an empty message and the
     * same data.
     */
    public final BaseResponse<OpenSiteStationRespBean> handleOpenSiteStationResponse(
            BaseResponse<OpenSiteStationRespBean> response, String errorMessage) {
        if (!response.isSuccess() || response.getData() == null) {
            return ResponseFactory.errorResponse(TAG,
                    new Object[]{errorMessage + " isSuccess = ",
                            response.isSuccess() + " data is null : ", response.getData() == null}, -1, "");
        } else {
            return new BaseResponse<>(0, "", response.getData());
        }
    }

    /**
     * Only code -1 is treated as failure. Other non-success codes pass through with their data.
     */
    public static <T> BaseResponse<List<T>> parseResponseList(BaseResponse<List<T>> response) {
        if (response.getCode() == -1) {
            return LiveSiteConfigHelper.errorResponse();
        }
        return new BaseResponse<>(response.getData());
    }

    /**
     * Success requires both isSuccess and non-null data. Otherwise the result has code -1, an
     * empty message and null data.
     */
    public static BaseResponse<Integer> parseOpenSiteFinishFlag(BaseResponse<Integer> response) {
        AppLogger.info(TAG, "getOpenSiteFinish, isSuccess = ", response.isSuccess());
        if (response.isSuccess() && (response.getData() != null)) {
            AppLogger.info(TAG, "request open site finish flag success.");
            return new BaseResponse<>(response.getData());
        } else {
            AppLogger.info(TAG, "request open site finish flag fail, getData = " + response.getData());
            return new BaseResponse<>(-1, "", null);
        }
    }

    public static BaseResponse<Integer> parseElvoMexConnectStatus(BaseResponse<Integer> response) {
        if (!response.isSuccess() || response.getData() == null) {
            AppLogger.error(TAG, "getElvoMexConnectStatus, isSuccess = ", response.isSuccess()
                    + " data: ", response.getData());
            return new BaseResponse<>(-1, "", null);
        } else {
            return new BaseResponse<>(response.getData());
        }
    }

    /**
     * Converts the raw version answer into a list according to the requested type key.
     */
    @Override
    public Observable<BaseResponse<List<VersionInfo>>> queryVersions(@NonNull String type) {
        return getVersionInfoObservable(type)
                .map(response -> parseCurrentVersionByType(type, response));
    }

    /**
     * A type without request parameters returns an error response with no request. Otherwise
     * getCommonInfo is tried first. Because parseCurrentVersion throws on an empty or "ERR"
     * answer, and network errors also land in onErrorResumeNext, either case switches to the
     * getVersionInfo fallback.
     */
    public final Observable<BaseResponse<VersionInfoResp>> getVersionInfoObservable(String type) {
        Map<String, String> typeParams = OpenSiteVersionsUtil.buildVersionRequestParams(type);
        if (typeParams == null) {
            AppLogger.error(TAG, "getVersion param is empty.");
            return Observable.just(LiveSiteConfigHelper.errorResponse());
        }
        return configApi.getCommonInfo(typeParams)
                .map(response -> parseCurrentVersion(type, response))
                .onErrorResumeNext(e -> getVersionByStringFallback(type, e));
    }

    /**
     * The throwable is ignored. The fallback builds its own type parameters from the same key.
     */
    public final ObservableSource<BaseResponse<VersionInfoResp>> getVersionByStringFallback(String key,
            Throwable throwable) {
        Map<String, String> typeParams = OpenSiteVersionsUtil.buildTypeParams(key);
        return configApi.getVersionInfo(typeParams)
            .map(response ->
                parseVersionByString(key, response));
    }

    /**
     * Throwing, rather than returning an error response, is what sends control to the fallback
     * request. Changing it to a return would disable the fallback.
     */
    public static BaseResponse<VersionInfoResp> parseCurrentVersion(String key, String response) {
        AppLogger.info(TAG, "getVersion getCurrentVersion response.");
        if (StringUtils.isEmptySting(response) || "ERR".equalsIgnoreCase(response)) {
            AppLogger.error(TAG, "getVersion getCurrentVersion result = " + response);
            throw new IllegalStateException("getVersion, getCurrentVersion[type=]" + key + ", request failed");
        } else {
            return OpenSiteVersionsUtil.parseVersionResponse(response);
        }
    }

    /**
     * Unlike the primary parser, this returns an error response instead of throwing. A failure on
     * both requests therefore ends as a normal error result, not a stream error.
     */
    public static BaseResponse<VersionInfoResp> parseVersionByString(String key, String response) {
        AppLogger.info(TAG, "getVersion getVersionByString response.");
        if (StringUtils.isEmptySting(response) || response.equalsIgnoreCase("ERR")) {
            AppLogger.error(TAG, "getVersion getVersionByString result = " + response);
            return LiveSiteConfigHelper.errorResponse();
        } else {
            return OpenSiteVersionsUtil.parseVersionResult(key, response);
        }
    }

    /**
     * Same success and failure mapping as handleOpenSiteStationResponse, applied to the
     * core-controller bean.
     */
    public static BaseResponse<OpenSiteStationCoreRespBean> checkCoreControllerTopology(
            BaseResponse<OpenSiteStationCoreRespBean> response) {
        if (!response.isSuccess() || response.getData() == null) {
            return ResponseFactory.errorResponse(TAG,
                    new Object[]{"Get core controller topology info, isSuccess = ", response
                            .isSuccess() + " data is null : ", response.getData() == null}, -1, "");
        } else {
            return new BaseResponse<>(0, "", response.getData());
        }
    }

    @Override
    public Observable<BaseResponse<List<AccessSettingItem>>> queryLockInfos() {
        return configApi.getIaccessAcceptanceResult().map(LiveSiteConfigHelper::parseSignalItems);
    }

    /**
     * Sends only the equip id of the item. The text answer is judged together with the item's own
     * value.
     */
    @Override
    public Observable<BaseResponse<List<AccessSettingItem>>> setLockInfo(AccessSettingItem lockInfo) {
        return configApi.setIaccessAcceptanceTest(lockInfo.getEquipId())
                .map(response -> handleAccessLockResult(lockInfo, response));
    }

    /**
     * Success requires the answer to be exactly "\r\n" and the item value to be "0". Success
     * returns code 0 with the startup-success text as message. Anything else, including an empty
     * answer, returns the startup-failed message.
     */
    public static BaseResponse handleAccessLockResult(AccessSettingItem item, String response) {
        if (TextUtils.isEmpty(response) || !response.equals("\r\n") || !"0".equals(item.getValue())) {
            AppLogger.error(TAG, "setAccessLockAcceptance result = " + response);
            return LiveSiteConfigHelper.errorResponse(BaseApp.getContext().getString(R.string.startup_failed));
        }
        return new BaseResponse<>(0, BaseApp.getContext().getString(R.string.startup_success));
    }

    /**
     * Code -1 maps to an error response. Type "2" uses buildBspVersionList, while every other key,
     * including unknown ones, uses getVersionInfoList with that key.
     */
    public static BaseResponse<List<VersionInfo>> parseCurrentVersionByType(String key,
            BaseResponse<VersionInfoResp> response) {
        BaseResponse<List<VersionInfo>> newVersionResp;
        if (response.getCode() == -1) {
            AppLogger.error(TAG, "getCurrentVersion getCode = " + response.getCode());
            return LiveSiteConfigHelper.errorResponse();
        } else {
            AppLogger.info(TAG, "getCurrentVersion type = " + key);
            List<VersionInfo> retList;
            switch (key) {
                case TYPE_0:
                case TYPE_1:
                case TYPE_3:
                    retList = OpenSiteVersionsUtil.getVersionInfoList(key, response.getData());
                    newVersionResp = new BaseResponse<>(retList);
                    break;
                case TYPE_2:
                    retList = OpenSiteVersionsUtil.buildBspVersionList(response.getData());
                    newVersionResp = new BaseResponse<>(retList);
                    break;
                default:
                    retList = OpenSiteVersionsUtil.getVersionInfoList(key, response.getData());
                    newVersionResp = new BaseResponse<>(retList);
                    break;
            }
        }
        return newVersionResp;
    }

    @Override
    public Observable<List<OpenSiteSignalBean>> querySignals() {
        return configApi.getApplicationScenario();
    }

    /**
     * Lists devices of type "33239" and expands each into its configured signals.
     */
    @Override
    public Observable<BaseResponse<List<OpenSiteConfigSigDevInfo>>> queryConfigSigDevices(
            @NonNull String smuVersionCode) {
        return getDeviceList("33239", smuVersionCode)
                .map(this::parseOpenSiteConfigSigDevs);
    }

    /**
     * For each device, two monitor queries ("5" and "7") are combined, and blockingFirst waits on
     * them in turn, so this map blocks its thread once per device. A query error counts as no
     * signals. A header entry with the device name, marked selected, is added only when at least
     * one signal is found, followed by those signals. Duplicates are removed at the end.
     */
    public final BaseResponse parseOpenSiteConfigSigDevs(BaseResponse<List<Device>> devRes) {
        List<Device> devices = devRes.getData();
        if (!devRes.isSuccess() || CollectionUtil.isEmpty(devices)) {
            return LiveSiteConfigHelper.errorResponse();
        }

        List<OpenSiteConfigSigDevInfo> sigDevInfoList = new ArrayList<>();
        for (Device device : devices) {
            OpenSiteConfigSigDevInfo config = new OpenSiteConfigSigDevInfo();
            config.setGroupName(device.getDeviceName());
            config.setDevId(device.getDeviceId());
            config.setSelect(true);
            String deviceId = device.getDeviceId();
            List<OpenSiteConfigSigDevInfo> list =
                    WirelessNetworkUtil.collectSignalsForDevice(
                            (List) DeviceGroupUtil.combineSignalSources(
                                    configApi.getMonitorInfo(
                                            WirelessNetworkUtil.buildDeviceParams("5", deviceId, "33239")
                                    ),
                                    configApi.getMonitorInfo(
                                            WirelessNetworkUtil.buildDeviceParams("7", deviceId, "33239")
                                    ),
                                    "33239"
                            ).onErrorReturn(LiveHttpConfigService::defaultValueOnError).blockingFirst(),
                            device,
                            "33239"
                    );
            if (!list.isEmpty()) {
                sigDevInfoList.add(config);
                sigDevInfoList.addAll(list);
            }
        }
        return new BaseResponse<>(WirelessNetworkUtil.removeDuplicateSignals(sigDevInfoList));
    }

    /**
     * A null siteInfo fails at once with a stream error. Otherwise the name check always runs.
     * Location is set only when GPS is supported, time only for a positive timestamp, and time
     * zone only when non-null. Skipped steps are replaced by placeholder responses.
     */
    @Override
    public Observable<BaseResponse<Boolean>> saveGuideConfig(GuideOpenSiteConfigInfo siteInfo) {
        if (siteInfo == null) {
            AppLogger.error(TAG, "requestConfigOpenSiteInfo siteInfo is empty.");
            return Observable.error(new Throwable("params err."));
        }
        CloudService cloudService = serviceConnector.getService(CloudService.class);
        return Observable.zip(
                cloudService.isNameValid(siteInfo.getSiteName()),
                // 如果地址支持gps，则设置地址
                siteInfo.isSupportGps() ? cloudService.setLocation(new Pair<>(siteInfo.getLongitude(), siteInfo.getLatitude()))
                        : Observable.just(new BaseResponse<>(Boolean.TRUE)),
                // 如果时间戳有效，则同步时间
                siteInfo.getTime() > 0L ? cloudService.syncTime(siteInfo.getTime()) : EmptyResponseFactory
                        .emptyResponse(),
                // 如果时区有效，则同步时区
                siteInfo.getTimeZone() != null ? cloudService.setTimeZone(siteInfo.getTimeZone())
                        : EmptyResponseFactory.emptyResponse(),
                LiveHttpConfigService::checkGuideConfigResults
        );
    }

    // 返回第一个未成功的结果，全部成功时返回TRUE
    public static BaseResponse<Boolean> checkGuideConfigResults(BaseResponse response, BaseResponse response2,
            BaseResponse response3, BaseResponse response4) {
        // Null data is replaced by FALSE, so it counts as failure. A failing response is returned
        // unchanged, keeping its own code and message. The check order is name, location, time,
        // then time zone.
        Boolean defaultValue = Boolean.FALSE;
        if (!Optional.ofNullable((Boolean) response.getData()).orElse(defaultValue)) {
            return response;
        }
        if (!Optional.ofNullable((Boolean) response2.getData()).orElse(defaultValue)) {
            return response2;
        }
        if (!Optional.ofNullable((Boolean) response3.getData()).orElse(defaultValue)) {
            return response3;
        }
        if (!Optional.ofNullable((Boolean) response4.getData()).orElse(defaultValue)) {
            return response4;
        }
        return new BaseResponse<>(Boolean.TRUE);
    }

    /**
     * Always reads the fixed cache copy at configFilePath.
     */
    @Override
    public Observable<BaseResponse<ImportedConfigFileInfo>> importConfigFile(boolean isOpenSite) {
        return importConfigPath(isOpenSite, configFilePath);
    }

    /**
     * The file is parsed right away, at call time rather than at subscription. Success needs both
     * a parsed result and a non-null step list.
     */
    @Override
    public Observable<BaseResponse<ImportedConfigFileInfo>> importConfigPath(boolean isOpenSite, String path) {
        AppLogger.info(TAG, "parseConfigFile, ", path, "isOpenSite: ", isOpenSite);
        ImportedConfigFileInfo importedConfigFileInfo
                = ConfigFileParser.parseConfigFile(path, isOpenSite);
        if (importedConfigFileInfo != null && importedConfigFileInfo.getStepInfoList() != null) {
            return Observable.just(new BaseResponse<>(importedConfigFileInfo));
        } else {
            AppLogger.error(TAG, "parseConfigFile configInfo or getStepInfoList is empty.");
            return Observable.just(LiveSiteConfigHelper.errorResponse(
                    BaseApp.getContext().getString(R.string.hint_the_config_file_parsing_has_failed)));
        }
    }

    /**
     * Existence is checked when the method is called, not when the result is subscribed.
     */
    public Observable<BaseResponse<Boolean>> isConfigFileExist() {
        return Observable.just(new BaseResponse<>(Boolean.valueOf(new File(configFilePath).exists())));
    }

    /**
     * Copies a chosen XML file onto the cache path only after three checks pass in order: a ".xml"
     * suffix in any case, so "A.XML" passes; a version check whose first value is TRUE; and a
     * successful copy. Each failed stage returns its own message.
     */
    @Override
    public Observable<BaseResponse<Boolean>> exportConfig(String filePath, boolean isOpenSite) {
        if (filePath != null && filePath.toLowerCase(Locale.ENGLISH).endsWith(".xml")) {
            Pair pair = ConfigFileParser.checkVersion(filePath, isOpenSite);
            if (pair != null && (Boolean) pair.first) {
                if (!FileUtils.copy(filePath, configFilePath)) {
                    return Observable.just(LiveSiteConfigHelper.errorResponse(
                            BaseApp.getContext().getString(R.string.hint_the_file_copying_has_failed)));
                }
                return Observable.just(new BaseResponse<>(Boolean.TRUE));
            }
            return Observable.just(LiveSiteConfigHelper.errorResponse(
                    BaseApp.getContext().getString(R.string.hint_the_file_contents_are_wrong)));
        }
        return Observable.just(LiveSiteConfigHelper.errorResponse(
                BaseApp.getContext().getString(R.string.hint_need_to_import_config_file)));
    }

    /**
     * Requests the site topology with the fixed radio parameters "1" and "0".
     */
    @Override
    public Observable<BaseResponse<List<GroupNetDeviceInfo>>> queryGroupNetDevices() {
        Map<String, String> paramsMap = WirelessNetworkUtil.buildRfParams("1", "0");
        return configApi.getSiteTopology(paramsMap).map(LiveHttpConfigService::parseSiteTopology);
    }

    /**
     * Runs in two stages: parse a flat device list, then arrange it into a tree. An empty result
     * at either stage gives an error response.
     */
    public static BaseResponse<List<GroupNetDeviceInfo>> parseSiteTopology(String response) {
        AppLogger.info(TAG, "getSiteTopology getSiteTopology response.");
        List<GroupNetDeviceInfo> infoList = WirelessNetworkUtil.parseGroupNetDevices(response);
        if (CollectionUtil.isEmpty(infoList)) {
            AppLogger.error(TAG, "getSiteTopology infoList size = 0.");
            return LiveSiteConfigHelper.errorResponse();
        }
        List<GroupNetDeviceInfo> leveledList = WirelessNetworkUtil.buildGroupTree(infoList);
        if (CollectionUtil.isEmpty(leveledList)) {
            AppLogger.error(TAG, "getSiteTopology leveledList size = 0.");
            return LiveSiteConfigHelper.errorResponse();
        }
        return new BaseResponse<>(leveledList);
    }

    /**
     * The parameter map is cast through a raw Map to fit the Object-valued request signature.
     */
    @Override
    public Observable<BaseResponse<List<OpenSiteParamBean>>> queryParams(@NonNull OpenSiteParamBean requestBean) {
        return configApi.getOpenSiteInfo((Map<String, Object>) (Map) WirelessNetworkUtil.buildSetParams(requestBean, ""))
                .map(LiveHttpConfigService::parseOpenSiteParams);
    }

    /**
     * If any parsed item did not succeed, the error message is built from the whole list.
     * Otherwise the full list is returned.
     */
    public static BaseResponse<List<OpenSiteParamBean>> parseOpenSiteParams(String response) {
        List<OpenSiteParamBean> paramList = WirelessNetworkUtil.parseParamResponse(response);
        if (!WirelessNetworkUtil.allSucceeded(paramList)) {
            return LiveSiteConfigHelper.errorResponse(WirelessNetworkUtil.buildSetFailureMessage(paramList));
        }
        return new BaseResponse<>(paramList);
    }

    public Observable<BaseResponse<List<InspectionInfo>>> queryInspectionInfo() {
        return configApi.getGprsStatusInfo().map(LiveHttpConfigService::parseInspectionInfo);
    }

    /**
     * An empty parse is not an error: a default site info list is returned as success. A non-empty
     * list gets current timestamps set on its items before returning.
     */
    public static BaseResponse<List<InspectionInfo>> parseInspectionInfo(String response) {
        AppLogger.info(TAG, "queryInspectionInfo getGprsStatusInfo response result.");
        List<InspectionInfo> infoList = LiveSiteConfigHelper.parseSiteInfoList(response);
        if (CollectionUtil.isEmpty(infoList)) {
            AppLogger.error(TAG, "queryInspectionInfo getGprsStatusInfo siteInfoList is empty.");
            return new BaseResponse<>(LiveSiteConfigHelper.createDefaultSiteInfoList());
        }
        LiveSiteConfigHelper.setCurrentTimestamps(infoList);
        return new BaseResponse<>(infoList);
    }

    /**
     * Only the step type "open_site_step_type_device" is served; a non-null param without that key
     * also defaults to it. A null param leaves the step as an empty string, so it falls into the
     * unsupported branch and yields a successful empty list. The device type id is null when the
     * param map lacks it.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> querySettingsObjects(
            Map<String, Object> param) {
        String stepType = HttpDeviceParseUtil.getIotTypeCode();
        Map<String, Object> requestBody = HttpDeviceParseUtil.buildConfigGuideParams(stepType);
        Object obj = "";
        Object deviceTypeId;
        if (param != null) {
            deviceTypeId = param.get("device_type_id");
        } else {
            deviceTypeId = "";
        }
        AppLogger.info(TAG, "getOpenSiteInfo typeId: " + deviceTypeId + " step: " + stepType);
        if (param != null) {
            obj = param.get("open_site_step_type");
        }
        if (obj == null) {
            obj = "open_site_step_type_device";
        }
        AppLogger.info(TAG, "getOpenSiteInfo stepType: " + obj);
        if ("open_site_step_type_device".equals(obj.toString())) {
            return HttpDeviceParseUtil.getDeviceConfig(configApi, requestBody, deviceTypeId);
        }
        AppLogger.error(TAG, "getOpenSiteInfo " + obj + " not support");
        return Observable.just(BaseResponse.succeed(new ArrayList<>()));
    }

    /**
     * A set request despite the query name. The answer is wrapped by wrapSetResult with an empty
     * list as the data.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> querySettingsByParams(Map<String, String> param) {
        return configApi.setOperatorPlatformInfo(param)
                .flatMap(response -> Observable.just(ResponseParseUtils.wrapSetResult(response, new ArrayList<>())));
    }

    /**
     * Same wrapping as querySettingsByParams, applied to the maintenance-platform set request.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> querySettingsStrings(Map<String, String> param) {
        return configApi.setMaintPlatformInfo(param)
                .flatMap(response -> Observable.just(ResponseParseUtils.wrapSetResult(response, new ArrayList<>())));
    }

    /**
     * Reads the operator platform info, and parses it with the same contact parser as
     * queryCommonSettings.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> queryCommonSettingsAll() {
        return configApi.getOperatorPlatformInfo(new HashMap<>()).flatMap(this::parseContactInfoObservableAlt);
    }

    @Override
    public Observable<BaseResponse<List<String>>> queryDeviceTypes() {
        return configApi.getConfigSigJudge().map(this::parseJudgeSceneList);
    }

    /**
     * Makes no request. It returns one type entry, 302 when the scenes-type feature is supported
     * and 301 otherwise.
     */
    @Override
    public Observable<BaseResponse<List<OpenSiteTypeInfo>>> queryOpenSiteTypes() {
        boolean isSupportGuideType = SupportFeature.dealCheckFeature("feature_open_site_scenes_type");
        ArrayList<OpenSiteTypeInfo> typeInfos = new ArrayList<>();
        if (isSupportGuideType) {
            typeInfos.add(OpenSiteTypeInfo.buildDefaultOpenSiteTypeInfo(302));
        } else {
            typeInfos.add(OpenSiteTypeInfo.buildDefaultOpenSiteTypeInfo(301));
        }
        return Observable.just(new BaseResponse<>(typeInfos));
    }

    /**
     * Rejects text that is empty, "ERR" or has no "|". It also needs at least three fields after
     * splitting. Because String.split drops trailing empty fields, "a|b|" yields two fields and is
     * rejected, while "a||c" yields three beans, including an empty middle one.
     */
    public final BaseResponse<List<ICommonSettingData>> parseContactInfo(String response) {
        BaseResponse<List<ICommonSettingData>> baseResponse = new BaseResponse<>();
        if (StringUtils.isEmptySting(response)
                || "ERR".equalsIgnoreCase(response)
                || !response.contains("|")) {
            AppLogger.error(TAG, "parseInfo response = " + response);
            baseResponse.setCode(-1);
            return baseResponse;
        }
        List<ICommonSettingData> infoList = new ArrayList<>();
        String[] infos = response.split("\\|");
        if (infos.length < 3) {
            baseResponse.setCode(-1);
            AppLogger.error(TAG, "parseInfo split = " + JsonUtil.objectToJson(infos));
            return baseResponse;
        }
        for (String info : infos) {
            ContactInfoBean contactInfoBean = new ContactInfoBean();
            contactInfoBean.setValue(info);
            infoList.add(contactInfoBean);
        }
        baseResponse.setData(infoList);
        return baseResponse;
    }

    /**
     * Used by queryCommonSettingsAll. It has the same body as parseContactInfoObservable.
     */
    public final ObservableSource<BaseResponse<List<ICommonSettingData>>> parseContactInfoObservableAlt(String response) {
        return Observable.just(parseContactInfo(response));
    }

    public final ObservableSource<BaseResponse<List<ICommonSettingData>>> parseContactInfoObservable(String response) {
        return Observable.just(parseContactInfo(response));
    }

    /**
     * Null data is treated as an empty map. noneMatch on an empty map is true, so an empty result
     * counts as success. The code is always 0, and errStr is used as the message only on failure.
     */
    public static BaseResponse<Boolean> checkSettingSuccess(
            String errStr, BaseResponse<Map<String, Boolean>> resultMap) {
        boolean isSuccess = Optional.ofNullable(resultMap.getData())
                .orElse(new HashMap<>())
                .values()
                .stream()
                .noneMatch(new BooleanCheckPredicate()::test);
        return new BaseResponse<>(0, isSuccess ? "" : errStr, Boolean.valueOf(isSuccess));
    }

    /**
     * Finds the first line containing "var judgeSceneInfoStr" and takes the text inside its first
     * pair of quotes. The first "|" field gives the record count, and each following record
     * containing "~" contributes its second field. Example: var judgeSceneInfoStr = "2|1~A|2~B";
     * gives ["A","B"].
     */
    public final BaseResponse<List<String>> parseJudgeSceneList(String result) {
        if (TextUtils.isEmpty(result)) {
            return LiveSiteConfigHelper.errorResponse();
        }
        ArrayList<String> devices = new ArrayList<>();
        String[] array = StringUtils.splitSpecialCharacters(result, "\n");
        String judgeSceneInfoStr = "";
        // 找到包含 "var judgeSceneInfoStr" 的行
        for (String real : array) {
            if (real.contains("var judgeSceneInfoStr")) {
                judgeSceneInfoStr = real;
                break;
            }
        }
        String[] temp = StringUtils.splitSpecialCharacters(judgeSceneInfoStr, "\"");
        if (temp.length < 2) {
            return LiveSiteConfigHelper.errorResponse();
        }
        String[] info = StringUtils.splitSpecialCharacters(temp[1], "\\|");
        if (info.length < 2) {
            return LiveSiteConfigHelper.errorResponse();
        }
        int size = StringUtils.strToInt(info[0]);
        for (int i = 0; i < size; i++) {
            if (info[i + 1].contains("~")) {
                String[] splits = StringUtils.splitSpecialCharacters(info[i + 1], "~");
                if (splits.length > 1) {
                    devices.add(splits[1]);
                }
            }
        }
        return new BaseResponse<>(devices);
    }

    /**
     * Flattens the device tree and maps deviceId+deviceTypeId, joined with no separator, to the
     * device name. For example, id "12" with type "3" gives key "123". Only DO relay infos get
     * device names filled in. Both maps are built from the same binding list, once against the DO
     * relays and once against the camera relays.
     */
    public final AlarmRelayWrap buildAlarmRelayWrap(BaseResponse<List<Device>> deviceResponse,
            BaseResponse<List<AlarmRelayCfg>> alarmCfgResponse,
            BaseResponse<List<AlarmRelayCfg.RelayInfo>> relayResponse,
            BaseResponse<List<AlarmRelayCfg.RelayInfo>> alarmResponse) {
        Map<String, String> devNameMap = OptionalListUtil.orElseEmptyList(
                Optional.ofNullable(deviceResponse.getData())).stream()
                .flatMap(this::flattenDevice)
                .filter(Objects::nonNull)
                .collect(Collectors.toMap(LiveHttpConfigService::buildDeviceKey, Device::getDeviceName));
        // peek sets device names directly on the parsed relay info objects before they are merged.
        List<AlarmRelayCfg.RelayInfo> doRelayInfos = OptionalListUtil.orElseEmptyList(
                Optional.ofNullable(relayResponse.getData())).stream()
                .peek(info -> fillRelayDevName(devNameMap, info))
                .collect(Collectors.toList());
        Map<String, AlarmRelayCfg> doRelayMap = buildRelayCfgMap(alarmCfgResponse.getData(), doRelayInfos);
        Map<String, AlarmRelayCfg> cameraRelayMap = buildRelayCfgMap(alarmCfgResponse.getData(),
                alarmResponse.getData());
        return new AlarmRelayWrap(doRelayMap, cameraRelayMap);
    }

    /**
     * Each binding config is merged with the full list of available relays. The merged configs are
     * then keyed by the function objects given to toMap, and the merge operator resolves repeated
     * keys.
     */
    public final Map<String, AlarmRelayCfg> buildRelayCfgMap(List<AlarmRelayCfg> alarmRelayInfoCfg,
            List<AlarmRelayCfg.RelayInfo> relayInfoCfgList) {
        return (Map<String, AlarmRelayCfg>) alarmRelayInfoCfg.stream().map(cfg -> mergeRelayCfg(relayInfoCfgList, cfg))
                .collect(Collectors.toMap(new AlarmIdFunction(), new AlarmRelayConfigFunction(),
                        new AlarmRelayMergeOperator()));
    }

    public static AlarmRelayCfg mapAlarmRelayCfg(AlarmRelayCfg cfg) {
        return cfg;
    }

    /**
     * On a key collision, the first config is kept and the later one is dropped.
     */
    public static AlarmRelayCfg mergeAlarmRelayCfg(AlarmRelayCfg first, AlarmRelayCfg second) {
        return first;
    }

    /**
     * The result lists every available relay, not only the bound ones. Each entry is a copy marked
     * by buildRelayInfo. Example: available R1 and R2 with only R2 bound give R1 "1" and R2 "0".
     */
    public static AlarmRelayCfg mergeRelayCfg(List<AlarmRelayCfg.RelayInfo> relayInfoList, AlarmRelayCfg cfg) {
        List<AlarmRelayCfg.RelayInfo> infoList = OptionalListUtil.orElseEmptyList(
                Optional.ofNullable(relayInfoList)).stream()
                .map(info -> buildRelayInfo(cfg, info))
                .collect(Collectors.toList());
        AlarmRelayCfg relayCfg = new AlarmRelayCfg();
        relayCfg.setDevTypeId(cfg.getDevTypeId());
        relayCfg.setAlarmId(cfg.getAlarmId());
        relayCfg.setRelayInfoList(infoList);
        return relayCfg;
    }

    /**
     * Copying the relay info keeps the shared relay list from being changed, so the same list can
     * be merged into both the DO and the camera maps.
     */
    public static AlarmRelayCfg.RelayInfo buildRelayInfo(AlarmRelayCfg cfg, AlarmRelayCfg.RelayInfo info) {
        AlarmRelayCfg.RelayInfo relayInfo = new AlarmRelayCfg.RelayInfo(info);
        relayInfo.setRelaySigValue(OptionalListUtil.orElseEmptyList(
                Optional.ofNullable(cfg.getRelayInfoList())).stream()
                .anyMatch(item -> item.isSameRelay(info)) ? "0" : "1");
        return relayInfo;
    }

    /**
     * Output is depth-first: each device comes before its descendants. A null list yields an empty
     * list.
     */
    @NonNull
    public final List<Device> flattenDevices(List<Device> deviceList) {
        if (deviceList == null) {
            return new ArrayList<>();
        }
        return deviceList.stream().flatMap(this::flattenDeviceWithParentName).collect(Collectors.toList());
    }

    /**
     * Renames each child in place before recursing, as the parent's current name plus the child's
     * original name. Names therefore accumulate down the tree. Example: "Cab" with child "-A" and
     * grandchild "-1" gives "Cab-A" and "Cab-A-1".
     */
    public final Stream<Device> flattenDeviceWithParentName(Device device) {
        ArrayList<Device> list = new ArrayList<>();
        list.add(device);
        list.addAll(flattenDevices(OptionalListUtil.orElseEmptyList(
                Optional.ofNullable(device.getChildren())).stream()
                .peek(child -> appendParentName(device, child))
                .collect(Collectors.toList())));
        return list.stream();
    }

    /**
     * The device itself is not renamed. Its descendants go through flattenDevices, which renames
     * them in place, so building the name map also changes the Device objects.
     */
    public final Stream<Device> flattenDevice(Device device) {
        ArrayList<Device> list = new ArrayList<>();
        list.add(device);
        list.addAll(flattenDevices(device.getChildren()));
        return list.stream();
    }

    public static void appendParentName(Device parent, Device child) {
        child.setDeviceName(parent.getDeviceName() + child.getOrgDevName());
    }

    /**
     * Id and type id are concatenated with no separator. fillRelayDevName must build the same key
     * from the relay side.
     */
    public static String buildDeviceKey(Device device) {
        return device.getDeviceId() + device.getDeviceTypeId();
    }

    /**
     * When no device matches, the name becomes null. buildRelayPair treats a null name like an
     * empty one and adds no suffix.
     */
    public static void fillRelayDevName(Map<String, String> devNameMap, AlarmRelayCfg.RelayInfo info) {
        info.setDevName(devNameMap.get(info.getDevId() + info.getDevTypeId()));
    }

    /**
     * Newlines are removed first, so "ERR\n" is still treated as an error. Each kept record is
     * split on "~" and mapped to five fields. Example: "101~Door~2~0~30" gives id 101, name Door,
     * level 2, relay 0 and start delay 30.
     */
    public static BaseResponse<List<AlarmLevelCfg>> parseAlarmLevelCfgList(String devType, String response) {
        String result = response.replace("\n", "");
        if ("ERR".equalsIgnoreCase(result)) {
            AppLogger.error(TAG, "getAlarmLevelCfg result = " + result);
            return LiveSiteConfigHelper.errorResponse();
        }
        List<AlarmLevelCfg> list = Arrays.stream(StringUtils.splitSpecialCharacters(result, "\\|"))
                .filter(new StringCheckPredicate()::test)
                .map(LiveHttpConfigService::lookupString)
                .filter(new StringArrayPredicateTwo()::test)
                .map(items -> parseAlarmLevelCfg(devType, items))
                .collect(Collectors.toList());
        return new BaseResponse<>(list);
    }

    public static AlarmLevelCfg parseAlarmLevelCfg(String devType, String[] items) {
        AlarmLevelCfg cfg = new AlarmLevelCfg();
        cfg.setDevType(devType);
        cfg.setId(items[0]);
        cfg.setName(items[1]);
        cfg.setLevel(items[2]);
        cfg.setRelayId(items[3]);
        cfg.setStartDelay(items[4]);
        return cfg;
    }

    /**
     * Field 1 of each record is not read. The entry is enabled only when field 4 is exactly "1".
     * Example: "101~x~7~Cab~1" gives alarm 101, device 7 named Cab, enabled.
     */
    public static BaseResponse<List<AlarmEnableCfg>> parseAlarmEnableCfgList(String response) {
        String result = response.replace("\n", "");
        if ("ERR".equalsIgnoreCase(result)) {
            AppLogger.error(TAG, "getAlarmEnableCfg result = " + result);
            return LiveSiteConfigHelper.errorResponse();
        }
        List<AlarmEnableCfg> list = Arrays.stream(StringUtils.splitSpecialCharacters(result, "\\|"))
                .filter(new StringAcceptPredicate()::test)
                .map(LiveHttpConfigService::resolveString)
                .filter(new StringArrayMatchPredicate()::test)
                .map(LiveHttpConfigService::parseAlarmEnableCfg)
                .collect(Collectors.toList());
        return new BaseResponse<>(list);
    }

    public static AlarmEnableCfg parseAlarmEnableCfg(String[] items) {
        AlarmEnableCfg cfg = new AlarmEnableCfg();
        cfg.setAlarmId(items[0]);
        cfg.setDevId(items[2]);
        cfg.setDevName(items[3]);
        cfg.setEnable("1".equals(items[4]));
        return cfg;
    }

    /**
     * This parser uses plain String.split on "|", while the other alarm parsers use
     * StringUtils.splitSpecialCharacters.
     */
    public static BaseResponse<List<AlarmRelayCfg>> parseAlarmRelayCfgList(String response) {
        String result = response.replace("\n", "");
        if ("ERR".equalsIgnoreCase(result)) {
            AppLogger.error(TAG, "getAlarmRelayInfoCfg result = " + result);
            return LiveSiteConfigHelper.errorResponse();
        }
        // Records are kept when they contain "~" and have at least three fields. parseAlarmRelayCfg
        // then reads fields 0 to 2.
        List<AlarmRelayCfg> list = Arrays.stream(result.split("\\|"))
                .filter(new StringMatchPredicate()::test)
                .map(LiveHttpConfigService::retrieveString)
                .filter(LiveHttpConfigService::isNonEmptyArray)
                .map(LiveHttpConfigService::parseAlarmRelayCfg)
                .collect(Collectors.toList());
        return new BaseResponse<>(list);
    }

    // 格式：设备类型~告警ID~数量^设备类型-设备ID-信号ID^...
    public static AlarmRelayCfg parseAlarmRelayCfg(String[] items) {
        AlarmRelayCfg cfg = new AlarmRelayCfg();
        cfg.setDevTypeId(items[0]);
        cfg.setAlarmId(items[1]);
        // Without "^", the relay list is left unset. Downstream code handles that through null
        // checks: buildRelayConfigStrings skips the config, and buildRelayPair treats the list as
        // empty.
        if (!items[2].contains("^")) {
            return cfg;
        }
        String[] relayItems = StringUtils.splitSpecialCharacters(items[2], "\\^");
        // The first "^" part is the count, and the loop increments before reading, so it reads
        // parts 1 through count. Example: field "2^3-7-40^3-8-41" gives relays (type 3, dev 7, sig
        // 40) and (3, 8, 41). Parts without "-" or with fewer than three fields still use up the
        // count.
        int count = Integer.parseInt(relayItems[0]);
        ArrayList<AlarmRelayCfg.RelayInfo> list = new ArrayList<>();
        int i = 0;
        while (i < count) {
            i++;
            String relayItem = relayItems[i];
            if (!relayItem.contains("-")) {
                continue;
            }
            String[] relayFields = StringUtils.splitSpecialCharacters(relayItem, "-");
            if (relayFields.length >= 3) {
                AlarmRelayCfg.RelayInfo info = new AlarmRelayCfg.RelayInfo();
                info.setDevTypeId(relayFields[0]);
                info.setDevId(relayFields[1]);
                info.setRelaySigId(relayFields[2]);
                list.add(info);
            }
        }
        cfg.setRelayInfoList(list);
        return cfg;
    }

    /**
     * The first two records are skipped. Two or fewer records give a successful empty list rather
     * than an error. Fields 1 to 4 hold name, signal id, device type and device id, for example
     * "x~DO1~40~3~7".
     */
    public static BaseResponse<List<AlarmRelayCfg.RelayInfo>> parseDoRelayInfoList(String response) {
        String result = response.replace("\n", "");
        if ("ERR".equalsIgnoreCase(result)) {
            AppLogger.error(TAG, "getDoRelayInfoCfg result = " + result);
            return LiveSiteConfigHelper.errorResponse();
        }
        String[] items = StringUtils.splitSpecialCharacters(result, "\\|");
        if (items.length <= 2) {
            AppLogger.error(TAG, "getDoRelayInfoCfg temps length < 2.");
            return new BaseResponse<>(new ArrayList<>());
        }
        List<AlarmRelayCfg.RelayInfo> list = Arrays.asList(items).subList(2, items.length).stream()
                .filter(new StringVerifyPredicate()::test)
                .map(LiveHttpConfigService::substituteString)
                .filter(new StringArrayTestPredicate()::test)
                .map(LiveHttpConfigService::parseDoRelayInfo)
                .collect(Collectors.toList());
        return new BaseResponse<>(list);
    }

    public static AlarmRelayCfg.RelayInfo parseDoRelayInfo(String[] items) {
        AlarmRelayCfg.RelayInfo info = new AlarmRelayCfg.RelayInfo();
        info.setRelayName(items[1]);
        info.setRelaySigId(items[2]);
        info.setDevTypeId(items[3]);
        info.setDevId(items[4]);
        return info;
    }

    /**
     * Unlike the DO list, no leading records are skipped. The field layout is the same, with
     * fields 1 to 4 read.
     */
    public static BaseResponse<List<AlarmRelayCfg.RelayInfo>> parseCameraRelayInfoList(String response) {
        String result = response.replace("\n", "");
        if ("ERR".equalsIgnoreCase(result)) {
            AppLogger.error(TAG, "getCameraRelayInfoCfg result = " + result);
            return LiveSiteConfigHelper.errorResponse();
        }
        List<AlarmRelayCfg.RelayInfo> list = Arrays.stream(StringUtils.splitSpecialCharacters(result, "\\|"))
                .filter(new StringPredicate2()::test)
                .map(LiveHttpConfigService::buildMessage)
                .filter(new FileParamValidator()::test)
                .map(LiveHttpConfigService::parseCameraRelayInfo)
                .collect(Collectors.toList());
        return new BaseResponse<>(list);
    }

    public static AlarmRelayCfg.RelayInfo parseCameraRelayInfo(String[] items) {
        AlarmRelayCfg.RelayInfo info = new AlarmRelayCfg.RelayInfo();
        info.setRelayName(items[1]);
        info.setRelaySigId(items[2]);
        info.setDevTypeId(items[3]);
        info.setDevId(items[4]);
        return info;
    }

    /**
     * The split helpers below have identical bodies. String.split on "~" drops trailing empty
     * fields, so "a~b~~" gives two fields.
     */
    public static String[] convertString(String item) {
        return item.split("~");
    }

    public static String[] lookupString(String item) {
        return item.split("~");
    }

    public static String[] resolveString(String item) {
        return item.split("~");
    }

    public static String[] retrieveString(String item) {
        return item.split("~");
    }

    public static String[] substituteString(String item) {
        return item.split("~");
    }

    public static String[] buildMessage(String item) {
        return item.split("~");
    }

    /**
     * The string checks below have identical bodies: each needs a non-null string containing "~".
     */
    public static boolean checkString(String item) {
        return item != null && item.contains("~");
    }

    public static boolean acceptString(String item) {
        return item != null && item.contains("~");
    }

    public static boolean matchString(String item) {
        return item != null && item.contains("~");
    }

    public static boolean verifyString(String item) {
        return item != null && item.contains("~");
    }

    public static boolean isValidString(String item) {
        return item != null && item.contains("~");
    }

    /**
     * More than two fields means at least three, which is the number parseAlarmRelayCfg reads.
     */
    public static boolean isNonEmptyArray(String[] sub) {
        return sub.length > 2;
    }

    /**
     * More than four fields means at least five. This matches the index-4 reads in the enable, DO
     * and camera parsers.
     */
    public static boolean isValidStringArray(String[] fields) {
        return fields.length > 4;
    }

    public static boolean matchStringArray(String[] fields) {
        return fields.length > 4;
    }

    public static boolean testStringArray(String[] fields) {
        return fields.length > 4;
    }

    public static boolean isValidFileParam(String[] fields) {
        return fields.length > 4;
    }

    public static String parseStringArray(String[] sub) {
        return sub[0];
    }

    /**
     * TRUE only when the third field is "0". An array with fewer than three fields throws here.
     */
    public static Boolean mapStatusArray(String[] sub) {
        return "0".equals(sub[2]);
    }

    /**
     * On duplicate keys, the later value replaces the earlier one.
     */
    public static Boolean mergeBooleans(Boolean first, Boolean second) {
        return second;
    }

    /**
     * True only for a collection with at least two elements.
     */
    public static boolean hasValidItems(List cfgs) {
        return CollectionUtil.getSize(cfgs) > 1;
    }

    /**
     * True for null or FALSE, so an unknown status is treated like a failed one.
     */
    public static boolean checkBoolean(Boolean value) {
        return value == null || !value;
    }

    /**
     * Fallback used when the B-interface stream is empty. It gives FALSE.
     */
    public static BaseResponse<Boolean> getDefaultValue() {
        return new BaseResponse<>(Boolean.FALSE);
    }

    public static BaseResponse<Boolean> createDefaultValue() {
        return new BaseResponse<>(Boolean.FALSE);
    }

    /**
     * Used by parseOpenSiteConfigSigDevs, so a failed signal query for a device counts as having
     * no signals instead of failing the whole list.
     */
    public static <T> List<T> defaultValueOnError(Throwable throwable) {
        return new ArrayList<>();
    }

    public static Object extractData(BaseResponse response) {
        return response.getData();
    }

    public static Object extractResponse(BaseResponse response) {
        return response.getData();
    }

    public static Object extractResult(BaseResponse response) {
        return response.getData();
    }

    /**
     * Returns the success flag, not the data.
     */
    public static Boolean extractStatus(BaseResponse response) {
        return response.isSuccess();
    }

    /**
     * The answers of the device pages: "ERR" or an empty text is a failure.
     */
    public static BaseResponse<String> parseWithSafety(String result) {
        // Null is treated as empty text. Newlines are removed before the check, so "ERR\n" fails.
        // A failure keeps the cleaned text as the message with code -1. Example: "OK\n" gives data
        // "OK".
        String value = result == null ? "" : result.replace("\n", "");
        return value.isEmpty() || "ERR".equalsIgnoreCase(value) ? new BaseResponse<>(-1, value) : new BaseResponse<>(value);
    }

    public static BaseResponse<String> queryString(String result) {
        return parseWithSafety(result);
    }

    public static BaseResponse<String> searchString(String result) {
        return parseWithSafety(result);
    }

    /**
     * No checks at all: empty or "ERR" text is returned as successful data.
     */
    public static BaseResponse<String> wrapString(String result) {
        return new BaseResponse<>(result);
    }

    /**
     * Removes newlines before splitting on "|". The input must not be null.
     */
    public static String[] parseString(String result) {
        return StringUtils.splitSpecialCharacters(result.replace("\n", ""), "\\|");
    }

    public static Map<String, Object> parseJson(String json) {
        return JsonUtil.jsonToMap(String.class, Object.class, json);
    }

    /**
     * Returns the second field when present, or an empty string for shorter arrays.
     */
    public static String fetchStringArray(String[] fields) {
        return fields.length > 1 ? fields[1] : "";
    }

    /**
     * Rejoins fields with "~". Because of split's trailing-empty rule, this does not always
     * rebuild the original text.
     */
    public static String joinStringArray(String[] fields) {
        return String.join("~", fields);
    }

    /**
     * Returns the last field. An empty array throws.
     */
    public static String parseArrayValue(String[] fields) {
        return fields[fields.length - 1];
    }

    /**
     * Arrays.asList returns a fixed-size view backed by the array, so adding or removing elements
     * throws.
     */
    public static List<Object> processObjectArray(Object[] values) {
        return Arrays.asList(values);
    }
}
