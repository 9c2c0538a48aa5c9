package com.velrotia.app.platimpl.serviceconnector.chargeone.api;

/**
 * 充电桩模块接口
 *
 */
public interface ChargerStationApi {
    /**
     * 查询公司或电站电价
     */
    String URL_PLANT_COMPANY_PRICE = "/rest/elvomex/web/config/domain/v1/default-price/query-price";

    /**
     * 电站真实kpi的相关数据
     */
    String URL_STATION_REAL_KPI = "/rest/pvms/web/station/v1/overview/station-real-kpi";

    /**
     * 电站社会贡献的相关数据
     */
    String URL_STATION_SOCIAL_CONTRIBUTION = "/rest/pvms/web/station/v1/station/social-contribution";

    /**
     * 电站首页收益分析图表
     */
    String URL_STATION_HOME_STATION_INCOME_KPI_CHART = "/rest/pvms/web/station/v1/overview/one-station-income-chart";

    /**
     * 电站能效
     */
    String URL_STATION_ENERGY_BALANCE = "/rest/pvms/web/station/v1/overview/energy-balance";

    /**
     * 电站能效v2
     */
    String URL_STATION_ENERGY_BALANCE_V2 = "/rest/pvms/web/station/v2/overview/energy-balance";

    /**
     * 电站能效V3
     */
    String URL_STATION_ENERGY_BALANCE_V3 = "/rest/pvms/web/station/v3/overview/energy-balance";

    /**
     * 电站详情实时KPI图表查询
     */
    String URL_STATION_HOME_STATION_KPI_CHART = "/rest/pvms/web/report/v1/station/home-station-kpi-chart";

    /**
     * 业主新页面开关
     */
    String URL_STATION_OWNERNEW_PAGE_SWITCH = "/rest/neteco/phoneapp/v1/fusionsolarbusiness/ownerNewPage/switch";

    /**
     * 充电桩能效
     */
    String URL_STATION_CHARGE_PILE_CHARGE_POWER = "/rest/elvomex/web/homemgr/station/v1/overview/energy-balance";

    /**
     * 充电桩能效V2
     */
    String URL_STATION_CHARGE_PILE_CHARGE_POWER_V2 = "/rest/elvomex/web/homemgr/station/v2/overview/energy-balance";

    /**
     * 查询电站信号信息
     */
    String URL_STATION_CONFIG_SIGNAL = "/rest/elvomex/config/device/v1/config/config-signal";

    /**
     * 查询共享电站信号信息
     */
    String URL_SHARE_STATION_CONFIG_SIGNAL = "/rest/pvms/web/sharestation/v1/config-signal";
}
