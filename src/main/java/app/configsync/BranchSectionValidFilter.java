/*
 * Predicate that keeps a BranchSection only when BranchSettingViewModel.hasNonEmptyChildren
 * returns true; any other element type makes the cast throw.
 */
package app.configsync;

import com.velrotia.app.configuration.bean.BranchSection;

import java.util.function.Predicate;

public final class BranchSectionValidFilter implements Predicate {
    public BranchSectionValidFilter() {}

    @Override
    public final boolean test(Object obj) {
        return BranchSettingViewModel.hasNonEmptyChildren((BranchSection) obj);
    }
}
