/*
 * Captures a List, an ICommonSettingData, a String and a Map at construction. For each
 * ISettingSignal input it returns that signal's handleItemChange result, passing those four values
 * in that order.
 */
package app.converters;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class SettingSignalHandler implements Function {
    public final List list;
    public final ICommonSettingData settingData;
    public final String value;
    public final Map map;

    public SettingSignalHandler(List list, ICommonSettingData iCommonSettingData, String str, Map map) {
        this.list = list;
        this.settingData = iCommonSettingData;
        this.value = str;
        this.map = map;
    }

    /**
     * The same four references go to every signal, so if handleItemChange alters the list or the
     * map, later calls see the change.
     */
    @Override
    public final Object apply(Object obj) {
        return ((ISettingSignal)obj).handleItemChange(this.list, this.settingData, this.value, this.map);
    }
}
