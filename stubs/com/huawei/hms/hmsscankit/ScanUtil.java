// Stand-in for HMS Scan Kit's ScanUtil (no registry here serves Huawei's SDKs): decodes the codes
// in a picture (ZXing does the decoding).
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzer;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public final class ScanUtil {
    private ScanUtil() {
    }

    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        return HmsScanAnalyzer.decode(bitmap, options);
    }
}
