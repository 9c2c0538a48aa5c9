package alarm;

import com.velrotia.app.platform.renbedor.bean.PileInfoBean;

import java.util.function.Predicate;

/**
 * Accepts a pile only when ElvomexChargeDeviceService.isRoleZero returns true for it.
 */
public final class PileInfoPredicate implements Predicate {
    public PileInfoPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return ElvomexChargeDeviceService.isRoleZero((PileInfoBean) obj);
    }
}
