package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import java.util.function.BinaryOperator;

/**
 * Merge function for two strings that defers to LiveHttpConfigSettingSignal.pickFirstString.
 */
public final class StringMergeOperator implements BinaryOperator {
    public StringMergeOperator() {}

    @Override
    public final Object apply(Object first, Object second) {
        return LiveHttpConfigSettingSignal.pickFirstString((String) first, (String) second);
    }
}
