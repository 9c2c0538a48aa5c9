package com.velrotia.app.platform.alarmmanager;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.net.UnknownServiceException;
import java.util.List;

/**
 * Every method has a default, so an implementation overrides only the calls it supports. The rest
 * return an observable that ends in an error instead of throwing.
 */
public interface AlarmService {
    /**
     * 告警查询接口
     *
     * @param alarmParam 告警查询参数
     * @return Alarm告警容器类
     */
    default Observable<BaseResponse<Alarm>> queryAlarmList(AlarmParam alarmParam) {
        // The error is a plain Throwable carrying "Not supported yet.", so callers cannot tell it
        // apart by exception type.
        return ServiceErrors.errorResult("Not supported yet.");
    }

    /**
     * 确认告警接口
     *
     * @param alarmItem 告警条目
     * @return Observable 返回确认结果
     */
    default Observable<BaseResponse<Boolean>> confirmAlarm(AlarmItemBase alarmItem) {
        return ServiceErrors.errorResult("Not supported yet.");
    }

    /**
     * 清除告警接口
     *
     * @param alarmItem 告警条目
     * @return Observable 返回清除结果
     */
    default Observable<BaseResponse<Boolean>> clearAlarm(AlarmItemBase alarmItem) {
        return ServiceErrors.errorResult("Not supported yet.");
    }

    /**
     * 告警详情查询接口
     *
     * @param alarmItem 告警条目
     */
    default Observable<BaseResponse<AlarmDetail>> getAlarmDetail(AlarmItemBase alarmItem) {
        return ServiceErrors.errorResult("Not supported yet.");
    }

    /**
     * 当前告警查询接口
     *
     * @param param 告警查询参数
     * @return Observable 返回当前告警
     */
    default Observable<BaseResponse<Alarm>> getActiveAlarm(AlarmParam param) {
        return ServiceErrors.errorResult("Not supported yet.");
    }

    /**
     * 历史告警查询接口
     *
     * @param param 告警查询参数
     * @return Observable 返回历史告警
     */
    default Observable<BaseResponse<Alarm>> getHistoryAlarm(AlarmParam param) {
        return ServiceErrors.errorResult("Not supported yet.");
    }

    /**
     * 不同等级告警数量查询接口
     *
     * @param param 告警查询参数
     * @return Observable 返回不同等级告警数量
     */
    default Observable<BaseResponse<AlarmCountInfo>> getActiveAlarmCount(AlarmParam param) {
        return ServiceErrors.errorResult("Not supported yet.");
    }

    /**
     * 获取源对象类型
     *
     * @return Observable 源对象类型的响应数据
     */
    default Observable<BaseResponse<List<AlarmSourceType>>> getAlarmSourceTypeList() {
        // This is the only default that fails with UnknownServiceException rather than the
        // ServiceErrors message. Error handlers that check the exception type see a different
        // class here.
        return Observable.error(new UnknownServiceException());
    }

    /**
     * IoT历史告警查询接口
     *
     * @param param 告警查询参数
     * @return Observable 返回历史告警
     */
    default Observable<BaseResponse<Alarm>> getIotHistoryAlarm(AlarmParam param) {
        return ServiceErrors.errorResult("Not supported yet.");
    }

    /**
     * dmaas场景下当前告警查询接口
     *
     * @param param 告警查询参数
     * @return Observable 返回当前告警
     */
    default Observable<BaseResponse<Alarm>> getDmaasActiveAlarm(AlarmParam param) {
        return ServiceErrors.errorResult("Not supported yet.");
    }

    /**
     * dmaas场景下历史告警查询接口
     *
     * @param param 告警查询参数
     * @return Observable 返回历史告警
     */
    default Observable<BaseResponse<Alarm>> getDmaasHistoryAlarm(AlarmParam param) {
        return ServiceErrors.errorResult("Not supported yet.");
    }

    /**
     * 不同等级告警数量查询接口
     *
     * @param param 告警查询参数
     * @return Observable 返回不同等级告警数量
     */
    default Observable<BaseResponse<AlarmCountInfo>> getDmaasActiveAlarmCount(AlarmParam param) {
        return ServiceErrors.errorResult("Not supported yet.");
    }

    /**
     * DMaas告警详情查询接口
     *
     * @param alarmItem 告警条目
     */
    default Observable<BaseResponse<AlarmDetail>> getDmaasAlarmDetail(AlarmItemBase alarmItem) {
        return ServiceErrors.errorResult("Not supported yet.");
    }

    /**
     * 告警详情查询新接口
     *
     * @param alarmItem 告警条目
     * @param isHistory 是否为历史告警
     */
    default Observable<BaseResponse<AlarmDetail>> queryAlarmDetail(AlarmItemBase alarmItem, boolean isHistory) {
        return ServiceErrors.errorResult("Not supported yet.");
    }

    /**
     * 告警元数据查询
     *
     * @return Observable 告警元数据
     */
    default Observable<BaseResponse<String>> getAlarmMetaData() {
        return ServiceErrors.errorResult("Not supported yet.");
    }

    /**
     * 查询告警原因
     *
     * @param alarmDetail 告警详情
     */
    default Observable<List<AlarmCauseInfo>> getAlarmCauseInfo(AlarmDetail alarmDetail) {
        // The result is a bare list, not wrapped in BaseResponse. The raw type from errorResult
        // lets the same helper compile for this return type.
        return ServiceErrors.errorResult("Not supported yet.");
    }
}
