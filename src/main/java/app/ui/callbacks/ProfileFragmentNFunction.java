/*
 * Raw RxJava3 Function that casts its input to UserApi and returns
 * ProfileFragment.fetchUserInfoSafely of it; input that is not a UserApi throws
 * ClassCastException.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.ProfileFragment;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

/**
 * Throwing function wrapper for ProfileFragment::fetchUserInfoSafely.
 */
public final class ProfileFragmentNFunction implements Function {
    @Override
    public Object apply(Object userApi) {
        return ProfileFragment.fetchUserInfoSafely((UserApi) userApi);
    }
}
