/*
 * Raw Predicate that casts each element to ICommonSettingData before delegating, so an element of
 * any other type throws ClassCastException.
 */
package app.site.scene;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * Stream predicate that forwards each setting to SiteSceneViewModel.isSiteSettingWithId.
 */
public final class SceneCommonSettingPredicate implements Predicate {
    public SceneCommonSettingPredicate() {}

    @Override
    public final boolean test(final Object iCommonSettingData) {
        return SiteSceneViewModel.isSiteSettingWithId((ICommonSettingData) iCommonSettingData);
    }
}
