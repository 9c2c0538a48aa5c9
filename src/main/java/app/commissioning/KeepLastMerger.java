package app.commissioning;

import java.util.function.BinaryOperator;

/**
 * When two entries have the same key, keep the second value.
 */
public final class KeepLastMerger implements BinaryOperator {
    public KeepLastMerger() {

    }

    @Override
    public Object apply(Object first, Object second) {
        // With duplicate device ids the later record's path wins instead of toMap throwing.
        return CommissioningDataServiceImpl.keepSecondValue((String) first, (String) second);
    }
}
