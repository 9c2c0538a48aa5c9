/*
 * Variant of BaseSheetDialogFragment that inflates the content layout through data binding, so
 * subclasses get a typed binding for getContentLayoutId(). onCreateView builds the same shared
 * sheet layout, inflates the content into its content container and keeps the binding. It then
 * runs initViews, so initContentView and the other hooks see binding already set.
 */
package com.velrotia.app.uikit.base;

import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.log.AppLogger;

import com.velrotia.app.uikit.R;

/**
 * BaseBindingSheetDialogFragment 使用dataBinding的bottomSheetDialogFragment
 *
 */
public abstract class BaseBindingSheetDialogFragment<DB extends ViewDataBinding>
        extends BaseSheetDialogFragment {

    public static final String TAG = "BaseSheetBindingDialogFragment";
    public DB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.uikit_base_bottom_sheet_dialog_fragment,
                container, false);
        ViewGroup contentFrame = baseView.findViewById(R.id.base_bs_content_container);
        try {
            // The content is attached to the frame (true), so its root becomes the frame's child;
            // on InflateException the error is only logged and binding keeps its previous value.
            binding = DataBindingUtil.inflate(inflater, getContentLayoutId(), contentFrame, true);
            binding.setLifecycleOwner(getViewLifecycleOwner());
        } catch (InflateException e) {
            AppLogger.error(TAG, "inflate content layout failed.");
        }
        initViews(baseView);
        return baseView;
    }

    /**
     * Gets binding.
     *
     * @return binding
     */
    public DB getBinding() {
        return binding;
    }
}
