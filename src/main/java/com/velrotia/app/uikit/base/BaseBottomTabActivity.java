/*
 * Hosts up to five tab fragments behind a bottom navigation bar and switches between them by
 * hiding and showing them. initData builds the tabs: initTabs clears the old state, then
 * loadTabFragment asks the router for each tab's fragment one at a time, and each callback stores
 * the fragment and menu item before moving to the next index. When the list or the tab limit is
 * used up, the first tab is shown. Each BottomTabInfo's hash code serves as its menu item id, its
 * fragmentMap key and, as a string, its fragment tag. Tab taps pass through an optional
 * interceptor, and filter parameters from the view model refresh and select a tab by index.
 */
package com.velrotia.app.uikit.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.didi.drouter.router.Result;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.AlarmFilterParams;
import com.velrotia.app.uikit.bottomtab.BottomTabInfo;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import app.log.AppLogger;
import app.common.viewmodel.AlarmFilterViewModel;

/**
 * 带有底部导航的父类 Activity
 */
public abstract class BaseBottomTabActivity extends MVVMBaseActivity<AlarmFilterViewModel, ViewDataBinding> {
    /**
     * 日志tag标识
     */
    protected static final String TAG = "BaseBottomTabActivity";

    /**
     * 最大底部导航tab数量
     */
    protected static final int MAX_TABS = 5;

    /**
     * Assigned in initView, and initTabs, registerListener and the menu methods use it without a
     * null check, so initView must run before them; only setBottomNaviVisible checks for null.
     */
    protected BottomNavigationView bottomNavigationView;

    protected NavigationInterceptor navigationInterceptor;

    /**
     * Keyed by menu item id, meaning the tab info's hash code, and cleared together with the menu
     * in initTabs.
     */
    protected final Map<Integer, Fragment> fragmentMap = new HashMap<>();

    /**
     * The fragment on screen; switchFragment hides it on the next switch and skips a switch to the
     * same fragment.
     */
    private Fragment currentFragment;

    /**
     * Time in milliseconds of the last ACTION_DOWN that was let through.
     */
    private long lastClickTime = 0L;

    private static void setAdjustPan(Window window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public static void applyAdjustPan(Window window) {
        setAdjustPan(window);
    }

    /**
     * 获取 底部导航tabs
     *
     * @return 返回tabs 数据{@link BottomTabInfo}
     */
    protected abstract List<BottomTabInfo> getTabInfos();

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initTabs(getTabInfos());
    }

    @Override
    public void initObserver() {
        mViewModel.getFilterParams().observe(this, this::onFilterParamsChanged);
    }

    @Override
    public void initView() {
        super.initView();
        bottomNavigationView = mDataBinding.getRoot().findViewById(R.id.bottomNavigationView);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // getWindow may return null, in which case the soft input mode is left unchanged.
        Optional.ofNullable(getWindow()).ifPresent(window -> applyAdjustPan(window));
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Every tab tap goes through onTabItemSelected, which decides whether the selection
        // happens.
        bottomNavigationView.setOnNavigationItemSelectedListener(this::onTabItemSelected);
        // 保留图标原始颜色，不做着色
        bottomNavigationView.setItemIconTintList(null);

    }

    /**
     * A tab's long-click handler: it consumes the long press, so nothing happens.
     */
    public static boolean alwaysAllowFilter(View view) {
        return true;
    }

