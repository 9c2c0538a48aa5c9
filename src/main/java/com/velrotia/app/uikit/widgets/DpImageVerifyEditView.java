/*
 * Composes a text field and a clickable image for entering an image captcha, inflated through data
 * binding. Callers push a new image with setImage, read or clear the typed code, and register a
 * click handler, typically to fetch a fresh image. Every constructor ends in initView, so the
 * binding and the image click wiring exist as soon as the view is built.
 */
package com.velrotia.app.uikit.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.uikit.databinding.ImageVerifyEditViewBinding;
import com.velrotia.app.uikit.R;

/**
 * 图片验证码输入区域组件
 */
public class DpImageVerifyEditView extends ConstraintLayout {
    public ImageVerifyEditViewBinding binding;
    /**
     * Null until setOnImageClickListener is called; clicks before then are ignored.
     */
    public View.OnClickListener       imageClickListener;

    public DpImageVerifyEditView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DpImageVerifyEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DpImageVerifyEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The single-argument constructor calls initView itself instead of chaining here, so every
     * path inflates exactly once.
     */
    public DpImageVerifyEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.uikit_widget_image_verify_edit_view, this, true);
        // Clicks go through dispatchImageClick and read the field at click time, so the listener
        // can be set or replaced after inflation without rebinding.
        binding.iconImage.setOnClickListener(this::dispatchImageClick);
    }

    private void dispatchImageClick(View view) {
        if (imageClickListener != null) {
            imageClickListener.onClick(view);
        }
    }

    /**
     * 添加文字输入框的文字监听器
     *
     * @param watcher 监听器
     */
    public void addVerifyCodeWatcher(TextWatcher watcher) {
        binding.editText.addTextChangedListener(watcher);
    }

    /**
     * 从文字输入框中获取验证码文字内容
     *
     * @return 验证码文字内容
     */
    public String getVerifyCode() {
        // Returns the current text, "" after clearVerifyCode.
        return binding.editText.getText().toString();
    }

    /**
     * 获取文字输入框组件
     *
     * @return 验证码输入框
     */
    public EditText getVerifyCodeEditText() {
        return binding.editText;
    }

    /**
     * 从文字输入框中清除验证码文字内容
     */
    public void clearVerifyCode() {
        // Setting "" also notifies any TextWatcher added through addVerifyCodeWatcher.
        binding.editText.setText("");
    }

    /**
     * 绘制验证码图片
     *
     * @param bitmap        验证码图片
     */
    public void setImage(Bitmap bitmap) {
        binding.iconImage.setImageBitmap(bitmap);
    }

    /**
     * 设置验证码图片点击事件
     *
     * @param listener 监听器
     */
    public void setOnImageClickListener(View.OnClickListener listener) {
        // Stores only; the click wiring from initView picks it up on the next click.
        this.imageClickListener = listener;
    }
}
