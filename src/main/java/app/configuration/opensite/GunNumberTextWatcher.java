/*
 * Copies the input dialog's text into the fragment's inputNumber and inputValid fields, which the
 * dialog's confirm button reads. While the number is out of range, it shows the range rule as an
 * error.
 */
package app.configuration.opensite;

import android.text.Editable;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.jalrevia.edittext.DPEditText;

public class GunNumberTextWatcher extends DefaultTextWatcher {

    private final SetupGunNumberFragment fragment;

    private final DPEditText inputText;

    public GunNumberTextWatcher(SetupGunNumberFragment fragment, DPEditText editText) {
        this.fragment = fragment;
        this.inputText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        fragment.inputNumber = s.toString();
        int inputGunNumber = StringUtils.strToInt(fragment.inputNumber, 0);
        // A leading zero is stripped by rewriting the text, so "07" becomes "7". setText fires
        // this watcher again with the new text, so returning here leaves validation to that second
        // pass. A lone "0" is kept as typed.
        if (fragment.inputNumber.startsWith("0") && fragment.inputNumber.length() > 1) {
            inputText.getEditText().setText(String.valueOf(inputGunNumber));
            inputText.getEditText().setSelection(String.valueOf(inputGunNumber).length());
            return;
        }
        fragment.inputValid = fragment.getGunViewModel().isGunNumberValid(inputGunNumber, fragment.gunCount);
        inputText.setError(fragment.inputValid ? "" : fragment.getInputRuleMessage());
    }
}
