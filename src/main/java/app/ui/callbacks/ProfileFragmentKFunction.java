package app.ui.callbacks;

import com.velrotia.app.profile.ui.ProfileFragment;

import functions.ThrowingFunction;

import app.usermanager.api.UserApi;

/**
 * Throwing function wrapper for ProfileFragment::refreshLoginStateSafely.
 */
public final class ProfileFragmentKFunction implements ThrowingFunction {
    /**
     * The argument must be a UserApi or null; any other type throws ClassCastException.
     */
    @Override
    public Object apply(Object userApi) {
        return ProfileFragment.refreshLoginStateSafely((UserApi) userApi);
    }
}
