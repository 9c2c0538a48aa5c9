/*
 * Converts each RennoRelBaseResponseBean element by delegating to
 * ElvomexRennoRelService.safeConvert, for use as an untyped RxJava map step with no state.
 */
package app.account.energy;

import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stateless; non-bean input throws ClassCastException.
 */
public final class RennoRelRoleMapper implements Function {
    public RennoRelRoleMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ElvomexRennoRelService.safeConvert((RennoRelBaseResponseBean) obj);
    }
}
