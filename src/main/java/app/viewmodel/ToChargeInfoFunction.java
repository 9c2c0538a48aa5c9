package app.viewmodel;

import app.opensite.OpenSiteService;

/**
 * Maps an OpenSiteService to checkOpenSiteStatus. The int constructor argument is ignored.
 */
public final class ToChargeInfoFunction implements kj.o_2 {
    public ToChargeInfoFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((OpenSiteService) obj).checkOpenSiteStatus();
    }

    public ToChargeInfoFunction(int i) {
    }
}
