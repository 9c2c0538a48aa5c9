/*
 * Holds a progress bar inflated from WebProgressBarBinding and passes getProgress and setProgress
 * straight to it. Each constructor calls initView, so binding is set before either method can be
 * used.
 */
package com.velrotia.jalrevia.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import databinding.WebProgressBarBinding;

/**
 * WebView加载的进度条
 */
public class DPWebProgressBar extends FrameLayout {


    public WebProgressBarBinding binding;

    public DPWebProgressBar(@NonNull Context context) {
        super(context);
        initView();

    }

    public DPWebProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public DPWebProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    public final void initView() {
        // With attachToParent true, the inflated layout becomes a child of this FrameLayout.
        binding = WebProgressBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public int getProgress() {
        return binding.progressBar.getProgress();
    }

    public void setProgress(int progress) {
        binding.progressBar.setProgress(progress);
    }
}
