package app.startup;

import java.util.ArrayList;
import java.util.Optional;

public final class OptionalListUtil {
    /**
     * The empty ArrayList is built on every call, even when a value is present, and it is mutable.
     */
    public static Object orElseEmptyList(Optional arg) {
        return arg.orElse(new ArrayList());
    }
}
