/*
 * Shows battery details with one tab and one page per battery module. The screen requests a
 * bitmask of installed positions, and each LiveData emission rebuilds the pages and titles from
 * the set bits. Tabs get a custom view whose text size and colour switch between selected and
 * unselected styles as the tab selection changes.
 */
package com.velrotia.app.monitor.ui.activity;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.adapter.FragmentPageAdapter;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.NumberUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.monitor.R;
import com.velrotia.app.uikit.base.BaseFragment;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.monitor.databinding.BatteryInfoActivityBinding;

import app.monitor.fragment.BatteryDetailFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.functions.BatteryDetailInfoViewModel;

import app.monitor.model.ToolbarViewModel;

/**
 * 电池详情界面
 */
@Router(path = "/monitor/BatteryInfoActivity")
public class BatteryInfoActivity extends MVVMLoadingActivity<BatteryDetailInfoViewModel, BatteryInfoActivityBinding> {
    /**
     * Compared against each character of the binary string to tell whether a module position is
     * present.
     */
    public static final String BIT_SET = "1";
    /**
     * Filled by bindTabs in the same order as the fragment list, so index n holds the title for
     * pager position n that configureTab reads.
     */
    public final List<String> pageTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_battery_info;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.battery_param));
    }

    @Override
    public void onRetry() {
        // Reopens the loading layout before the base retry runs again.
        loadingLayout.reopen();
        super.onRetry();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Each new position bitmask rebuilds the tabs and pages.
        mViewModel.getBatteryPositionLiveData().observe(this, this::bindTabs);
    }

    @Override
    public Class<BatteryDetailInfoViewModel> getDefaultVMClass() {
        return BatteryDetailInfoViewModel.class;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void loadData() {
        // The response arrives through the battery position LiveData observed in initObserver.
        mViewModel.requestBatteryPositionStatus();
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Assumes the tab already has the custom view set by configureTab; the text view
                // id comes from that layout.
                TextView textView = tab.getCustomView().findViewById(R.id.text1);
                applySelectedTabStyle(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.text1);
                applyUnselectedTabStyle(textView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Passes the module number, cast to int, with 2 to NumberUtils and substitutes the result into
     * the localised module title template.
     */
    public final String formatModuleTitle(long index) {
        return String.format(Locale.ENGLISH, getString(R.string.module_battery),
                NumberUtils.getFormatNumStr((int) index, 2));
    }

    /**
     * Reads the bitmask from its lowest bit upward. For example, 5 gives "101" and num is 3. At
     * i=2 the char is '1', so serialNumber is 1: the fragment gets index 0 and the title uses 1.
     * At i=1 the char is '0' and is skipped. At i=0 serialNumber is 3, giving fragment index 2 and
     * title 3. An input of 0 gives "0" and no pages. A negative input gives a 32-char string, so
     * bit 31 becomes module 32.
     */
    public final void bindTabs(int batteryPositionNum) {
        // 二进制中每个为1的位对应一个电池模块，从最低位开始编号
        String batteryPosition = Integer.toBinaryString(batteryPositionNum);
        // Cleared on every call, because bindTabs runs on each emission and stale titles would
        // misalign with the new pages.
        pageTitles.clear();
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        int num = batteryPosition.length();
        for (int i = num - 1; i >= 0; i--) {
            if (BIT_SET.equals(String.valueOf(batteryPosition.charAt(i)))) {
                // Converts the string index back to a 1-based bit position counted from the least
                // significant bit.
                int serialNumber = num - i;
                // The fragment takes a zero-based module index, while the title shows the
                // one-based number.
                fragmentList.add(BatteryDetailFragment.newInstance(serialNumber - 1));
                pageTitles.add(formatModuleTitle(serialNumber));
            }
        }
        FragmentPageAdapter adapter = new FragmentPageAdapter(this, fragmentList);
        mDataBinding.viewPager.setAdapter(adapter);
        mDataBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);

                // Tells the adapter its fragments are hidden, then marks the fragment for the
                // newly selected position as shown again.
                adapter.notifyFragmentsHidden();
                adapter.createFragment(position).onHiddenChanged(false);
            }
        });
        // Links the tabs to the pager so there is one tab per adapter page, and configures each
        // tab as the mediator creates it.
        new TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager,
                (tab, position) -> {
                    configureTab(tab, position);
                }
        ).attach();
    }

    public final void configureTab(TabLayout.Tab tab, int position) {
        tab.setCustomView(R.layout.custom_tab_view);
        TextView textView = tab.getCustomView().findViewById(R.id.text1);
        // Position 0 gets the selected style because it is the page shown first; later changes are
        // restyled by the tab selection listener.
        if (position == 0) {
            applySelectedTabStyle(textView);
        } else {
            applyUnselectedTabStyle(textView);
        }
        // Relies on pageTitles having an entry for every adapter position, which bindTabs ensures
        // by adding a title with each fragment.
        textView.setText(pageTitles.get(position));
    }

    public void applySelectedTabStyle(TextView textView) {
        // The dimension resource is in pixels and setTextSize here takes sp, so it is converted
        // with px2sp first.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp(this,
                getResources().getDimension(R.dimen.text_size_big)));
        textView.setTextColor(getColor(R.color.color_333));
    }

    public void applyUnselectedTabStyle(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp(this,
                getResources().getDimension(R.dimen.text_size_middle)));
        textView.setTextColor(getColor(R.color.color_666));
    }
}
