/*
 * Predicate that passes each non-null progress child bean. The cast checks the type but lets null
 * through to the test.
 */
package app.upgrade.mapper;

import com.velrotia.app.platform.generalmanager.bean.ProgressInfoBean;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullProgressPredicate implements Predicate {
    public boolean test(Object o) {
        return Objects.nonNull((ProgressInfoBean.ProgressInfoChildBean) o);
    }
}
