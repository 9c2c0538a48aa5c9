/*
 * A SurfaceView that fills the width offered by its parent and takes its height from the ratio set
 * through setAspectRatio. While either ratio part is zero, it takes the full offered width and
 * height.
 */
package com.velrotia.app.camera.camera2helper;

import android.content.Context;
import android.view.SurfaceView;

/**
 * 预览视图: 按设置的宽高比缩放, 宽度占满, 高度随比例
 */
public class AutoScaleTextureView extends SurfaceView {
    public int ratioWidth = 0;
    public int ratioHeight = 0;

    public AutoScaleTextureView(Context context) {
        super(context);
    }

    /**
     * 设置宽高比; 两者都大于0才生效, 否则按父布局尺寸测量
     *
     * @param width 比例宽
     * @param height 比例高
     */
    public void setAspectRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height);
        } else {
            // The offered height is ignored, so the view can be taller than its parent. Integer
            // division truncates: width 1080 with setAspectRatio(3, 4) gives 1080 * 4 / 3 = 1440.
            setMeasuredDimension(width, width * ratioHeight / ratioWidth);
        }
    }
}
