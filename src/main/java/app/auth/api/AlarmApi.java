package app.auth.api;

import com.velrotia.app.platform.alarmmanager.AlarmCauseInfo;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.AlarmSourceTypeBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmCount;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmOperateResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmParam;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmRequestOperateResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmResponse;

import gj.i0_2;

import java.util.List;
import java.util.Map;

import ux.a_2;
import ux.f_2;
import ux.k_2;
import ux.o_2;
import ux.t_2;
import ux.u_2;

/**
 * 告警接口类
 */
public interface AlarmApi {
    /**
     * 获取告警数量
     *
     * @param requestBean 请求参数
     * @return 告警数量
     */
    @o_2("/rest/neteco/phoneapp/v2/alarm/getAlarmCount")
    i0_2<BaseResponse<ElvomexAlarmCount>> getAlarmCount(@a_2 ElvomexAlarmParam requestBean);


    /**
     * 获取告警列表
     *
     * @param requestBean 请求体
     * @return 告警列表
     */
    @k_2("Content-Type:application/json")
    @o_2("/rest/neteco/phoneapp/v2/alarm/getAlarmList")
    i0_2<BaseResponse<Object>> getAppAlarmList(@a_2 ElvomexAlarmParam requestBean);

    /**
     * 获取告警列表
     *
     * @param requestBean 请求参数
     * @return 告警列表
     */
    @k_2("Content-Type:application/json")
    @o_2("/rest/dp/dmaas/edgedc/v1/alarm/alarm-list")
    i0_2<BaseResponse<Object>> getAlarmListByPost(@a_2 ElvomexAlarmParam requestBean);

    /**
     * 获取告警详情接口
     *
     * @param params 请求参数
     * @return 告警详情
     */
    @f_2("rest/neteco/phoneapp/v2/alarm/getAlarmDetail")
    i0_2<BaseResponse<ElvomexAlarmResponse>> getAlarmDetailByMap(@u_2 Map<String, String> params);

    /**
     * 获取所有设备类型信息
     *
     * @param productNameInfos 查询字符串
     * @return Observable
     */
    @f_2("/rest/elvomex/phoneapp/v2/common/commoner")
    @k_2("router:query-productnameInfos")
    i0_2<BaseResponse<AlarmSourceTypeBean>> getProductNameInfos(@t_2("queryString") String productNameInfos);

    /**
     * 获取填写告警原因弹框数据
     *
     * @param alarmId      告警id
     * @param alarmGroupId 告警组id
     * @param reasonId     原因id
     * @return 获取填写告警原因弹框数据回调
     */
    @f_2("/rest/elvomex/modelmgr/v1/alarm/alarm-reasons")
    @k_2("Content-Type:application/json; charset=utf-8")
    i0_2<List<AlarmCauseInfo>> getAlarmCauseInfos(
            @t_2("alarmId") String alarmId,
            @t_2("alarmGroupId") String alarmGroupId,
            @t_2("reasonId") int reasonId);

    /**
     * 设置当前告警状态
     *
     * @param requestBodyInfo 请求参数
     * @return 操作结果
     */
    @f_2("/rest/elvomex/phoneapp/v1/global/set-current-alarm-status")
    i0_2<BaseResponse<ElvomexAlarmRequestOperateResult>> setCurrentAlarmStatus(@u_2 Map<String, Object> requestBodyInfo);

    /**
     * 查询告警操作进度
     *
     * @param jobId 任务id
     * @return 操作结果
     */
    @f_2("rest/neteco/phoneapp/v1/global/alarmOperationProgress")
    i0_2<BaseResponse<ElvomexAlarmOperateResult>> getAlarmOperationProgress(@t_2("jobId") String jobId);

    /**
     * 获取边缘采集器的当前告警详情接口
     *
     * @param params 请求参数
     * @return 告警详情
     */
    @f_2("/rest/dp/dmaas/edgedc/v1/alarm/alarm-detail")
    i0_2<BaseResponse<ElvomexAlarmResponse>> getEdgeAlarmDetail(@u_2 Map<String, String> params);

    /**
     * 获取边缘采集器的告警数量
     *
     * @param requestBean 请求体
     * @return 告警数量
     */
    @o_2("/rest/dp/dmaas/edgedc/v1/alarm/alarm-count")
    i0_2<BaseResponse<ElvomexAlarmCount>> getEdgeAlarmCount(@a_2 ElvomexAlarmParam requestBean);
}
