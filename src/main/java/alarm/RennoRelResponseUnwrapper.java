package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;

import kj.o_2;

public final class RennoRelResponseUnwrapper implements o_2 {
    public RennoRelResponseUnwrapper() {}

    @Override
    public Object apply(Object t) throws Throwable {
        // Converts a unified-account response bean through resourcePathsToSource. Input of any other
        // type fails the cast.
        return ElvomexSiteNodeService.resourcePathsToSource((RennoRelBaseResponseBean) t);
    }

    public RennoRelResponseUnwrapper(int i) {}
}
