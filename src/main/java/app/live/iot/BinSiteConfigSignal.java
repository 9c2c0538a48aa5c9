/*
 * Reads and writes the site name as a single BIN signal on a fixed device. Reading requests that
 * signal, takes the first returned map and wraps its value in a SiteInfo that holds the id and
 * value twice: once as site fields and once as BIN signal fields. Writing turns each setting
 * accepted by CommonSettingNonNullPredicate into a LiveSignalInfo, typed as string for the
 * site-name id and as enum otherwise, and delivers them in one group. It starts from a failure
 * response and switches it to success only when the return code is "0x00". Service calls run when
 * each method is called, and Observable.just wraps the result.
 */
package app.live.iot;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.configmanager.bean.SiteInfo;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;

import app.live.ServiceConnector;
import app.log.AppLogger;
import app.siteconfig.support.CommonSettingNonNullPredicate;
import app.viewmodel.ResponseFactory;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 站点名称设置。
 */
public class BinSiteConfigSignal implements ISettingSignal {
    public static final String TAG = "LiveBinSiteConfigSettingSignal";
    public final BinSignalServiceApi signalService;

    public BinSiteConfigSignal(ServiceConnector connector) {
        signalService = connector.getServiceFactory().create(BinSignalServiceApi.class);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> param) {
        // The param map is ignored. An empty result comes back as code -1 with an empty list
        // rather than as an error.
        AppLogger.info(TAG, "getCommonSettingInfo get site name.");
        final BaseResponse<List<ICommonSettingData>> site =
            buildSiteResponse(signalService.getSignalSync(Collections.singletonList(buildSiteSignalRequest())));
        return Observable.just(site);
    }

    public final BaseResponse<List<ICommonSettingData>> buildSiteResponse(List<LinkedHashMap<String, String>> dataList) {
        // Starts as a failure with an empty list so the empty-input path can return it unchanged;
        // only a non-empty list sets code 0.
        BaseResponse<List<ICommonSettingData>> response = ResponseFactory.createResponse(-1);
        response.setData(new ArrayList<>());

        if (CollectionUtil.isEmpty(dataList)) {
            AppLogger.error(TAG, "buildSiteSignalResult siteNameSignalList size = 0.");
            return response;
        }
        ArrayList<ICommonSettingData> result = new ArrayList<>();
        // The id is lower-cased here and in the request so that the lookup uses the same form of
        // the key.
        result.add(buildSiteInfo(dataList, "0x202f".toLowerCase(Locale.ENGLISH)));
        response.setCode(0);
        response.setData(result);
        return response;
    }

    public final BinSignalParam buildSiteSignalRequest() {
        BinSignalParam binSignalParam = new BinSignalParam();
        binSignalParam.devId = "0x5028";
        ArrayList<String> signalIds = new ArrayList<>();
        signalIds.add("0x202f".toLowerCase(Locale.ENGLISH));
        binSignalParam.sigIds = signalIds;
        return binSignalParam;
    }

    /**
     * Reads only the first map; a null first entry or an absent key gives "" as the value. The
     * siteName argument is the signal id, and it is stored as both the site id and the BIN signal
     * id.
     */
    public final SiteInfo buildSiteInfo(List<LinkedHashMap<String, String>> dataList, String siteName) {
        String siteValue = Optional.ofNullable(dataList.get(0))
            .map(data -> lookupIgnoreCase(siteName, data))
            .orElse("");

        SiteInfo siteInfo = new SiteInfo();
        siteInfo.setSiteName(siteValue);
        siteInfo.setSignalValueBin4(siteValue);
        siteInfo.setSiteId(siteName);
        siteInfo.setSignalIdBin4(siteName);
        AppLogger.info(TAG, "getSiteInfo siteValue = " + siteValue);
        return siteInfo;
    }

