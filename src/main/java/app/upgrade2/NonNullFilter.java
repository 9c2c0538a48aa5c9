package app.upgrade2;

import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Predicate that drops null firmware items, so later filters in DownUpgradeAdapter streams can
 * read an item's state without a null check.
 */
public final class NonNullFilter implements Predicate<FirmWareInfoBean.DataBean> {
    @Override
    public boolean test(FirmWareInfoBean.DataBean bean) {
        return Objects.nonNull(bean);
    }
}
