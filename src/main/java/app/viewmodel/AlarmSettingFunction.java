/*
 * RxJava mapping step that takes an OpenSiteService and saves the alarm setting captured at
 * construction, returning that call's result.
 */
package app.viewmodel;

import app.opensite.OpenSiteService;

import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;

import io.reactivex.rxjava3.functions.Function;

public final class AlarmSettingFunction implements Function {
    public final AlarmSettingItem alarmSetting;

    public AlarmSettingFunction(AlarmSettingItem alarmSettingItem) {
        this.alarmSetting = alarmSettingItem;
    }

    @Override
    public final Object apply(Object obj) {
        return ((OpenSiteService) obj).saveAlarmSetting(this.alarmSetting);
    }
}
