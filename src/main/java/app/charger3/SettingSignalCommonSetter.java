package app.charger3;

import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Function that calls setCommonSettingInfo on an ISettingSignal argument with the list and map
 * fixed at construction, and returns its result.
 */
public final class SettingSignalCommonSetter implements Function {
    public final List list;
    public final Map map;

    /**
     * Keeps the given references, so every apply call receives these same list and map objects.
     */
    public SettingSignalCommonSetter(List list, Map map) {
        this.list = list;
        this.map = map;
    }

    @Override
    public final Object apply(Object obj) {
        return ((ISettingSignal) obj).setCommonSettingInfo(this.list, this.map);
    }
}
