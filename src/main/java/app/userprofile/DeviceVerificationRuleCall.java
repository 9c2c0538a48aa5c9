/*
 * A mapping step that takes the cloud service and returns its getPushToken call as the next
 * source.
 */
package app.userprofile;

import cloud.CloudService;

import io.reactivex.rxjava3.functions.Function;

public final class DeviceVerificationRuleCall implements Function {
    public DeviceVerificationRuleCall() {}

    @Override
    public final Object apply(Object obj) {
        return ((CloudService) obj).getPushToken();
    }
}
