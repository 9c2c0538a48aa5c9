/*
 * Implements the station KPI API by building request parameter maps from a station dn and a chart
 * argument and passing them to a Retrofit interface; some calls forward their argument unchanged.
 * Chart queries derive queryTime from the statistics dimension through getMillOfReport and add
 * timezone values and a millisecond timestamp under "_". buildParams and getParams differ in that
 * getParams also sends a dateStr and forces the timezone value to contain a decimal point, which
 * the V2 and V3 energy balance calls use.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import androidx.annotation.NonNull;

import app.renbedor.api.StationKpiApi;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.datetime.TimeZoneUtil;
import com.velrotia.app.platform.renbedor.bean.ConfigSignalBean;
import com.velrotia.app.platform.renbedor.bean.ConfigValueBean;
import com.velrotia.app.platform.renbedor.bean.StationContributionBean;
import com.velrotia.app.platform.renbedor.bean.StationEnergyManageBean;
import com.velrotia.app.platform.renbedor.bean.StationKpiCharDataBean;
import com.velrotia.app.platform.renbedor.bean.StationKpiCharIncomeDataBean;
import com.velrotia.app.platform.renbedor.bean.StationKpiChartArgBean;
import com.velrotia.app.platform.renbedor.bean.StationRealKpiBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.chargeone.api.ChargerStationServiceHttpApi;
import com.velrotia.app.platimpl.serviceconnector.chargeone.utils.TimeUtils;

import io.reactivex.rxjava3.core.Observable;

import app.configuration.opensite.MapUtils;

import retrofit2.Retrofit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 站点相关接口
 */
public class ChargerStationHttpService implements StationKpiApi {
    /**
     * Built once by either constructor and shared by all queries.
     */
    private final ChargerStationServiceHttpApi mApi;

    public ChargerStationHttpService(@io.reactivex.rxjava3.annotations.NonNull Retrofit retrofit) {
        mApi = retrofit.create(ChargerStationServiceHttpApi.class);
    }

    public ChargerStationHttpService(FusionSolarChargerConnector serviceConnector) {
        // The connector returns null from createService when it has no Retrofit, leaving mApi
        // null.
        mApi = serviceConnector.createService(ChargerStationServiceHttpApi.class);
    }

    @Override
    public Observable<BaseResponse<StationKpiCharDataBean>> queryStationDetailRealKpiChart(
                    StationKpiChartArgBean arg) {
            // The chart argument is sent as is, without the query time or timezone fields the
            // other chart calls add.
            return mApi.queryStationDetailRealKpiChart(arg);
    }

    @Override
    public Observable<StationKpiCharIncomeDataBean> queryStationDetailIncomeRealKpiChart(Map<String, Object> param) {
        return mApi.queryStationDetailIncomeRealKpiChart(param);
    }

    @Override
    public Observable<BaseResponse<StationEnergyManageBean>> queryChargePileChargePower(String stationDn,
                                                                       StationKpiChartArgBean arg) {
        // The V1 and V2 charge power calls send identical parameters and differ only in endpoint.
        Map<String, Object> params = buildParams(stationDn, arg);
        return mApi.queryChargePileChargePower(params);
    }

    @Override
    public Observable<BaseResponse<StationEnergyManageBean>> queryChargePileChargePowerV2(String stationDn, StationKpiChartArgBean arg) {
        Map<String, Object> params = buildParams(stationDn, arg);
        return mApi.queryChargePileChargePowerV2(params);
    }
    @NonNull
    private Map<String, Object> buildParams(String stationDn, StationKpiChartArgBean arg) {
        // Used by the charge power calls; unlike getParams it sends no dateStr and passes the
        // timezone string through unchanged.
        Map<String, Object> params = new HashMap<>(6);
        params.put("stationDn", stationDn);
        params.put("timeDim", arg.getStatDim());
        params.put("queryTime", getMillOfReport(arg));
        // The report start time, not the current time, is passed to the timezone lookup, so it is
        // computed a second time here.
        params.put("timeZone", TimeZoneUtil.getLocalTimeZoneFloatValue(getMillOfReport(arg)));
        params.put("timeZoneStr", TimeZoneUtil.getTimeZoneStr());
        params.put("_", System.currentTimeMillis());
        return params;
    }

