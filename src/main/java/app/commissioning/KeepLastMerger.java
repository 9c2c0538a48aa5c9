package app.commissioning;

import java.util.function.BinaryOperator;

/**
 * When two entries have the same key, keep the second value.
 */
public final class KeepLastMerger implements BinaryOperator {
    public KeepLastMerger() {

    }

    @Override
    public Object apply(Object obj1, Object obj2) {
        // With duplicate device ids the later record's path wins instead of toMap throwing.
        return CommissioningDataServiceImpl.keepSecondValue((String) obj1, (String) obj2);
    }
}
