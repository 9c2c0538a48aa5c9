/*
 * Raw BinaryOperator that forwards both arguments, cast to String, to
 * OtaDevUpgradeTaskFragment.keepFirstName and returns its result.
 */
package app.ota.upgrade;

import java.util.function.BinaryOperator;

/**
 * keepFirstName
 *
 */
public final class KeepFirstIdOperator implements BinaryOperator {
    public KeepFirstIdOperator() {
    }

    @Override
    public Object apply(Object first, Object second) {
        return OtaDevUpgradeTaskFragment.keepFirstName((String) first, (String) second);
    }
}
