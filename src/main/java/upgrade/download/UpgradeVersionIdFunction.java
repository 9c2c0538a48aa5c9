/*
 * Maps each UpgradeVersion to its id so RxJava distinct treats records sharing an id as
 * duplicates.
 */
package upgrade.download;

import com.velrotia.comp.houp.entity.UpgradeVersion;

import io.reactivex.rxjava3.functions.Function;

/**
 * 版本id映射关系
 */
public final class UpgradeVersionIdFunction implements Function {
    @Override
    public final Object apply(Object upgradeVersion) {
        return ((UpgradeVersion) upgradeVersion).getId();
    }
}
