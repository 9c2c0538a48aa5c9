/*
 * Stateless RxJava Function that casts its input to OpenSiteService and returns its open-site
 * status check.
 */
package app.viewmodel;

import app.opensite.OpenSiteService;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps an OpenSiteService to checkOpenSiteStatus.
 */
public final class ToChargeInfoFunction implements Function {
    public ToChargeInfoFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((OpenSiteService) obj).checkOpenSiteStatus();
    }
}
