package app.ota.upgrade;

import com.velrotia.app.uikit.bean.CheckBean;

import java.util.function.Predicate;

/**
 * Keeps the checked entries of a filter's choices.
 */
public final class CheckedBeanPredicate implements Predicate {
    public CheckedBeanPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return ((CheckBean) obj).isChecked();
    }
}
