/*
 * Predicate that is true for BranchItems whose selected flag is set.
 */
package app.configsync;

import com.velrotia.app.configuration.bean.BranchItem;

import java.util.function.Predicate;

public final class SelectedItemPredicate implements Predicate<BranchItem> {
    public SelectedItemPredicate() {
    }

    @Override
    public boolean test(BranchItem o) {
        return o.isSelected();
    }
}
