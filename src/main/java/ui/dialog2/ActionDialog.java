/*
 * Single-button dialog on TextContentDialog with a title, a message body and one action button. It
 * is built either from DialogParams, whose style value becomes the message gravity, or from
 * explicit title, message, button text and listener, which leave gravity at -1 so the layout
 * default stays. inflateContent adds the message below the parent's content and inflateButton adds
 * the button; a tap dismisses the dialog before running the optional listener.
 */
package ui.dialog2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.site.databinding.DialogButtonBinding;

import upgrade2.DialogParams;

import app.databinding.ConfirmDialogContentBinding;

import app.dialog2.TextContentDialog;

public class ActionDialog extends TextContentDialog {
    public final String title3;
    public final CharSequence content2;
    public final String buttonText;
    public final View.OnClickListener clickListener;
    /**
     * -1 means no explicit gravity; any other value is applied to the message text view in
     * inflateContent.
     */
    public int gravity = -1;

    public ActionDialog(DialogParams builder) {
        this.title3 = builder.getTitle();
        this.content2 = builder.getMessage();
        this.buttonText = builder.getRightText();
        this.clickListener = builder.getRightListener();
        this.gravity = builder.getStyle();
    }

    public ActionDialog(String title, CharSequence message, String buttonText,
        View.OnClickListener buttonClickListener) {
        this.title3 = title;
        this.content2 = message;
        this.buttonText = buttonText;
        this.clickListener = buttonClickListener;
    }

    @Override
    public CharSequence getTitle() {
        return title3;
    }

    @Override
    public void inflateButton(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogButtonBinding binding = DialogButtonBinding.inflate(inflater, container, true);
        binding.button.setText(buttonText);
        binding.button.setOnClickListener(this::onButtonClick);
    }

    @Override
    public void inflateContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The parent inflates its content first; the message binding is then added to the same
        // container.
        super.inflateContent(inflater, container, savedInstanceState);
        ConfirmDialogContentBinding binding =
                ConfirmDialogContentBinding.inflateIntoGroup(inflater, container, true);
        binding.textView.setText(content2);
        // Line count is only known after layout, so the check is posted and runs after the gravity
        // set below; a multi-line message therefore ends start-aligned even when a gravity was
        // given.
        binding.textView.post(() -> alignTextStart(binding));
        if (gravity != -1) {
            binding.textView.setGravity(gravity);
        }
    }

    public final void onButtonClick(View v) {
        // Dismissal comes first and always happens; the listener is optional.
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Single-line text keeps whatever gravity it had; three lines, for example, switch it to
     * START.
     */
    public static void alignTextStart(ConfirmDialogContentBinding binding) {
        if (binding.textView.getLineCount() > 1) {
            binding.textView.setGravity(Gravity.START);
        }
    }
}
