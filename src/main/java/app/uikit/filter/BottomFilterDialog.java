/*
 * Base for bottom-anchored filter dialogs. onCreateView wraps the subclass's own content in a
 * shared panel with close, confirm and reset controls. onStart makes the dialog cancel on outside
 * taps and styles its window as a full-width bottom sheet. Subclasses supply onConfirm and
 * onReset, while closing only dismisses.
 */
package app.uikit.filter;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.configuration.dialog.DialogWindowFunction;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;
import app.uikit.databinding.FilterPanelBinding;

import java.util.Objects;
import java.util.Optional;

/**
 * bottom filter dialog
 */
public abstract class BottomFilterDialog<VDB extends ViewDataBinding> extends BaseBindingDialogFragment<VDB> {
    public FilterPanelBinding dialogBinding;

    /**
     * 设置底部弹窗展示样式
     *
     * @param dialogWindow 弹窗window
     * @return Boolean
     */
    public static Boolean setupBottomWindow(Window dialogWindow) {
        // 背景设置为透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Anchors the window to the bottom at full width and content height, with the BottomDialog
        // animation.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Returns true only so the method can serve as an Optional.map step.
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the returned root is what the fragment shows.
        dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.uikit_bottom_filter_panel, container, false);
        dialogBinding.setLifecycleOwner(getViewLifecycleOwner());

        // The subclass layout is created with contentFrame as its parent, then added to it.
        View custom = super.onCreateView(inflater, dialogBinding.contentFrame, savedInstanceState);
        dialogBinding.contentFrame.addView(custom);

        dialogBinding.closeIcon.setOnClickListener(this::onCancelClick);
        dialogBinding.confirmButton.setOnClickListener(this::onConfirmClick);
        dialogBinding.resetButton.setOnClickListener(this::onResetClick);

        return dialogBinding.getRoot();
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onConfirmClick(View view) {
        onConfirm();
    }

    public final void onResetClick(View view) {
        onReset();
    }

    public abstract void onReset();

    public abstract void onConfirm();

    @Override
    public void onStart() {
        super.onStart();
        // Throws NullPointerException if the fragment has no dialog yet.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);
        // Runs only for its side effects. DialogWindowMapper casts DialogWindowFunction's result
        // to Window, and an empty step skips the styling.
        Optional.ofNullable(getDialog())
            .map(new DialogWindowFunction())
            .map(new DialogWindowMapper());
    }

    /**
     * Entry point used by DialogWindowMapper.
     */
    public static Boolean applyWindowStyle(Window window) {
        return setupBottomWindow(window);
    }
}
