/*
 * Maps one LinkedHashMap row to the result of LiveBinConfigService.readOpenSiteStatus, for use in
 * stream or Optional chains.
 */
package app.charger3;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class LinkedMapConverter2 implements Function {
    public LinkedMapConverter2() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiveBinConfigService.readOpenSiteStatus((LinkedHashMap) obj);
    }
}
