/*
 * Accepts signal groups that GunNumberStepValidator.isEditableBean judges editable, so streams can
 * filter on that test.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.SignalGroupBean;

import java.util.function.Predicate;

public final class SignalGroupFilterPredicate implements Predicate<SignalGroupBean> {
    @Override
    public boolean test(SignalGroupBean signalGroupBean) {
        return GunNumberStepValidator.isEditableBean(signalGroupBean);
    }
}
