/*
 * Crops a bitmap to a square and masks it to a circle. An opaque rounded rectangle whose corner
 * radius is half the side is drawn first. The bitmap is then drawn over it in SRC_IN mode, so only
 * pixels inside the circle remain. Tall images keep their top square; wide images keep their
 * horizontal middle.
 */
package app.monitor.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 图片转为圆形
 *
 */
public class CircleBitmapUtils {
    /**
     * 转为圆形图片
     *
     * @param bitmap 原图片
     * @return 返回圆形图片
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left;
        float top;
        float right;
        float bottom;
        float dst_left;
        float dst_top;
        float dst_right;
        float dst_bottom;
        // Tall or square input keeps the top square. For example, 100x150 uses source rows 0 to
        // 100 and gives a 100x100 output with radius 50.
        if (width <= height) {
            roundPx = width / 2f;
            left = 0;
            top = 0;
            right = width;
            bottom = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            // Wide input trims equal margins from both sides. For example, 150x100 gives clip 25,
            // source columns 25 to 125, a 100x100 output and radius 50; for 151x100 the int casts
            // give columns 25 to 125.
            float clip = (width - height) / 2f;
            roundPx = height / 2f;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }

        // ARGB_8888 keeps an alpha channel, so the area outside the circle stays transparent.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Any opaque colour would work for the mask, since SRC_IN keeps the bitmap's colours
        // wherever the mask is opaque.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);

        // Clears the canvas to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);// 画圆角矩形，第一个参数为图形显示区域，第二个参数和第三个参数分别是水平圆角半径和垂直圆角半径。

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint); //以Mode.SRC_IN模式合并bitmap和已经draw了的Circle

        // The input bitmap is left as it is and remains owned by the caller.
        return output;
    }

}
