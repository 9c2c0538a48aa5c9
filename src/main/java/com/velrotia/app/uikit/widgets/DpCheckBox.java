/*
 * Wraps a data-bound check box layout in a FrameLayout and forwards checked state, change listener
 * and text to the inner checkBox view. Every constructor funnels into the three-argument one,
 * which uses hwCheckBoxStyle as the default style and inflates the layout.
 */
package com.velrotia.app.uikit.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.uikit.databinding.CheckBoxBinding;
import com.velrotia.app.uikit.R;

public class DpCheckBox extends FrameLayout {
    /**
     * Assigned during construction, so the forwarding methods can dereference it once the view
     * exists.
     */
    public CheckBoxBinding binding;

    public DpCheckBox(Context context) {
        this(context, null);
    }

    public DpCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hwCheckBoxStyle);
    }

    public DpCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public final void inflateLayout(Context context) {
        // Attaching to this view makes the inflated layout its child, so the widget's own frame
        // holds the check box.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.uikit_widget_check_box, this, true);
    }

    /**
     * 返回checkbox状态
     *
     * @return 状态
     */
    public boolean isChecked() {
        return binding.checkBox.isChecked();
    }

    /**
     * 设置 checkbox 状态回调
     *
     * @param listener listener
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        binding.checkBox.setOnCheckedChangeListener(listener);
    }

    /**
     * 设置 checkbox 文本
     *
     * @param text text
     */
    public final void setText(CharSequence text) {
        binding.checkBox.setText(text);
    }
}
