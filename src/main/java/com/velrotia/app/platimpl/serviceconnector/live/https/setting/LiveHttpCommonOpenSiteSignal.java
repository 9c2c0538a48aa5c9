/*
 * Implements the setting-signal contract over HTTP. Reads fetch a device configuration through the
 * SiteConfigApi service built in the constructor, and item changes are forwarded to a
 * LiveHttpConfigSettingSignal delegate. Saves are split in two: changed items are partitioned by
 * whether their signal id is in HttpDeviceParseUtil.getFilterSignalIds. The matching group goes
 * out in one getSetupInfo call with indexed parameters, and only after that finishes does the
 * remainder go to the delegate. The two results are folded into one response whose data is the
 * whole original list, and the service and delegate share the one connector.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableAppender;
import com.velrotia.app.configuration.netconfig.ResponseCodeAppender;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platimpl.R;

import app.startup.StringAppender;
import app.http.retrofit.HttpServiceConnector;
import app.synerel.util.HttpDeviceParseUtil;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import app.log.AppLogger;
import app.bin.util.ResponseParseUtils;
import app.webapi.SiteConfigApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 开站安装向导设置信号
 */
public class LiveHttpCommonOpenSiteSignal implements ISettingSignal {
    public static final String TAG = "LiveHttpCommonOpenSiteSignal";

    public final SiteConfigApi mService;

    public final HttpServiceConnector mConnector;

    /**
     * Handles item changes, saves with no filtered signals, and the non-filtered part of mixed
     * saves.
     */
    public final LiveHttpConfigSettingSignal mDelegate;

