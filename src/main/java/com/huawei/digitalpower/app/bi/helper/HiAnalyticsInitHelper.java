/*
 * Registered as the router service for IAnalyticsInitHelper, it decides the analytics region from
 * the cloud service's supported-feature list and then starts analytics. initBi fetches the
 * features on an IO thread and handles the result on the main thread; every outcome except an
 * empty success leads to initAnalytics. initAnalytics runs HiAnalyticsUtils init, then tags the
 * environment from the current connection address and records the stored app id, so setAppId must
 * be called before initBi to take effect.
 */
package com.huawei.digitalpower.app.bi.helper;

import android.app.Activity;

import app.connect.ServiceFacade;

import cloud.CloudService;

import com.didi.drouter.annotation.Service;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ElvoMexSupportFeatureBean;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.huawei.digitalpower.app.bi.api.IAnalyticsInitHelper;
import com.huawei.digitalpower.app.bi.bean.EventConfigBean;
import com.huawei.digitalpower.app.bi.constant.BiConstant;
import com.huawei.digitalpower.app.bi.utils.HiAnalyticsUtils;

import app.log.AppLogger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * bi初始化服务帮助类
 *
 */
@Service(alias = IAnalyticsInitHelper.ROUT_URL, function = IAnalyticsInitHelper.class)
public class HiAnalyticsInitHelper implements IAnalyticsInitHelper {
    /**
     * A negative region index used on failure, distinct from the 0 that a successful reply yields
     * when no country feature is present.
     */
    private static final int CODE_BI_DISABLE = -1;
    private static final String TAG = "HiAnalyticsViewModel";
    private String appId = "";

    void initAnalytics(Activity activity, int countryIndex, Runnable onInitCompleteAnr) {
        HiAnalyticsUtils.init(activity, countryIndex, onInitCompleteAnr);
        // A missing connector or missing connection parameters fall back to an empty address.
        HiAnalyticsUtils.setEnvTag(Optional.ofNullable(ServiceFacade.getConnector())
                .map(connector -> connector.getConnParam())
                .map(connParam -> connParam.getAddress()).orElse(""));
        HiAnalyticsUtils.setUserProfile(BiConstant.APP_ID, appId);
    }

    @Override
    public void initBi(Activity activity, Runnable onInitComplete) {
        ServiceFacade.getServiceAsync(CloudService.class)
                .flatMap(CloudService::getSupportedFeatures)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<ElvoMexSupportFeatureBean>>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.info(TAG, "getFeatures code= " + code + " msg= " + msg);
                        initAnalytics(activity, CODE_BI_DISABLE, onInitComplete);
                    }

                    @Override
                    public void onSucceed(BaseResponse<List<ElvoMexSupportFeatureBean>> resp) {
                        List<ElvoMexSupportFeatureBean> data = resp.getData();
                        // A null or empty list ends here without calling initAnalytics.
                        if (CollectionUtil.isEmpty(data)) {
                            return;
                        }
                        // The first matching feature's support value is parsed as the region
                        // index, with 0 when none matches; a support value of "3" yields index 3.
                        int countryIndex = data.stream()
                                .filter(new ElvoMexSupportFeaturePredicate())
                                .findFirst()
                                .map(item -> Kits.parseInt(item.getSupport(), 0))
                                .orElse(0);
                        initAnalytics(activity, countryIndex, onInitComplete);
                    }
                }, false));
    }

    @Override
    public void injectEventConfig(Map<String, EventConfigBean> configMap) {
        EventConfigHelper.getInstance().setConfigMap(configMap);
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Matches features whose name is exactly UPLOAD_COUNTRY; a null name gives false.
     */
    static boolean isUploadCountryFeature(ElvoMexSupportFeatureBean bean) {
        return "UPLOAD_COUNTRY".equals(bean.getFeatureName());
    }
}
