/*
 * java.util.function Consumer that hands each DomainTypeInfo it receives to
 * ElvomexSiteNodeService.markAsDomain, so it can be passed to forEach; it returns nothing and
 * keeps no state.
 */
package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvoMexDomainTypeInfoResult;

import java.util.function.Consumer;

public final class DomainTypeInfoConsumer2 implements Consumer<ElvoMexDomainTypeInfoResult.DomainTypeInfo>
{
    public DomainTypeInfoConsumer2() {}

    @Override
    public final void accept(ElvoMexDomainTypeInfoResult.DomainTypeInfo domainTypeInfo)
    {
        ElvomexSiteNodeService.markAsDomain(domainTypeInfo);
    }
}
