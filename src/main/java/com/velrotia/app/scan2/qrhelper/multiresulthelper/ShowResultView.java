/*
 * Draws a captured frame rotated 90 degrees and places a 48dp clickable marker over each decoded
 * code, reporting the tapped code through ScanResultCallback. showResult clears earlier children,
 * adds the rotated image and recomputes scale from the rotated size. It then calls addScanView for
 * each code, which uses that scale to position a marker.
 */
package com.velrotia.app.scan2.qrhelper.multiresulthelper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velrotia.app.scan.R;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.Optional;

/**
 * 展示多码扫码结果的View
 */
public class ShowResultView extends RelativeLayout {
    public static final String TAG = "ShowResultView";

    /**
     * 设置结果点击后的回调
     */
    public interface ScanResultCallback {
        /**
         * 回调
         * @param result 点击的结果
         */
        void onScanSelected(HmsScan result);
    }

    public ScanResultCallback callback;

    /**
     * Factor from bitmap pixels to view pixels; it stays 1.0 until updateScale runs on a measured
     * view.
     */
    public float scale = 1.0f;

    public ShowResultView(Context context) {
        super(context);
    }

    public ShowResultView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public static int dpToPx(float f) {
        // Uses the system display density and rounds to nearest, e.g. 48dp at density 3.0 is 144 +
        // 0.5, truncated to 144.
        return (int) ((f * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * 设置码坐标显示的时候缩放数值
     *
     * @param width 图片宽度
     * @param height 图片高度
     */
    public void updateScale(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("width or height can not be negative.");
        }
        int scanViewHeightOnPhoto = getMeasuredHeight();
        int scanViewWidthOnPhoto = getMeasuredWidth();
        // Before layout the measured size is 0, and scale keeps its previous value rather than
        // dividing by zero.
        if (scanViewHeightOnPhoto == 0 || scanViewWidthOnPhoto == 0) {
            return;
        }
        // Scales by whichever side limits the fit. For example, a 1080x2160 view (ratio 2.0) and a
        // 1080x1920 bitmap (ratio 1.78) fail this test, giving scale 2160/1920 = 1.125.
        if ((scanViewHeightOnPhoto * 1.0f) / scanViewWidthOnPhoto < (height * 1.0f) / width) {
            scale = (scanViewWidthOnPhoto * 1.0f) / width ;
        } else {
            scale = (scanViewHeightOnPhoto * 1.0f) / height;
        }
    }

    /**
     * 显示扫码结果
     *
     * @param bitmap 拍摄或截取的图片
     * @param hmsScans 码结果
     */
    public void showResult(Bitmap bitmap, HmsScan[] hmsScans) {
        this.removeAllViews();
        ImageView imageView  = new ImageView(getContext());
        // The image height is fixed at the current getHeight(), which is 0 if the view has not
        // been laid out.
        LayoutParams imageViewParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeight());
        this.addView(imageView, imageViewParams);

        Matrix matrix = new Matrix();
        // The rotation swaps width and height, so updateScale below works on the rotated
        // dimensions.
        matrix.postRotate(90);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);


        updateScale(bitmap.getWidth(), bitmap.getHeight());
        imageView.setImageBitmap(bitmap);
        // With null or no scans, only the image is shown.
        if (hmsScans != null && hmsScans.length > 0) {
            //循环给每个码添加选择标记
            for (HmsScan hmsScan : hmsScans) {
                addScanView(hmsScan);
            }
        }
    }

    public final void addScanView(HmsScan result) {
        Rect boundingBox = result.getBorderRect();
        ImageView scanView = new ImageView(getContext());
        scanView.setImageResource(R.mipmap.scan_multiselect);
        // The tag holds the scan so that the instanceof check in onResultClicked passes.
        scanView.setTag(result);
        scanView.setOnClickListener(view -> onResultClicked(result, view));
        int viewWidth = (int) (boundingBox.width() * scale);
        int viewHeight = (int) (boundingBox.height() * scale);
        int size = dpToPx(48);
        LayoutParams params = new LayoutParams(size, size);
        int p = (int) (boundingBox.left * scale);
        int topMargin = (int) (boundingBox.top * scale);
        // Maps the code rectangle onto the rotated image: its horizontal position becomes the
        // vertical margin, and its vertical position, measured from the right edge, becomes the
        // horizontal margin. For example, with scale 1, width 1000, a rect left 100, top 200,
        // 300x100 and a 144 px marker, the margins are top 178 and left 678, which centers the
        // marker at (750, 250).
        int rightMargin = this.getMeasuredWidth() - topMargin - viewHeight;
        params.topMargin = p + (viewWidth / 2 - size / 2);
        params.leftMargin = rightMargin + (viewHeight / 2 - size / 2);
        addView(scanView, params);
    }

    public final void onResultClicked(HmsScan result, View view) {
        if (view.getTag() instanceof HmsScan) {
            // With no callback set, the tap is ignored.
            Optional.ofNullable(callback).ifPresent(callback -> notifyCallback(result, callback));
        }
    }

    public final void notifyCallback(HmsScan result, ScanResultCallback callback) {
        this.callback.onScanSelected(result);
    }

    public final void clearResults() {
    }

    /**
     * 设置返回结果的回调
     *
     * @param callback 回调监听
     */
    public void setShowResultCallback(ScanResultCallback callback) {
        // Markers already shown pick up the new callback, because clicks read the field at tap
        // time.
        this.callback = callback;
    }
}
