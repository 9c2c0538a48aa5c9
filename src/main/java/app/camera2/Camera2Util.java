/*
 * Static helpers for Camera2 frames and bitmaps: choosing a preview size, turning YUV_420_888
 * images into NV21 bytes, rotating and center-cropping bitmaps, and picking the output size
 * nearest a requested shape. For NV21, imageToNv21 copies luma through stripRowPadding and picks
 * the chroma path by the pixel stride of plane 2: interleaveVuPlanes for separate planes,
 * stripRowPadding otherwise. No state is kept.
 */
package app.camera2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.util.Size;
import android.view.SurfaceHolder;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import app.log.AppLogger;
import format.ExceptionFormatter;

public class Camera2Util {
    public static final String UTIL_LOG_TAG = "Camera2Util";

    /**
     * Sorted largest first, the first size within 1920x1080 wins: from 2560x1440, 1440x1080 and
     * 1280x720 it picks 1440x1080. If none fits or the lookup throws, 1920x1080 is returned.
     */
    public static Size getPreviewSize(CameraCharacteristics cameraCharacteristics) {
        Size size = new Size(1920, 1080);
        try {
            StreamConfigurationMap streamConfigurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Largest surface size that fits within 1920x1080.
            List<Size> asList = Arrays.asList(streamConfigurationMap.getOutputSizes(SurfaceHolder.class));
            asList.sort(Comparator.comparingInt(new ReverseAreaKeyFn()));
            return (Size) asList.stream().filter(new Predicate() {
                @Override // java.util.function.Predicate
                public final boolean test(Object obj) {
                    return Camera2Util.fitsWithin(size, (Size) obj);
                }
            }).findFirst().orElse(size);
        } catch (Exception e) {
            AppLogger.error(UTIL_LOG_TAG, ExceptionFormatter.format(e, new StringBuilder("getSurfaceSize fail : ")));
        }
        return size;
    }

    public static boolean fitsWithin(Size size, Size candidate) {
        // Width is compared to width and height to height, so a 1080x1920 candidate does not fit
        // inside 1920x1080.
        return candidate.getWidth() <= size.getWidth() && candidate.getHeight() <= size.getHeight();
    }

    public static int negativeArea(Size size) {
        return -(size.getWidth() * size.getHeight());
    }

    // Builds an NV21 byte array from a YUV_420_888 image.
    public static byte[] imageToNv21(Image image) {
        // The output holds width*height luma bytes followed by half as many chroma bytes: 640x480
        // gives 307200 + 153600 = 460800 bytes.
        int width = image.getWidth();
        int height = image.getHeight();
        ByteBuffer yBuffer = stripRowPadding(image.getPlanes()[0].getBuffer(), image.getWidth(), image.getPlanes()[0].getRowStride(), image.getHeight(), false);
        // A pixel stride of 1 means separate U and V planes to interleave; otherwise plane 2 is
        // copied as already interleaved VU rows, with its final row read one byte short.
        ByteBuffer vuBuffer = image.getPlanes()[2].getPixelStride() == 1 ? interleaveVuPlanes(image.getPlanes()[1].getBuffer(), image.getPlanes()[2].getBuffer(), width, height, image.getPlanes()[1].getRowStride(), image.getPlanes()[1].getPixelStride()) : stripRowPadding(image.getPlanes()[2].getBuffer(), image.getWidth(), image.getPlanes()[2].getRowStride(), image.getHeight() / 2, true);
        int remaining = yBuffer.remaining();
        int remaining2 = vuBuffer.remaining();
        byte[] nv21 = new byte[(width * height * 3) / 2];
        yBuffer.get(nv21, 0, remaining);
        vuBuffer.get(nv21, remaining, remaining2);
        ByteBuffer buffer = image.getPlanes()[1].getBuffer();
        // In either branch the last byte of the array is taken from the final byte of plane 1's
        // buffer.
        nv21[nv21.length - 1] = buffer.get(buffer.capacity() - 1);
        return nv21;
    }

