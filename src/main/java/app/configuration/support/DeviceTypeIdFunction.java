/*
 * Raw Function returning an ExportFileDownloadItem's device type id;
 * ConfigUtils.groupByDeviceTypeId uses it as the grouping key.
 */
package app.configuration.support;

import com.velrotia.app.configuration.bean.ExportFileDownloadItem;

import java.util.function.Function;

public final class DeviceTypeIdFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((ExportFileDownloadItem) obj).getDeviceTypeId();
    }
}
