/*
 * Builds a Toast whose content view is inflated from a light or a dark layout, with the text set
 * on that layout's toast_pattern_text view. The toast is placed at the top, offset by
 * toast_margin_top, and returned without being shown, so the caller must call show(). The
 * three-argument overload defaults to the light theme.
 */
package com.velrotia.app.base.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.velrotia.app.base.R;
import com.huawei.uikit.hwtoast.widget.HwToastView;

/**
 * 华为Toast
 */
@Deprecated
public class HwToast {
    /**
     * Same values as Toast.LENGTH_SHORT and Toast.LENGTH_LONG; the duration goes to setDuration
     * unchanged.
     */
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;
    public static final int DARK = 0;
    public static final int LIGHT = 1;
    public static final int DEFAULT_GRAVITY_VALUE = Gravity.TOP;

    /**
     * 获得Toast
     *
     * @param context  上下文
     * @param text     文本
     * @param duration 持续时间
     * @param theme    主题
     * @return Toast
     */
    public static Toast makeText(@NonNull Context context, CharSequence text, int duration, int theme) {
        Toast result = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        // Only LIGHT picks the light layout; DARK and any other value use the dark layout.
        if (theme == LIGHT) {
            view = inflater.inflate(R.layout.toast_pattern_light, null);
        } else {
            view = inflater.inflate(R.layout.toast_pattern_dark, null);
        }
        HwToastView tv = view.findViewById(R.id.toast_pattern_text);
        // If the layout has no text view, the toast is still returned, just without text.
        if (tv != null) {
            tv.setText(text);
            // Shadow is off (0) for the light theme and on (1) for the dark one.
            int isShadow = (theme == LIGHT) ? 0 : 1;
            tv.setShadowStyle(isShadow);
        }
        result.setView(view);
        result.setGravity(DEFAULT_GRAVITY_VALUE, 0, context.getResources().getDimensionPixelSize(R.dimen.toast_margin_top));
        result.setDuration(duration);
        return result;
    }

    /**
     * 获得Toast白色背景
     *
     * @param context  上下文
     * @param text     文本
     * @param duration 持续时间
     * @return Toast
     */
    public static Toast makeText(@NonNull Context context, CharSequence text, int duration) {
        return makeText(context, text, duration, LIGHT);
    }
}
