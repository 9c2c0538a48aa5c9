/*
 * Predicate that casts each element to AgreementInfo and keeps it only when
 * DeregisterActivity.isLogoutType accepts it.
 */
package app.deregister;

import com.velrotia.app.login.ui.deregister.DeregisterActivity;
import com.velrotia.app.platform.usermanager.bean.AgreementInfo;

import java.util.function.Predicate;

public final class AgreementInfoPredicate implements Predicate {
    public AgreementInfoPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        // An element that is not an AgreementInfo throws ClassCastException here.
        return DeregisterActivity.isLogoutType((AgreementInfo) obj);
    }
}
