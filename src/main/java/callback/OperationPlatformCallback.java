package callback;

import app.dialog2.BaseDialogFragment2;

/**
 * What the operation-platform and charging-gun setting pages offer the rows and dialogs they
 * hold: writing a signal or setting, a changed enum value, and showing a dialog over the page.
 * Each page overrides the calls it serves, under the names it gives them; the others do nothing.
 */
public interface OperationPlatformCallback {
    default void setSignal(String signalId, String value) {
    }

    default void onSignalValueChanged(String title, String enumId) {
    }

    default void showDialog(BaseDialogFragment2 dialog) {
    }

    default void showSignalDialog(BaseDialogFragment2 dialog) {
    }

    default void updateSettingValue(String key, String value) {
    }

    default void showDialogFragment(BaseDialogFragment2 dialog) {
    }
}
