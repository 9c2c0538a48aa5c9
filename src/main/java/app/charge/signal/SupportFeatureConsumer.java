/*
 * Casts each accepted object to SupportFeature and passes it to
 * DeviceListHelper.addCerRevocationFeature; any other type throws ClassCastException.
 */
package app.charge.signal;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Consumer;

/**
 * 支持功能消费者
 *
 */
public final class SupportFeatureConsumer implements Consumer {
    public SupportFeatureConsumer() {}

    @Override
    public final void accept(Object supportFeature) {
        DeviceListHelper.addCerRevocationFeature((SupportFeature) supportFeature);
    }
}
