/*
 * Holds the list of beans to submit and, in a flatMap, turns the resolved CloudService into its
 * submitDevicePorts request for that list.
 */
package app.configuration.deviceport;

import cloud.CloudService;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class DevicePortSubmitFunction implements Function {
    public final List submitList;

    @Override
    public final Object apply(Object obj) {
        return ((CloudService) obj).submitDevicePorts(this.submitList);
    }

    public DevicePortSubmitFunction(List submitList) {
        this.submitList = submitList;
    }
}
