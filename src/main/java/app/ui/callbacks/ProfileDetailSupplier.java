/*
 * Supplier that returns ProfileDetailActivity.getCurrentAppId on each call, typed only as Object,
 * so callers must cast the result.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.ProfileDetailActivity;

import java.util.function.Supplier;

/**
 * Supplier wrapper for ProfileDetailActivity::getCurrentAppId.
 */
public final class ProfileDetailSupplier implements Supplier<Object> {
    @Override
    public Object get() {
        return ProfileDetailActivity.getCurrentAppId();
    }
}
