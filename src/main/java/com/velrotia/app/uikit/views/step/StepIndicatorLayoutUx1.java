package com.velrotia.app.uikit.views.step;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;

import app.uikit.databinding.StepIndicatorItemBinding;

/**
 * 流程指示器 (UX1): the step indicator of StepBaseUx1Activity, one uikit_item_step_indicator_ux1 row
 * per step.
 */
public class StepIndicatorLayoutUx1 extends StepBaseIndicatorLayout {
    public StepIndicatorLayoutUx1(@NonNull Context context) {
        super(context);
    }

    public StepIndicatorLayoutUx1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StepIndicatorLayoutUx1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.uikit_item_step_indicator_ux1;
    }

    /**
     * Steps are 1-based (position 0 is step 1). A step up to the current one shows its title, a later
     * one its subtitle; the first row has no line before it and the last row none after it.
     */
    @Override
    public void bindIndicatorItem(@NonNull DataBindingViewHolder holder, int position) {
        StepIndicatorItemBinding binding = holder.bindingAs(StepIndicatorItemBinding.class);
        binding.setName(indicatorAdapter.getItem(position));
        binding.setCompleted(position + 1 <= getCurrentStep());
        binding.setSelected(position == 0);
        binding.setExpanded(position == indicatorAdapter.getItemCount() - 1);
        if (isPaddingPendingFlag() && getVisibility() == View.VISIBLE) {
            // 测量子项的宽度 需要等数据绑定完成 layout完成
            measureItem(binding.rootLayout, binding.titleText, position);
        }
    }
}
