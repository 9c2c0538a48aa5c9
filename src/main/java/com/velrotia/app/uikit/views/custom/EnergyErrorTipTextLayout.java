/*
 * Lets HwErrorTipTextLayout build its error view, then uses reflection to reach the mErrorView
 * field of the class two levels above the runtime class. It makes that TextView span the parent
 * width with its text aligned to the end. The lookup starts from getClass(), so a subclass of this
 * class would move it up one level. A missing or inaccessible field is logged, and the default
 * alignment stays.
 */
package com.velrotia.app.uikit.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.uikit.phone.hwedittext.widget.HwErrorTipTextLayout;

import java.util.Optional;

import app.log.AppLogger;

/**
 * @ClassName : EnergyErrorTipTextLayout
 * @Description : 此类作用: 扩展HwErrorTipTextLayout，使错误提示文本靠末端对齐。
 */
public class EnergyErrorTipTextLayout extends HwErrorTipTextLayout {
    public static final String TAG = "EnergyErrorTipTextLayout";

    public EnergyErrorTipTextLayout(@NonNull Context context) {
        this(context, null);
    }

    public EnergyErrorTipTextLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnergyErrorTipTextLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void alignErrorViewEnd(Class<?> clazz) {
        try {
            // getDeclaredField only finds fields declared on clazz itself. Without setAccessible,
            // a private field raises IllegalAccessException, which is caught below.
            Object errorView = clazz.getDeclaredField("mErrorView").get(this);
            if (errorView instanceof TextView) {
                ((TextView) errorView).setGravity(Gravity.END);
                ViewGroup.LayoutParams params = ((TextView) errorView).getLayoutParams();
                if (params instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                    ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            AppLogger.error(TAG, e.getMessage());
        }
    }

    /**
     * 设置父类的让ErrorView填充整个宽度后靠右对齐
     */
    public void alignSuperclassErrorView() {
        Optional.ofNullable(this.getClass().getSuperclass())
                .map(clazz -> clazz.getSuperclass())
                .ifPresent(cls -> alignErrorViewEnd(cls));
    }

    @Override
    public void initErrorView() {
        // super runs first so that mErrorView exists before the alignment is applied.
        super.initErrorView();
        alignSuperclassErrorView();
    }
}
