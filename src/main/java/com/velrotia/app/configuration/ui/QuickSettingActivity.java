/*
 * Runs a step-by-step setup in which each page is a fragment keyed by a 1-based index. Routes from
 * pageRouters are turned into fragments one after another and stored in pageFragments. Then the
 * first requested page is shown. The complete button moves currentIndex forward page by page. On
 * the last page it checks the system time and the page's inputs before calling
 * onAllPagesCompleted, a hook that does nothing here. A signals response with code 0 opens the
 * main screen, and Back logs out and returns to login history.
 */
package com.velrotia.app.configuration.ui;

import app.configuration.databinding.QuickSettingBinding;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.base.BaseFragment;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;

import app.log.AppLogger;

import app.viewmodel.QuickSettingViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快速设置页面
 *
 */
@Router(path = "/configuration/QuickSettingActivity")
public class QuickSettingActivity extends MVVMBaseActivity<QuickSettingViewModel, QuickSettingBinding> {
    public static final String TAG = "QuickSettingActivity";
    /**
     * Pages are numbered from 1, and onCompleteClick treats pageFragments.size() as the last
     * index, so stored indexes must run contiguously from 1.
     */
    public static final int DEFAULT_INDEX = 1;
    public final Map<Integer, BaseFragment> pageFragments = new HashMap<>();
    public BaseFragment currentFragment;
    public int currentIndex = DEFAULT_INDEX;
    /**
     * Starts empty; any index with no route here is skipped while loading.
     */
    public Map<Integer, String> pageRouters = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_setting;
    }

    @Override
    public void initView() {
        mDataBinding.setActivity(this);
    }

    @Override
    public void initData(Bundle savedInstance) {
        // Only page 1 is requested.
        List<Integer> indexList = Collections.singletonList(1);
        initFragmentList(indexList);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        mViewModel.getSignalsLiveData().observe(this, this::onQuickSettingResult);
    }

    /**
     * 加载片段数据列表
     *
     * @param indexList indexList
     */
    private void initFragmentList(List<Integer> indexList) {
        pageFragments.clear();
        loadFragmentAt(indexList, 0);
    }

    private void onQuickSettingResult(BaseResponse response) {
        // response must be non-null; code 0 means the settings were applied.
        if (response.getCode() == 0) {
            RouterUtils.startActivity("/app/mainActivity");
            finish();
        } else {
            ToastUtils.show(getString(R.string.setting_failed));
        }
    }

    @Override
    public void onBackPressed() {
        // Logs out before navigating; the flags clear the task so the login history screen becomes
        // the only one left, and super then finishes this activity.
        mViewModel.logout();
        RouterUtils.startActivity("/login/loginHistoryActivity",
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        super.onBackPressed();
    }

    /**
     * 检查系统时间的合法性
     * 子类需要时再进行复写
     * @return true 系统时间合法 false 系统时间不合法
     */
    public boolean checkSystemTime() {
        return true;
    }

    public final void loadFragmentAt(List<Integer> indexList, int index) {
        // Once every index is processed, the page at the first index is shown, so indexList must
        // be non-empty; if that page failed to load, the null is ignored by switchFragment.
        if (indexList.size() == index) {
            switchFragment(pageFragments.get(indexList.get(0)), String.valueOf(indexList.get(0)));
            return;
        }
        Integer fragmentIndex = indexList.get(index);
        String fragmentPath = pageRouters.get(fragmentIndex);
        if (fragmentPath == null) {
            loadFragmentAt(indexList, index + 1);
            return;
        }
        // The next index is requested only inside the callback, so routes resolve one after
        // another in list order; a result that is not a BaseFragment is dropped and loading
        // carries on.
        RouterUtils.getFragment(fragmentPath, result -> {
            Fragment fragment = result.getFragment();
            if (fragment instanceof BaseFragment) {
                pageFragments.put(fragmentIndex, (BaseFragment) fragment);
            }
            loadFragmentAt(indexList, index + 1);
        });
    }

    /**
     * 完成按钮点击具体操作
     */
    public void onCompleteClick() {
        AppLogger.info(TAG, "onCompleteClicked index = " + currentIndex);
        // An index past the page count means nothing is left to complete.
        if (currentIndex > pageFragments.size()) {
            return;
        }
        // 当前为最后一页
        if (currentIndex == pageFragments.size()) {
            if (!checkSystemTime()) {
                ToastUtils.show(getString(R.string.ups_system_time_tip));
                return;
            }

            // 验证当前页面参数的合法性
            if (!isCurrentFragmentValid()) {
                ToastUtils.show(R.string.ups_check_invalid_value);
                return;
            }
            onAllPagesCompleted();
        } else {
            // With 3 pages and currentIndex 1, the index becomes 2 and page "2" is shown; at 3 the
            // index equals the size and the final checks run instead.
            int i = ++currentIndex;
            switchFragment(pageFragments.get(i), String.valueOf(currentIndex));
        }
    }

    public final boolean isCurrentFragmentValid() {
        // Each stored page must be a ConfigFragment or this cast throws; a missing page counts as
        // valid.
        ConfigFragment currentFragment = (ConfigFragment) pageFragments.get(currentIndex);
        if (currentFragment != null) {
            return currentFragment.hasNoSignalViews();
        }
        return true;
    }

    /**
     * 完成所有页面的设置以后操作
     */
    public void onAllPagesCompleted() {
    }

    public final void switchFragment(BaseFragment fragment, String tag) {
        // A null or already visible fragment means nothing to switch.
        if (fragment == null || fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adds only when the fragment is neither attached nor present under this tag, so
        // revisiting a page just hides and shows it without adding it twice.
        if (!fragment.isAdded() && getSupportFragmentManager().findFragmentByTag(tag) == null) {
            transaction.add(R.id.fragment, fragment, tag);
        }
        if (null != currentFragment) {
            transaction.hide(currentFragment);
        }
        // commitAllowingStateLoss avoids an exception after onSaveInstanceState, at the cost that
        // this switch may not be restored.
        transaction.show(fragment).commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public Class<QuickSettingViewModel> getDefaultVMClass() {
        return QuickSettingViewModel.class;
    }
}
