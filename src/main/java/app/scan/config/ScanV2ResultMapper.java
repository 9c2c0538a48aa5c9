/*
 * Maps an Intent to a ScanBean by delegating to ScanActivityV2.getScanBean, as a stateless
 * Function.
 */
package app.scan.config;

import android.content.Intent;

import com.velrotia.app.scan.ScanActivityV2;
import com.velrotia.app.uikit.bean.ScanBean;

import java.util.function.Function;

/**
 * 二维码扫描结果映射
 */
public final class ScanV2ResultMapper implements Function<Intent, ScanBean> {
    @Override
    public ScanBean apply(Intent intent) {
        // Returns whatever getScanBean yields, without checking it.
        return ScanActivityV2.getScanBean(intent);
    }
}
