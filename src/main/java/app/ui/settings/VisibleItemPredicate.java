/*
 * Stream filter used by updateData: keeps an item only when its visibility equals View.VISIBLE,
 * delegating to CommonSettingAdapter.isItemVisible.
 */
package app.ui.settings;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

public final class VisibleItemPredicate implements Predicate<ICommonSettingData> {
    public VisibleItemPredicate() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(ICommonSettingData obj) {
        return CommonSettingAdapter.isItemVisible(obj);
    }
}
