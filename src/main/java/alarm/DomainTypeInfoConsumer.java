/*
 * Consumer that casts each element to ElvoMexDomainTypeInfoResult.DomainTypeInfo and passes it to
 * ElvomexSiteNodeService.markAsDevice. It returns nothing, so its whole effect comes from that
 * call.
 */
package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvoMexDomainTypeInfoResult;

import java.util.function.Consumer;

/**
 * 处理域类型信息
 *
 */
public final class DomainTypeInfoConsumer implements Consumer {
    public DomainTypeInfoConsumer() {}

    @Override
    public final void accept(Object domainTypeInfo) {
        ElvomexSiteNodeService.markAsDevice((ElvoMexDomainTypeInfoResult.DomainTypeInfo) domainTypeInfo);
    }
}
