// Stand-in for HMS ML Kit's MLFrame (no registry here serves Huawei's SDKs): an image to analyse,
// from a bitmap or from a camera frame (whose luminance plane becomes a grey bitmap).
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import java.nio.ByteBuffer;

public class MLFrame {
    private final Bitmap mBitmap;

    private MLFrame(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public static MLFrame fromBitmap(Bitmap bitmap) {
        return new MLFrame(bitmap);
    }

    /** rotation: 0 to 3, quarter turns clockwise. */
    public static MLFrame fromMediaImage(Image image, int rotation) {
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane luminance = image.getPlanes()[0];
        ByteBuffer buffer = luminance.getBuffer();
        int rowStride = luminance.getRowStride();
        int pixelStride = luminance.getPixelStride();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int grey = buffer.get(y * rowStride + x * pixelStride) & 0xff;
                pixels[y * width + x] = 0xff000000 | (grey << 16) | (grey << 8) | grey;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (rotation % 4 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90f * rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        return new MLFrame(bitmap);
    }

    public Bitmap getPreviewBitmap() {
        return mBitmap;
    }
}
