package app.charge.signal;

import com.velrotia.app.platform.renbedor.bean.MonthChargeRecordBean;

import java.util.function.Consumer;

/**
 * Raw Consumer that passes each MonthChargeRecordBean to logMonthRecord; elements of other types
 * fail the cast.
 */
public final class MonthRecordConsumer implements Consumer {
    /**
     * Performs this operation on the given argument.
     *
     * @param o the input argument
     */
    @Override
    public final void accept(Object o) {
        ChargerRecordParsingHelper.logMonthRecord((MonthChargeRecordBean) o);
    }
}