    @Override
    public Observable<BaseResponse<StationEnergyManageBean>> queryStationEnergyBalance(String stationDn,
                                                                                        StationKpiChartArgBean arg) {
        // The puts that follow need the map returned here to be mutable.
        Map<String, Object> params = MapUtils.singletonMap("stationDn",stationDn);
        params.put("timeDim", arg.getStatDim());
        // Same fields as getParams except the timezone string is not normalised.
        params.put("dateStr", TimeUtils.getDateStrBalance(arg.getStatDim(), arg.getStatTime()));
        params.put("queryTime", getMillOfReport(arg));
        params.put("timeZone", TimeZoneUtil.getLocalTimeZoneFloatValue(getMillOfReport(arg)));
        params.put("timeZoneStr", TimeZoneUtil.getTimeZoneStr());
        params.put("_", System.currentTimeMillis());
        return mApi.queryStationEnergyBalance(params);
    }

    @Override
    public Observable<BaseResponse<StationEnergyManageBean>> queryStationEnergyBalanceV2(String stationDn, StationKpiChartArgBean arg) {
        Map<String, Object> params = getParams(stationDn, arg);
        return mApi.queryStationEnergyBalanceV2(params);
    }

    @Override
    public Observable<BaseResponse<StationEnergyManageBean>> queryStationEnergyBalanceV3(String stationDn, StationKpiChartArgBean arg) {
        Map<String, Object> params = getParams(stationDn, arg);
        return mApi.queryStationEnergyBalanceV3(params);
    }

    @Override
    public Observable<BaseResponse<StationRealKpiBean>> queryOneStationRealKpi(String stationDn) {
        Map<String, Object> params = new HashMap<>(4);
        params.put("stationDn", stationDn);
        // Query time comes from the current time through the same helper getMillOfReport uses for
        // day reports.
        params.put("queryTime", DateUtils.getMillOfDateZeroTime(System.currentTimeMillis()));
        params.put("timeZone", TimeZoneUtil.getLocalTimeZoneFloatValue());
        return mApi.queryOneStationRealKpi(params);
    }

    @Override
    public Observable<BaseResponse<Boolean>> queryOwnerNewPage() {
        return mApi.queryOwnerNewPage();
    }

    @Override
    public Observable<BaseResponse<Map<String, ConfigValueBean>>> queryCompanyPlantPrice(String stationDn) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("dn", stationDn);
        params.put("_", System.currentTimeMillis());
        return mApi.queryCompanyPlantPrice(params);
    }

    @Override
    public Observable<BaseResponse<List<ConfigSignalBean>>> fetchStationConfigSignal(String stationDn, boolean isShareStation) {
        Map<String, Object> params = MapUtils.singletonMap("dn", stationDn);
        // Shared stations are read from a separate endpoint with the same dn parameter.
        if (isShareStation) {
            return mApi.fetchShareStationConfigSignal(params);
        } else {
            return mApi.fetchStationConfigSignal(params);
        }
    }

    @Override
    public Observable<BaseResponse<StationContributionBean>> queryHomeStationSocialContribution(String stationDn) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("dn", stationDn);
        // Sends the raw current time as clientTime, not a rounded report time.
        params.put("clientTime", System.currentTimeMillis());
        params.put("timeZone", TimeZoneUtil.getLocalTimeZoneFloatValue());
        return mApi.queryHomeStationSocialContribution(params);
    }

    @NonNull
    private Map<String,Object> getParams(String stationDn, StationKpiChartArgBean arg) {
        Map<String, Object> params = MapUtils.singletonMap("stationDn", stationDn);
        params.put("timeDim", arg.getStatDim());
        params.put("dateStr", TimeUtils.getDateStrBalance(arg.getStatDim(), arg.getStatTime()));
        params.put("queryTime", getMillOfReport(arg));
        String timeZone = TimeZoneUtil.getLocalTimeZoneFloatValue(getMillOfReport(arg));
        // Guarantees a decimal point in the value: "8" becomes "8.0", while "5.5" is left as it
        // is.
        params.put("timeZone", timeZone.contains(".") ? timeZone : timeZone.concat(".0"));
        params.put("timeZoneStr", TimeZoneUtil.getTimeZoneStr());
        params.put("_", System.currentTimeMillis());
        return params;
    }

    private long getMillOfReport(StationKpiChartArgBean arg) {
        // The dimension code is compared on the constant's side, so a null statDim falls to the
        // last branch.
        if (StationKpiChartArgBean.StatDim.DAY.getCode().equals(arg.getStatDim())) {
            return DateUtils.getMillOfDateZeroTime(arg.getStatTime());
        } else if (StationKpiChartArgBean.StatDim.MONTH.getCode().equals(arg.getStatDim())) {
            return DateUtils.getMillOfLastMFirstDay(arg.getStatTime());
        } else {
            // Every dimension other than day and month, including unknown codes, uses this helper.
            return DateUtils.getMillOfFirstMFirstDay(arg.getStatTime());
        }
    }
}
