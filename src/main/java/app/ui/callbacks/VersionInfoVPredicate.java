/*
 * Predicate over ProfileInfo that delegates entirely to
 * VersionInfoActivity.isNameFlagNotEmptyStatic, so both the test and the handling of null are
 * decided there.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.profile.ui.VersionInfoActivity;

import java.util.function.Predicate;

/**
 * Predicate wrapper for VersionInfoActivity::isNameFlagNotEmptyStatic.
 */
public final class VersionInfoVPredicate implements Predicate<ProfileInfo> {
    @Override
    public boolean test(ProfileInfo profileInfo) {
        return VersionInfoActivity.isNameFlagNotEmptyStatic(profileInfo);
    }
}
