package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;

import io.reactivex.rxjava3.functions.Function;

/**
 * Uni account response mapper
 */
public final class RennoRelResponseMapper implements Function {
    public RennoRelResponseMapper() {}

    /**
     * Casts to RennoRelBaseResponseBean and returns whatever
     * ElvomexSiteNodeService.resourcesToSource builds from it.
     */
    @Override
    public Object apply(Object bean) throws Throwable {
        return ElvomexSiteNodeService.resourcesToSource((RennoRelBaseResponseBean) bean);
    }
}
