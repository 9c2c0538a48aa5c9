/*
 * Unwraps an Optional Bundle, giving a new empty Bundle when it is absent.
 */
package app.startup;

import android.os.Bundle;

import java.util.Optional;

public final class OptionalBundleUtil {
    public static Bundle orElseEmptyBundle(Optional arg) {
        return (Bundle) arg.orElse(new Bundle());
    }
}
