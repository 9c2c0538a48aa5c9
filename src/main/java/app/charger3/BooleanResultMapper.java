package app.charger3;

import functions.ThrowingFunction;

public final class BooleanResultMapper implements ThrowingFunction {
    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a Boolean; a null passes the cast unchanged.
        return LiveBinConfigService.toOpenSiteResponse((Boolean) obj);
    }
}
