/*
 * Predicate form of ProfileMeFragment.isSaasInfo, used in initExtraInfo to pick the extra whose
 * value loadHeaderImage turns into the avatar URL.
 */
package app.ui.callbacks;

import com.velrotia.app.platform.usermanager.bean.ExtraInfo;

import java.util.function.Predicate;

/**
 * Predicate wrapper for ProfileMeFragment::isSaasInfo.
 */
public final class SaasInfoPredicate implements Predicate<ExtraInfo> {
    @Override
    public boolean test(ExtraInfo extraInfo) {
        return ProfileMeFragment.isSaasInfo(extraInfo);
    }
}
