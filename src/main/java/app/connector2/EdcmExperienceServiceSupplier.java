/*
 * Builds a new ExperienceServiceConnector on each get() call; ServiceRegistry registers this
 * supplier for SystemType.EDCM_EXPERIENCE.
 */
package app.connector2;

import java.util.function.Supplier;

import app.account.api.ExperienceServiceConnector;
import app.connect.ServiceConnector;

/**
 * 提供edcm体验
 *
 */
public final class EdcmExperienceServiceSupplier implements Supplier<ServiceConnector> {
    @Override
    public ServiceConnector get() {
        return new ExperienceServiceConnector();
    }
}
