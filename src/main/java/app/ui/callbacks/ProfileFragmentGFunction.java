/*
 * Function that passes a SupportFeature to ProfileFragment.isUpsDev240vSupported and returns the
 * result boxed as Object, so it fits Stream or Optional mapping.
 */
package app.ui.callbacks;

import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.profile.ui.ProfileFragment;

import java.util.function.Function;

/**
 * Function wrapper for ProfileFragment::isUpsDev240vSupported.
 */
public final class ProfileFragmentGFunction implements Function<SupportFeature, Object> {
    @Override
    public Object apply(SupportFeature supportFeature) {
        return ProfileFragment.isUpsDev240vSupported(supportFeature);
    }
}
