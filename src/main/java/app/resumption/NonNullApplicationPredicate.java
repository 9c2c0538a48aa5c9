/*
 * Predicate that casts its argument to ResumptionApplicationBean and passes only non-null values,
 * matching the Objects::nonNull filters applied to cached lists.
 */
package app.resumption;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullApplicationPredicate implements Predicate {
    public NonNullApplicationPredicate() {}

    @Override
    public final boolean test( Object obj) {
        return Objects.nonNull((ResumptionApplicationBean) obj);
    }
}
