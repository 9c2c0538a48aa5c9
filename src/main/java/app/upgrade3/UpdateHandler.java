/*
 * Turns each message code that UpgradeChecker posts into a UI action on that same checker. The
 * handler runs on the looper passed in, which the checker sets to the main looper, so checker
 * threads can have dialogs, toasts and callbacks run on the UI thread by posting a code here
 * instead of calling them directly.
 */
package app.upgrade3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.log.AppLogger;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.uikit.util.DialogHelper;

public class UpdateHandler extends Handler {
    /**
     * The checker whose fields (isAutoCheck, upgradeDialog) this handler reads and whose methods
     * it calls; each checker builds its own handler.
     */
    private final UpgradeChecker upgradeChecker;

    public UpdateHandler(UpgradeChecker upgradeChecker, Looper looper) {
        super(looper);
        this.upgradeChecker = upgradeChecker;
    }

    /**
     * Used as the confirm action of the no-network dialog below; it only logs, so pressing the
     * button just closes the uncancelable dialog.
     */
    public static void handleNetworkNoConnect() {
        logNetworkNoConnect();
    }

    public static void logNetworkNoConnect() {
        AppLogger.info(UpgradeChecker.TAG, "handleMessage, MSG_NETWORK_NOCONNECT click");
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        AppLogger.info(UpgradeChecker.TAG, "myHandler msg.what:" + msg.what);
        switch (msg.what) {
            case UpgradeChecker.MSG_NETWORK_NOCONNECT:
                // The loading dialog is closed first so it does not stay open behind the
                // uncancelable notice; showDialogSafely then skips the notice if a fragment with
                // the same tag is already added.
                upgradeChecker.dismissProgressDialog();
                upgradeChecker.showDialogSafely(DialogHelper.createUncancelableDialogWithExtra("",
                    Kits.getString(R.string.login_check_network_tips), Kits.getString("R.string.fus_sure"),
                    UpdateHandler::handleNetworkNoConnect), UpgradeChecker.TAG);
                break;
            case UpgradeChecker.MSG_GET_VERSION_INFO_WIFI:
                upgradeChecker.handleWifiMessage(msg);
                break;
            case UpgradeChecker.MSG_CHECK_UPDATE:
                upgradeChecker.handleCheckResult();
                break;
            case UpgradeChecker.MSG_CERT_REVOKED:
                // Certificate toasts appear for manual checks only; automatic checks stay silent.
                if (!upgradeChecker.isAutoCheck) {
                    ToastUtils.show(Kits.getString(R.string.login_certificate_is_revoked));
                }
                break;
            case UpgradeChecker.MSG_CERT_INVALID:
                if (!upgradeChecker.isAutoCheck) {
                    ToastUtils.show(Kits.getString(R.string.login_cer_is_invalid));
                }
                break;
            case UpgradeChecker.MSG_TIMEOUT_IDENTIFY:
                upgradeChecker.handleTimeout();
                break;
            case UpgradeChecker.MSG_LOCAL_CHECK:
                upgradeChecker.handleWifiLinkState();
                break;
            case UpgradeChecker.MSG_SHOW_UPGRADE:
                // The dialog is shown first, and then the link state is reported to the callback,
                // in that order within one message.
                upgradeChecker.showUpgradeDialog();
                upgradeChecker.handleWifiLinkState();
                break;
            case UpgradeChecker.MSG_CLOSE_UPGRADE_DIALOG:
                upgradeChecker.upgradeDialog.dismiss();
                // Dropping the reference makes later dismissUpgradeDialog calls stop at their null
                // check instead of posting again.
                upgradeChecker.upgradeDialog = null;
                break;
            default: break;
        }
    }
}
