package com.velrotia.app.configuration.netconfig;

import java.util.Optional;

/**
 * Unwraps the Optional that ClassCastUtils.cast gives back for callers that take null as "not of that type".
 */
public final class OptionalHelper {
    private OptionalHelper() {
    }

    public static <T> T orNull(Optional<T> value) {
        return value.orElse(null);
    }
}
