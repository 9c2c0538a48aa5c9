/*
 * Text view whose background tint always follows its text colors. initView sets the label
 * background, tints it from the current text colors, applies the caption text size, and then
 * applies the XML title and color. Both setTextColor overrides update the text color first and
 * then re-tint, so any later color change also recolors the background.
 */
package com.velrotia.jalrevia.label;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 用户自定义标记Widget
 */
public class DPUILabel extends HwTextView {

    public DPUILabel(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DPUILabel(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }
    public DPUILabel(@NonNull Context context, AttributeSet attrs, int pos) {
        super(context, attrs, pos);
        initView(context, attrs);
    }

    public final void initView(Context context, @Nullable AttributeSet attrs) {
        setBackgroundResource(R.drawable.dp_ui_label_bg);
        // Tints from the text colors as they are before any XML color; if dp_color is set, the
        // setTextColor override below re-tints the background.
        setBackgroundTintList(getTextColors());
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_text_size_caption_4));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DPUILabel);
        String title = typedArray.getString(R.styleable.DPUILabel_dp_title);
        // An absent dp_title leaves the existing text unchanged instead of clearing it.
        if (title != null) {
            setText(title);
        }
        // 0 is the sentinel for "no color", so a fully transparent color (0x00000000) given in XML
        // is ignored.
        int color = typedArray.getColor(R.styleable.DPUILabel_dp_color, 0);
        if (color != 0) {
            setTextColor(color);
        }
        typedArray.recycle();
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        // getTextColors is read after super has stored the new colors, so the tint matches the
        // color just set.
        setBackgroundTintList(getTextColors());
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        setBackgroundTintList(getTextColors());
    }
}
