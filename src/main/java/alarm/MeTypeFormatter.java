package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvoMexDomainTypeInfoResult;

import java.util.function.Function;

/**
 * Domain type info mapper
 */
public final class MeTypeFormatter implements Function<ElvoMexDomainTypeInfoResult.DomainTypeInfo, Object> {
    public MeTypeFormatter() {}

    /**
     * Maps each entry to what ElvomexSiteNodeService.formatMeType returns. DomainTypeFilter screens
     * entries with hasMeType.
     */
    @Override
    public Object apply(ElvoMexDomainTypeInfoResult.DomainTypeInfo domainTypeInfo) {
        return ElvomexSiteNodeService.formatMeType(domainTypeInfo);
    }
}
