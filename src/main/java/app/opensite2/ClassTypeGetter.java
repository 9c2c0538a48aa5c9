/*
 * Casts its input to OpenSiteSettingOrConfigItem and returns that item's class type; input of any
 * other type throws ClassCastException.
 */
package app.opensite2;

import com.velrotia.app.configuration.bean.OpenSiteSettingOrConfigItem;

import java.util.function.Function;

public final class ClassTypeGetter implements Function {
    @Override
    public final Object apply(Object optData) {
        return ((OpenSiteSettingOrConfigItem) optData).getClassType();
    }
}
