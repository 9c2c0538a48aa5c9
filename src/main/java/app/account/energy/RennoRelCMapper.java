package app.account.energy;

import com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel.RennoRelBaseResponseBean;

public final class RennoRelCMapper implements kj.o_2 {
    public RennoRelCMapper() {}

    /**
     * Casts to RennoRelBaseResponseBean, so other types throw ClassCastException before
     * conversion.
     */
    @Override
    public final Object apply(Object obj) {
        return ElvomexRennoRelService.safeConvert((RennoRelBaseResponseBean) obj);
    }

    public RennoRelCMapper(int ignored) {}
}
