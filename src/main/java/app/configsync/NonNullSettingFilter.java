/*
 * Predicate that drops null elements; because of the cast, a non-null value of another type throws
 * ClassCastException instead of returning false.
 */
package app.configsync;

import com.velrotia.app.platform.configmanager.bean.IpdSettingData;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullSettingFilter implements Predicate {
    public NonNullSettingFilter() {}

    @Override
    public final boolean test(Object obj) {
        return Objects.nonNull((IpdSettingData) obj);
    }
}
