package app.viewmodel;

import app.opensite.OpenSiteService;

import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;

import kj.o_2;

/**
 * Saves the stored alarm setting through the OpenSiteService it is applied to.
 */
public final class AlarmSettingFunction implements o_2 {
    public final AlarmSettingItem alarmSetting;

    public AlarmSettingFunction(AlarmSettingItem alarmSettingItem) {
        this.alarmSetting = alarmSettingItem;
    }

    @Override
    public final Object apply(Object obj) {
        return ((OpenSiteService) obj).saveAlarmSetting(this.alarmSetting);
    }
}
