/*
 * Predicate over ProfileInfo that is true for any non-null value and false only for null, for use
 * in stream or Optional filters.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.model.ProfileInfo;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Predicate wrapper for Objects::nonNull.
 */
public final class ProfileInfoNonNullPredicate implements Predicate<ProfileInfo> {
    @Override
    public boolean test(ProfileInfo profileInfo) {
        return Objects.nonNull(profileInfo);
    }
}
