/*
 * Implements the raw RxJava3 Function for ProfileFragment.fetchSiteUserSafely; apply casts its
 * argument to SignalService, so any other input throws ClassCastException.
 */
package app.ui.callbacks;

import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.profile.ui.ProfileFragment;

import io.reactivex.rxjava3.functions.Function;

/**
 * Throwing function wrapper for ProfileFragment::fetchSiteUserSafely.
 */
public final class ProfileFragmentCFunction implements Function {
    @Override
    public Object apply(Object signalService) {
        return ProfileFragment.fetchSiteUserSafely((SignalService) signalService);
    }
}
