/*
 * Serves a pager its page count and fragments from a list set through setFragments. When that list
 * is empty, it falls back to an active-alarm fragment built from the name set through setName.
 */
package app.lanlerio;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velrotia.app.base.util.CollectionUtil;
import app.site.alarm.LanleRioActiveAlarmFragment;
import com.velrotia.app.uikit.mvvm.MVVMBaseFragment;

import java.util.List;

/**
 * SectionPagerAdapter
 */
public class SectionPagerAdapter extends FragmentPagerAdapter {
    /**
     * Null until setFragments is called; getCount and getItem read it on every call, so a new list
     * is seen the next time the pager asks.
     */
    public List<MVVMBaseFragment> fragments;
    public String name;

    public SectionPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    // The third argument is not used.
    public SectionPagerAdapter(FragmentManager fm, int behavior, int ignored) {
        super(fm, behavior);
    }

    /**
     * 设置标题
     *
     * @param name 标题
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置fragments集合
     *
     * @param fragments fragments集合
     */
    public void setFragments(List<MVVMBaseFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // An empty list gives a count of 0; otherwise the count is the list size.
        return CollectionUtil.isEmpty(fragments) ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // With an empty list, each call builds a new active-alarm fragment from name, which stays
        // null if setName was never called.
        return CollectionUtil.isEmpty(fragments) ? LanleRioActiveAlarmFragment.newInstance(name) : fragments.get(position);
    }
}
