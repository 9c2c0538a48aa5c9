/*
 * Converts between images and Android objects: it reads every drawable from an array resource,
 * writes a Bitmap to a file in a chosen format, and draws a measured View onto a new Bitmap. The
 * methods are independent and keep no state.
 */
package com.velrotia.app.base.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class ImgUtils {
    /**
     * 获得资源数组中的Drawable数组
     *
     * @param context 上下文
     * @param resId   资源Id
     * @return Drawable数组
     */
    public static Drawable[] getDrawableIdFromArray(Context context, int resId) {
        // Fills a same-length Drawable array in resource order; the TypedArray is recycled
        // afterwards and must not be used after that.
        TypedArray typeArray = context.getResources().obtainTypedArray(resId);
        int len = typeArray.length();
        Drawable[] resId2 = new Drawable[len];
        for (int i = 0; i < len; i++) {
            resId2[i] = typeArray.getDrawable(i);
        }
        typeArray.recycle();
        return resId2;
    }

    /**
     * 保存图片
     *
     * @param filePath 文件路径
     * @param bitmap   位图
     * @param format   压缩格式
     * @param quality  质量
     * @return 是否保存成功
     */
    public static boolean saveBitmap(File filePath, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || filePath == null) {
            return false;
        }
        // The parent directory and the file are created first; either failure returns false before
        // anything is written.
        if (!FileUtils.createDir(filePath.getParentFile())) {
            return false;
        }
        if (!FileUtils.createFile(filePath, true)) {
            return false;
        }
        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            // Success here means the stream was written and flushed without an IOException.
            bitmap.compress(format, quality, fos);
            fos.flush();
            return true;
        } catch (IOException e) {
            AppLogger.error("saveBitmap", "IOException");
            return false;
        }
    }

    /**
     * 创建一个 View 的bitmap
     *
     * @param view 创建的viewBitmap
     * @return bitmap对象
     */
    @Nullable
    public static Bitmap viewToBitmap(@NonNull View view) {
        Bitmap bitmap = null;
        // Uses the measured size, so the view must have been measured with non-zero width and
        // height first. createBitmap rejects a zero dimension, and only OutOfMemoryError is
        // caught, which returns null.
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        try {
            // RGB_565 uses two bytes per pixel and has no alpha channel, so transparent areas of
            // the view are not kept.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        } catch (OutOfMemoryError e) {
            AppLogger.error(null, "ViewUtil createBitmapByView OutOfMemoryError");
        }
        return bitmap;
    }
}
