/*
 * Indicator row for a multi-step flow: the base layout takes the item layout from getItemLayoutId
 * and calls bindIndicatorItem for each position to fill that item's data binding.
 */
package com.velrotia.app.site.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.views.step.StepBaseIndicatorLayout;

import app.site.databinding.StepIndicatorItemBinding;

/**
 * 流程指示器
 */
public class LanleRioStepIndicatorLayout extends StepBaseIndicatorLayout {
    public LanleRioStepIndicatorLayout(@NonNull Context context) {
        super(context);
    }

    public LanleRioStepIndicatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LanleRioStepIndicatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.site_hm_item_step_indicator;
    }

    @Override
    public void bindIndicatorItem(@NonNull DataBindingViewHolder holder, int position) {
        StepIndicatorItemBinding binding = holder.bindingAs(StepIndicatorItemBinding.class);
        // Step numbers are 1-based, so position 0 shows step 1.
        binding.setStepCount(position + 1);
        binding.setCurrentStep(getCurrentStep());
        binding.setTitle(indicatorAdapter.getItem(position));
        // Only the first item is checked and only the last is enabled, whatever the current step
        // is.
        binding.setChecked(position == 0);
        binding.setEnabled(position == indicatorAdapter.getItemCount() - 1);
        // Items are measured only while the base layout reports padding pending and this view is
        // visible.
        if (isPaddingPendingFlag() && getVisibility() == View.VISIBLE) {
            // 测量子项的宽度 需要等数据绑定完成 layout完成
            measureItem(binding.rootLayout, binding.stepLabel, position);
        }
    }
}
