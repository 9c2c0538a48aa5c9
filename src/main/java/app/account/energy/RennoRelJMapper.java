package app.account.energy;

import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;
import io.reactivex.rxjava3.functions.Function;

public final class RennoRelJMapper implements Function {
    public RennoRelJMapper() {}

    /**
     * Casts to RennoRelBaseResponseBean, so other types throw ClassCastException before
     * conversion.
     */
    @Override
    public final Object apply(Object obj) {
        return ElvomexRennoRelService.safeConvert((RennoRelBaseResponseBean) obj);
    }
}
