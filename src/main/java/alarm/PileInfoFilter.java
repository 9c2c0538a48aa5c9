/*
 * java.util.function Predicate over PileInfoBean that leaves the whole decision to
 * ElvomexChargeDeviceService.isRoleOne and adds no checks of its own.
 */
package alarm;

import com.velrotia.app.platform.renbedor.bean.PileInfoBean;

import java.util.function.Predicate;

public final class PileInfoFilter implements Predicate<PileInfoBean> {
    public PileInfoFilter() {}

    /**
     * Keeps only piles for which ElvomexChargeDeviceService.isRoleOne returns true.
     */
    @Override
    public final boolean test(PileInfoBean t) {
        return ElvomexChargeDeviceService.isRoleOne(t);
    }
}
