/*
 * Function that maps a ProfileItemBean to its getTitle value as Object; a null bean throws
 * NullPointerException.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.model.ProfileItemBean;

import java.util.function.Function;

/**
 * Function wrapper for ProfileItemBean::getTitle.
 */
public final class ProfileItemTitleFunction implements Function<ProfileItemBean, Object> {
    @Override
    public Object apply(ProfileItemBean profileItemBean) {
        return profileItemBean.getTitle();
    }
}
