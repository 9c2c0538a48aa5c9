/*
 * Maps a Bundle through ExportFileActivity.getDeviceListFromBundle where a Function of Bundle is
 * required, returning the result typed only as Object.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.ui.ExportFileActivity;

import java.util.function.Function;

/**
 * 函数实现类，从 Bundle 中提取设备列表
 */
public final class ExportBundleFunction implements Function<android.os.Bundle, java.lang.Object> {
    @Override
    public java.lang.Object apply(android.os.Bundle bundle) {
        return ExportFileActivity.getDeviceListFromBundle(bundle);
    }
}
