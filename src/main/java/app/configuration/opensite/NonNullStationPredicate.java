/*
 * Tests whether a station bean reference is non-null, so a stream filter can drop null entries
 * before methods are called on them.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * station non null predicate
 */
public final class NonNullStationPredicate implements Predicate<OpenSiteStationCheckableBean> {
    public NonNullStationPredicate() {
    }

    @Override
    public boolean test(OpenSiteStationCheckableBean station) {
        return Objects.nonNull(station);
    }
}
