package callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;

import app.dialog2.ViewDialogFragment;
import app.edittext.style.EditTextStyle;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.edittext.DPEditText;

/**
 * What a page that edits a signal's text value offers its edit dialog: the value shown, the length
 * allowed, the input once made, a scan for the value, and the write on confirm.
 *
 * @param <T> the edited signal
 */
public interface SignalEditCallback<T> {
    /**
     * Request code of the scan that startScan opens.
     */
    int SCAN_REQUEST_CODE = 100;

    String getDisplayValue(T signal);

    int getMaxInputLength(T signal);

    void onEditTextCreated(DPEditText editText);

    void setInputText(String text);

    void onEditConfirmed(T signal);

    void startScan();

    /**
     * The edit dialog: an input holding the signal's value, with a scan icon, and cancel and
     * confirm buttons; confirm writes through onEditConfirmed.
     */
    default ViewDialogFragment createEditDialog(Context context, T signal) {
        View inputView = LayoutInflater.from(context).inflate(R.layout.dp_input_dialog_content, null);
        DPEditText editText = inputView.findViewById(R.id.etContent);
        editText.setBgStyle(EditTextStyle.LINEAR);
        editText.setEndIcon(R.drawable.uikit_ic_scan, v -> startScan());
        editText.getEditText().setText(getDisplayValue(signal));
        editText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxInputLength(signal))});
        onEditTextCreated(editText);
        ViewDialogFragment dialog = ViewDialogFragment.newInstance(inputView, context.getString(R.string.cfg_qrcode));
        dialog.buttonSetting(buttons -> {
            buttons.appendFlatButton(2, Kits.getString(R.string.uikit_cancel), v -> dialog.dismiss());
            buttons.appendBottomRightButton(2, Kits.getString(R.string.uikit_dialog_confirm), v -> {
                dialog.dismiss();
                onEditConfirmed(signal);
            });
        });
        return dialog;
    }

    /**
     * Puts the scanned text into the input; other results are ignored.
     */
    default void handleScanResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SCAN_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null
                && data.getStringExtra("scan_result") != null) {
            setInputText(data.getStringExtra("scan_result"));
        }
    }
}
