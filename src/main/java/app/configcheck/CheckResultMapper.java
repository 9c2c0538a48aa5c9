/*
 * RxJava mapping function that casts its input to OpenSiteService and returns the result of
 * CheckDeviceViewModel.startSelfCheck for it.
 */
package app.configcheck;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

public final class CheckResultMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
                return CheckDeviceViewModel.startSelfCheck((OpenSiteService) obj);}


    public CheckResultMapper() {
    }
}
