/*
 * Adapts ExperienceAlarmService.resolveEquipInfo to a raw Function so Optional.map can parse an
 * AlarmDetail's equipment info.
 */
package app.account.api;

import com.velrotia.app.platform.alarmmanager.AlarmDetail;

import java.util.function.Function;

/**
 * 为告警详情解析设备信息
 */
public final class AlarmDetailEquipMapper implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ExperienceAlarmService.resolveEquipInfo((AlarmDetail) obj);
    }
}
