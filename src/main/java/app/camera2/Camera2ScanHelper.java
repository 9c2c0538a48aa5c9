/*
 * Adds still JPEG capture to the preview helper. Each session gets an ImageReader sized to
 * captureSize whose surface is a session output, while the repeating preview request still targets
 * only the preview. takePhoto sends one still request to that surface; the reader's listener on
 * imageReaderHandler copies the JPEG bytes and hands them to photoCallback. releaseCamera also
 * closes the reader.
 */
package app.camera2;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import app.log.AppLogger;

public class Camera2ScanHelper extends Camera2PreviewHelper {
    public static final String SCAN_LOG_TAG = "Camera2ScanHelper";
    /**
     * Recreated by every bindPreviewSurface, so each new session gets a fresh reader.
     */
    public ImageReader imageReader;
    public Surface imageSurface;
    public PhotoCallback photoCallback;

    public interface PhotoCallback {
        void onPhotoBytes(byte[] bytes);
    }

    public Camera2ScanHelper(AppCompatActivity activity, RelativeLayout container) {
        super(activity, container);
    }

    @Override // app.camera2.Camera2PreviewHelper
    public void releaseCamera() {
        super.releaseCamera();
        Optional.ofNullable(this.imageReader).ifPresent(new Consumer() {
            @Override // java.util.function.Consumer
            public final void accept(Object obj) {
                Camera2ScanHelper.this.closeImageReader((ImageReader) obj);
            }
        });
    }

    public void setPhotoCallback(PhotoCallback photoCallback) {
        this.photoCallback = photoCallback;
    }

    /**
     * Needs an open session and bindPreviewSurface done. Template 2 is
     * CameraDevice.TEMPLATE_STILL_CAPTURE; the image arrives through the reader listener, not the
     * empty capture callback. Errors are printed.
     */
    public void takePhoto() {
        try {
            AppLogger.info(SCAN_LOG_TAG, "takePhoto start");
            CaptureRequest.Builder builder = this.cameraDevice.createCaptureRequest(2);
            builder.addTarget(this.imageSurface);
            this.captureSession.capture(builder.build(), new CameraCaptureSession.CaptureCallback() {
                @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
                public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                }
            }, this.imageReaderHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the image-reader thread; acquireNextImage gives null when no image is queued.
     */
    public final void processImage(ImageReader reader) {
        Image image = reader.acquireNextImage();
        if (image == null) {
            AppLogger.error(SCAN_LOG_TAG, "transResult Image is null");
            return;
        }
        try {
            if (this.photoCallback != null) {
                // For a JPEG image, plane 0 holds the whole compressed file; it is copied into a
                // byte array because the buffer is unusable once the image closes.
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                this.photoCallback.onPhotoBytes(bytes);
            } else {
                AppLogger.error(SCAN_LOG_TAG, "mCameraTakePhotoCallback == null");
            }
        } catch (Exception e) {
            AppLogger.error(SCAN_LOG_TAG, "transResult fail : " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Closing in finally frees one of the reader's two slots even when the callback throws
            // or is missing.
            image.close();
        }
    }

    public final void closeImageReader(ImageReader imageReader) {
        imageReader.close();
    }

    @Override // app.camera2.Camera2PreviewHelper
    public void bindPreviewSurface() {
        super.bindPreviewSurface();
        AppLogger.info(SCAN_LOG_TAG, "createSurfaces");
        // maxImages 2 means at most two images can be held at once before older ones must be
        // closed.
        this.imageReader = ImageReader.newInstance(this.captureSize.getWidth(), this.captureSize.getHeight(), ImageFormat.JPEG, 2);
        this.imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override // android.media.ImageReader.OnImageAvailableListener
            public final void onImageAvailable(ImageReader reader) {
                Camera2ScanHelper.this.handleImageAvailable(reader);
            }
        }, this.imageReaderHandler);
        this.imageSurface = this.imageReader.getSurface();
    }

    public final void handleImageAvailable(ImageReader imageReader) {
        AppLogger.info(SCAN_LOG_TAG, "onImageAvailable");
        processImage(imageReader);
    }

    @Override // app.camera2.Camera2PreviewHelper
    public List<Surface> getSessionSurfaces() {
        // The session receives both the preview surface and the reader surface, since takePhoto
        // targets the reader.
        List<Surface> sessionSurfaces = super.getSessionSurfaces();
        sessionSurfaces.add(this.imageSurface);
        return sessionSurfaces;
    }
}
