package app.configuration.functions;

import java.util.List;
import java.util.function.Function;

/**
 * Forwards a List to getTotalPackage; the int argument is ignored.
 */
public final class ListToBatteryTestMapper implements Function {
    public ListToBatteryTestMapper() {
    }

    public ListToBatteryTestMapper(int i) {
    }

    @Override
    public Object apply(Object it) {
        return UpgradingDialogFragment.getTotalPackage((List) it);
    }
}
