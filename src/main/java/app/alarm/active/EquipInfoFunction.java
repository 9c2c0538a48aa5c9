/*
 * Function that casts its argument to AlarmDetail and returns that detail's getEquipInfo() value.
 * Any other argument type fails the cast.
 */
package app.alarm.active;

import com.velrotia.app.platform.alarmmanager.AlarmDetail;

import java.util.function.Function;

/**
 * 设备信息提取器
 */
public final class EquipInfoFunction implements Function {
    public EquipInfoFunction() {}

    @Override
    public final Object apply(Object alarmDetail) {
        return ((AlarmDetail) alarmDetail).getEquipInfo();
    }
}
