/*
 * Adapts BinDeviceCheckHelper.isCheckResultReady to a raw Predicate, casting each element to
 * CheckDeviceResultBean.CheckEntryResult, so another element type fails the cast.
 */
package app.bin.helper;

import com.velrotia.app.platform.renbedor.bean.CheckDeviceResultBean;

import java.util.function.Predicate;

public final class CheckEntryResultPredicate implements Predicate {
    public CheckEntryResultPredicate() {
    }

    @Override
    public final boolean test(Object result) {
        return BinDeviceCheckHelper.isCheckResultReady((CheckDeviceResultBean.CheckEntryResult) result);
    }
}
