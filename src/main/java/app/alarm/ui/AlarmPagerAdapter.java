/*
 * Supplies a ViewPager2 with exactly two battery-test pages. Position 0 gets one test type and
 * every other position gets the other. The constructors differ only in which host
 * FragmentStateAdapter uses to own and restore the fragments: an activity, a fragment, or a
 * manager plus a lifecycle.
 */
package app.alarm.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.configuration.functions.BatteryTestFragment;

/**
 * AlarmPagerAdapter
 *
 */
public class AlarmPagerAdapter extends FragmentStateAdapter {
    /**
     * getItemCount returns this value, so ViewPager2 only ever asks createFragment for positions 0
     * and 1.
     */
    public static final int PAGE_COUNT = 2;

    public AlarmPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only position 0 takes the first test type; position 1, and any other value, falls to the
        // else branch. A new fragment is built on each request, and FragmentStateAdapter keeps and
        // restores it.
        if (position == 0) {
            return BatteryTestFragment.createWithTestType(16);
        } else {
            return BatteryTestFragment.createWithTestType(17);
        }
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }

    public AlarmPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public AlarmPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public AlarmPagerAdapter(FragmentActivity fragmentActivity, int i) {
        super(fragmentActivity);
    }
}
