/*
 * Each call to get constructs a separate instance, so no two callers of this Supplier share one
 * item.
 */
package app.opensite2;

import com.velrotia.app.configuration.bean.OpenSiteSettingOrConfigItem;

import java.util.function.Supplier;

/**
 * Supplies a new, empty OpenSiteSettingOrConfigItem.
 */
public final class OpenSiteSettingItemSupplier implements Supplier<OpenSiteSettingOrConfigItem> {
    public OpenSiteSettingItemSupplier() {}

    @Override
    public final OpenSiteSettingOrConfigItem get() {
        return new OpenSiteSettingOrConfigItem();
    }
}
