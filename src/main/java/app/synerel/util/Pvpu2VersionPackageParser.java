package app.synerel.util;

import rxfunction.ThrowingFunction;

/**
 * Parses the raw string with HttpDeviceParseUtil.parsePvpu2VersionPackage. Anything it throws
 * propagates.
 */
public final class Pvpu2VersionPackageParser implements ThrowingFunction<String, Object> {
    @Override
    public final Object apply(String value) throws Throwable {
        return HttpDeviceParseUtil.parsePvpu2VersionPackage(value);
    }
}
