package app.synerel.util;

import rxfunction.ThrowingFunction;

/**
 * Parses the raw string with HttpDeviceParseUtil.parseNatRouterInfo. Anything it throws
 * propagates.
 */
public final class NatRouterInfoParser implements ThrowingFunction<String, Object> {
    @Override
    public final Object apply(String value) throws Throwable {
        return HttpDeviceParseUtil.parseNatRouterInfo(value);
    }
}
