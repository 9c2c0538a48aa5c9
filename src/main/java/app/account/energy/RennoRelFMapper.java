package app.account.energy;

import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;
import io.reactivex.rxjava3.functions.Function;

public final class RennoRelFMapper implements Function {
    public RennoRelFMapper() {}

    /**
     * Input that is not a RennoRelBaseResponseBean throws ClassCastException here, not inside
     * safeConvertThree.
     */
    @Override
    public final Object apply(Object obj) {
        return ElvomexRennoRelService.safeConvert((RennoRelBaseResponseBean) obj);
    }
}