    public LiveHttpCommonOpenSiteSignal(HttpServiceConnector connector) {
        mConnector = connector;
        // The service proxy is created once here and reused for every read and every unit save.
        mService = connector.createService(SiteConfigApi.class);
        // The delegate is built on this same connector.
        mDelegate = new LiveHttpConfigSettingSignal(20, mConnector);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> queryString) {
        // A null map is replaced so the lookups below never throw.
        if (queryString == null) {
            queryString = new HashMap<>();
        }
        Object stepType = queryString.get("open_site_step_type");
        // A missing step type defaults to the device step, so callers that pass no query still get
        // the device configuration.
        if (stepType == null) {
            stepType = "open_site_step_type_device";
        }
        AppLogger.info(TAG, "getCommonSettingInfo stepType: " + stepType);
        // Compared via toString; any other step type is logged and answered with an empty
        // successful list instead of an error.
        if ("open_site_step_type_device".equals(stepType.toString())) {
            String step = HttpDeviceParseUtil.getIotTypeCode();
            Map<String, Object> params = HttpDeviceParseUtil.buildConfigGuideParams(step);
            // May be null when the caller omits device_type_id; it is passed on unchanged.
            Object typeId = queryString.get("device_type_id");
            AppLogger.info(TAG, "getCommonSettingInfo typeId: " + typeId + " step: " + step);
            return HttpDeviceParseUtil.getDeviceConfig(mService, params, typeId);
        }
        AppLogger.error(TAG, "getCommonSettingInfo" + stepType + " not support");
        return Observable.just(BaseResponse.succeed(new ArrayList<>()));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> originList,
            ICommonSettingData changedData, String changedDataValue, @Nullable Map<String, String> queryString) {
        // The delegate always receives a non-null map.
        Map<String, String> realQueryString = queryString == null ? new HashMap<>() : queryString;
        return mDelegate.handleItemChange(originList, changedData, changedDataValue, realQueryString);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(
            List<ICommonSettingData> originList, @Nullable Map<String, String> queryString) {
        Map<Integer, ICommonSettingData> changeMap = collectChangedItems(originList);
        // Nothing changed: returns code -1 with the nothing_changed text and sends no request.
        if (CollectionUtil.getSize(changeMap) == 0) {
            return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.nothing_changed)));
        }
        List<ICommonSettingData> changeDataList = new ArrayList<>(changeMap.values());
        Map<String, String> realQueryString = queryString == null ? new HashMap<>() : queryString;
        int changeSize = CollectionUtil.getSize(changeDataList);
        // Partitions the changed items into two disjoint lists by whether their signal id is in
        // the filter id list.
        List<ICommonSettingData> timeZoneList = filterUnitSignals(changeDataList, true);
        List<ICommonSettingData> setCfgList = filterUnitSignals(changeDataList, false);
        int timeZoneSize = CollectionUtil.getSize(timeZoneList);
        AppLogger.info(TAG, new StringBuilder("setCommonSettingInfo unitSize: ").append(timeZoneSize)
                .append(" otherSize: ").append(CollectionUtil.getSize(setCfgList)).append(" total: ").append(changeSize).toString());
        // With no filtered signals, the delegate gets the whole original list, not changeDataList,
        // and handles the save alone.
        if (timeZoneSize == 0) {
            return mDelegate.setCommonSettingInfo(originList, realQueryString);
        }
        // 单元信号通过专用接口下发，其余信号再交给通用配置信号下发
        Map<String, Object> headers = buildDefaultParams();
        Map<String, Object> params = buildUnitParams(timeZoneSize, timeZoneList);
        // ErrorMapper turns a failed request into a value so the chain still reaches parsing.
        // ResponseParseFunction must emit a Boolean for the cast below, and buildSetResponse wraps
        // that Boolean with the original list.
        Observable setTimeZoneObs = mService.getSetupInfo(headers, params)
                .onErrorReturn(new ErrorMapper())
                .flatMap(new ResponseParseFunction())
                .map(success -> buildSetResponse(originList, (Boolean) success));
        // Example: three changes that are all filtered signals give timeZoneSize 3 == changeSize
        // 3, so only the unit request is made.
        if (timeZoneSize == changeSize) {
            return setTimeZoneObs;
        }
        // Mixed case: the delegate save starts only after the unit response arrives, and
        // mergeSetResponse combines the two responses.
        return setTimeZoneObs.flatMap((Function<BaseResponse, ObservableSource>)
                result -> chainSetSettingResult(setCfgList, realQueryString, originList, result));
    }

    public final Map<Integer, ICommonSettingData> collectChangedItems(List<ICommonSettingData> originList) {
        // Builds a map keyed by SignalIdExtractor from the items that pass
        // SignalSettingDataFilter. The KeepFirstSettingData merge function settles duplicate keys,
        // where plain toMap would throw IllegalStateException; toMap still throws
        // NullPointerException on a null value.
        Map<Integer, ICommonSettingData> changeMap = (Map<Integer, ICommonSettingData>) originList.stream()
                .map(new SettingDataMapper())
                .filter(new SignalSettingDataFilter())
                .collect(Collectors.toMap(new SignalIdExtractor(), new SignalSettingCastFunction(),
                        new KeepFirstSettingData()));
        AppLogger.info(TAG, "changeDataList change size: " + CollectionUtil.getSize(changeMap));
        return changeMap;
    }

    /**
     * include 为 true 时取单元信号，否则取其余信号
     */
    public final List<ICommonSettingData> filterUnitSignals(List<ICommonSettingData> changeDataList, boolean include) {
        // The id list is fetched on every call, and matching uses List.contains, so it relies on
        // equals of the getItemSignalId values.
        List signalIds = HttpDeviceParseUtil.getFilterSignalIds();
        return changeDataList.stream()
                .filter(data -> matchesUnitSignal(include, signalIds, data))
                .collect(Collectors.toList());
    }

    /**
     * Flattens the list into a count plus indexed pairs; for two items the map holds paraSigNum=2,
     * sigId0, sigValue0, sigId1, sigValue1. unitSize must not exceed unitList.size(), or get
     * throws IndexOutOfBoundsException.
     */
    public final Map<String, Object> buildUnitParams(int unitSize, List<ICommonSettingData> unitList) {
        Map<String, Object> params = new ArrayMap<>();

        params.put("paraSigNum", unitSize);
        for (int i = 0; i < unitSize; i++) {
            ICommonSettingData temp = unitList.get(i);
            params.put("sigId" + i, temp.getItemSignalId());
            params.put("sigValue" + i, temp.getItemValue());
        }
        return params;
    }

    /**
     * Returns a fresh map on each call; it is passed as the headers argument of getSetupInfo.
     */
    public final Map<String, Object> buildDefaultParams() {
        ArrayMap<String, Object> defaultParams = new ArrayMap<>();
        defaultParams.put("type", "1");
        defaultParams.put("para1", "");
        return defaultParams;
    }

    public static SignalSettingData toSignalSettingData(ICommonSettingData data) {
        // Returns null when the cast yields an empty Optional, so callers must null-check the
        // result.
        return ClassCastUtils.cast(data, SignalSettingData.class).orElse(null);
    }

    public static boolean hasTempValue(SignalSettingData data) {
        // Null-safe: null data counts as having no temp value.
        return data != null && !StringUtils.isNullSting(data.getTempValue());
    }

    public static ICommonSettingData toCommonSettingData(SignalSettingData data) {
        // Pure upcast that returns the same object.
        return data;
    }

    public static ICommonSettingData keepFirst(ICommonSettingData data, ICommonSettingData other) {
        // Merge rule for duplicate keys: the entry met first wins, and the later one is dropped.
        return data;
    }

    public static boolean matchesUnitSignal(boolean isUnitSignal, List signalIds, ICommonSettingData data) {
        // true keeps items whose id is in the list and false keeps those whose id is not, so the
        // two filterUnitSignals calls never share an item.
        if (isUnitSignal) {
            return signalIds.contains(data.getItemSignalId());
        }
        return !signalIds.contains(data.getItemSignalId());
    }

    public static String onSetError(Throwable e) throws Throwable {
        // Logs the full throwable and returns its message, which may be null.
        AppLogger.error(TAG, ThrowableAppender.append(e, new StringBuilder("setCommonSettingInfo throwable: ")));
        return e.getMessage();
    }

    /**
     * 空结果视为设置成功
     */
    public static ObservableSource parseSetResult(String result) throws Throwable {
        // The result is parsed even when it is empty. Success holds when the raw string is empty
        // or when isSetSuccess accepts the parsed value.
        String value = ResponseParseUtils.parseAlertResult(result);
        return Observable.just(StringUtils.isEmptySting(result) || ResponseParseUtils.isSetSuccess(value));
    }

    public static BaseResponse buildSetResponse(List originList, Boolean isSuccess) throws Throwable {
        // A null Boolean counts as failure.
        boolean success = isSuccess != null && isSuccess;
        AppLogger.info(TAG, StringAppender.appendBoolean("setCommonSettingInfo isSuccess: ", success));
        // 0 marks success and -1 failure; the data is always the full original list.
        int code = success ? 0 : -1;
        String msg = Kits.getString(success ? R.string.set_succ : R.string.set_fail);
        return new BaseResponse<>(code, msg, originList);
    }

    public static ObservableSource mergeSetResponse(BaseResponse unitResponse, List originList, BaseResponse otherResponse)
            throws Throwable {
        // Mutates and re-emits otherResponse. If the unit save succeeds and the other returns code
        // 5, the result is code 5 with the other's message. If the unit returns -1 and the other
        // succeeds, the result is -1 with the unit's message. If both fail, the unit response
        // wins; if both succeed, the result is 0 with set_succ.
        AppLogger.info(TAG, ResponseCodeAppender.appendResponseCode(otherResponse, new StringBuilder("setCommonSettingInfo code: ")));
        boolean unitSuccess = unitResponse.isSuccess();
        boolean allSuccess = unitSuccess && otherResponse.isSuccess();
        // 任一设置失败时，返回失败那一次的结果
        BaseResponse failedResponse = unitSuccess ? otherResponse : unitResponse;
        int code = allSuccess ? 0 : failedResponse.getCode();
        String msg = allSuccess ? Kits.getString(R.string.set_succ) : failedResponse.getMsg();
        otherResponse.setCode(code);
        otherResponse.setMsg(msg);
        otherResponse.setData(originList);
        return Observable.just(otherResponse);
    }

    public final ObservableSource chainSetSettingResult(List setCfgList, Map queryString, List originList,
            BaseResponse unitResponse) throws Throwable {
        // The delegate receives only the non-filtered items as its list, while the merged response
        // carries the full originList.
        return mDelegate.setCommonSettingInfo(setCfgList, queryString)
                .flatMap(result -> mergeSetResponse(unitResponse, originList, (BaseResponse) result));
    }

}
