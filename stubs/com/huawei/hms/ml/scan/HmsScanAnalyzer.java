// Stand-in for HMS Scan Kit's HmsScanAnalyzer (no registry here serves Huawei's SDKs): finds the
// codes in a frame; the decoding is ZXing's.
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class HmsScanAnalyzer {
    private final HmsScanAnalyzerOptions mOptions;

    public HmsScanAnalyzer(HmsScanAnalyzerOptions options) {
        mOptions = options;
    }

    /** The codes in the frame, by position; empty when there is none. */
    public SparseArray<HmsScan> analyseFrame(MLFrame frame) {
        SparseArray<HmsScan> out = new SparseArray<>();
        HmsScan[] scans = decode(frame.getPreviewBitmap(), mOptions);
        for (int i = 0; i < scans.length; i++) {
            out.put(i, scans[i]);
        }
        return out;
    }

    /** Decodes every code in the bitmap. */
    public static HmsScan[] decode(Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null) {
            return new HmsScan[0];
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (options != null && options.mPhotoMode) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        if (options != null && options.mScanType == HmsScanBase.QRCODE_SCAN_TYPE) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        }
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(reader).decodeMultiple(image, hints);
        } catch (NotFoundException e) {
            return new HmsScan[0];
        }
        HmsScan[] scans = new HmsScan[results.length];
        for (int i = 0; i < results.length; i++) {
            scans[i] = new HmsScan(results[i].getText(), bounds(results[i].getResultPoints()));
        }
        return scans;
    }

    private static Rect bounds(ResultPoint[] points) {
        Rect rect = new Rect();
        if (points == null || points.length == 0) {
            return rect;
        }
        rect.set((int) points[0].getX(), (int) points[0].getY(), (int) points[0].getX(), (int) points[0].getY());
        for (ResultPoint point : points) {
            rect.union((int) point.getX(), (int) point.getY());
        }
        return rect;
    }
}
