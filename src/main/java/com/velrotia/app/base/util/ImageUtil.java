/*
 * Shrinks images into the cache. compressImage(String) decodes the source at reduced resolution
 * through getSmallBitmap and calculateInSampleSize. It then writes a quality-50 JPEG to a
 * timestamped file under DESTINATION_PATH, and falls back to copyFileIntoCachePath if that fails.
 * getDrawableFromFile separately wraps a decoded file in a BitmapDrawable. DESTINATION_PATH is
 * built during class initialization from BaseApp.getContext(), so the application context must
 * exist before this class is first used.
 */
package com.velrotia.app.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.log.AppLogger;

import app.util2.ExceptionMessageUtils;

import com.velrotia.app.base.base.BaseApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Optional;

/**
 * 图片处理
 */
public class ImageUtil {
    /**
     * 压缩后的图片路径
     */
    public static final String DESTINATION_PATH = BaseApp.getContext().getCacheDir().getPath() + File.separator
            + "compressPic";
    private static final String TAG = ImageUtil.class.getSimpleName();

    /**
     * Returns 1 when the image already fits both bounds; otherwise it returns the smaller of the
     * rounded height and width ratios. For a 3000x4000 image with 960x1280 bounds, both ratios are
     * round(3.125) = 3. For 1920x1080 only the width exceeds its bound, so the result is
     * min(round(0.84), round(2.0)) = 1. The decoder rounds inSampleSize down to a power of two, so
     * 3 acts as 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        AppLogger.debug(TAG, "options = " + options + ", reqWidth = " + reqWidth + ", expectHeight = " + reqHeight);
        // 原始图片的高宽
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height <= reqHeight && width <= reqWidth) {
            return inSampleSize;
        }
        // 计算实际高宽和目标高宽的比率
        final int heightRatio = Math.round((float) height / (float) reqHeight);
        final int widthRatio = Math.round((float) width / (float) reqWidth);
        // 选择宽和高中最小的比率作为inSampleSize的值,这样可以保证最终的图片的宽和高
        // 一定都会大于等于目标的宽和高
        inSampleSize = Math.min(heightRatio, widthRatio);
        return inSampleSize;
    }

    /**
     * 压缩图片
     *
     * @param imgPath 源文件绝对地址
     * @return 压缩后的图片路径
     */
    public static String compressImage(String imgPath) {
        AppLogger.debug(TAG, "imgPath = " + imgPath);
        // Returns null only for an empty path or when the cache directory can't be created; every
        // later failure falls through to the copy fallback.
        if (Kits.isEmptySting(imgPath)) {
            return null;
        }
        String targetPath = DESTINATION_PATH;
        if (!FileUtils.createDir(targetPath)) {
            AppLogger.error(TAG, "error: file dir create failed!");
            return null;
        }
        // The millisecond timestamp in the name keeps successive outputs from replacing each
        // other.
        File f = new File(targetPath + File.separator + "compress" + System.currentTimeMillis() + ".jpg");
        try {
            String filePath = f.getCanonicalPath();
            if (compressImage(imgPath, filePath, 50)) {
                return filePath;
            }
        } catch (FileNotFoundException e) {
            AppLogger.error(TAG, "error: file not found");
        } catch (IOException e) {
            AppLogger.error(TAG, "error: io exception");
        }
        return copyFileIntoCachePath(imgPath);
    }

    /**
     * 压缩失败之后，尝试将文件拷贝到缓存目录
     *
     * @param imgPath 源文件绝对地址
     * @return 拷贝失败后原始文件，否则为拷贝之后的文件地址
     */
    public static String copyFileIntoCachePath(String imgPath) {
        // Relies on DESTINATION_PATH already existing, which compressImage ensures. If the copy
        // fails, the caller gets the source path back.
        String filePath = DESTINATION_PATH + File.separator + "ori" + System.currentTimeMillis() + ".jpg";
        if (FileUtils.copyFile(imgPath, filePath)) {
            return filePath;
        }
        return imgPath;
    }

    /**
     * 将 file 转换成 Drawable
     *
     * @param context 上下文
     * @param file    待转换文件
     * @return 文件转 Drawable
     */
    @Nullable
    public static Drawable getDrawableFromFile(Context context, File file) {
        if (file == null || !file.exists() || file.length() == 0) {
            AppLogger.error(TAG, "Glide getDrawableFromFile null");
            return null;
        }
        try {
            // getCanonicalPath can throw IOException, which is logged and gives null.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getCanonicalPath());
            return new BitmapDrawable(context.getResources(), bitmap);
        } catch (IOException e) {
            AppLogger.error(TAG, ExceptionMessageUtils.appendException("getDrawableFromFile fail: ", e));
            return null;
        }
    }

    /**
     * 获取缩放后的 Bitmap 对象
     *
     * @param filePath 文件路径
     * @return Bitmap 对象
     */
    public static Bitmap getSmallBitmap(String filePath) {
        AppLogger.debug(TAG, "getSmallBitmap filePath = " + filePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options and allocates no pixels. The
        // second pass decodes with the sample size computed for bounds of 960 wide by 1280 high.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 960, 1280);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 根据质量压缩图片
     *
     * @param filePath   源图片路径
     * @param targetPath 目标图片路径
     * @param quality    质量[0-100]
     * @return false 压缩图片没有成功。true  压缩图片成功了
     */
    public static boolean compressImage(String filePath, String targetPath, int quality) {
        AppLogger.debug(TAG, "filePath = " + filePath + ", targetPath = " + targetPath + ", quality = " + quality);
        Bitmap bm = getSmallBitmap(filePath);
        // A null bitmap means the source could not be decoded; this line is only a null check.
        if (!Optional.ofNullable(bm).isPresent()) {
            AppLogger.debug(TAG, "filePath = " + filePath + ", targetPath = " + targetPath + ", quality = "
                    + quality);
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(targetPath)) {
            // Try-with-resources closes the stream. The return value says whether compress
            // succeeded, and exceptions from opening or writing give false.
            return bm.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (FileNotFoundException e) {
            AppLogger.error(TAG, "error: file not found");
        } catch (IOException e) {
            AppLogger.error(TAG, "error: io exception");
        }
        AppLogger.debug(TAG, "compress image failed");
        return false;
    }
}
