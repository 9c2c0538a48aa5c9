package app.alarm2;

import com.velrotia.app.platform.renbedor.bean.AlarmNewBaseEntity;
import com.velrotia.app.platform.renbedor.bean.AlarmNewListEntity;
import com.velrotia.app.platform.renbedor.bean.AlarmNewQuestParam;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 告警查询相关接口
 */
public interface AlarmQueryApi {
    /**
     * 查询当前告警
     *
     * @param alarmQuery 查询条件
     * @return 告警信息
     */
    @POST("/rest/pvms/fm/v1/query")
    Observable<BaseResponse<AlarmNewBaseEntity>> queryAlarms(@Body AlarmNewQuestParam alarmQuery);

    /**
     * 查询告警CSN
     *
     * @param params 查询参数
     * @return 告警列表
     */
    @POST("/rest/pvms/fm/v1/query/csns")
    Observable<BaseResponse<List<AlarmNewListEntity>>> queryAlarmCsns(@Body Map<String, Object> params);

    /**
     * 查询当前告警
     *
     * @param alarmQuery 查询条件
     * @return 告警信息
     */
    @POST("/rest/dp/unifm/dpunifmservice/v1/auth/alarm/query/alarms")
    Observable<BaseResponse<AlarmNewBaseEntity>> queryAuthAlarms(@Body AlarmNewQuestParam alarmQuery);

    /**
     * 查询告警详情
     *
     * @param params 查询参数
     * @return 告警列表
     */
    @POST("/rest/dp/unifm/dpunifmservice/v1/auth/alarm/query/detail")
    Observable<BaseResponse<List<AlarmNewListEntity>>> queryAuthAlarmDetail(@Body Map<String, Object> params);
}