    /**
     * 禁用 tab 长按
     */
    protected void disableTabLongClick() {
        Menu menu = bottomNavigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Each tab's view is found by its menu item id, so this must run after the tabs have
            // been added.
            bottomNavigationView.findViewById(item.getItemId())
                    .setOnLongClickListener(BaseBottomTabActivity::alwaysAllowFilter);
        }
    }

    /**
     * item 点击事件
     */
    protected void onTabSelected(@NonNull MenuItem item) { }

    /**
     * 设置是否显示 底部 导航tabs
     *
     * @param visibility 是否显示
     */
    protected void setBottomNaviVisible(int visibility) {
        if (bottomNavigationView == null) {
            AppLogger.error(TAG, "setBottomNaviVisible : mBottomNavigationView is null ");
            return;
        }
        bottomNavigationView.setVisibility(visibility);
    }

    /**
     * 设置拦截器
     *
     * @param interceptor 拦截器
     */
    protected void setNavigationInterceptor(NavigationInterceptor interceptor) {
        navigationInterceptor = interceptor;
    }

    public void initTabs(List<BottomTabInfo> infoList) {
        // Hiding runs before the map is cleared so that fragments of the previous tab set do not
        // stay visible; they stay in the fragment manager, hidden.
        hideAllFragments();
        fragmentMap.clear();
        bottomNavigationView.getMenu().clear();
        // A null list counts as empty and null entries are dropped, so [a, null, b] loads two
        // tabs.
        infoList = Optional.ofNullable(infoList)
                .orElseGet(ArrayList::new)
                .stream()
                .filter(Objects::nonNull).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(infoList)) {
            AppLogger.warn(TAG, "initFragment, infoList is empty.");
            return;
        }
        loadTabFragment(infoList, 0);
    }

    /**
     * 底部tab 加载
     *
     * @param infoList 底部集合
     * @param index    当前加载的位置
     */
    private void loadTabFragment(List<BottomTabInfo> infoList, int index) {
        // Stops at the end of the list or once MAX_TABS fragments are stored; for example, seven
        // infos load indices 0 to 4 and then show the default tab.
        if (infoList.size() != index && fragmentMap.size() != MAX_TABS) {
            BottomTabInfo info = infoList.get(index);
            // The next index is loaded only from inside this callback, so tabs are added in list
            // order as each lookup returns; if a callback never comes, the later tabs and the
            // default tab are not shown.
            RouterUtils.getFragment(info.getTabUrl(),
                    fragmentWrap -> addTabFragment(info, infoList, index, fragmentWrap));
        } else {
            showDefaultTab();
        }
    }

    private void addTabFragment(@NonNull BottomTabInfo tabInfo, List<BottomTabInfo> infoList, int index,
            @NonNull Result fragmentWrap) {
        Fragment fragment = fragmentWrap.getFragment();
        Bundle bundle = tabInfo.getBundle();
        if (fragment != null) {
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
        }
        // A null fragment is still stored and counts toward MAX_TABS; switchFragment ignores it
        // when its tab is chosen.
        fragmentMap.put(tabInfo.hashCode(), fragment);
        addMenuItem(tabInfo.hashCode(), tabInfo.getTabName(), tabInfo.getTabIcon());
        loadTabFragment(infoList, index + 1);
    }

    private void hideAllFragments() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        boolean hasHidden = false;
        for (Fragment fragment : fragmentList) {
            if (!fragment.isHidden()) {
                transaction.hide(fragment);
                hasHidden = true;
            }
        }
        // 一个事务只能提交一次
        if (hasHidden) {
            // Commits only when a hide was queued, so an empty transaction is not committed, and
            // commitNow applies the hides before initTabs clears the map and menu.
            transaction.commitNow();
        }
    }

    protected void addMenuItem(int id, String title, @DrawableRes int iconId) {
        MenuItem item = bottomNavigationView.getMenu().add(Menu.NONE, id, Menu.NONE, title);
        // 0 means the tab has no icon.
        if (iconId != 0 && item != null) {
            item.setIcon(iconId);
        }
    }

    private void showDefaultTab() {
        // The first menu item belongs to the first tab that loaded, so that tab's fragment is
        // shown first.
        if (fragmentMap.size() > 0) {
            MenuItem item = bottomNavigationView.getMenu().getItem(0);
            Fragment fragment = fragmentMap.get(item.getItemId());
            switchFragment(fragment, String.valueOf(item.getItemId()));
        }

        // Only when exactly one tab exists is the bar's selected item also set here.
        if (fragmentMap.size() == 1) {
            bottomNavigationView.setSelectedItemId(bottomNavigationView.getMenu().getItem(0).getItemId());
        }
    }

    /**
     * 告警筛选参数变化时通知对应Fragment刷新并选中对应tab
     *
     * @param alarmFilterParams 筛选参数
     */
    private void onFilterParamsChanged(AlarmFilterParams alarmFilterParams) {
        Menu menu = bottomNavigationView.getMenu();
        if (alarmFilterParams == null) {
            return;
        }
        // getTabIndex must be a valid position in the menu. The fragment found is cast to
        // BaseFragment, so every tab reached this way must be one.
        int itemId = menu.getItem(alarmFilterParams.getTabIndex()).getItemId();
        BaseFragment fragment = (BaseFragment) fragmentMap.get(itemId);
        if (fragment != null) {
            fragment.notifyRefresh(alarmFilterParams.getBundle());
        }
        // Selecting the item goes through the bar's selection listener, so the interceptor and the
        // fragment switch in onTabItemSelected apply here too.
        bottomNavigationView.setSelectedItemId(itemId);
    }

    private boolean onTabItemSelected(@NonNull MenuItem item) {
        // 拦截器不放行时不切换
        if (navigationInterceptor != null && !navigationInterceptor.intercept(item)) {
            // Returning false keeps the previous tab selected in the bar.
            return false;
        }
        onTabSelected(item);
        AppLogger.error(TAG, "----onNavigationItemSelected:" + item.getItemId());
        switchFragment(fragmentMap.get(item.getItemId()), String.valueOf(item.getItemId()));
        return true;
    }

    /**
     * 点击菜单切换Fragment
     *
     * @param fragment        目标Fragment
     * @param fragmentTag        Fragment标签
     */
    protected void switchFragment(Fragment fragment, String fragmentTag) {
        // Covers tabs whose route returned no fragment and ids that have no entry.
        if (fragment == null) {
            return;
        }

        if (fragment != currentFragment) {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            // Adds the fragment only once. A different fragment that the manager still holds
            // under that tag is removed first, so the tag belongs to the new fragment.
            Fragment tagged = getSupportFragmentManager().findFragmentByTag(fragmentTag);
            // Example: the first switch from tab A to tab B adds B under B's id tag and hides A;
            // later switches between them only hide and show.
            if (!fragment.isAdded()) {
                if (tagged != null && tagged != fragment) {
                    t.remove(tagged);
                }
                t.add(R.id.main_content, fragment, fragmentTag);
            }
            if (currentFragment != null) {
                t.hide(currentFragment);
            }
            // commitAllowingStateLoss lets the switch run even after the activity's state has been
            // saved, but that change can be lost if the activity is recreated.
            t.show(fragment).commitAllowingStateLoss();
            currentFragment = fragment;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // Example: a down at 1000 ms lets through, a down at 1300 ms (300 ms later) is
            // swallowed without moving lastClickTime, and a down at 1600 ms is let through. Equal
            // times or a clock that moved back are let through, and only ACTION_DOWN is swallowed,
            // not the moves and ups that follow it.
            if (currentTime - lastClickTime > 0L && (currentTime - lastClickTime < 500L)) {
                // 间隔小于500毫秒，忽略此次点击
                return true;
            } else {
                // 更新上一次点击时间
                lastClickTime = System.currentTimeMillis();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public Class<AlarmFilterViewModel> getDefaultVMClass() {
        // Ties this activity to the view model whose filter parameters initObserver watches.
        return AlarmFilterViewModel.class;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the bottomNavigationView and main_content ids that initView and
        // switchFragment look up.
        return R.layout.base_bottom_tab_layout;
    }

    /**
     * 底部导航拦截器
     *
     */
    public interface NavigationInterceptor {
        /**
         * 是否放行底部导航点击
         * 出参true表示继续执行onTabSelected方法
         * 出参false表示终止事件
         *
         * @param navigationItem 被点击的菜单项
         * @return boolean true表示继续执行
         */
        boolean intercept(MenuItem navigationItem);
    }
}
