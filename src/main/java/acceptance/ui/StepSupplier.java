/*
 * Supplier that returns SoundLightCameraFragment.createEmptyItem() on every call.
 */
package acceptance.ui;

import java.util.function.Supplier;

/**
 * Supplier，通过SoundLightCameraFragment创建空的item
 *
 */
public final class StepSupplier implements Supplier {
    public StepSupplier() {
    }

    @Override
    public final Object get() {
        return SoundLightCameraFragment.createEmptyItem();
    }
}
