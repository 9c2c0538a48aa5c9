/*
 * Raw Predicate that casts each element to OpenSiteConfigSigDevInfo and keeps it when
 * OpenSiteWirelessSettingsViewModel.isNotSelected holds, that is, when isSelect() is false.
 */
package app.opensite2;

import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;

import java.util.function.Predicate;

// Keeps only devices that are not selected.
public final class NotSelectedFilter implements Predicate {
    public NotSelectedFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return OpenSiteWirelessSettingsViewModel.isNotSelected((OpenSiteConfigSigDevInfo) obj);
    }
}
