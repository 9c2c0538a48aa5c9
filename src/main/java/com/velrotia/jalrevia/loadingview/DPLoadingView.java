/*
 * Shows a loading layout inflated from LoadingViewBinding, whose text label can be changed or
 * hidden through setLoadingText. Each constructor calls initView, which inflates the layout into
 * this view and sets top and bottom padding from the dp_margin_default_top and
 * dp_margin_default_bottom dimensions.
 */
package com.velrotia.jalrevia.loadingview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.LoadingViewBinding;

import com.velrotia.jalrevia.R;

/**
 * 加载中布局
 */
public class DPLoadingView extends ConstraintLayout {
    public LoadingViewBinding binding;

    public DPLoadingView(@NonNull Context context) {
        super(context);
        initView();
    }

    public DPLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public DPLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    private void initView() {
        binding = LoadingViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Replaces any padding given in XML; left and right become 0.
        setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_margin_default_top),
                0, getResources().getDimensionPixelSize(R.dimen.dp_margin_default_bottom));
    }

    public void setLoadingText(String text) {
        // Null and empty text both hide the label with GONE, so it takes no space; a later
        // non-empty call shows it again.
        if (TextUtils.isEmpty(text)) {
            binding.loadingText.setVisibility(View.GONE);
        } else {
            binding.loadingText.setVisibility(View.VISIBLE);
            binding.loadingText.setText(text);
        }
    }
}