    /**
     * Lower-cases only the key, so it finds only entries whose map keys are already lower case.
     */
    public static String lookupIgnoreCase(String key, Map<String, String> data) {
        return data.get(key.toLowerCase(Locale.ENGLISH));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> siteSettingSignals,
                                                                                    @Nullable Map<String, String> param) {
        // The failure response carries the setting-failed text and an empty list; later steps
        // change only its code and data.
        BaseResponse<List<ICommonSettingData>> failedResponse = createFailureResponse();
        if (CollectionUtil.isEmpty(siteSettingSignals)) {
            AppLogger.info(TAG, "setCommonSettingInfo siteList size = 0.");
            // An empty input gives code -9 with its own message instead of -1.
            failedResponse.setCode(-9);
            failedResponse.setMsg("param is empty");
            return Observable.just(failedResponse);
        }

        Optional<ICommonSettingData> first =
            siteSettingSignals.stream().filter(new CommonSettingNonNullPredicate()).findFirst();
        // If the predicate rejects every entry, the failure response is returned with the input
        // list attached.
        if (!first.isPresent()) {
            AppLogger.error(TAG, "setCommonSettingInfo not find site config.");
            failedResponse.setData(siteSettingSignals);
            return Observable.just(failedResponse);
        }

        // Delivery is synchronous. checkDelivery compares the returned ids with the signals
        // actually sent, and only its boolean decides the outcome.
        DeviceSignalGroup signalParams = buildSetRequest(siteSettingSignals);
        HashMap<String, String> resultMap = signalService.deliverSetSignalsValue(signalParams);
        Pair<Boolean, List<LiveSignalInfo>> deliverResult = checkDelivery(signalParams.getDataList(), resultMap);
        // On success the code becomes 0 and the input list is returned, but the message still
        // holds the setting-failed text from createFailureResponse.
        if (deliverResult.first) {
            failedResponse.setCode(0);
            failedResponse.setData(siteSettingSignals);
        }
        return Observable.just(failedResponse);
    }

    public final BaseResponse<List<ICommonSettingData>> createFailureResponse() {
        BaseResponse<List<ICommonSettingData>> failedResponse = ResponseFactory.createResponse(-1);
        failedResponse.setMsg(Kits.getString(R.string.setting_failed));
        failedResponse.setData(new ArrayList<>());
        return failedResponse;
    }

    /**
     * Entries rejected by CommonSettingNonNullPredicate are dropped before conversion. The group
     * targets the same fixed device id used by the read request.
     */
    public final DeviceSignalGroup buildSetRequest(List<ICommonSettingData> siteSettingSignals) {
        List<LiveSignalInfo> signalInfos =
            siteSettingSignals.stream().filter(new CommonSettingNonNullPredicate()).map(BinSiteConfigSignal::toSignal)
                .collect(Collectors.toList());

        DeviceSignalGroup signalParams = new DeviceSignalGroup();
        signalParams.devTypeId = "0xb242";
        signalParams.devId = "0x5028";
        signalParams.dataList = signalInfos;
        return signalParams;
    }

    public static LiveSignalInfo toSignal(ICommonSettingData settingData) {
        // getConcreteInstance supplies the SiteInfo view whose BIN signal id and value are sent.
        SiteInfo siteInfo = ICommonSettingData.getConcreteInstance(SiteInfo.class, settingData);
        String siteSigId = siteInfo.getSignalIdBin4();

        LiveSignalInfo signalInfo = new LiveSignalInfo();
        // 站点名称为字符串信号，其余按枚举下发
        if ("0x202f".equalsIgnoreCase(siteSigId)) {
            // The site-name id, compared ignoring case, is sent as STRING with type code 9 and
            // length "64"; any other id goes as ENUM with type code 6 and no length.
            signalInfo.setDataTypeStr("STRING");
            signalInfo.setDataType((byte) 9);
            signalInfo.setDataLenth("64");
        } else {
            signalInfo.setDataTypeStr("ENUM");
            signalInfo.setDataType((byte) 6);
        }
        signalInfo.setSignalId(siteSigId);
        signalInfo.setSigValue(siteInfo.getSignalValueBin4());
        return signalInfo;
    }

    /**
     * A "0x00" code, compared ignoring case, returns true and an empty list. Any other code,
     * including a missing one, returns false with each sent signal whose id matches a returned
     * key.
     */
    public final Pair<Boolean, List<LiveSignalInfo>> checkDelivery(List<LiveSignalInfo> siteSignalInfos,
                                                                   HashMap<String, String> resultMap) {
        List<LiveSignalInfo> failedSignalInfoList = new ArrayList<>();
        String resultCode = resultMap.get("returnCode");
        AppLogger.info(TAG, "dealParameterDeliveryResult resultCode = " + resultCode);
        if ("0x00".equalsIgnoreCase(resultCode)) {
            return new Pair<>(true, failedSignalInfoList);
        } else {
            resultMap.forEach((sigId, sigValue) -> {
                collectMatching(siteSignalInfos, failedSignalInfoList, sigId, sigValue);
            });
            return new Pair<>(false, failedSignalInfoList);
        }
    }

    private static void collectMatching(List<LiveSignalInfo> list, List<LiveSignalInfo> collector, String sigId,
                                        String sigValue) {
        // Skips the returnCode entry and never reads the value. Matching ignores case and adds
        // every sent signal with that id, so duplicate ids are each collected.
        if (!"returnCode".equalsIgnoreCase(sigId)) {
            for (LiveSignalInfo signalInfo : list) {
                if (sigId.equalsIgnoreCase(signalInfo.getSignalId())) {
                    collector.add(signalInfo);
                }
            }
        }
    }
}
