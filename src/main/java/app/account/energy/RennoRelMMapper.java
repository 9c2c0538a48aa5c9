package app.account.energy;

import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;

public final class RennoRelMMapper implements kj.o_2 {
    public RennoRelMMapper() {}

    /**
     * Input that is not a RennoRelBaseResponseBean throws ClassCastException here, not inside
     * safeConvertEight.
     */
    @Override
    public final Object apply(Object obj) {
        return ElvomexRennoRelService.safeConvert((RennoRelBaseResponseBean) obj);
    }

    public RennoRelMMapper(int ignored) {}
}
