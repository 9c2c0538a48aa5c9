package app.configuration.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog2.EditTextDialog;

import java.util.Optional;

/**
 * Dialog with SECURE_FLAG
 */
public class SecureDialog extends EditTextDialog {
    public CharSequence title2;

    /**
     * Sets the secure flag to prevent screenshots and recording of the dialog's window.
     *
     * @param window The dialog's window.
     */
    public static void applySecureFlag(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Factory method to create a new instance of SecureDialog.
     *
     * @param title The title to display on the dialog.
     * @return A new instance of SecureDialog.
     */
    public static SecureDialog newInstance(CharSequence title) {
        SecureDialog editTextDialog = new SecureDialog();
        editTextDialog.title2 = title;
        return editTextDialog;
    }

    @Override
    public CharSequence getTitle() {
        return title2;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so the flag is set on its window
        // before the content is inflated. The flag is not cleared here and stays for the life of
        // this dialog's window.
        Optional.ofNullable(getDialog()).map(Dialog::getWindow).ifPresent(SecureDialog::applySecureFlag);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
