/*
 * Raw Predicate that casts each tested object to FunGroup and accepts it when isPackageGroup does;
 * other types throw ClassCastException.
 */
package app.privacy;

import com.velrotia.app.uikit.views.funview.FunGroup;

import java.util.function.Predicate;

public final class GroupMatchPredicate implements Predicate {
    @Override
    public final boolean test(Object attrGroup) {
        return PrivacyAgreementService.isPackageGroup((FunGroup) attrGroup);
    }
}
