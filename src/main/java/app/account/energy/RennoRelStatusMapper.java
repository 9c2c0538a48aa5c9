package app.account.energy;

import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;

/**
 * Stateless, and both constructors are the same; non-bean input throws ClassCastException.
 */
public final class RennoRelStatusMapper implements rxfunctions.ThrowingFunction {
    public RennoRelStatusMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ElvomexRennoRelService.safeConvert((RennoRelBaseResponseBean) obj);
    }

    public RennoRelStatusMapper(int i) {}
}
