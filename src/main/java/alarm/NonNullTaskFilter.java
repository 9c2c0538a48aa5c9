/*
 * java.util.function.Predicate that passes non-null items; null casts cleanly, while a non-null
 * value of another type fails the cast.
 */
package alarm;

import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullTaskFilter implements Predicate {
    public NonNullTaskFilter() {}

    @Override
    public boolean test(Object t) {
        return Objects.nonNull((OtaDeviceUpgradeTask) t);
    }
}
