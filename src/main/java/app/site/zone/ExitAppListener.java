/*
 * Privacy dialog dismiss callback that exits the whole app through BaseApp.exitAPP when the dialog
 * goes away.
 */
package app.site.zone;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.uikit.helper.PrivacyDialogHelper;

public final class ExitAppListener implements PrivacyDialogHelper.DismissCallback {
    public ExitAppListener() {}

    @Override
    public final void onDismiss() {
        BaseApp.exitAPP();
    }
}
