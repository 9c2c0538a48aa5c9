/*
 * Caps a LinearLayout's height at maxHeight while still honouring a smaller AT_MOST limit from the
 * parent; setMaxHeight stores the cap and requests a new layout.
 */
package com.velrotia.jalrevia.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 拥有最大高度的线性布局
 */
public class DPMaxHeightLinearLayout extends LinearLayout {
    /**
     * Height cap in pixels used by onMeasure; it stays 0 until setMaxHeight is called.
     */
    public int maxHeight;

    public DPMaxHeightLinearLayout(Context context) {
        super(context);
    }

    public DPMaxHeightLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DPMaxHeightLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int maxHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        // The parent's height spec is replaced, so even an EXACTLY height is ignored and the
        // children are measured against maxHeight alone.
        super.onMeasure(widthMeasureSpec, maxHeightMeasureSpec);
        // Example: with maxHeight 800, a parent limit of AT_MOST 600 and content wanting 1000, the
        // layout measures to 800, which exceeds 600, so the height is cut to 600.
        int measuredHeight = getMeasuredHeight();

        // 如果原本的模式是at most且测量高度超出原本的高度上限
        if (heightMode == MeasureSpec.AT_MOST && (measuredHeight > heightSize)) {
            // 则使用原本的尺寸
            setMeasuredDimension(getMeasuredWidthAndState(), heightSize);
        }
    }

    /**
     * 设置控件最大高度
     *
     * @param maxHeight 最大高度
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }
}
