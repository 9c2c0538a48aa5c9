/*
 * Dialog fragment showing a title and a possibly clickable message with a checkbox, which back
 * presses and outside taps cannot dismiss. create stores the texts before showing, and
 * inflateContent binds them and captures the checkbox that callers read through isChecked.
 */
package com.velrotia.app.uikit.helper.backgroundactive;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.jalrevia.choicewidget.DPCheckBox;

import app.uikit.databinding.DialogBackgroundActiveOptimizeBinding;
import app.dialog2.BaseDialogFragment2;

/**
 * Tip dialog for background run and battery optimization settings
 */
public class BackgroundTipDialog extends BaseDialogFragment2 {
    private CharSequence title;
    private CharSequence message;
    /**
     * Assigned only in inflateContent, so isChecked must not be called before the content is
     * inflated.
     */
    private DPCheckBox checkBox;

    /**
     * 构造对象
     *
     * @param title 标题
     * @param message 内容
     * @return BackgroundTipDialog的对象
     */
    public static BackgroundTipDialog create(CharSequence title, CharSequence message) {
        BackgroundTipDialog dialogFragment = new BackgroundTipDialog();
        dialogFragment.title = title;
        dialogFragment.message = message;
        return dialogFragment;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void inflateContent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            @Nullable Bundle bundle) {
        DialogBackgroundActiveOptimizeBinding binding =
                DialogBackgroundActiveOptimizeBinding.inflate(layoutInflater, viewGroup, true);
        binding.subtitleText.setText(title);
        binding.titleText.setText(message);
        // Lets ClickableSpan links inside the message respond to taps.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        checkBox = binding.checkBox;
        // Forces a choice between the buttons, whose handlers are what advance the helper's check
        // sequence.
        setCancelable(false);
    }
}
