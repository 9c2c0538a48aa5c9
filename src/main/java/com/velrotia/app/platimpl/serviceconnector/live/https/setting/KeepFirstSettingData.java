/*
 * Merge function that always keeps the first value, so when two entries collide the earlier one
 * wins.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import java.util.function.BinaryOperator;

/**
 * 保留第一的信号
 */
public final class KeepFirstSettingData implements BinaryOperator {
    public KeepFirstSettingData() {
    }

    @Override
    public final Object apply(final Object first, final Object second) {
        return first;
    }
}
