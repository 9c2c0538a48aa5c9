package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSignalValueResult;

import java.util.function.Predicate;

/**
 * Signal value filter
 */
public final class SignalValueFilter implements Predicate<ElvomexSignalValueResult> {
    public SignalValueFilter() {}

    /**
     * Keeps a result only when ElvomexSignalService.hasSignalValues returns true for it.
     */
    @Override
    public boolean test(ElvomexSignalValueResult result) {
        return ElvomexSignalService.hasSignalValues(result);
    }
}
