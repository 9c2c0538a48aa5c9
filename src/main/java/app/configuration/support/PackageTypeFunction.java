/*
 * Raw Function mapping an UpgradeVersion, cast from its input, to its package type.
 */
package app.configuration.support;

import com.velrotia.comp.houp.entity.UpgradeVersion;

import java.util.function.Function;

public final class PackageTypeFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((UpgradeVersion) obj).getPackageType();
    }
}
