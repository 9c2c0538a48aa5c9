/*
 * Predicate that casts its argument to DpResponseBean and returns that bean's success flag.
 */
package app.zone;

import com.velrotia.app.platform.common.DpResponseBean;

import java.util.function.Predicate;

public final class DpResponseSuccessPredicate implements Predicate {
    @Override
    public final boolean test(Object response) {
        return ((DpResponseBean) response).isSuccess();
    }
}
