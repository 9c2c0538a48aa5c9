/*
 * Function that reads getValueList from an AlarmSettingItem.SettingParam, for mapping setting
 * parameters in java.util streams.
 */
package app.charger3;

import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;

import java.util.function.Function;

public final class SettingValueListExtractor implements Function {
    public SettingValueListExtractor() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((AlarmSettingItem.SettingParam) obj).getValueList();
    }
}
