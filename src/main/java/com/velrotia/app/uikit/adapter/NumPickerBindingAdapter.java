/*
 * Applies NumberPicker styling from data-binding attributes for divider color, divider height,
 * text color and text size. On API 29 (Q) and later, height, text color and size use the platform
 * setters. On earlier versions, and always for divider color, the code finds fields by name among
 * the picker class's declared fields and writes them through reflection, then calls invalidate to
 * redraw. The dp and sp attribute values are converted to pixels through DisplayUtils before
 * reaching the px methods. Reflection failures are logged with AppLogger and otherwise ignored, so
 * a failed attribute leaves the picker's default look.
 */
package com.velrotia.app.uikit.adapter;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.databinding.BindingAdapter;

import com.velrotia.app.base.util.DisplayUtils;

import app.log.AppLogger;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Optional;

/**
 * NumberPickerBindingAdapter
 *
 */
public class NumPickerBindingAdapter {
    /**
     * Log tag used by every reflection failure message in this class.
     */
    public static final String TAG = "NumPickerBindingAdapter";

    /**
     * 判断是否为选择分割线字段
     *
     * @return 是否匹配
     */
    public static boolean isSelectionDividerField(Field filed) {
        // Field names are matched case-insensitively. A null field maps to an empty string, which
        // never matches.
        return "mSelectionDivider".equalsIgnoreCase(Optional.ofNullable(filed).map(Field::getName).orElse(""));
    }

    /**
     * 判断是否为分割线高度字段
     *
     * @return 是否匹配
     */
    public static boolean isDividerHeightField(Field filed) {
        // Matches the divider-height field name in the same null-safe, case-insensitive way.
        return "mSelectionDividerHeight".equalsIgnoreCase(Optional.ofNullable(filed)
                .map(Field::getName)
                .orElse(""));
    }

    /**
     * 判断是否为输入框或画笔字段
     *
     * @return 是否匹配
     */
    public static boolean isTextOrPaintField(Field filed) {
        // Matches either the input text field or the wheel paint field, because the text appears
        // in both the edit box and the drawn wheel.
        String name = Optional.ofNullable(filed).map(Field::getName).orElse("");
        return "mInputText".equalsIgnoreCase(name) || "mSelectorWheelPaint".equalsIgnoreCase(name);
    }

    @BindingAdapter("npDividerColor")
    public static void setDividerColor(NumberPicker numberPicker, int color) {
        // getDeclaredFields lists only fields declared by the picker's runtime class itself, not
        // inherited ones.
        Arrays.stream(numberPicker.getClass().getDeclaredFields())
                .filter(NumPickerBindingAdapter::isSelectionDividerField)
                .forEach(filed -> applyDividerColor(numberPicker, color, filed));
        numberPicker.invalidate();
    }

    private static void applyDividerColor(NumberPicker numberPicker, int color, Field filed) {
        try {
            filed.setAccessible(true);
            // Replaces the divider drawable with a plain ColorDrawable in the given ARGB color.
            filed.set(numberPicker, new ColorDrawable(color));
        } catch (IllegalAccessException e) {
            // The failure is logged and the picker keeps its previous divider.
            AppLogger.info(TAG, "setDividerColor" + e.getMessage());
        }
    }

    @BindingAdapter("npDividerHeight")
    public static void setDividerHeight(NumberPicker numberPicker, int height) {

        // The attribute is in dp. For example, 2 becomes 2 dp converted to pixels for the device
        // density before reaching setDividerHeightPx.
        setDividerHeightPx(numberPicker, DisplayUtils.dp2px(numberPicker.getContext(), height));
    }

    public static void setDividerHeightPx(NumberPicker numberPicker, int height) {
        // API 29 added a public setter, so reflection is needed only below that version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            numberPicker.setSelectionDividerHeight(height);
        } else {
            Arrays.stream(numberPicker.getClass().getDeclaredFields())
                    .filter(NumPickerBindingAdapter::isDividerHeightField)
                    .forEach(filed -> applyDividerHeight(numberPicker, height, filed));
            numberPicker.invalidate();
        }
    }

    private static void applyDividerHeight(NumberPicker numberPicker, int height, Field filed) {
        try {
            filed.setAccessible(true);
            // setInt requires the field to be an int. Any other type throws
            // IllegalArgumentException, which this catch does not handle.
            filed.setInt(numberPicker, height);
        } catch (IllegalAccessException e) {
            AppLogger.info(TAG, "setDividerHeightInPx" + e.getMessage());
        }
    }

    @BindingAdapter("npTextColor")
    public static void setTextColor2(NumberPicker numberPicker, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The same public API (Q) covers the color for both the edit box and the wheel.
            numberPicker.setTextColor(color);
        } else {
            Arrays.stream(numberPicker.getClass().getDeclaredFields())
                    .filter(NumPickerBindingAdapter::isTextOrPaintField)
                    .forEach(filed -> applyTextColor(numberPicker, color, filed));
            numberPicker.invalidate();
        }
    }

    private static void applyTextColor(NumberPicker numberPicker, int color, Field filed) {
        try {
            filed.setAccessible(true);
            // Each matched field is handled by its runtime type. EditText gets a text color, Paint
            // gets a paint color, and any other value is left alone.
            Object selectorWheelPaint = filed.get(numberPicker);
            if (selectorWheelPaint instanceof EditText) {
                ((EditText) selectorWheelPaint).setTextColor(color);
            } else if (selectorWheelPaint instanceof Paint) {
                ((Paint) selectorWheelPaint).setColor(color);
            }
        } catch (IllegalAccessException e) {
            AppLogger.info(TAG, "setTextColor" + e.getMessage());
        }
    }

    @BindingAdapter("npTextSize")
    public static void setTextSize2(NumberPicker numberPicker, int textSize) {
        // The attribute is in sp and is converted to pixels before use.
        setTextSizePx(numberPicker, DisplayUtils.sp2Px(numberPicker.getContext(), textSize));
    }

    public static void setTextSizePx(NumberPicker numberPicker, int textSize) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The platform setter takes a pixel size, matching the converted value.
            numberPicker.setTextSize(textSize);
        } else {
            Arrays.stream(numberPicker.getClass().getDeclaredFields())
                    .filter(NumPickerBindingAdapter::isTextPaintField)
                    .forEach(filed -> applyTextSize(numberPicker, textSize, filed));
            numberPicker.invalidate();
        }
    }

    private static void applyTextSize(NumberPicker numberPicker, int textSize, Field filed) {
        try {
            filed.setAccessible(true);
            Object selectorWheelPaint = filed.get(numberPicker);
            if (selectorWheelPaint instanceof EditText) {
                ((EditText) selectorWheelPaint).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else if (selectorWheelPaint instanceof Paint) {
                ((Paint) selectorWheelPaint).setTextSize(textSize);
            }
        } catch (IllegalAccessException e) {
            AppLogger.info(TAG, "onActivityResult" + e.getMessage());
        }
    }

    /**
     * Matches the same two field names as isTextOrPaintField. It is the filter that setTextSizePx
     * uses.
     */
    public static boolean isTextPaintField(Field field) {
        String name = Optional.ofNullable(field).map(Field::getName).orElse("");
        return "mInputText".equalsIgnoreCase(name) || "mSelectorWheelPaint".equalsIgnoreCase(name);
    }
}
