/*
 * Reads and updates the site setting through two chained requests: a FileApi call supplies the
 * input length limit, then a SignalService call loads the site info, which is turned into a
 * two-item setting list. A change sends the new value as a single request, and the HTTP reply
 * decides whether a success or failure response is built. buildSiteInfoList and parseMaxLength are
 * public, so they can be used outside the request chain.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.view.View;

import androidx.annotation.Nullable;

import app.http.retrofit.HttpServiceConnector;
import retrofit2.Response;
import app.opensite.util.OpenSiteSystemSetUtil;
import app.webapi.FileApi;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.SiteInfo;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 厂站信息设置
 */
public class SiteIdSettingHandler extends CommonDeviceSettingSignal {
    /**
     * Signal type passed to FileApi.getSiteInfo; parseMaxLength reads the maximum input length
     * from the body of that reply.
     */
    public static final String SIGNAL_TYPE_ID = "2";

    /**
     * Fallback input length used whenever the length reply cannot be parsed.
     */
    public static final int DEFAULT_MAX_LENGTH = 8;

    public final HttpServiceConnector connector;

    public SiteIdSettingHandler(HttpServiceConnector connector) {
        super(connector);
        this.connector = connector;
    }

    /**
     * The length request must finish first because its result becomes the argument of
     * fetchSiteInfo; an unusable length reply does not stop the chain, it only yields
     * DEFAULT_MAX_LENGTH.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> params) {
        // 首先获取信号最大长度限制
        return connector.getRetrofit().createService(FileApi.class)
                .getSiteInfo(SIGNAL_TYPE_ID)
                .map(this::parseMaxLength)
                .flatMap(this::fetchSiteInfo);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> siteInfo,
            ICommonSettingData changedItem, String newValue, @Nullable Map<String, String> params) {
        return createApi(connector).setSiteInfo(newValue)
                .map(res -> resolveChangeResult(siteInfo, changedItem, newValue, res));
    }

    private BaseResponse<List<ICommonSettingData>> resolveChangeResult(
            List<ICommonSettingData> siteInfo,
            ICommonSettingData changedItem,
            String newValue,
            Response<String> res) {
        // A non-200 status or an empty body counts as failure, and the list is handed to
        // buildFailResponse unchanged.
        if (res.raw().code() != 200 || StringUtils.isNullSting(res.body())) {
            return buildFailResponse(siteInfo);
        }

        // The body must also pass OpenSiteSystemSetUtil.isSuccessResult before changedItem is
        // accepted with newValue.
        if (!OpenSiteSystemSetUtil.isSuccessResult(res.body())) {
            return buildFailResponse(siteInfo);
        }

        return buildSuccessResponse(changedItem, newValue, siteInfo);
    }

    /**
     * 构建站点数据列表
     *
     * @param siteIdInfo    数据
     * @param siteMaxLength 输入框最大长度
     * @return 站点相关信息
     */
    public final List<ICommonSettingData> buildSiteInfoList(SiteInfo siteIdInfo, int siteMaxLength) {
        // Mutates the passed SiteInfo: the length limit, and the id when it is null, are written
        // onto it before it becomes the first list item.
        siteIdInfo.setInputRegexLenth(siteMaxLength);
        List<ICommonSettingData> result = new ArrayList<>();
        HiddenSiteInfo hiddenSiteInfo = new HiddenSiteInfo();
        String siteId = siteIdInfo.getSiteId();
        // The hidden item's id follows the real id: null gives two spaces (and the real id becomes
        // one space), empty gives two spaces, and any other value gives an empty string.
        if (siteId == null) {
            siteIdInfo.setSiteId(" ");
            siteId = "  ";
        } else if (siteId.isEmpty()) {
            siteId = "  ";
        } else {
            siteId = "";
        }
        hiddenSiteInfo.setSiteId(siteId);
        hiddenSiteInfo.setSiteName(siteIdInfo.getSystemType());
        result.add(siteIdInfo);
        result.add(hiddenSiteInfo);
        return result;
    }

    /**
     * 获取信号的最大输入长度
     *
     * @param res 查询信号的响应
     * @return 最大长度
     */
    public final int parseMaxLength(Response<String> res) {
        if (res.raw().code() != 200) {
            return DEFAULT_MAX_LENGTH;
        }

        String response = res.body();
        if (StringUtils.isEmptySting(response)) {
            return DEFAULT_MAX_LENGTH;
        }

        // 截取最大长度信息
        int start = response.indexOf('{');
        // Example: body "x{a,12,b}" gives "a,12,b" between the first '{' and the first '}', fields
        // ["a","12","b"], and a limit of 12; a single field falls back to 8.
        int end = response.indexOf('}');
        if (start < 0 || end <= start) {
            return DEFAULT_MAX_LENGTH;
        }
        String[] fields = response.substring(start + 1, end).split(",");
        if (fields.length < 2) {
            return DEFAULT_MAX_LENGTH;
        }
        String maxLength = fields[1];
        return StringUtils.strToInt(maxLength, DEFAULT_MAX_LENGTH);
    }

    /**
     * 根据信号最大长度限制获取站点信息
     *
     * @param inputMaxLetter 信号最大长度限制
     * @return 站点信息
     */
    private Observable<BaseResponse<List<ICommonSettingData>>> fetchSiteInfo(Integer inputMaxLetter) {
        // Runs only after the length is known; an unsuccessful reply becomes a BaseResponse built
        // from -1 and an empty string instead of a list.
        return connector.getService(SignalService.class).getSiteInfo("3")
                .map(res -> {
                    SiteInfo resData = res.getData();
                    return !res.isSuccess() ? new BaseResponse<List<ICommonSettingData>>(-1, "") :
                            new BaseResponse<>(buildSiteInfoList(resData, inputMaxLetter));
                });
    }

    /**
     * 不显示的站点信息项
     */
    public static class HiddenSiteInfo extends SiteInfo {
        @Override
        public int getItemVisibility() {
            // Keeps this second item in the setting list while keeping it off screen.
            return View.GONE;
        }
    }
}
