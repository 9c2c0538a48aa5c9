/*
 * Adapts ElvomexSiteNodeService.formatTypeName to a raw Function, casting each input to
 * DomainTypeInfo, so any other input type throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvoMexDomainTypeInfoResult;

import java.util.function.Function;

/**
 * 域类型信息映射
 *
 */
public final class DomainTypeInfoMapper implements Function {
    @Override
    public final Object apply(final Object domain) {
        return ElvomexSiteNodeService.formatTypeName((ElvoMexDomainTypeInfoResult.DomainTypeInfo) domain);
    }
}
