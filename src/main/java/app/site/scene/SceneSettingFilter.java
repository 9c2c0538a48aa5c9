/*
 * Raw Predicate that casts each element to ICommonSettingData and delegates, so any other element
 * type throws ClassCastException.
 */
package app.site.scene;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * Stream predicate that forwards each setting to SiteSceneViewModel.isSiteSettingWithIdValue.
 */
public final class SceneSettingFilter implements Predicate {
    public SceneSettingFilter() {}

    @Override
    public final boolean test(final Object iCommonSettingData) {
        return SiteSceneViewModel.isSiteSettingWithIdValue((ICommonSettingData) iCommonSettingData);
    }
}
