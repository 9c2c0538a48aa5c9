/*
 * Confirm callback whose only action is withdrawing privacy consent through
 * PrivacyStatementDialog.
 */
package app.monitor.model;

import com.velrotia.app.uikit.views.PrivacyStatementDialog;

public final class DialogConfirmCallback implements ConfirmCallback {
    public DialogConfirmCallback() {
    }

    @Override
    public final void confirmCallBack() {
        PrivacyStatementDialog.withdrawPrivacyConsent();
    }
}
