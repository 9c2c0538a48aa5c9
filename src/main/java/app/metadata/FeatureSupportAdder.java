package app.metadata;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Consumer;

/**
 * Adds the given feature support item to a support feature list.
 */
public final class FeatureSupportAdder implements Consumer {
    public final SupportFeature.SupportFeatureItem feature;

    public FeatureSupportAdder(SupportFeature.SupportFeatureItem item) {
        this.feature = item;
    }

    /**
     * Same as FeatureAdder: a java.util Consumer, so Optional.ifPresent runs it only when the
     * support list exists.
     */
    @Override
    public final void accept(Object obj) {
        SupportFeature.SupportFeatureItem item = this.feature;
        ((SupportFeature) obj).addFeature(item);
    }
}
