/*
 * Extends Camera2PreviewHelper with an ImageReader whose surface is added to the session surfaces
 * and request targets, so preview frames also reach processImage on imageReaderHandler. Frames are
 * throttled, converted to a Bitmap through MLFrame, and delivered on a separate HandlerThread to
 * the PreviewCallback set by setScanCallback. bindPreviewSurface has to run before those surface
 * lists are built, since it creates the reader surface they add. releaseCamera also closes the
 * reader.
 */
package scan;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.camera2.Camera2PreviewHelper;
import app.log.AppLogger;

import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.List;
import java.util.Optional;

/**
 * camera2扫描帮助类
 *
 */
public class Camera2ScanHelper extends Camera2PreviewHelper {
    private static final String TAG = "Camera2ScanHelper";
    private ImageReader imageReader;
    /**
     * Throttle timestamp in milliseconds; processImage pushes it 3 s ahead while a bitmap is
     * pending, and notifyPreview sets it to the delivery time.
     */
    private long lastScanTime;
    private Handler handler;
    private PreviewCallback scanCallback;
    private Surface previewSurface2;

    public Camera2ScanHelper(AppCompatActivity activity, RelativeLayout containerView) {
        super(activity, containerView);
        // Preview callbacks are posted to this dedicated thread, separate from imageReaderHandler,
        // which receives reader images.
        HandlerThread thread = new HandlerThread("Camera2GetByteHelper");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * 处理回调数据
     *
     * @param imageReader imageReader
     */
    private void processImage(ImageReader imageReader) {
        // acquireLatestImage drops older queued frames; because the reader holds one image, the
        // finally block must close it before another frame can be acquired.
        Image image = imageReader.acquireLatestImage();
        if (image == null) {
            AppLogger.error(TAG, "transResult Image is null");
            return;
        }
        try {
            if (scanCallback == null) {
                AppLogger.error(TAG, "mScanCallback is null");
                return;
            }
            long currentTime = System.currentTimeMillis();
            // Drops frames that arrive within 50 ms of lastScanTime. Example: a frame taken at
            // t=1000 sets it to 4000, so frames are skipped until notifyPreview resets it, say to
            // 1020, after which frames at 1070 or later pass. If no delivery happens, frames pass
            // again from t=4050.
            if (currentTime - lastScanTime < 50) {
                return;
            }
            lastScanTime = currentTime + 3_000;
            // Rotation 0 is passed, and the bitmap is produced while the image is still open,
            // before finally closes it.
            MLFrame frame = MLFrame.fromMediaImage(image, 0);
            Bitmap previewBitmap = frame.getPreviewBitmap();
            if (previewBitmap != null) {
                // Delivery runs on the helper's own thread, not the reader thread.
                handler.post(() -> notifyPreview(previewBitmap));
            } else {
                AppLogger.error(TAG, "previewBitmap is null");
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "transResult fail : " + e.getMessage());
            e.printStackTrace();
        } finally {
            image.close();
        }
    }

    @Override
    public void releaseCamera() {
        super.releaseCamera();
        // The reader exists only after bindPreviewSurface, so a release before binding skips
        // closing it.
        Optional.ofNullable(imageReader).ifPresent(this::closeReader);
    }

    private void closeReader(ImageReader reader) {
        imageReader.close();
    }

    private void notifyPreview(Bitmap bitmap) {
        // Reports the previewSize dimensions, the same field used to size the reader, then
        // restarts the 50 ms throttle from the delivery time.
        scanCallback.onPreviewBitmap(previewSize.getWidth(), previewSize.getHeight(), bitmap);
        lastScanTime = System.currentTimeMillis();
    }

    /**
     * Whether the preview has started and the camera is not released.
     */
    public boolean isScanning() {
        return started && !released;
    }

    /**
     * Stops the repeating preview request, so no more frames reach the scan callback.
     */
    public void stopPreview() {
        // With no session there is nothing repeating to stop; errors from stopRepeating are logged
        // and swallowed.
        if (captureSession == null) {
            return;
        }
        try {
            captureSession.stopRepeating();
        } catch (CameraAccessException | IllegalStateException e) {
            AppLogger.error("Camera2ScanHelper", "stopPreview error");
        }
    }

    public void setScanCallback(PreviewCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    @Override
    public void bindPreviewSurface() {
        super.bindPreviewSurface();
        // The reader is sized like the preview, uses YUV_420_888, and holds one image at a time;
        // its listener runs on the inherited imageReaderHandler.
        imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.YUV_420_888, 1);
        imageReader.setOnImageAvailableListener(this::processImage, imageReaderHandler);
        previewSurface2 = imageReader.getSurface();
    }

    @Override
    public List<Surface> getSessionSurfaces() {
        // Appends the reader surface to the parent's list, so the session outputs to both the
        // preview and the reader.
        List<Surface> list = super.getSessionSurfaces();
        list.add(previewSurface2);
        return list;
    }

    @Override
    public List<Surface> getRequestTargets() {
        List<Surface> list = super.getSessionSurfaces();
        list.add(previewSurface2);
        return list;
    }

    /**
     * 预览帧返回接口
     */
    public interface PreviewCallback {
        /**
         * 第一跳的回调方法
         * @param width 图片宽
         * @param height 图片高
         * @param bitmap 第一跳返回的bitmap
         */
        void onPreviewBitmap(int width, int height, Bitmap bitmap);
    }
}
