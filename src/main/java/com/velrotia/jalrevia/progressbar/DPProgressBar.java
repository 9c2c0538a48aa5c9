/*
 * Wraps a progress bar layout from DpProgressBarBinding with a title, an optional description and
 * an optional clickable right icon. Each constructor calls initView, which inflates the layout and
 * then applies the dp_title, dp_progress and dp_right_icon XML attributes through the same setters
 * callers use. The setters return this so calls can be chained. The title, description and icon
 * become visible only when set, and no method here hides them again. getBinding exposes the inner
 * views for anything the setters do not cover.
 */
package com.velrotia.jalrevia.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.DpProgressBarBinding;

import com.velrotia.jalrevia.R;

/**
 * 封装进度条
 * 通过DPProgressBar设置进度，
 * 必要时可使用getBinding获取原View对象
 */
public class DPProgressBar extends ConstraintLayout {

    /**
     * Values for setSubtitleTextSize; any value other than TEXT_SIZE_SUBTITLE_2 selects the
     * subtitle 1 size.
     */
    public static final int TEXT_SIZE_SUBTITLE_1 = 1;
    public static final int TEXT_SIZE_SUBTITLE_2 = 2;

    public DpProgressBarBinding binding;

    public DPProgressBar(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DPProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DPProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, @Nullable AttributeSet attrs) {
        binding = DpProgressBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DPProgressBar);
        String title = typedArray.getString(R.styleable.DPProgressBar_dp_title);
        // The fallback 0 is never applied; the hasValue check below decides whether progress is
        // set at all.
        int progress = typedArray.getInteger(R.styleable.DPProgressBar_dp_progress, 0);
        int rightIcon = typedArray.getResourceId(R.styleable.DPProgressBar_dp_right_icon, 0);

        if (title != null) {
            setTitle(title);
        }
        int dpProgress = R.styleable.DPProgressBar_dp_progress;
        // Checked with hasValue so an explicit 0 in XML still sets progress, while leaving the
        // attribute out keeps the layout's own value.
        if (typedArray.hasValue(dpProgress)) {
            setProgress(progress);
        }
        // Resource id 0 means the attribute was absent; an icon set from XML gets no click
        // listener.
        if (rightIcon != 0) {
            setRightIcon(rightIcon, null);
        }
        typedArray.recycle();
    }

    public DPProgressBar setProgress(int progress) {
        binding.progressBar.setProgress(progress);
        return this;
    }

    public DpProgressBarBinding getBinding() {
        return binding;
    }

    public int getProgress() {
        return binding.progressBar.getProgress();
    }

    public DPProgressBar setDescription(CharSequence description) {
        binding.description.setVisibility(VISIBLE);
        binding.description.setText(description);
        return this;
    }

    /**
     * Shows the icon and replaces its click listener; passing null sets no handler.
     */
    public DPProgressBar setRightIcon(@DrawableRes int drawable, View.OnClickListener listener) {
        binding.rightIcon.setVisibility(VISIBLE);
        binding.rightIcon.setImageResource(drawable);
        binding.rightIcon.setOnClickListener(listener);
        return this;
    }

    public DPProgressBar setTitle(CharSequence title) {
        binding.title.setVisibility(VISIBLE);
        binding.title.setText(title);
        return this;
    }

    public DPProgressBar setSubtitleTextSize(int type) {
        // For example TEXT_SIZE_SUBTITLE_1, 0 or any unknown value all pick
        // dp_text_size_subtitle_1.
        int dpTextSizeSubtitle = type == TEXT_SIZE_SUBTITLE_2
                ? R.dimen.dp_text_size_subtitle_2
                : R.dimen.dp_text_size_subtitle_1;

        // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps setTextSize from scaling it
        // again; getDimensionPixelSize rounds it to whole pixels.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(dpTextSizeSubtitle));

        return this;
    }
}
