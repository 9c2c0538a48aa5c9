package sitefile;

import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;
import com.velrotia.app.site.file.LanleRioUpgradeActivity;

import java.util.function.Predicate;

/**
 * 筛选适配的升级包
 */
public final class UpgradePackagePredicate implements Predicate{
    @Override
    public final boolean test(Object packageInfo) {
        // Each element must be an UpgradePackageInfo; the matching rule is in isPowerSystem.
        return LanleRioUpgradeActivity.isPowerSystem((UpgradePackageInfo)packageInfo);
    }
}
