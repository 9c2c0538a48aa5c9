/*
 * Decodes preview bitmaps with a new HmsScanAnalyzer per frame, using the scan types from the
 * current ScanConfig, and latches on the first frame that yields a non-empty value. On that frame
 * it passes Camera2Util.cropToRatio of the original bitmap to the ScanConfig's onBitmapReady and
 * reports the scaled bitmap and all results to the QrResultCallback. Later frames are ignored
 * until setResultFound(false).
 */
package scan;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import app.camera2.Camera2Util;
import app.log.AppLogger;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzer;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.mlsdk.common.MLFrame;

import qrscan.helper.DefaultScanConfig;
import qrscan.helper.ScanConfig;

import java.util.Optional;

/**
 * 二维码和数据萃取公共二跳方法
 *
 */
public class QrScanHelper {
    private static final String TAG = "QRRecognitionHelper";
    private QrResultCallback resultCallback;
    /**
     * Latch: once true, scanPreview returns immediately, and only setResultFound clears it.
     */
    private boolean resultFound;
    /**
     * Defaults to DefaultScanConfig, which supplies the scan types, the scaling step and the
     * onBitmapReady handler.
     */
    private ScanConfig imageProcessor = new DefaultScanConfig();

    /**
     * 解析bitmap
     *
     * @param bitmap 输入的bitmap
     * @return 结果
     */
    private HmsScan[] decodeScans(@Nullable Bitmap bitmap) {
        // A null bitmap gives null, which scanPreview treats as no result.
        if (bitmap == null) {
            AppLogger.info(TAG, "decodeSyn3 bitmap is null");
            return null;
        }
        MLFrame mlFrame = MLFrame.fromBitmap(bitmap);
        // 设置参数(按场景选择识别码制)
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(imageProcessor.getScanType()).create();
        // 创建HmsScanAnalyzer
        HmsScanAnalyzer analyzer = new HmsScanAnalyzer(options);
        // 识别图像
        SparseArray<HmsScan> hmsScans = analyzer.analyseFrame(mlFrame);
        HmsScan[] scans = null;
        // Returns null, not an empty array, when there are no results or the first result has an
        // empty original value; otherwise it copies every entry in SparseArray order, including
        // later entries whose values may be empty.
        if (hmsScans != null && hmsScans.size() > 0 && hmsScans.valueAt(0) != null && !TextUtils.isEmpty(hmsScans.valueAt(0).getOriginalValue())) {
            scans = new HmsScan[hmsScans.size()];
            for (int i = 0; i < hmsScans.size(); i++) {
                // 处理结果
                scans[i] = hmsScans.valueAt(i);
            }
        }
        return scans;
    }

    private void notifyResult(Bitmap firBitmap, HmsScan[] scans, QrResultCallback qrResultCallback) {
        resultCallback.onScanResult(firBitmap, scans);
    }

    public void setResultCallback(QrResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setImageProcessor(ScanConfig imageProcessor) {
        this.imageProcessor = imageProcessor;
    }

    public void setResultFound(boolean resultFound) {
        this.resultFound = resultFound;
    }

    /**
     * 预览解析
     *
     * @param w      宽
     * @param h      高
     * @param bitmap bitmap
     */
    public void scanPreview(int w, int h, Bitmap bitmap) {
        if (resultFound) {
            return;
        }
        // 原始bitmap缩放到合适大小识别
        Bitmap firBitmap = imageProcessor.scaleBitmap(bitmap, w, h);
        HmsScan[] hmsScans = decodeScans(firBitmap);
        if (hmsScans != null && hmsScans.length > 0 && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
            AppLogger.info(TAG, "hmsScans result ok : " + hmsScans.length);
            // Set before onBitmapReady and the result callback run, so frames reaching scanPreview
            // meanwhile are skipped.
            resultFound = true;
            // 二跳处理
            imageProcessor.onBitmapReady(Camera2Util.cropToRatio(bitmap, h, w));
            // If no callback is set, the latch still closes but nothing is reported.
            Optional.ofNullable(resultCallback).ifPresent(it -> notifyResult(firBitmap, hmsScans, it));
        }
    }

    public interface QrResultCallback {
        /**
         * 二跳回调方法
         *
         * @param bitmap 第二跳返回的bitmap
         * @param scans  解析出的数据
         */
        void onScanResult(Bitmap bitmap, HmsScan[] scans);
    }
}
