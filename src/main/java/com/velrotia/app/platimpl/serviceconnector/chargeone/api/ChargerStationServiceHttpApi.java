package com.velrotia.app.platimpl.serviceconnector.chargeone.api;

import com.velrotia.app.platform.renbedor.bean.ConfigSignalBean;
import com.velrotia.app.platform.renbedor.bean.ConfigValueBean;
import com.velrotia.app.platform.renbedor.bean.StationContributionBean;
import com.velrotia.app.platform.renbedor.bean.StationEnergyManageBean;
import com.velrotia.app.platform.renbedor.bean.StationKpiCharDataBean;
import com.velrotia.app.platform.renbedor.bean.StationKpiCharIncomeDataBean;
import com.velrotia.app.platform.renbedor.bean.StationKpiChartArgBean;
import com.velrotia.app.platform.renbedor.bean.StationRealKpiBean;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 充电桩模块网络接口文件
 *
 */
public interface ChargerStationServiceHttpApi {
    /**
     * 电站真实kpi的相关数据
     * @param paramsMap 请求参数的Map对象
     * @return 返回电站真实KPI数据基本响应对象
     */
    @GET(ChargerStationApi.URL_STATION_REAL_KPI)
    Observable<BaseResponse<StationRealKpiBean>> queryOneStationRealKpi(@QueryMap Map<String, Object> paramsMap);

    /**
     * 电站社会贡献的相关数据
     *
     * @param paramsMap 请求参数的Map对象
     * @return 返回电站社会贡献信息的基本响应对象
     */
    @GET(ChargerStationApi.URL_STATION_SOCIAL_CONTRIBUTION)
    Observable<BaseResponse<StationContributionBean>> queryHomeStationSocialContribution(@QueryMap Map<String, Object> paramsMap);

    /**
     * 电站首页收益分析图表
     *
     * @param paramsMap 请求参数的Map对象
     * @return 返回电站收益分析图表的可观察对象
     */
    @GET(ChargerStationApi.URL_STATION_HOME_STATION_INCOME_KPI_CHART)
    Observable<StationKpiCharIncomeDataBean> queryStationDetailIncomeRealKpiChart(@QueryMap Map<String, Object> paramsMap);

    /**
     * 电站详情实时KPI图表查询
     *
     * @param paramsMap 查询参数对象
     * @return 返回电站详情实时KPI图表数据的基本响应对象
     */
    @POST(ChargerStationApi.URL_STATION_HOME_STATION_KPI_CHART)
    Observable<BaseResponse<StationKpiCharDataBean>> queryStationDetailRealKpiChart(@Body StationKpiChartArgBean paramsMap);

    /**
     * 电站能效
     *
     * @param paramsMap 查询参数对象
     * @return 返回电站能量管理信息的基本响应对象
     */
    @GET(ChargerStationApi.URL_STATION_ENERGY_BALANCE)
    Observable<BaseResponse<StationEnergyManageBean>> queryStationEnergyBalance(@QueryMap Map<String, Object> paramsMap);

    /**
     * 电站能效v2
     *
     * @param paramsMap 查询参数对象
     * @return 电站能量管理信息
     */
    @GET(ChargerStationApi.URL_STATION_ENERGY_BALANCE_V2)
    Observable<BaseResponse<StationEnergyManageBean>> queryStationEnergyBalanceV2(@QueryMap Map<String, Object> paramsMap);

    /**
     * 电站能效v3
     *
     * @param paramsMap 查询参数对象
     * @return 返回电站能量管理信息的基本响应对象
     */
    @GET(ChargerStationApi.URL_STATION_ENERGY_BALANCE_V3)
    Observable<BaseResponse<StationEnergyManageBean>> queryStationEnergyBalanceV3(@QueryMap Map<String, Object> paramsMap);

    /**
     * 充电桩能效
     *
     * @param paramsMap 查询参数对象
     * @return 返回电站能量管理信息的基本响应对象
     */
    @GET(ChargerStationApi.URL_STATION_CHARGE_PILE_CHARGE_POWER)
    Observable<BaseResponse<StationEnergyManageBean>> queryChargePileChargePower(@QueryMap Map<String, Object> paramsMap);

    /**
     * 充电桩能效v2
     *
     * @param paramsMap 查询参数对象
     * @return 返回电站能量管理信息的基本响应对象
     */
    @GET(ChargerStationApi.URL_STATION_CHARGE_PILE_CHARGE_POWER_V2)
    Observable<BaseResponse<StationEnergyManageBean>> queryChargePileChargePowerV2(@QueryMap Map<String, Object> paramsMap);

    /**
     * 查询公司或电站电价
     *
     * @param paramsMap 请求参数的Map对象
     * @return 返回电站电价信息的基本响应对象
     */
    @GET(ChargerStationApi.URL_PLANT_COMPANY_PRICE)
    Observable<BaseResponse<Map<String, ConfigValueBean>>> queryCompanyPlantPrice(@QueryMap Map<String, Object> paramsMap);

    /**
     * 业主新页面开关
     *
     * @return 返回开关状态的基础响应对象
     */
    @GET(ChargerStationApi.URL_STATION_OWNERNEW_PAGE_SWITCH)
    Observable<BaseResponse<Boolean>> queryOwnerNewPage();

    /**
     * 查询电站信号信息
     *
     * @param paramsMap 请求参数的Map对象
     * @return 返回电站信号信息的基本响应对象
     */
    @GET(ChargerStationApi.URL_STATION_CONFIG_SIGNAL)
    Observable<BaseResponse<List<ConfigSignalBean>>> fetchStationConfigSignal(@QueryMap Map<String, Object> paramsMap);

    /**
     * 查询共享电站信号信息
     *
     * @param paramsMap 请求参数的Map对象
     * @return 返回共享电站信号信息的基本响应对象
     */
    @GET(ChargerStationApi.URL_SHARE_STATION_CONFIG_SIGNAL)
    Observable<BaseResponse<List<ConfigSignalBean>>> fetchShareStationConfigSignal(@QueryMap Map<String, Object> paramsMap);
}
