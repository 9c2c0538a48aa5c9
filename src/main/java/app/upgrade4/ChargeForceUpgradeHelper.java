package app.upgrade4;

import app.log.AppLogger;
import app.upgrade3.ChargeUpgradeChecker;

import com.velrotia.app.login.data.bean.FileConstants;

/**
 * Forced upgrade process auxiliary class
 */
public class ChargeForceUpgradeHelper {
    public static final String TAG = "ChargeForceUpgradeHelper";

    public static volatile ChargeForceUpgradeHelper instance;

    public ChargeForceUpgradeHelper() {
    }

    /**
     * Get singleton instance
     *
     * @return ChargeForceUpgradeHelper single instance
     */
    public static ChargeForceUpgradeHelper getInstance() {
        // Created on first use; the helper holds no fields, so every instance behaves the same.
        if (instance == null) {
            instance = new ChargeForceUpgradeHelper();
        }
        return instance;
    }

    /**
     * Check whether a forced upgrade is required
     *
     * @param pageNumber value to be checked
     * @return charge upgrade type
     */
    public int checkForceUpgrade(String pageNumber) {
        // A new checker is made on each call, and the upgrade package list is fetched again each
        // time. The returned type is logged and passed through unchanged.
        int upgradeType = new ChargeUpgradeChecker()
                .handleChargeUpgrade(pageNumber, FileConstants.getUpgradePackageList());
        AppLogger.info(TAG, "checkForceUpgrade, charge upgradeType: " + upgradeType);
        return upgradeType;
    }
}
