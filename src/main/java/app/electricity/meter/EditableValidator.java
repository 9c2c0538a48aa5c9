/*
 * Validator for the config dialog's text field that returns
 * ElectricityMeterManageFragment.isInvalidIp for the entered text unchanged.
 */
package app.electricity.meter;

import android.text.Editable;

import app.configdialog.ConfigInformationDialog;

import com.velrotia.app.configuration.elemeterconfig.ElectricityMeterManageFragment;

public final class EditableValidator implements ConfigInformationDialog.ConfigInfoValidator {
    @Override
    public boolean validate(Editable text) {
        return ElectricityMeterManageFragment.isInvalidIp(text);
    }
}
