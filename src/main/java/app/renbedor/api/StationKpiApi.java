/*
 * Declares station KPI and energy-flow queries, most keyed by a station dn, as an interface whose
 * methods all default to errorResult, so an implementation overrides only the queries its backend
 * serves. No default reads its arguments and none keeps state. Two spellings of the failure text
 * appear: "Not supported" for the first three methods and "Not supported." with a period for the
 * rest, and neither equals ChargerControlApi.NOT_SUPPORT_MESSAGE, so matching on text must allow
 * for all three.
 */
package app.renbedor.api;

import static com.velrotia.app.platform.alarmmanager.ServiceErrors.errorResult;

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

public interface StationKpiApi {
    /**
     * 获取电站配置信号列表
     *
     * @param stationDn      电站dn
     * @param isShareStation 是否共享电站
     * @return 配置信号列表
     */
    default Observable<BaseResponse<List<ConfigSignalBean>>> fetchStationConfigSignal(String stationDn,
            boolean isShareStation) {
        // isShareStation is ignored along with stationDn, so the default answer is the same for
        // shared and unshared stations.
        return errorResult("Not supported");
    }

    /**
     * 查询充电桩充电功率
     *
     * @return 查询充电桩充电功率回调
     */
    default Observable<BaseResponse<StationEnergyManageBean>> queryChargePileChargePower(String stationDn,
            StationKpiChartArgBean arg) {
        // This and its V2 variant take the same stationDn and StationKpiChartArgBean and return
        // the same bean type; each defaults separately, so overriding one version does not supply
        // the other.
        return errorResult("Not supported");
    }

    /**
     * 查询充电桩能量流动图
     *
     * @return 查询充电桩能量流动图回调
     */
    default Observable<BaseResponse<StationEnergyManageBean>> queryChargePileChargePowerV2(String stationDn,
            StationKpiChartArgBean arg) {
        return errorResult("Not supported");
    }

    /**
     * 查询公司维度电价
     *
     * @param stationDn 电站dn
     * @return 回调
     */
    default Observable<BaseResponse<Map<String, ConfigValueBean>>> queryCompanyPlantPrice(String stationDn) {
        return errorResult("Not supported.");
    }

    /**
     * 查询电站社会贡献
     *
     * @param stationDn 电站dn
     * @return 电站社会贡献返回信息
     */
    default Observable<BaseResponse<StationContributionBean>> queryHomeStationSocialContribution(String stationDn) {
        return errorResult("Not supported.");
    }

    /**
     * 查询单个电站实时Kpi
     *
     * @return 获取单个电站实时Kpi回调
     */
    default Observable<BaseResponse<StationRealKpiBean>> queryOneStationRealKpi(String stationDn) {
        return errorResult("Not supported.");
    }

    /**
     * 查询是否是新界面
     *
     * @return 是否是新界面true,否false
     */
    default Observable<BaseResponse<Boolean>> queryOwnerNewPage() {
        return errorResult("Not supported.");
    }

    /**
     * 电站详情收益-实时Kpi图表
     *
     * @return 收益实时Kpi图表回调
     */
    default Observable<StationKpiCharIncomeDataBean> queryStationDetailIncomeRealKpiChart(
            Map<String, Object> arg) {
        // The declared element is the bare StationKpiCharIncomeDataBean, not wrapped in
        // BaseResponse like the other methods; errorResult still compiles here because its result
        // type is inferred from each method's declared return type.
        return errorResult("Not supported.");
    }

    /**
     * 电站详情-实时Kpi图表
     *
     * @return 实时Kpi图表回调
     */
    default Observable<BaseResponse<StationKpiCharDataBean>> queryStationDetailRealKpiChart(
            StationKpiChartArgBean arg) {
        return errorResult("Not supported.");
    }

    /**
     * 充电站能量流动图
     *
     * @return 充电站能量流动图回调
     */
    default Observable<BaseResponse<StationEnergyManageBean>> queryStationEnergyBalance(String stationDn,
            StationKpiChartArgBean arg) {
        // This, V2 and V3 share one signature and bean type; each stays not supported until it is
        // overridden on its own.
        return errorResult("Not supported.");
    }

    /**
     * 充电站能量流动图-V2接口
     *
     * @return 充电站能量流动图回调
     */
    default Observable<BaseResponse<StationEnergyManageBean>> queryStationEnergyBalanceV2(String stationDn,
            StationKpiChartArgBean arg) {
        return errorResult("Not supported.");
    }

    /**
     * 充电站能量流动图-V3接口
     *
     * @return 充电站能量流动图回调
     */
    default Observable<BaseResponse<StationEnergyManageBean>> queryStationEnergyBalanceV3(String stationDn,
            StationKpiChartArgBean arg) {
        return errorResult("Not supported.");
    }
}
