/*
 * Predicate that keeps an UpgradeVersionInfo when UpgradeViewModel.hasNameOrVersion returns true;
 * input of another type fails the cast with ClassCastException.
 */
package app.viewmodel;

import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;

import java.util.function.Predicate;

/**
 * {@link Predicate}封装
 */
public final class UpgradeVersionFilter implements Predicate {
    public UpgradeVersionFilter() {
    }

    @Override
    public final boolean test(Object _data) {
        return UpgradeViewModel.hasNameOrVersion((UpgradeVersionInfo) _data);
    }
}
