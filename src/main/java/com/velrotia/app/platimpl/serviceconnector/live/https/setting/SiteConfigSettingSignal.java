/*
 * Reads and writes the site name over the live HTTP connector. A read calls getSiteInfo, parses
 * the answer into one SiteInfo item and returns it as a one-item list. A write takes the first
 * SiteInfo in the caller's list and sends its name through setSiteName. It counts as a success
 * only when both the HTTP status and the parsed body pass, and either way the reply carries the
 * caller's list.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.configmanager.bean.SiteInfo;
import com.velrotia.app.platimpl.R;

import app.http.retrofit.HttpServiceConnector;
import app.log.AppLogger;
import app.opensite.util.OpenSiteSystemSetUtil;
import app.webapi.SystemSettingsApi;

import io.reactivex.rxjava3.core.Observable;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import retrofit2.Response;

/**
 * 站点名称设置（live HTTP）
 */
public class SiteConfigSettingSignal implements ISettingSignal {
    public static final String TAG = "SiteConfigSettingSignal";

    public final SystemSettingsApi settingsApi;

    public SiteConfigSettingSignal(HttpServiceConnector connector) {
        // The service is built once here and is shared by reads and writes.
        settingsApi = connector.getRetrofit().createService(SystemSettingsApi.class);
    }

    /**
     * An answer that does not parse gives code -1 with an empty list.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> params) {
        return settingsApi.getSiteInfo("3").map(result -> {
            SiteInfo siteInfo = OpenSiteSystemSetUtil.parseSiteInfoResult(result);
            if (siteInfo == null) {
                return new BaseResponse<>(-1, "", new ArrayList<>());
            }
            // Built with the one-argument constructor, so the reply carries this single item with
            // that constructor's default code.
            return new BaseResponse<>(Collections.singletonList(siteInfo));
        });
    }

    /**
     * The edited value of the first site item (its site name when unedited) is sent as the site
     * name. Empty input gives code -9.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> siteSettingSignals,
            @Nullable Map<String, String> params) {
        if (CollectionUtil.isEmpty(siteSettingSignals)) {
            return Observable.just(new BaseResponse<>(-9, "param is empty"));
        }
        // Items of other types are skipped, and any SiteInfo after the first is ignored.
        Optional<SiteInfo> first = siteSettingSignals.stream().filter(SiteInfo.class::isInstance)
                .map(SiteInfo.class::cast).findFirst();
        if (!first.isPresent()) {
            AppLogger.error(TAG, "setCommonSettingInfo not find site config.");
            // A list with no SiteInfo sends no request and gives code -1 with the setting_failed
            // message.
            return Observable.just(buildFailResponse(siteSettingSignals));
        }
        SiteInfo siteInfo = first.get();
        String siteName = StringUtils.isNullSting(siteInfo.getItemValue()) ? siteInfo.getSiteName() : siteInfo.getItemValue();
        // A failed request is not caught here, so it reaches the subscriber as an error rather
        // than as a fail reply.
        return settingsApi.setSiteName(siteName).map(res -> isSetSuccess(res)
                ? new BaseResponse<>(siteSettingSignals) : buildFailResponse(siteSettingSignals));
    }

    private static boolean isSetSuccess(Response<String> res) {
        // Both checks must pass: a 200 with a failing body counts as failure, and so does any
        // other status.
        return res.code() == HttpURLConnection.HTTP_OK && OpenSiteSystemSetUtil.isSuccessResult(res.body());
    }

    private static BaseResponse<List<ICommonSettingData>> buildFailResponse(List<ICommonSettingData> siteSettingSignals) {
        return new BaseResponse<>(-1, Kits.getString(R.string.setting_failed), siteSettingSignals);
    }
}
