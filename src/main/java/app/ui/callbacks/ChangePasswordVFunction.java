/*
 * Exposes ChangePasswordActivity.parseProfileItemCompat as a Function over Serializable items,
 * returning its result untyped as Object.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.ChangePasswordActivity;

import java.io.Serializable;
import java.util.function.Function;

/**
 * Function wrapper for ChangePasswordActivity::parseProfileItemCompat.
 */
public final class ChangePasswordVFunction implements Function<Serializable, Object> {
    @Override
    public Object apply(Serializable item) {
        return ChangePasswordActivity.parseProfileItemCompat(item);
    }
}
