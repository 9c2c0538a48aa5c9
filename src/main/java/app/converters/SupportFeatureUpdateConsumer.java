/*
 * Consumer that casts each input to SupportFeature and hands it to
 * LiveHttpsUserService.enableEnergyAggregationFeature. It produces no result.
 */
package app.converters;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Consumer;

public final class SupportFeatureUpdateConsumer implements Consumer {
    public SupportFeatureUpdateConsumer() {}

    @Override
    public final void accept(Object obj) {
        LiveHttpsUserService.enableEnergyAggregationFeature((SupportFeature) obj);
    }
}
