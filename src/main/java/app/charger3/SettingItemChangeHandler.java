/*
 * Function that forwards a handleItemChange call to an ISettingSignal argument, using four values
 * captured at construction, and returns whatever that call returns.
 */
package app.charger3;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class SettingItemChangeHandler implements Function {
    public final List list;
    public final ICommonSettingData settingData;
    public final String itemKey;
    public final Map map;

    /**
     * Stores the references as given: nothing is copied, so later changes the caller makes to list
     * or map are visible to apply.
     */
    public SettingItemChangeHandler(List list, ICommonSettingData settingData, String itemKey, Map map) {
        this.list = list;
        this.settingData = settingData;
        this.itemKey = itemKey;
        this.map = map;
    }

    @Override
    public final Object apply(Object obj) {
        return ((ISettingSignal) obj).handleItemChange(this.list, this.settingData, this.itemKey, this.map);
    }
}
