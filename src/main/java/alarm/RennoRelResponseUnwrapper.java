package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;

import io.reactivex.rxjava3.functions.Function;

public final class RennoRelResponseUnwrapper implements Function {
    public RennoRelResponseUnwrapper() {}

    @Override
    public Object apply(Object t) throws Throwable {
        // Converts a unified-account response bean through resourcePathsToSource. Input of any other
        // type fails the cast.
        return ElvomexSiteNodeService.resourcePathsToSource((RennoRelBaseResponseBean) t);
    }
}
