/*
 * Predicate that tests a ProfileItemBean by its isFunctionShow flag; a null bean throws
 * NullPointerException instead of failing the test.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.model.ProfileItemBean;

import java.util.function.Predicate;

/**
 * Predicate wrapper for ProfileItemBean::isFunctionShow.
 */
public final class ProfileItemFunctionShowPredicate implements Predicate<ProfileItemBean> {
    @Override
    public boolean test(ProfileItemBean profileItemBean) {
        return profileItemBean.isFunctionShow();
    }
}
