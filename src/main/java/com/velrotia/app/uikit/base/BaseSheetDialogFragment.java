/*
 * Base bottom sheet dialog that inflates a shared sheet layout holding a title, a loading view,
 * two buttons and a divider, and places the subclass's getContentLayoutId() layout in its content
 * container. initViews then looks up the shared views, wires the negative button to dismiss, and
 * calls initContentView, onContentViewCreated and onViewInitialized in that order. onResume fires
 * onFirstResume once per created view, and onStart makes the sheet non-hideable through
 * BottomSheetMapper and BottomSheetSetupConsumer. The button setters show a button and turn the
 * divider on once both buttons are visible.
 */
package com.velrotia.app.uikit.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.configuration.dialog.DialogWindowFunction;
import app.log.AppLogger;

import com.velrotia.app.uikit.views.LoadingAnimView;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Optional;

/**
 * 底部Sheet样式的基于BottomSheet的dialogFragment
 * <p>uikit_base_bottom_sheet_dialog_fragment 定义了包括Title区、ContentView区、操作Button区等等
 * <p>在子类中通过{@link #getContentLayoutId()}和{@link #initContentView(View)}定义ContentView
 *
 */
public abstract class BaseSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * TAG
     */
    public static final String TAG = "BaseSheetDialogFragment";
    /**
     * firstResumed
     */
    public boolean firstResumed;
    /**
     * Title控件
     */
    public TextView titleTextView;
    /**
     * loadingAnimView
     */
    public LoadingAnimView loadingAnimView;
    /**
     * Negative Button
     */
    public Button negativeButton;
    /**
     * Positive Button
     */
    public Button positiveButton;
    /**
     * divider
     */
    public View divider;

    /**
     * 返回Content的布局资源ID
     *
     * @return Content的布局资源ID
     */
    @LayoutRes
    public abstract int getContentLayoutId();

    /**
     * 初始化Content View
     *
     * @param rootView Content根视图
     */
    public abstract void initContentView(@NonNull View rootView);

    /**
     * Sets title.
     *
     * @param title title
     */
    public void setTitle(CharSequence title) {
        // Relies on initViews having found the title view, so it needs the view to have been
        // created first.
        titleTextView.setText(title);
    }

    /**
     * show动画
     */
    public void showLoadingAnimView() {
        loadingAnimView.setVisibility(View.VISIBLE);
    }

    /**
     * hideLoadingAnimView
     */
    public void hideLoadingAnimView() {
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        loadingAnimView.setVisibility(View.INVISIBLE);
    }

    public final void updateDividerVisibility() {
        // Only ever turns the divider on: it appears once both buttons are VISIBLE and is never
        // hidden here; showing the positive and then the negative button shows it on the second
        // call.
        if (negativeButton.getVisibility() == View.VISIBLE && positiveButton.getVisibility() == View.VISIBLE) {
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * onViewInitialized
     */
    public void onViewInitialized() {
    }

    /**
     * View已经创建了
     *
     * @param contentView ContentView content view
     */
    public void onContentViewCreated(@NonNull View contentView) {
    }

    /**
     * 首次Resumed
     */
    public void onFirstResume() {
    }

    /**
     * initViews
     *
     * @param rootView rootView
     */
    public void initViews(View rootView) {
        titleTextView = rootView.findViewById(com.velrotia.app.uikit.R.id.base_bs_title_tv);
        loadingAnimView = rootView.findViewById(com.velrotia.app.uikit.R.id.base_bs_loading_anim_view);
        negativeButton = rootView.findViewById(com.velrotia.app.uikit.R.id.base_bs_negative_btn);
        positiveButton = rootView.findViewById(com.velrotia.app.uikit.R.id.base_bs_positive_btn);
        divider = rootView.findViewById(com.velrotia.app.uikit.R.id.base_bs_divider);
        // By default the negative button dismisses the sheet until setNegativeButtonListener
        // replaces this listener.
        negativeButton.setOnClickListener(this::onCancelClicked);

        // The whole sheet layout, not only the content frame, is passed to the hooks.
        initContentView(rootView);
        onContentViewCreated(rootView);
        onViewInitialized();
    }

    /**
     * Sets negative button listener.
     *
     * @param clickListener click listener
     */
    public void setNegativeButtonListener(View.OnClickListener clickListener) {
        negativeButton.setOnClickListener(clickListener);
        negativeButton.setVisibility(View.VISIBLE);
        // Visibility is set before the divider check so this button counts.
        updateDividerVisibility();
    }

    /**
     * onCancelClicked
     *
     * @param view view
     */
    public final void onCancelClicked(View view) {
        // Allowing state loss lets the click dismiss even after state has been saved.
        dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        if (context == null) {
            // Without a context, the default dialog is used instead of the themed
            // BottomSheetDialog.
            return super.onCreateDialog(savedInstanceState);
        }
        return new BottomSheetDialog(context,
                com.velrotia.app.uikit.R.style.EnergyStyle_BottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View baseView = inflater.inflate(com.velrotia.app.uikit.R.layout.uikit_base_bottom_sheet_dialog_fragment,
                container, false);
        ViewGroup contentFrame = baseView.findViewById(com.velrotia.app.uikit.R.id.base_bs_content_container);
        try {
            inflater.inflate(getContentLayoutId(), contentFrame, true);
        } catch (InflateException e) {
            AppLogger.error(TAG, "inflate content layout failed.");
        }
        initViews(baseView);

        return baseView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that onFirstResume fires again for the next view.
        this.firstResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume while hidden does not count, so the first resume while shown calls
        // onFirstResume once; later resumes skip it until onDestroyView resets the flag.
        if (!this.firstResumed && !isHidden()) {
            this.firstResumed = true;
            onFirstResume();
        }
    }

    /**
     * Sets negative button.
     *
     * @param text          text
     * @param clickListener click listener
     */
    public void setNegativeButton(CharSequence text, View.OnClickListener clickListener) {
        negativeButton.setText(text);
        setNegativeButtonListener(clickListener);
    }

    /**
     * Sets positive button listener.
     *
     * @param clickListener click listener
     */
    public void setPositiveButtonListener(View.OnClickListener clickListener) {
        positiveButton.setOnClickListener(clickListener);
        positiveButton.setVisibility(View.VISIBLE);
        updateDividerVisibility();
    }

    /**
     * Sets positive button.
     *
     * @param text          text
     * @param clickListener click listener
     */
    public void setPositiveButton(CharSequence text, View.OnClickListener clickListener) {
        positiveButton.setText(text);
        setPositiveButtonListener(clickListener);
    }

    /**
     * find Bottom Sheet
     *
     * @param window window
     * @return 底部sheet
     */
    public static View findBottomSheet(Window window) {
        // R here is the Material library's R, and design_bottom_sheet is the sheet container
        // inside a BottomSheetDialog; findBottomSheetView performs the same lookup.
        return window.findViewById(R.id.design_bottom_sheet);
    }

    /**
     * Configure bottom sheet.
     *
     * @param bottomSheet bottom sheet
     */
    public static void configureBottomSheet(View bottomSheet) {
        configureBottomSheetBehavior(bottomSheet);
    }

    /**
     * @param window window
     * @return 底部sheet view
     */
    public static View findBottomSheetView(Window window) {
        return window.findViewById(R.id.design_bottom_sheet);
    }

    public static void configureBottomSheetBehavior(View view) {
        try {
            // from() throws IllegalArgumentException when the view has no BottomSheetBehavior;
            // that is logged and the sheet is left unchanged. Non-hideable means dragging down
            // cannot hide it.
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
            behavior.setHideable(false);
        } catch (IllegalArgumentException e) {
            AppLogger.error(TAG, "BottomSheetBehavior.from() err.");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart so the dialog's window exists; if any step yields null, the chain ends
        // empty and nothing is configured.
        Optional.ofNullable(getDialog())
                .map(new DialogWindowFunction())
                .map(new BottomSheetMapper())
                .ifPresent(new BottomSheetSetupConsumer());
    }
}
