package app.charge.signal;

import app.signal.model.SignalDefinition;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Predicate;

/**
 * Same test as SignalMatchPredicate: keeps ChargeHostSignalInfo elements whose isMatch accepts the
 * stored signal definition.
 */
public final class SignalMatchFilter implements Predicate {
    public final SignalDefinition signalEnum;

    public SignalMatchFilter(SignalDefinition signalEnum) {
        this.signalEnum = signalEnum;
    }

    /**
     * Applies this predicate to the given argument.
     *
     * @param o the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    @Override
    public final boolean test(Object o) {
        SignalDefinition signalEnum = this.signalEnum;
        return ((ChargeHostSignalInfo) o).isMatch(signalEnum);
    }
}
