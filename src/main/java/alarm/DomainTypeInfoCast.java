/*
 * Casts any object to DomainTypeInfo to give an untyped element a typed form; null passes through
 * and any other type throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvoMexDomainTypeInfoResult;

import java.util.function.Function;

/**
 * Domain type info cast
 */
public final class DomainTypeInfoCast implements Function<Object, ElvoMexDomainTypeInfoResult.DomainTypeInfo> {
    public DomainTypeInfoCast() {}

    @Override
    public ElvoMexDomainTypeInfoResult.DomainTypeInfo apply(Object obj) {
        return (ElvoMexDomainTypeInfoResult.DomainTypeInfo) obj;
    }
}
