/*
 * Builds a multi-line input from an inflated binding: the EditText, an input view that enforces a
 * character limit, and an error line. initView applies the content, placeholder and max count from
 * XML. setError toggles the error line together with the edit background, and getInputContent
 * reads the text back as a string.
 */
package com.velrotia.jalrevia.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.jalrevia.R;

import databinding.MultiEditTextBinding;

import java.util.Optional;

import app.configuration.opensite.EditableToStringFunction;

/**
 * 多行编辑器
 */
public class DPMultiEditText extends FrameLayout {
    public MultiEditTextBinding binding;

    public DPMultiEditText(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DPMultiEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DPMultiEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public final void initView(Context context, @Nullable AttributeSet attrs) {
        // Attaches the layout to this FrameLayout; the other members use views through this
        // binding, so it must exist before them.
        binding = MultiEditTextBinding.inflateWithParent(LayoutInflater.from(getContext()), this, true);
        // 去掉默认内边距
        binding.inputView.setPaddingRelative(0, 0, 0, 0);
        // 获取控件xml注入的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DPMultiEditText);
        String content = typedArray.getString(R.styleable.DPMultiEditText_dp_content);
        String placeHolder = typedArray.getString(R.styleable.DPMultiEditText_dp_placeholder);
        int maxLength = typedArray.getInt(R.styleable.DPMultiEditText_dp_max_count, 0);
        // A max count of 0 or less, including an absent attribute, means setMaxCount is never
        // called.
        if (maxLength > 0) {
            setMaxCount(maxLength);
        }
        if (content != null) {
            binding.editText.setText(content);
        }
        if (placeHolder != null) {
            binding.editText.setHint(placeHolder);
        }
        // Recycles the attribute array once all three values have been read.
        typedArray.recycle();
    }

    /**
     * 错误文字是否可见
     *
     * @return true：可见 false：不可见
     */
    public boolean isCounterVisible() {
        // Reports whether the error text view is visible; no counter view is checked here.
        return binding.errorText.getVisibility() == VISIBLE;
    }

    /**
     * 获取编辑框
     *
     * @return 编辑框
     */
    public EditText getEditText() {
        return binding.editText;
    }

    /**
     * 获取输入内容
     *
     * @return 输入字符串
     */
    public String getInputContent() {
        // A null Editable yields an empty string; otherwise EditableToStringFunction converts the
        // text.
        return Optional.ofNullable(binding.editText.getText()).map(new EditableToStringFunction()).orElse("");
    }

    /**
     * 设置错误文字
     *
     * @param error 错误文字
     */
    public void setError(CharSequence error) {
        if (TextUtils.isEmpty(error)) {
            // An empty or null error hides the line and restores the bubble background; any other
            // text shows the line over the error background.
            binding.errorText.setVisibility(GONE);
            binding.editText.setBackgroundResource(R.drawable.hwedittext_default_bubble_emui);
            return;
        }
        binding.errorText.setText(error);
        binding.errorText.setVisibility(VISIBLE);
        this.binding.editText.setBackgroundResource(R.drawable.dp_multi_edit_error_bg);
    }

    /**
     * 设置输入字符
     *
     * @param content 输入字符
     */
    public void setInputContent(CharSequence content) {
        binding.editText.setText(content);
    }

    /**
     * 设置最大输入字符长度
     *
     * @param maxCount 最大输入字符长度
     */
    public void setMaxCount(int maxCount) {
        // The limit is enforced by the input view wrapper rather than by the EditText itself.
        binding.inputView.setMaxLength(maxCount);
    }
}
