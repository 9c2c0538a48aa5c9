/*
 * Hosts the alarm screen for one device: a title bar with a settings icon, and two tabs, current
 * and history, kept in step with a two-page ViewPager. initView builds the title bar, tabs and
 * pager in that order, and only when the binding is a FragmentAlarmBinding. Tapping settings
 * checks permission through a LiveData; when it is granted, the device type list opens for result
 * 1000. A flag returned from there is passed on to the active alarm page.
 */
package app.site.alarm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.didi.drouter.annotation.Router;
import app.alarm.bridge.AlarmFragment;
import com.velrotia.app.alarm.ui.ActiveAlarmListFragment;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import app.callback.TabListener;
import app.configuration.opensite.StringConcatUtil;
import app.log.AppLogger;
import com.velrotia.app.site.R;
import app.site.databinding.FragmentAlarmBinding;
import app.lanlerio.SectionPagerAdapter;
import app.startup.StringAppender;
import com.velrotia.app.uikit.mvvm.MVVMBaseFragment;
import com.velrotia.jalrevia.tabview.DPLineTabView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import java.util.ArrayList;

@Router(path = "/alarm/LanleRioMainAlarmFragment")
public class MainAlarmFragment extends AlarmFragment implements ViewPager.OnPageChangeListener, TabListener {
    /**
     * Index of the current-alarm tab and of its pager page.
     */
    public static final int TAB_CURRENT = 0;

    public static final String TAG = "LanleRioMainAlarmFragment";

    public DPLineTabView tabView;

    public ViewPager viewPager;

    /**
     * Kept so that activity results and hide changes can be forwarded to the active page.
     */
    public LanleRioActiveAlarmFragment activeFragment;

    public FragmentAlarmBinding binding;

    private void initTitleBar() {
        DPTitleBar titleBar = getTitleBar();
        titleBar.setLeftIcon(-1, null).setSubTitle(Kits.getString(R.string.site_hm_alarm_title))
                .setRightIcon(R.drawable.icon_hm_setting_alarm, view -> onSettingClick(view));
        View settingIcon = titleBar.getBinding().oneIcon;
        // For SMU type 5 the settings icon is hidden, and for the site family it is shown; in any
        // other case the layout default stays.
        if ("5".equalsIgnoreCase(getSmuType())) {
            settingIcon.setVisibility(View.GONE);
        } else if (AppUtils.isSiteFamily()) {
            settingIcon.setVisibility(View.VISIBLE);
        }
    }

    private void onSettingClick(View view) {
        AppLogger.info(TAG, "initTitleBar user click setting button.");
        // Each permission value observed is logged and routed to onPermissionResult.
        getPermissionData().observe(getViewLifecycleOwner(), havePermission -> handlePermission(havePermission));
    }

    @Override
    public void onPermissionResult(boolean hasPermission) {
        if (!hasPermission) {
            ToastUtils.show(R.string.no_permission);
        } else {
            // Request code 1000 is the code onActivityResult checks for.
            RouterUtils.startActivityForResult(getActivity(), "/alarm/LanleRioDeviceTypeListActivity", 1000);
        }
    }

    public DPTitleBar getTitleBar() {
        return (DPTitleBar) this.mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_alarm_title_bar);
    }

    public final void initTabs() {
        DPLineTabView dPLineTabView = (DPLineTabView) this.mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_alarm_tab_view);
        this.tabView = dPLineTabView;
        dPLineTabView.addTab(Kits.getString(R.string.current_alarm), true).addTab(Kits.getString(R.string.comp_history_alarm), false);
        this.tabView.setTabChangeListener(this);
        // Starts on the first tab, matching the pager's first page.
        this.tabView.setSelectedPos(0);
    }

    public void initPager() {
        this.viewPager = (ViewPager) this.mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_alarm_view_pager);
        SectionPagerAdapter sectionPagerAdapter = new SectionPagerAdapter(getChildFragmentManager(), 1, 0);
        ArrayList<MVVMBaseFragment> arrayList = new ArrayList<>();
        // The active page is kept in a field; the history page is only held by the adapter.
        this.activeFragment = createActiveFragment(this.deviceId);
        HistoryAlarmFragment historyFragment = createHistoryFragment(this.deviceId);
        // Page order, active then history, matches the tab order, so a tab index and a page index
        // refer to the same page.
        arrayList.add(this.activeFragment);
        arrayList.add(historyFragment);
        sectionPagerAdapter.name = this.deviceId;
        sectionPagerAdapter.fragments = arrayList;
        // A limit of 2 covers both pages, so neither page is destroyed while the other is shown.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setAdapter(sectionPagerAdapter);
        this.viewPager.setCurrentItem(0);
        this.viewPager.addOnPageChangeListener(this);
    }

    /**
     * havePermission is unboxed when passed to onPermissionResult, so a null value throws.
     */
    public final void handlePermission(Boolean havePermission) {
        AppLogger.info(TAG, StringConcatUtil.concatWithBoolean("initTitleBar setUserOperationPermission havePermission = ", havePermission));
        onPermissionResult(havePermission);
    }

    @Override
    public LanleRioActiveAlarmFragment createActiveFragment(String deviceId) {
        return LanleRioActiveAlarmFragment.newInstance(deviceId);
    }

    @Override
    public HistoryAlarmFragment createHistoryFragment(String deviceId) {
        return HistoryAlarmFragment.newInstance(deviceId);
    }

    @Override
    public void onTabSelected(int position) {
        // Tab taps move the pager; onPageSelected moves the tab back the other way.
        this.viewPager.setCurrentItem(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_alarm;
    }

    @Override
    public void initView() {
        super.initView();
        if (this.mDataBinding instanceof FragmentAlarmBinding) {
            FragmentAlarmBinding fragmentAlarmBinding = (FragmentAlarmBinding) this.mDataBinding;
            this.binding = fragmentAlarmBinding;
            fragmentAlarmBinding.setViewModel(this);
        }
        // Without the expected binding type, no title bar, tabs or pager are built.
        if (this.binding == null) {
            return;
        }
        initTitleBar();
        initTabs();
        initPager();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A missing flag defaults to false.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // A null intent is logged and the result is ignored.
            if (intent == null) {
                AppLogger.error(TAG, "onActivityResult data = null.");
                return;
            }
            boolean isSettingAlarmParam = intent.getExtras().getBoolean("isSettingAlarmParam", false);
            AppLogger.info(TAG, StringAppender.appendBoolean("onActivityResult setSettingAlarmParam isSettingAlarmParam = ", isSettingAlarmParam));
            // activeFragment is set by initPager, which must have run before this result arrives.
            this.activeFragment.setSettingAlarmParam(isSettingAlarmParam);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActiveAlarmListFragment activeAlarmListFragment = this.activeFragment;
        // Null until initPager runs; only the active page is told about hide changes.
        if (activeAlarmListFragment == null) {
            return;
        }
        activeAlarmListFragment.onHiddenChanged(hidden);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swiping the pager keeps the selected tab in step with the page.
        this.tabView.setSelectedPos(position);
    }
}
