package app.configuration.adapter;

import com.velrotia.app.platform.cloud.bean.SignalDataGroupBean;

import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Wraps a single SignalDataGroupBean in a one-element stream for flatMap.
 */
public final class SignalGroupStreamFunction implements Function {
    public SignalGroupStreamFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return Stream.of((SignalDataGroupBean) obj);
    }
}
