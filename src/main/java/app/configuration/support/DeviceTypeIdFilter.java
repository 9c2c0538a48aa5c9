/*
 * Raw Predicate that casts its input to ExportFileDownloadItem and passes it only when its device
 * type id is non-empty.
 */
package app.configuration.support;

import com.velrotia.app.configuration.bean.ExportFileDownloadItem;

import java.util.function.Predicate;

public final class DeviceTypeIdFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return ConfigUtils.hasDeviceTypeId((ExportFileDownloadItem) obj);
    }
}
