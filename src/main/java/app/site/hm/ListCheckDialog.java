/*
 * Bottom-anchored dialog that shows a caller-supplied adapter in a vertical list, an optional
 * checkbox and a button row. initView wires everything from constructor values: the negative
 * button starts hidden, and the positive button runs the optional confirm action and then always
 * dismisses. setTexts only works once the binding exists. onStart makes outside taps dismiss and
 * docks the window at the bottom at full width.
 */
package app.site.hm;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.monitor.model.DebouncedClickListener;
import com.velrotia.app.site.R;
import app.site.databinding.DialogContentBaseBinding;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

import java.util.Objects;
import java.util.Optional;

/**
 * 纯列表dialog
 * 如果不添加自定义确认事件,默认关闭dialog
 */
public class ListCheckDialog extends BaseBindingDialogFragment<DialogContentBaseBinding> {
    private final RecyclerView.Adapter<?> adapter;

    private final boolean showCheck;

    private final CompoundButton.OnCheckedChangeListener checkListener;

    private final View.OnClickListener confirmListener;

    /**
     * With no confirm action, the positive button only dismisses.
     */
    public ListCheckDialog(RecyclerView.Adapter<?> adapter, boolean showCheck,
        CompoundButton.OnCheckedChangeListener checkListener) {
        this(adapter, showCheck, checkListener, null);
    }

    public ListCheckDialog(RecyclerView.Adapter<?> adapter, boolean showCheck,
        CompoundButton.OnCheckedChangeListener checkListener, View.OnClickListener confirmListener) {
        this.adapter = adapter;
        this.showCheck = showCheck;
        this.checkListener = checkListener;
        this.confirmListener = confirmListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_dialog_list_check;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Hidden until setTexts is called, which also sets its text.
        binding.lanleRioContentDialogButtonsBinding.negativeButton.setVisibility(View.GONE);
        binding.lanleRioContentDialogButtonsBinding.positiveButton.setText(getString(R.string.uikit_know));
        binding.lanleRioContentDialogButtonsBinding.negativeButton.setOnClickListener(this::onCancelClick);
        // Wrapped in a debounced listener; the confirm action runs before dismiss so it still sees
        // the dialog attached.
        binding.lanleRioContentDialogButtonsBinding.positiveButton.setOnClickListener(new DebouncedClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            dismiss();
        }));
        binding.checkBox.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        // The listener is attached even when the checkbox is hidden.
        binding.checkBox.setOnCheckedChangeListener(checkListener);
        binding.dialogCommonList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dialogCommonList.setAdapter(adapter);
    }

    /**
     * Before initView has created the binding, the call does nothing and the texts are lost.
     */
    public void setTexts(@NonNull String cancel, @NonNull String okText) {
        if (binding != null) {
            binding.lanleRioContentDialogButtonsBinding.negativeButton.setText(cancel);
            binding.lanleRioContentDialogButtonsBinding.negativeButton.setVisibility(View.VISIBLE);
            binding.lanleRioContentDialogButtonsBinding.positiveButton.setText(okText);
        }
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tapping outside dismisses this dialog.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);
        // The Optional chain is used only for its side effect on the window; it does nothing when
        // the dialog or window is null.
        Optional.ofNullable(getDialog())
            .map(Dialog::getWindow)
            .map(ListCheckDialog::setBottomWindow);
    }

    /**
     * Plays the BottomDialog animation, anchors the window to the bottom, fills the width and
     * wraps the height. It returns true so that it can be used as an Optional map function.
     */
    public static Boolean setBottomWindow(Window window) {
        window.setWindowAnimations(R.style.BottomDialog);
        // 指定Dialog显示位置为底部
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return true;
    }
}
