/*
 * Stream Function that unwraps an IMultiTypeItem to its IpdSettingData payload, such as the items
 * from buildSettingItems; a payload of another type throws ClassCastException.
 */
package app.configsync;

import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;

import java.util.function.Function;

public final class SettingDataExtractor implements Function {
    public SettingDataExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return (IpdSettingData) ((IMultiTypeItem) obj).getData();
    }
}
