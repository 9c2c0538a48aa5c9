/*
 * Consumer that casts each input to SupportFeature and passes it to
 * LiveHttpsUserService.enableDevicePortFeature. It returns nothing.
 */
package app.converters;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Consumer;

public final class SupportFeatureConsumer implements Consumer {
    public SupportFeatureConsumer() {}

    @Override
    public final void accept(Object obj) {
        LiveHttpsUserService.enableDevicePortFeature((SupportFeature) obj);
    }
}
