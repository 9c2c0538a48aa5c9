package app.charge.signal;

import com.velrotia.app.platform.renbedor.bean.MonthChargeRecordBean;

import java.util.function.Function;

/**
 * Raw Function that returns a MonthChargeRecordBean's month index as Object, so callers must cast
 * the result.
 */
public final class MonthIndexMapper implements Function {
    /**
     * Applies this function to the given argument.
     *
     * @param o the function argument
     * @return the function result
     */
    @Override
    public final Object apply(Object o) {
        return ((MonthChargeRecordBean) o).getMonthIndex();
    }
}
