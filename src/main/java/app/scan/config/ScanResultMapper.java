/*
 * Maps an Intent to a device-name string by delegating to ScanActivity.parseDeviceName.
 */
package app.scan.config;

import android.content.Intent;

import com.velrotia.app.scan.ScanActivity;

import java.util.function.Function;

/**
 * 二维码扫描结果映射
 */
public final class ScanResultMapper implements Function<Intent, String> {
    @Override
    public String apply(Intent intent) {
        // The intent is passed through unchecked.
        return ScanActivity.parseDeviceName(intent);
    }
}
