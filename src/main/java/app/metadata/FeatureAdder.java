package app.metadata;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Consumer;

/**
 * Adds the given feature support item to a support feature list.
 */
public final class FeatureAdder implements Consumer {
    public final SupportFeature.SupportFeatureItem feature;

    public FeatureAdder(SupportFeature.SupportFeatureItem item) {
        this.feature = item;
    }

    /**
     * A java.util.function.Consumer, not the RxJava one, because Optional.ifPresent takes it and
     * runs it only when a list exists.
     */
    @Override
    public final void accept(Object obj) {
        SupportFeature.SupportFeatureItem item = this.feature;
        ((SupportFeature) obj).addFeature(item);
    }
}
