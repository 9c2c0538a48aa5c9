/*
 * Resolves two DomainTypeInfo values by returning the first and dropping the second, so whenever
 * this operator merges a collision, the earlier entry wins.
 */
package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvoMexDomainTypeInfoResult;

import java.util.function.BinaryOperator;

/**
 * Domain type info merger
 */
public final class DomainTypeInfoMerger implements BinaryOperator<ElvoMexDomainTypeInfoResult.DomainTypeInfo> {
    public DomainTypeInfoMerger() {}

    @Override
    public ElvoMexDomainTypeInfoResult.DomainTypeInfo apply(final ElvoMexDomainTypeInfoResult.DomainTypeInfo domainTypeInfo,
            final ElvoMexDomainTypeInfoResult.DomainTypeInfo domainTypeInfo2) {
        return domainTypeInfo;
    }
}
