/*
 * RxJava function that casts its input to OpenSiteService and returns the result of that service's
 * device-type query.
 */
package app.opensite2;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

public final class DeviceInfoQuery implements Function {
    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        return ((OpenSiteService) obj).queryDeviceTypes();
    }
}
