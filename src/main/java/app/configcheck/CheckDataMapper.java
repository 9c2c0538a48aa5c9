/*
 * RxJava mapping function that casts its input to OpenSiteService and returns whatever
 * CheckDeviceViewModel.fetchSelfCheckStatus produces for it.
 */
package app.configcheck;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

public final class CheckDataMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
                return CheckDeviceViewModel.fetchSelfCheckStatus((OpenSiteService) obj);}


    public CheckDataMapper() {
    }
}
