/*
 * Hosts two child fragments for one Device behind a two-tab TabLayout, with parameters on tab 0
 * and cell data on tab 1. initView builds the tabs and reads the Device from the
 * "li_battery_device" argument, then creates both fragments and shows the parameter one.
 * registerListener switches fragments on tab selection. showFragment adds each fragment once,
 * hides the current one and shows the new one, and tracks which is visible in currentFragment.
 */
package app.battery;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.base.BaseFragment;
import com.velrotia.app.uikit.mvvm.MVVMBaseFragment;
import com.google.android.material.tabs.TabLayout;

@Router(path = "/monitor/LiBatteryOverviewFragment")
public class LiBatteryOverviewFragment extends MVVMBaseFragment<LiBatteryViewModel, ViewDataBinding> {
    public TabLayout tabLayout;

    public BaseFragment batteryParamFragment;

    public BaseFragment batteryCellFragment;

    /**
     * The child fragment now visible; showFragment compares against it to skip redundant
     * transactions and hides it before showing another.
     */
    public BaseFragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_li_battery_overview;
    }

    @Override
    public Class<LiBatteryViewModel> getDefaultVMClass() {
        return LiBatteryViewModel.class;
    }

    @Override
    public void initView() {
        super.initView();
        tabLayout = mRootView.findViewById(R.id.tab_layout);
        // Posted so the mode is set after the TabLayout is attached and laid out. updateTabMode
        // checks first whether the fragment has detached in the meantime.
        tabLayout.post(this::updateTabMode);
        TabLayout.Tab tabLayoutItem = tabLayout.newTab();
        tabLayoutItem.setText(R.string.battery_param);
        tabLayout.addTab(tabLayoutItem);
        tabLayoutItem = tabLayout.newTab();
        tabLayoutItem.setText(R.string.battery_cell_param);
        tabLayout.addTab(tabLayoutItem);
        // Without arguments or a Device, both child fragments stay null. showFragment ignores
        // null, so later tab switches show nothing.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        Parcelable parcelable = bundle.getParcelable("li_battery_device");
        Device device = parcelable instanceof Device ? (Device) parcelable : null;
        if (device == null) {
            return;
        }
        batteryParamFragment = createParamFragment(device);
        batteryCellFragment = createCellFragment(device);
        // The first tab is selected by default, so the parameter fragment is shown first to match
        // it.
        showFragment(batteryParamFragment, LiBatteryParamFragment.class.getName());
    }

    /**
     * 信号值参数fragment
     *
     * @param device 设备信息
     * @return fragment
     */
    public BaseFragment createParamFragment(Device device) {
        return new LiBatteryParamFragment(device);
    }

    /**
     * 信号值-电池组信息fragment
     *
     * @param device 设备信息
     * @return fragment
     */
    public BaseFragment createCellFragment(Device device) {
        return new LiBatteryCellFragment(device);
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void registerListener() {
        // Needs tabLayout, which initView assigns. Position 0 maps to the parameter fragment and
        // any other position to the cell fragment.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    switchFragment(getParamFragment(), LiBatteryParamFragment.class.getName());
                } else {
                    switchFragment(getCellFragment(), LiBatteryCellFragment.class.getName());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void updateTabMode() {
        if (isDetached()) {
            return;
        }
        // Tabs are fixed-width in a Chinese environment and scrollable otherwise.
        tabLayout.setTabMode(LanguageUtils.isChineseEnv() ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
    }

    private void switchFragment(BaseFragment f, String tag) {
        showFragment(f, tag);
    }

    private void showFragment(BaseFragment f, String tag) {
        // Showing the fragment that is already current, or a null one, does nothing, so
        // reselecting a tab causes no transaction.
        if (f == null || f == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // A fragment is added only when it isn't attached and no fragment holds its tag, which
        // prevents a second copy in main_content.
        if (!f.isAdded() && getChildFragmentManager().findFragmentByTag(tag) == null) {
            transaction.add(R.id.main_content, f, tag);
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // Hide and show keep both fragments alive across tab switches. commitAllowingStateLoss
        // avoids an exception if the commit runs after state has been saved.
        transaction.show(f).commitAllowingStateLoss();
        currentFragment = f;
    }

    private BaseFragment getParamFragment() {
        return batteryParamFragment;
    }

    private BaseFragment getCellFragment() {
        return batteryCellFragment;
    }
}
