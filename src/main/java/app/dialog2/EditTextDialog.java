/*
 * Dialog whose content is a single edit text. ofTitle sets the title, and setConfigurator
 * optionally supplies a function that customizes the field. inflateContent applies the linear
 * background style and then passes the field to that function. The function's return value is
 * ignored, so it must change the given field in place.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.jalrevia.edittext.DPEditText;

import java.util.function.Function;

import app.databinding.InputDialogContentBinding;
import app.edittext.style.EditTextStyle;

public class EditTextDialog extends BaseDialogFragment2 {
    public CharSequence title;
    public Function<DPEditText, DPEditText> configurator;

    public static EditTextDialog ofTitle(CharSequence title) {
        EditTextDialog dialog = new EditTextDialog();
        dialog.title = title;
        return dialog;
    }

    public EditTextDialog setConfigurator(Function<DPEditText, DPEditText> dpEditTextDPEditTextFunction) {
        this.configurator = dpEditTextDPEditTextFunction;
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public void inflateContent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        InputDialogContentBinding inputDialogContentBinding = InputDialogContentBinding.inflateInGroup(layoutInflater, viewGroup, true);
        // The style is set before the configurator runs, so the configurator can override it.
        inputDialogContentBinding.editText.setBgStyle(EditTextStyle.LINEAR);
        if (configurator != null) {
            configurator.apply(inputDialogContentBinding.editText);
        }
    }
}
