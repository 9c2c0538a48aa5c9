/*
 * Raw java.util.function.Function that casts its input to a List and returns
 * UpgradingDialogFragment.getTotalPackage's result for it.
 */
package app.configuration.functions;

import java.util.List;
import java.util.function.Function;

/**
 * Forwards a List to getTotalPackage.
 */
public final class ListToBatteryTestMapper implements Function {
    public ListToBatteryTestMapper() {
    }

    @Override
    public Object apply(Object it) {
        return UpgradingDialogFragment.getTotalPackage((List) it);
    }
}
