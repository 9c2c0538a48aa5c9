package app.account.energy;

import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;
import io.reactivex.rxjava3.functions.Function;

public final class RennoRelLMapper implements Function {
    public RennoRelLMapper() {}

    /**
     * Input that is not a RennoRelBaseResponseBean throws ClassCastException here, not inside
     * safeConvertSeven.
     */
    @Override
    public final Object apply(Object obj) {
        return ElvomexRennoRelService.safeConvert((RennoRelBaseResponseBean) obj);
    }
}
