/*
 * Passes only non-null TaskBean elements, so listTasksForParent never calls getName on a null
 * entry while grouping.
 */
package app.commissioning;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Filters out null tasks.
 */
public final class TaskNonNullPredicate implements Predicate {
    public TaskNonNullPredicate() {

    }

    @Override
    public boolean test(Object obj) {
        return Objects.nonNull((TaskBean) obj);
    }
}
