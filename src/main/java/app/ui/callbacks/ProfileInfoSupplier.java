/*
 * Supplier that creates a new, default-constructed ProfileInfo on every call and never reuses an
 * instance.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.model.ProfileInfo;

import java.util.function.Supplier;

/**
 * Supplier wrapper for ProfileInfo::new.
 */
public final class ProfileInfoSupplier implements Supplier<ProfileInfo> {
    @Override
    public ProfileInfo get() {
        return new ProfileInfo();
    }
}
