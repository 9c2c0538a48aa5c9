/*
 * Accepts signal groups for which GunNumberStepValidator.isEmptyOrInvalidBean returns true, usable
 * in stream filters and match calls.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.SignalGroupBean;

import java.util.function.Predicate;

public final class SignalGroupPredicate implements Predicate<SignalGroupBean> {
    @Override
    public boolean test(SignalGroupBean signalGroupBean) {
        return GunNumberStepValidator.isEmptyOrInvalidBean(signalGroupBean);
    }
}
