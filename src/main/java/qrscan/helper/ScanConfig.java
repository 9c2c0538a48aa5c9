package qrscan.helper;

import android.graphics.Bitmap;

import app.camera2.Camera2Util;
import com.huawei.hms.ml.scan.HmsScanBase;

/**
 * 扫码配置
 */
public interface ScanConfig {
    /**
     * Get scan type (HMS) int.
     *
     * @return the int
     */
    default int getScanType() {
        // Only QR codes are decoded unless an implementer overrides this.
        return HmsScanBase.QRCODE_SCAN_TYPE;
    }

    /**
     * Scale bitmap bitmap.
     *
     * @param b            the b
     * @param displayWidth 实际显示宽度
     * @param displayHeight 高度
     * @return the bitmap
     */
    default Bitmap scaleBitmap(final Bitmap b, int displayWidth, int displayHeight) {
        // Default crop delegates to Camera2Util.cropToRatio, passing height before width.
        return Camera2Util.cropToRatio(b, displayHeight, displayWidth);
    }

    /**
     * Do other thing with bitmap.
     *
     * @param b the b
     */
    default void onBitmapReady(Bitmap b) {
        // do nothing, 默认不进行处理
    }
}
