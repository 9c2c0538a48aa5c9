/*
 * A three-state check box built from an icon and a title, both inflated from checkbox_half_view.
 * setChecked stores the state and swaps the icon drawable to match. getCheckState reports the
 * stored value. The field starts as UNCHECK, but the icon shows whatever the layout defines until
 * setChecked is first called.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.velrotia.app.uikit.R;

/**
 * 自定义检查框
 */
public class CheckBoxHalfView extends LinearLayout {

    public CheckState checkState = CheckState.UNCHECK;

    public ImageView icon;

    public AppCompatTextView title;

    public void setTitleText(String msg) {
        // A null or empty text hides the title with GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(msg)) {
            title.setVisibility(View.VISIBLE);
            title.setText(msg);
        } else {
            title.setVisibility(View.GONE);
        }
    }

    public CheckBoxHalfView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this LinearLayout. That
        // is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.checkbox_half_view, this, true);
        icon = findViewById(R.id.iv_checkbox);
        title = findViewById(R.id.iv_check_title);
    }

    /**
     * Inflates the same layout as the constructor that takes attributes.
     */
    public CheckBoxHalfView(Context context) {
        this(context, null);
    }

    /**
     * 获取当前checkbox的检查标志
     *
     * @return 选中情况
     */
    public CheckState getCheckState() {
        return checkState;
    }

    /**
     * 设置check框的选中状态
     */
    public void setChecked(CheckState state) {
        checkState = state;
        int drawableId;
        // A null state throws NullPointerException here, after checkState has already been set to
        // null.
        switch (checkState) {
            case HALF_CHECK:
                drawableId = R.drawable.check_half_icon;
                break;
            case CHECKED:
                drawableId = R.drawable.uikit_icon_check_true;
                break;
            case UNCHECK:
            // UNCHECK shares this branch with the default case, so it shows the unchecked icon.
            default:
                drawableId = R.drawable.uikit_icon_check_false;
                break;
        }
        icon.setImageResource(drawableId);
    }

    /**
     * 设置字体大小
     *
     * @param textSize 字体大小
     */
    public void setTextSize(int textSize) {
        // The value is read as sp, so the title follows the user's font scale setting.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * 检查状态
     */
    public enum CheckState {
        /**
         * 不选中
         */
        UNCHECK,

        /**
         * 半选中
         */
        HALF_CHECK,

        /**
         * 选中
         */
        CHECKED
    }
}
