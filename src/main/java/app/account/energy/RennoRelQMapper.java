package app.account.energy;

import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;
import io.reactivex.rxjava3.functions.Function;

public final class RennoRelQMapper implements Function {
    public RennoRelQMapper() {}

    /**
     * Casts its input, so anything but a RennoRelBaseResponseBean throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return ElvomexRennoRelService.safeConvert((RennoRelBaseResponseBean) obj);
    }
}
