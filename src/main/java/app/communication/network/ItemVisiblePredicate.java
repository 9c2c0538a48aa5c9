/*
 * A predicate that keeps only setting items reporting themselves visible; an element that is not
 * an ICommonSettingData throws on the cast.
 */
package app.communication.network;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

public final class ItemVisiblePredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ((ICommonSettingData) obj).isItemVisible();
    }
}
