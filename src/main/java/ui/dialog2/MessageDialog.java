/*
 * Dialog on BaseDialogFragment2 that shows one message in the battery loading tips layout, with a
 * single confirm button that only dismisses it. A null or empty message leaves the layout's own
 * tips text in place.
 */
package ui.dialog2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.site.R;

import app.site.databinding.BatteryLoadingTipsBinding;
import app.site.databinding.DialogButtonBinding;

import app.dialog2.BaseDialogFragment2;

public class MessageDialog extends app.dialog2.BaseDialogFragment2 {

    public final String message;

    public MessageDialog(String message) {
        this.message = message;
    }

    @Override
    public void inflateButton(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogButtonBinding dialogButtonBinding = DialogButtonBinding.inflate(inflater, container,
                true);
        dialogButtonBinding.button.setText(R.string.confirm);
        // The lambda only forwards to onConfirmClicked; nothing else runs on confirm.
        dialogButtonBinding.button.setOnClickListener(v -> {
            onConfirmClicked(v);
        });
    }

    @Override
    public void inflateContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        BatteryLoadingTipsBinding binding = BatteryLoadingTipsBinding.inflate(inflater, container,
                true);
        // TextUtils.isEmpty is true for both null and empty text, so neither overwrites the layout
        // text.
        if (!TextUtils.isEmpty(message)) {
            binding.tipsText.setText(message);
        }
    }

    /**
     * The clicked view is unused; dismissal is the only effect.
     */
    public final void onConfirmClicked(View v) {
        dismiss();
    }
}
