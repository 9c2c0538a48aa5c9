/*
 * A Predicate that passes a ChargeHostSignalInfo only when it is non-null, so stream filters can
 * drop null entries.
 */
package app.galvarex;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.Objects;
import java.util.function.Predicate;

public final class ChargeHostSignalNonNullFilter implements Predicate<ChargeHostSignalInfo> {
    public ChargeHostSignalNonNullFilter() {
    }

    @Override
    public final boolean test(ChargeHostSignalInfo obj) {
        return Objects.nonNull(obj);
    }
}
