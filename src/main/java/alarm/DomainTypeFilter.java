package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvoMexDomainTypeInfoResult;

import java.util.function.Predicate;

/**
 * Domain type filter
 */
public final class DomainTypeFilter implements Predicate<ElvoMexDomainTypeInfoResult.DomainTypeInfo> {
    public DomainTypeFilter() {}

    /**
     * Keeps only entries for which ElvomexSiteNodeService.hasMeType returns true; the filter itself
     * holds no state.
     */
    @Override
    public boolean test(ElvoMexDomainTypeInfoResult.DomainTypeInfo domainTypeInfo) {
        return ElvomexSiteNodeService.hasMeType(domainTypeInfo);
    }
}
