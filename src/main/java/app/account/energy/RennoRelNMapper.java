package app.account.energy;

import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;
import io.reactivex.rxjava3.functions.Function;

public final class RennoRelNMapper implements Function {
    public RennoRelNMapper() {}

    /**
     * Casts to RennoRelBaseResponseBean, so other types throw ClassCastException before
     * conversion.
     */
    @Override
    public final Object apply(Object obj) {
        return ElvomexRennoRelService.safeConvert((RennoRelBaseResponseBean) obj);
    }
}
