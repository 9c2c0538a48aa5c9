/*
 * Supplies a caller-owned list of fragments to a ViewPager2, returning the stored instance for
 * each page rather than creating a new one.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velrotia.app.uikit.base.BaseFragment;

import java.util.List;

/**
 * fragment adapter
 *
 */
public class FragmentPageAdapter extends FragmentStateAdapter {
    public List<BaseFragment> mFragments;

    public FragmentPageAdapter(@NonNull FragmentActivity fragmentActivity, List<BaseFragment> fragments) {
        super(fragmentActivity);
        mFragments = fragments;
    }

    @Override
    @NonNull
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    /**
     * Tells every held fragment it is hidden, whether or not it is currently on screen.
     */
    public void notifyFragmentsHidden() {
        for (BaseFragment fragment : mFragments) {
            fragment.onHiddenChanged(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        return mFragments != null ? mFragments.size() : 0;
    }
}
