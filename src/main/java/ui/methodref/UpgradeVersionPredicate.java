/*
 * Predicate that casts its argument to UpgradeVersionInfo and returns
 * PmCheckUpgradeActivity.isVersionInfoValid for it, so that check can be passed wherever a
 * Predicate is expected.
 */
package ui.methodref;

import com.velrotia.app.monitor.ui.activity.PmCheckUpgradeActivity;
import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;

import java.util.function.Predicate;

/**
 * 用 PmCheckUpgradeActivity.isVersionInfoValid 判定升级版本信息的 Predicate
 */
public final class UpgradeVersionPredicate implements Predicate {
    public UpgradeVersionPredicate() {
    }

    @Override
    public final boolean test(Object upgradeInfo) {
        UpgradeVersionInfo info = (UpgradeVersionInfo) upgradeInfo;
        return PmCheckUpgradeActivity.isVersionInfoValid(info);
    }
}
