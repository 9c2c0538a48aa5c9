package app.ui.callbacks;

import com.velrotia.app.profile.ui.ProfileFragment;

import functions.ThrowingFunction;

import app.usermanager.api.UserApi;

/**
 * Throwing function wrapper for ProfileFragment::fetchUserInfoSafely.
 */
public final class ProfileFragmentNFunction implements ThrowingFunction {
    /**
     * Argument must be a UserApi or null; other types throw ClassCastException on the cast.
     */
    @Override
    public Object apply(Object userApi) {
        return ProfileFragment.fetchUserInfoSafely((UserApi) userApi);
    }
}
