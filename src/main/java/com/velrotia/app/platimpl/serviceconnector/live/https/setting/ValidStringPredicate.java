/*
 * Keeps each string that SettingSignalHelper.isValidValue accepts, after a cast that throws for
 * non-string elements.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import java.util.function.Predicate;

/**
 * 字符串过滤
 */
public final class ValidStringPredicate implements Predicate {
    public ValidStringPredicate() {
    }

    @Override
    public final boolean test(final Object s) {
        return SettingSignalHelper.isValidValue((String) s);
    }
}