    /**
     * Copies rows of width bytes from a buffer whose rows are rowStride apart, starting at its
     * current position. With width 640 and rowStride 704, rows are read at 0, 704, 1408 and so on.
     * Equal width and stride return the input unchanged.
     */
    public static ByteBuffer stripRowPadding(ByteBuffer buffer, int width, int rowStride, int rows, boolean trimLastRow) {
        if (width == rowStride) {
            return buffer;
        }
        int position = buffer.position();
        buffer.capacity();
        byte[] bytes = new byte[width * rows];
        int readPosition = position;
        int offset = 0;
        for (int row = 0; row < rows; row++) {
            buffer.position(readPosition);
            if (!trimLastRow || row != rows - 1) {
                buffer.get(bytes, offset, width);
            } else {
                // With trimLastRow the last output byte stays zero, since the final row is read
                // one byte short.
                buffer.get(bytes, offset, width - 1);
            }
            readPosition += rowStride;
            offset += width;
        }
        ByteBuffer allocate = ByteBuffer.allocate(width * rows);
        allocate.put(bytes);
        // flip sets the limit to the bytes written and the position to zero, so callers read the
        // copy from its start.
        allocate.flip();
        return allocate;
    }

    /**
     * For each chroma sample it writes V then U, both read at the same index computed from plane
     * 1's strides. A 4x2 image gives one row of two samples: V0 U0 V1 U1.
     */
    public static ByteBuffer interleaveVuPlanes(ByteBuffer uBuffer, ByteBuffer vBuffer, int width, int height, int rowStride, int pixelStride) {
        byte[] bytes = new byte[(width * height) / 2];
        int offset = 0;
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int index = (row * rowStride) + (col * pixelStride);
                int next = offset + 1;
                bytes[offset] = vBuffer.get(index);
                offset = next + 1;
                bytes[next] = uBuffer.get(index);
            }
        }
        ByteBuffer allocate = ByteBuffer.allocate(bytes.length);
        allocate.put(bytes);
        allocate.flip();
        return allocate;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // The filter flag smooths the rotated pixels; the result can be larger than the input
            // for angles that are not multiples of 90.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return null;
    }

    // Crops the bitmap around its center to the ratio targetHeight / targetWidth.
    public static Bitmap cropToRatio(Bitmap bitmap, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            AppLogger.info(UTIL_LOG_TAG, "initBitmap bitmap is null");
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = (targetHeight * 1.0f) / targetWidth;
        int x = 0;
        int y;
        if ((height * 1.0f) / width > ratio) {
            int croppedHeight = (int) (width * ratio);
            y = (height - croppedHeight) / 2;
            height = croppedHeight;
        } else {
            int croppedWidth = (int) (height / ratio);
            x = (width - croppedWidth) / 2;
            width = croppedWidth;
            y = 0;
        }
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    /**
     * The first pass keeps sizes within 0.1 of the requested aspect ratio and picks the closest
     * height, keeping the earlier size on ties. For 1280x720, 1920x1080 is 360 away and 1280x720
     * is 0 away, so 1280x720 wins.
     */
    public static Size chooseClosestSize(Size[] sizes, int width, int height) {
        double ratio = (double) width / height;
        Size size = null;
        double bestDiff = Double.MAX_VALUE;
        for (Size candidate : sizes) {
            if (Math.abs(((double) candidate.getWidth() / candidate.getHeight()) - ratio) < 0.1d && Math.abs(height - candidate.getHeight()) < bestDiff) {
                size = candidate;
                bestDiff = Math.abs(height - candidate.getHeight());
            }
        }
        if (size != null) {
            return size;
        }
        // Reached only when no ratio matched, so bestDiff is still Double.MAX_VALUE; with <= the
        // last of any tied sizes wins, and an empty array gives null.
        for (Size candidate : sizes) {
            if (Math.abs(height - candidate.getHeight()) <= bestDiff) {
                size = candidate;
                bestDiff = Math.abs(height - candidate.getHeight());
            }
        }
        return size;
    }
}
