/*
 * Consumer that hands each SupportFeature to HttpDeviceParseUtil.setIpdFeatureFlag and returns
 * nothing, so any effect lies in that call.
 */
package app.synerel.util;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Consumer;

public final class SupportFeatureConsumer implements Consumer<SupportFeature> {
    @Override
    public final void accept(SupportFeature feature) {
        HttpDeviceParseUtil.setIpdFeatureFlag(feature);
    }
}
