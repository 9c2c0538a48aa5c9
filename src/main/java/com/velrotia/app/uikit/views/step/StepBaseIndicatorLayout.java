/*
 * Gives StepIndicatorLayout an adapter whose item layout and binding come from two overridable
 * hooks. A subclass then only defines the row layout and how each position is filled.
 */
package com.velrotia.app.uikit.views.step;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

/**
 * StepBaseIndicatorLayout
 *
 *
 */
public class StepBaseIndicatorLayout extends StepIndicatorLayout {

    public StepBaseIndicatorLayout(@NonNull Context context) {
        super(context);
    }

    public StepBaseIndicatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StepBaseIndicatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public SimpleListAdapter<String> getIndicatorAdapter() {
        // Each call creates a new adapter that forwards every bind to bindIndicatorItem on this
        // layout.
        return new SimpleListAdapter<String>(getItemLayoutId()) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                StepBaseIndicatorLayout.this.bindIndicatorItem(holder, position);
            }
        };
    }

    /**
     * 绑定item数据
     *
     * @param holder .
     * @param position .
     */
    public void bindIndicatorItem(@NonNull DataBindingViewHolder holder, int position) {
    }

    /**
     * 获取Item Layout
     *
     *
     * @return .
     */
    public int getItemLayoutId() {
        // Returns 0 unless a subclass overrides this with its item layout resource.
        return 0;
    }
}
