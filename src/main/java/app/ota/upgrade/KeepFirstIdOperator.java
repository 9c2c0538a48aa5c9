package app.ota.upgrade;

import java.util.function.BinaryOperator;

/**
 * keepFirstId
 *
 */
public final class KeepFirstIdOperator implements BinaryOperator {
    public KeepFirstIdOperator() {
    }

    @Override
    public Object apply(Object o, Object o2) {
        // Adapts keepFirstId to a BinaryOperator; both arguments must be String or the casts
        // throw.
        return OtaDevUpgradeTaskFragment.keepFirstId((String) o, (String) o2);
    }

    public KeepFirstIdOperator(int i) {
    }
}
