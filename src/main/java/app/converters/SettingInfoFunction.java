/*
 * Keeps a settings Map fixed at construction and asks each ISettingSignal input for
 * getCommonSettingInfo(map), so every call receives the same Map reference.
 */
package app.converters;

import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;

import java.util.Map;
import java.util.function.Function;

public final class SettingInfoFunction implements Function {
    public final Map settingMap;

    public SettingInfoFunction(Map map) {
        this.settingMap = map;
    }

    @Override
    public final Object apply(Object obj) {
        return ((ISettingSignal)obj).getCommonSettingInfo(this.settingMap);
    }
}
