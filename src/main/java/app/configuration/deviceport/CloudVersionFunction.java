/*
 * Lets flatMap chain the CloudService getVersion() request after the service lookup completes.
 */
package app.configuration.deviceport;

import cloud.CloudService;

import io.reactivex.rxjava3.functions.Function;

public final class CloudVersionFunction implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((CloudService) obj).getVersion();
    }
}
