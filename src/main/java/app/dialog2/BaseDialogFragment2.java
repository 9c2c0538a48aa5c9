/*
 * Base class for dialogs anchored at the bottom of the screen. onCreateView inflates a shared
 * pattern layout and shows the title and assist text only when they are non-empty. It then calls
 * the subclass's inflateContent and the overridable inflateButton to fill the content and bottom
 * containers. onStart gives the window full screen width, wrap-content height, bottom gravity, a
 * 0.4 dim and a transparent background. A dismiss requested after state is saved waits behind a
 * flag until the next onResume, and show() logs double adds and state errors instead of throwing.
 */
package app.dialog2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velrotia.app.base.util.StatusBarUtil;
import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.button.DPCombineButton;

import java.util.Optional;
import java.util.function.Consumer;

import app.databinding.DialogBottomBinding;
import app.databinding.DialogPatternBinding;
import app.configuration.dialog.DialogWindowFunction;
import app.log.AppLogger;

/**
 * 基础对话框，对DialogFragment进行封装，提供按钮，标题，正文等内容部分，有正文部分的继承此类去实现
 *
 */
public abstract class BaseDialogFragment2 extends DialogFragment {
    private static final String TAG = "c";

    /**
     * Set by dismiss() when state is already saved; onResume consumes it.
     */
    private boolean dismissOnResume;

    /**
     * Optional hook applied to the default bottom button after inflation. It only takes effect if
     * set before the view is created.
     */
    private Consumer<DPCombineButton> mButtonConsumer;

    public BaseDialogFragment2() {
    }

    /**
     * Returns this for chaining. Subclasses that override inflateButton never invoke the consumer.
     */
    public BaseDialogFragment2 buttonSetting(Consumer<DPCombineButton> consumer) {
        this.mButtonConsumer = consumer;
        return this;
    }

    @Override
    public void dismiss() {
        // 如果状态保存了再关闭会报异常，延迟到onResume再关闭
        if (!isStateSaved()) {
            super.dismiss();
        } else {
            dismissOnResume = true;
        }
    }

    /**
     * Empty by default, so the title and its divider keep their layout visibility.
     * TextUtils.isEmpty also treats a null override as empty.
     */
    public CharSequence getTitle() {
        return "";
    }

    public CharSequence getTitleAssist() {
        return "";
    }

    public abstract void inflateContent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle);

    public void inflateButton(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The binding attaches to the bottom container. The button layout gets the default
        // horizontal margin as left and right padding before the consumer may restyle it.
        DialogBottomBinding dialogBottomBinding = DialogBottomBinding.inflateAttachDefault(layoutInflater, viewGroup, true);
        View root = dialogBottomBinding.button.getBinding().buttonLayout;
        root.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_margin_default_horizontal_m),
            0, getResources().getDimensionPixelSize(R.dimen.dp_margin_default_horizontal_m), 0);
        if (mButtonConsumer != null) {
            mButtonConsumer.accept(dialogBottomBinding.button);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        DialogPatternBinding dialogPatternBinding = DialogPatternBinding.inflate(layoutInflater, viewGroup, false);
        // The title and its divider are revealed together, so a dialog without a title shows no
        // divider.
        if (!TextUtils.isEmpty(getTitle())) {
            dialogPatternBinding.titleText.setVisibility(View.VISIBLE);
            dialogPatternBinding.divideView.setVisibility(View.VISIBLE);
            dialogPatternBinding.titleText.setText(getTitle());
        }
        if (!TextUtils.isEmpty(getTitleAssist())) {
            dialogPatternBinding.assistText.setVisibility(View.VISIBLE);
            dialogPatternBinding.assistText.setText(getTitleAssist());
        }
        // Subclasses get the content container as the parent and attach their own views to it.
        inflateContent(layoutInflater, dialogPatternBinding.contentContainer, bundle);
        inflateButton(layoutInflater, dialogPatternBinding.bottomContainer, bundle);
        // Caps the height at 80% of the screen minus the status bar. For example, a 2400 px screen
        // with a 100 px bar gives (2400 - 100) * 0.8 = 1840 px, truncated by the int cast.
        dialogPatternBinding.rootLayout.setMaxHeight(
            (int) ((requireContext().getResources().getDisplayMetrics().heightPixels - StatusBarUtil.getStatusBarHeight(requireContext())) * 0.8));
        return dialogPatternBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so this dismiss, now with state restored, goes straight to
        // super.dismiss().
        if (dismissOnResume) {
            dismissOnResume = false;
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styling is skipped when there is no dialog, or when the mapping yields null, because
        // Optional.map then gives an empty result.
        Optional.ofNullable(getDialog()).map(new DialogWindowFunction()).ifPresent(window -> {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = getResources().getDisplayMetrics().widthPixels;
            attributes.dimAmount = 0.4f;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int hPadding = getResources().getDimensionPixelSize(R.dimen.dp_padding_dialog_start);
            int vPadding = getResources().getDimensionPixelSize(R.dimen.dp_dp_padding_dialog_bottom);
            // Decor padding insets the content from the screen sides and bottom while the window
            // itself spans the full width.
            window.getDecorView().setPadding(hPadding, 0, hPadding, vPadding);
            // Writing the attributes back is what applies the height, gravity, width and dim
            // changes.
            window.setAttributes(attributes);
        });
    }

    public void show(@NonNull FragmentManager manager) {
        // Showing a fragment that is already added would fail, so the call is only logged.
        if (isAdded()) {
            AppLogger.error(TAG + "Fragment already added");
        } else {
            try {
                // The class's simple name is the fragment tag. An IllegalStateException, such as
                // one from showing after state is saved, is logged instead of crashing.
                show(manager, getClass().getSimpleName());
            } catch (IllegalStateException e) {
                AppLogger.error(TAG + e.getMessage());
            }
        }
    }
}
