package upgrade.download;

import com.velrotia.comp.houp.entity.UpgradeVersion;

import kj.o_2;

/**
 * 版本id映射关系
 */
public final class UpgradeVersionIdFunction implements o_2 {
    /**
     * Maps each UpgradeVersion to its id; other input types fail the cast.
     */
    @Override
    public final Object apply(Object upgradeVersion) {
        return ((UpgradeVersion) upgradeVersion).getId();
    }
}
