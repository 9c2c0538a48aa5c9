package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import java.util.function.BinaryOperator;

/**
 * Merge function for two strings that defers to LiveHttpConfigSettingSignal.pickFirstString; the
 * int constructor argument is unused.
 */
public final class StringMergeOperator implements BinaryOperator {
    public StringMergeOperator() {}

    @Override
    public final Object apply(Object obj, Object obj2) {
        return LiveHttpConfigSettingSignal.pickFirstString((String) obj, (String) obj2);
    }

    public StringMergeOperator(int i) {}
}
