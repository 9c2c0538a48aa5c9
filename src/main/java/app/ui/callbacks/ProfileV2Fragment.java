/*
 * Routed variant of ProfileFragment that uses the cfg_profile_fragment layout and returns the
 * uikit_logout_confirm_tips string as its logout message. Everything else is inherited.
 */
package app.ui.callbacks;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.ui.ProfileFragment;

/**
 * Profile fragment override for cfg_profile_fragment.
 */
@Router(path = "/profile/ProfileV2Fragment")
public class ProfileV2Fragment extends ProfileFragment {
    @Override
    public String getLogoutMessage() {
        return getString(R.string.uikit_logout_confirm_tips);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_profile_fragment;
    }
}
