package app.upgrade2;

import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;

import java.util.function.Predicate;

/**
 * Predicate keeping firmware items in DOWNING state; it reads the item's state, so it must run
 * after NonNullFilter.
 */
public final class DowningFilter implements Predicate<FirmWareInfoBean.DataBean> {
    @Override
    public boolean test(FirmWareInfoBean.DataBean bean) {
        return DownUpgradeAdapter.isDowning(bean);
    }
}
