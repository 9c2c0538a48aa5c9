package app.galvarex;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.Objects;
import java.util.function.Predicate;

public final class ChargeHostSignalNonNullFilter implements Predicate {
    public ChargeHostSignalNonNullFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        // Keeps non-null items; a non-null object of another type fails the cast.
        return Objects.nonNull((ChargeHostSignalInfo) obj);
    }
}
