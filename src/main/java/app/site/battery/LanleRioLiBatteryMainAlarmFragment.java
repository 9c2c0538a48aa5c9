/*
 * Shows a battery's active alarms on a single pager page and reuses the alarm screen with its tab
 * row hidden. initView registers onChildFragmentChanged with MainActivity before the base setup
 * runs, and initPager builds the one-page adapter around the active-alarm fragment. Later fragment
 * changes reported by the activity switch that fragment's real visibility on or off. Both paths
 * share mAlarmFragment: initPager creates it, and the callback adopts one only while it is still
 * null.
 */
package app.site.battery;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.MainActivity;
import app.log.AppLogger;
import com.velrotia.app.site.R;
import app.site.alarm.MainAlarmFragment;
import app.lanlerio.SectionPagerAdapter;
import com.velrotia.app.uikit.mvvm.MVVMBaseFragment;

import java.util.ArrayList;

@Router(path = "/battery/LanleRioLiBatteryMainAlarmFragment")
public class LanleRioLiBatteryMainAlarmFragment extends MainAlarmFragment {
    public static final String TAG = "LanleRioLiBatteryMainAlarmFragment";

    public LiBatteryActiveAlarmFragment mAlarmFragment;

    @Override
    public void initPager() {
        viewPager = mDataBinding.getRoot()
                .findViewById(R.id.site_hm_fragment_alarm_view_pager);
        SectionPagerAdapter pagerAdapter = new SectionPagerAdapter(requireActivity().getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, 0);
        ArrayList<MVVMBaseFragment> fragmentList = new ArrayList<>();
        // The pager holds exactly one page, the active-alarm fragment created for deviceId, and
        // only the current page is resumed.
        mAlarmFragment = createActiveFragment(deviceId);
        fragmentList.add(mAlarmFragment);
        pagerAdapter.name = deviceId;
        pagerAdapter.fragments = fragmentList;
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Marks the alarm list really visible only when the reported fragment is an instance of this
     * class, and hidden for any other fragment. Nothing happens while no alarm fragment is known.
     */
    public final void onChildFragmentChanged(Fragment fragment, String message) {
        if (mAlarmFragment == null && fragment instanceof LiBatteryActiveAlarmFragment) {
            mAlarmFragment = (LiBatteryActiveAlarmFragment) fragment;
        }
        if (mAlarmFragment == null) {
            return;
        }
        mAlarmFragment.setFragmentRealVisible(
                fragment instanceof LanleRioLiBatteryMainAlarmFragment);
    }

    @Override
    public LiBatteryActiveAlarmFragment createActiveFragment(String gsonType) {
        return LiBatteryActiveAlarmFragment.newInstance6(gsonType);
    }

    @Override
    public void initView() {
        AppLogger.info(TAG, "initView");

        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setFragmentCallback(this::onChildFragmentChanged);
        }
        super.initView();
        // With only one pager page there is nothing to switch between, so the tab row is hidden.
        tabView.setVisibility(View.GONE);
        getTitleBar().setRightIcon(-1, null);
    }
}
