package app.charge.signal;

import com.velrotia.app.platform.renbedor.bean.ChargeRecordNewBean;

import java.util.function.Function;

/**
 * Raw Function that returns a ChargeRecordNewBean's start time as Object, so callers must cast the
 * result.
 */
public final class StartTimeMapper implements Function {
    /**
     * Applies this function to the given argument.
     *
     * @param o the function argument
     * @return the function result
     */
    @Override
    public final Object apply(Object o) {
        return ((ChargeRecordNewBean) o).getStartTime();
    }
}
