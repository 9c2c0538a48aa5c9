package app.charge.signal;

import com.velrotia.app.platform.renbedor.bean.MonthChargeRecordBean;

import java.util.function.Consumer;

/**
 * Raw Consumer that hands each MonthChargeRecordBean to sortChargingRecordsDesc, one element per call.
 */
public final class MonthRecordSink implements Consumer {
    /**
     * Performs this operation on the given argument.
     *
     * @param o the input argument
     */
    @Override
    public final void accept(Object o) {
        ChargerRecordParsingHelper.sortChargingRecordsDesc((MonthChargeRecordBean) o);
    }
}
