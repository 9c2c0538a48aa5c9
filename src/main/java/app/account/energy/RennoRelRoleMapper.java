package app.account.energy;

import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;

/**
 * Stateless, and both constructors are the same; non-bean input throws ClassCastException.
 */
public final class RennoRelRoleMapper implements rxfunctions.ThrowingFunction {
    public RennoRelRoleMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ElvomexRennoRelService.safeConvert((RennoRelBaseResponseBean) obj);
    }

    public RennoRelRoleMapper(int i) {}
}
