package app.upgrade2;

import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;

import java.util.function.Predicate;

/**
 * Predicate keeping items in INIT, PREPARE or PAUSE through DownUpgradeAdapter.isPending; it reads
 * the item's state, so it must run after NonNullFilter.
 */
public final class PendingFilter implements Predicate<FirmWareInfoBean.DataBean> {
    @Override
    public boolean test(FirmWareInfoBean.DataBean bean) {
        return DownUpgradeAdapter.isPending(bean);
    }
}
