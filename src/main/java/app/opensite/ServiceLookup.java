/*
 * Wraps OpenSiteService.lookupService as a java.util.function.Function for queryGuideConfig's
 * Optional map call.
 */
package app.opensite;

import app.connect.ServiceConnector;

import java.util.function.Function;

public final class ServiceLookup implements Function {
    @Override
    public final Object apply(Object connector) {
        return OpenSiteService.lookupService((ServiceConnector) connector);
    }
}
