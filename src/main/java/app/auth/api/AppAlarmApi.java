package app.auth.api;

import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmCount;

import gj.i0_2;

import java.util.Map;

import ux.a_2;
import ux.f_2;
import ux.k_2;
import ux.o_2;
import ux.u_2;

/**
 * App新增告警接口类
 */
public interface AppAlarmApi {
    /**
     * 获取告警级别映射
     *
     * @param threshold 请求参数
     * @return 请求回调
     */
    @f_2("/rest/elvomex/phoneapp/v1/global/severity-map")
    i0_2<BaseResponse<ElvomexAlarmCount>> getSeverityMap(@u_2 Map<String, Object> threshold);

    /**
     * 获取告警列表接口
     *
     * @param requestBean 查询参数内容
     * @return 请求回调
     */
    @k_2("Content-Type:application/json")
    @o_2("/rest/elvomex/phoneapp/v1/global/alarm/app-alarm-list")
    i0_2<BaseResponse<Object>> getAppAlarmList(@a_2 Map<String, Object> requestBean);

    /**
     * 获取数据中心告警列表
     *
     * @param params 查询参数内容
     * @return 请求回调
     */
    @k_2("Content-Type:application/json")
    @o_2("/rest/elvomex/phoneapp/v1/datacenter/query-alarm-list")
    i0_2<BaseResponse<Object>> queryDatacenterAlarmList(@a_2 Map<String, Object> params);

    /**
     * 查询告警详情
     *
     * @param map 请求参数
     * @return 请求响应体
     */
    @f_2("/rest/elvomex/phoneapp/v1/global/alarm/app-alarm-details")
    @k_2("Content-Type:application/json")
    i0_2<BaseResponse<AlarmDetail>> getAppAlarmDetails(@u_2 Map<String, Object> map);

    /**
     * 获取数据中心告警详情
     *
     * @param params 请求参数
     * @return 告警详情
     */
    @f_2("/rest/elvomex/phoneapp/v1/datacenter/query-alarm-detail")
    @k_2("Content-Type:application/json")
    i0_2<BaseResponse<AlarmDetail>> queryDatacenterAlarmDetail(@u_2 Map<String, Object> params);
}
