/*
 * Shows one fragment per bottom-navigation tab in a container view, creating each fragment only
 * the first time its tab is selected. setTabs replaces the tab list and navigation items, removes
 * fragments of dropped tabs and selects a starting tab. After that, navigation callbacks route
 * into selectTab. selectTab reuses a fragment found by a tag built from the tab's URL and hash, or
 * fetches one through RouterUtils and adds it. showTabFragment then hides the current fragment,
 * shows the target, commits at once and stores selectedPosition. tabs and selectedPosition are the
 * shared state that getCurrentTab and getCurrentFragment read.
 */
package bottomtab;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.didi.drouter.router.Result;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.uikit.bottomtab.BottomTabInfo;
import com.velrotia.jalrevia.bottomnavview.DPBottomNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.log.AppLogger;

public class BottomTabLazyAdapter {
    public static final String TAG = "BottomTabLazyAdapter";
    public final DPBottomNavigationView navView;
    public final int containerId;
    public final FragmentManager fragmentManager;
    public Consumer<Fragment> tabSelectedCallback;
    public final List<BottomTabInfo> tabs = new ArrayList();
    /**
     * Stays -1 until the first showTabFragment; getCurrentTab treats it as no selection and
     * returns null.
     */
    public int selectedPosition = -1;

    public BottomTabLazyAdapter(@NonNull DPBottomNavigationView rootView, @IdRes int containerId, @NonNull FragmentManager fragmentManager) {
        this.navView = rootView;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        rootView.addListener(new DPBottomNavigationView.BottomNavListener() {
            @Override
            public void onItemUnselected(int i) {
                // A callback for the position already selected is ignored; any other position
                // triggers selectTab.
                if (selectedPosition == i) {
                    return;
                }
                selectTab(i);
            }
        });
    }

    public List<BottomTabInfo> getTabs() {
        return this.tabs;
    }

    @Nullable
    public Fragment getCurrentFragment() {
        BottomTabInfo currTabInfo = getCurrentTab();
        return currTabInfo != null ? this.fragmentManager.findFragmentByTag(buildFragmentTag(currTabInfo)) : null;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public BottomTabInfo getCurrentTab() {
        // Covers both the initial -1 and positions beyond the current list; it logs and returns
        // null.
        if (this.selectedPosition < 0 || this.selectedPosition >= this.tabs.size()) {
            AppLogger.error(TAG, new StringBuilder("current position ").append(this.selectedPosition).append("is oversize for tabs ").append(this.tabs.size()).toString());
            return null;
        }
        return this.tabs.get(this.selectedPosition);
    }

    public final String buildFragmentTag(BottomTabInfo tabInfo) {
        // The tag joins the URL and the hex hashCode, e.g. URL /home with hash 255 gives /home/ff,
        // so two tabs with the same URL get separate tags when their hashes differ.
        return tabInfo.getTabUrl() + "/" + Integer.toHexString(tabInfo.hashCode());
    }

    public final void loadTabFragment(FragmentTransaction parentTransaction, BottomTabInfo tabInfo, final Consumer<Fragment> callback) {
        final String tag = buildFragmentTag(tabInfo);
        Fragment existedFragment = this.fragmentManager.findFragmentByTag(tag);
        // A fragment already held under this tag is reused, which avoids adding a second copy, and
        // the callback runs immediately.
        if (existedFragment != null) {
            callback.accept(existedFragment);
        } else {
            // Otherwise the callback runs only after RouterUtils delivers a result that holds a
            // fragment.
            RouterUtils.getFragment(tabInfo.getTabUrl(), result -> onFragmentLoaded(tabInfo, parentTransaction, tag, callback, result));
        }
    }

    public final void onFragmentLoaded(BottomTabInfo tabInfo, FragmentTransaction parentTransaction, String tag, Consumer callback, Result result) {
        Fragment tabFragment = result.getFragment();
        // A null fragment ends the selection: nothing is added, the transaction is never committed
        // and selectedPosition stays unchanged.
        if (tabFragment != null) {
            // The tab's bundle becomes the fragment's arguments before the add, and the tag passed
            // to add is what later findFragmentByTag calls depend on.
            tabFragment.setArguments(tabInfo.getBundle());
            parentTransaction.add(this.containerId, tabFragment, tag);
            callback.accept(tabFragment);
        }
    }

    public final void selectTab(final int position) {
        // An out-of-range position is only logged and no transaction is started.
        if (position < 0 || position >= this.tabs.size()) {
            AppLogger.error(TAG, new StringBuilder("target position ").append(position).append("is oversize for tabs ").append(this.tabs.size()).toString());
        } else {
            BottomTabInfo targetTab = this.tabs.get(position);
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            loadTabFragment(transaction, targetTab, fragment -> showTabFragment(transaction, position, fragment));
        }
    }

    public final void showTabFragment(FragmentTransaction transaction, int position, Fragment targetFragment) {
        Fragment currentFragment = getCurrentFragment();
        // Hiding is skipped when the target is already the current fragment, so reselecting a tab
        // just shows it again.
        if (currentFragment != null && currentFragment != targetFragment) {
            transaction.hide(currentFragment);
        }
        transaction.show(targetFragment);
        // The commit runs the add, hide and show synchronously even after state is saved, and
        // selectedPosition is updated only afterwards.
        transaction.commitNowAllowingStateLoss();
        this.selectedPosition = position;
        Consumer<Fragment> consumer = this.tabSelectedCallback;
        if (consumer != null) {
            consumer.accept(targetFragment);
        }
    }

    /**
     * Walks the old tabs list, so it must run before tabs is replaced. Fragments of tabs missing
     * from newTabs (by equals, through contains) are removed, and visible ones that remain are
     * hidden.
     */
    public final void syncTabs(List<BottomTabInfo> newTabs) {
        this.navView.clearItems();
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        this.tabs.forEach(o -> {
            Fragment tabFragment = this.fragmentManager.findFragmentByTag(buildFragmentTag(o));
            if (tabFragment == null) {
                return;
            }
            if (!newTabs.contains(o)) {
                transaction.remove(tabFragment);
            } else if (tabFragment.isVisible()) {
                transaction.hide(tabFragment);
            }
        });
        transaction.commitNowAllowingStateLoss();
    }

    public void setTabs(@NonNull List<BottomTabInfo> tabInfoList, int initIndex) {
        syncTabs(tabInfoList);
        this.tabs.clear();
        this.tabs.addAll(tabInfoList);
        tabInfoList.forEach(o -> this.navView.addItem(o.getTabName(), o.getTabIcon()));
        // An out-of-range initIndex falls back to 0, e.g. initIndex 5 with 3 tabs selects the
        // first tab.
        if (initIndex < 0 || initIndex >= tabInfoList.size()) {
            initIndex = 0;
        }
        selectTab(initIndex);
        this.navView.setItemChecked(initIndex);
    }

    public void setTabSelectedCallback(Consumer<Fragment> callback) {
        this.tabSelectedCallback = callback;
        // The callback fires at once when a fragment is already shown, so a listener registered
        // late still receives the current tab.
        if (getCurrentFragment() != null) {
            callback.accept(getCurrentFragment());
        }
    }

    public int getTabCount() {
        return this.tabs.size();
    }
}
