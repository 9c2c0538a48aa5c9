/*
 * Shows a list of single-choice radio buttons with a title, subtitle, description, tip and two
 * optional buttons, all configured through fluent setters before display. initView builds one
 * RadioButton per option, checks the one at selectedIndex, then binds the texts and button
 * visibility. On either button, the checked position and label are read back from the radio group
 * and passed to that button's listener. The listener's boolean result decides whether the dialog
 * closes; with no listener, the dialog just closes. onStart lets an outside touch cancel the
 * dialog and styles the window, as a full-width bottom sheet when requested.
 */
package app.timepicker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import app.startup.OptionalListUtil;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;
import app.uikit.databinding.ConfirmDialogBinding;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * 通用单选确认框
 */
public class RadioConfirmDialog extends BaseBindingDialogFragment<ConfirmDialogBinding> {
    public String title;
    public String subtitle;
    public String description;
    public String tip;
    /**
     * Kept as the same list reference the factory received; read only once, in initView.
     */
    public List<String> options;
    public OnOptionSelectedListener secondaryListener;
    public OnOptionSelectedListener primaryListener;
    /**
     * newInstance passes -1, which no option index equals, so no button starts checked.
     */
    public int selectedIndex;
    public boolean bottomSheet;
    public boolean showCancel;
    public boolean showConfirm;

    public static RadioConfirmDialog newInstance(List<String> options) {
        return createWithSelection(options, -1);
    }

    public static RadioConfirmDialog createWithSelection(List<String> options, int selected) {
        RadioConfirmDialog dialog = new RadioConfirmDialog();
        dialog.options = options;
        dialog.selectedIndex = selected;
        return dialog;
    }

    public final void onPrimaryClick(@SuppressWarnings("unused") View view) {
        handlePrimaryAction();
    }

    public final void onSecondaryClick(@SuppressWarnings("unused") View view) {
        handleSecondaryAction();
    }

    public RadioConfirmDialog setPrimaryListener(OnOptionSelectedListener listener) {
        this.primaryListener = listener;
        return this;
    }

    /**
     * 触发数据绑定
     */
    public void bindData() {
        // Returns early if the binding does not exist yet. The setters never call this method, so
        // values set after initView show only if bindData runs again.
        if (binding == null) {
            return;
        }
        binding.setTitleText(title);
        binding.setSubtitle(subtitle);
        binding.setContentText(description);
        binding.setTip(tip);
        binding.setShowCancel(showCancel);
        binding.setShowConfirm(showConfirm);

        // confirmView leads to the primary path and cancelView to the secondary path.
        binding.confirmView.setOnClickListener(this::onPrimaryClick);
        binding.cancelView.setOnClickListener(this::onSecondaryClick);
    }

    public RadioConfirmDialog setTip(String tip) {
        this.tip = tip;
        return this;
    }

    public RadioConfirmDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public RadioConfirmDialog setSecondaryListener(OnOptionSelectedListener listener) {
        this.secondaryListener = listener;
        return this;
    }

    public RadioConfirmDialog setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public RadioConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public RadioConfirmDialog setBottomSheet(boolean bottomSheet) {
        this.bottomSheet = bottomSheet;
        return this;
    }

    public RadioConfirmDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public RadioConfirmDialog setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
        return this;
    }

    /**
     * With a primary listener, the dialog closes only when the listener returns true. Without one,
     * the inherited cancelCallback runs if set, and the dialog always closes.
     */
    public final void handlePrimaryAction() {
        if (primaryListener != null) {
            Pair<Integer, String> integerStringPair = getSelectedOption();
            if (primaryListener.onOptionSelected(integerStringPair.first, integerStringPair.second)) {
                dismiss();
            }
        } else {
            if (cancelCallback != null) {
                cancelCallback.cancelCallBack();
            }
            dismiss();
        }
    }

    /**
     * Unlike the primary path, no cancelCallback runs when no listener is set.
     */
    private void handleSecondaryAction() {
        if (secondaryListener != null) {
            Pair<Integer, String> option = getSelectedOption();
            if (secondaryListener.onOptionSelected(option.first, option.second)) {
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    /**
     * Scans the group's children in order, skipping any that are not RadioButtons, and returns the
     * first checked one's child position and text. With nothing checked it returns (-1, ""), and
     * -1 equals NO_SELECTION.
     */
    @NonNull
    public final Pair<Integer, String> getSelectedOption() {
        ViewGroup radioGroup = binding.radioGroup;
        int count = radioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = radioGroup.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) child;
                if (radioButton.isChecked()) {
                    CharSequence label = radioButton.getText();
                    return new Pair<>(i, label.toString());
                }
            }
        }
        return new Pair<>(-1, "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // requireNonNull throws if there is no dialog, while a missing window on the next line is
        // simply skipped.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);
        Optional.ofNullable(getDialog())
                .map(Dialog::getWindow)
                .ifPresent(this::styleWindow);
    }

    public final void populateOptions(List<String> items) {
        // A null list is wrapped as an empty Optional before OptionalListUtil supplies the list to
        // iterate.
        List<String> safeItems = OptionalListUtil.orElseEmptyList(Optional.ofNullable(items));
        // Clears earlier items so a repeated call does not duplicate the options.
        binding.radioGroup.removeAllViews();
        for (int i = 0; i < safeItems.size(); i++) {
            View itemView = View.inflate(getContext(), R.layout.uikit_radio_button_item, null);
            RadioButton radioButton = itemView.findViewById(R.id.radioItem);
            // Each button's id is its option index; for example, the third option gets id 2.
            radioButton.setId(i);
            radioButton.setText(safeItems.get(i));
            if (i == selectedIndex) {
                radioButton.setChecked(true);
            }
            // Each item is inserted at position i with full width and content height.
            binding.radioGroup.addView(itemView, i, createItemLayoutParams());
        }
    }

    public final LinearLayout.LayoutParams createItemLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_base_confirm_dialog;
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        populateOptions(options);
        bindData();
    }

    public final void styleWindow(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Bottom gravity and the BottomDialog animation are applied only when bottomSheet is set;
        // the width always matches the parent.
        if (bottomSheet) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog);
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 单选触发回调
     */
    public interface OnOptionSelectedListener {
        /**
         * 未选中
         */
        int NO_SELECTION = -1;

        /**
         * 触发
         *
         * @param selectItem 选中项 如果未选中返回[#NO_SELECTION]
         * @param selectText 选中文字
         * @return true 消失否则不消失
         */
        boolean onOptionSelected(int selectItem, String selectText);
    }
}
