/*
 * Host screen that looks up a fragment by route and shows it, passing the launch extras on as the
 * fragment's arguments. The route comes from the target_fragment_url extra, or from
 * getDefaultFragmentUrl when that extra is absent, which subclasses can override. On back, if the
 * hosted fragment is a BaseFragment, ResultFunction turns it into a Bundle that becomes the
 * RESULT_OK extras before the activity closes.
 */
package com.velrotia.app.configuration.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.Result;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.base.BaseFragment;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;

import app.viewmodel.UnitedSettingViewModel2;

import java.util.Optional;

import app.configuration.functions.ResultFunction;

import app.log.AppLogger;

/**
 * 根据路由加载目标Fragment的设置页面
 *
 * @param <DB> databinding
 */
@Router(path = "/configuration/UnitedSettingActivity")
public class UnitedSettingActivity<DB extends ViewDataBinding> extends MVVMBaseActivity<UnitedSettingViewModel2, DB> {
    public static final String TAG = "UnitedSettingActivity";
    /**
     * Null until the router delivers a fragment; while it is null, collectResult returns nothing.
     */
    public Fragment currentFragment;

    @Override
    public Class<UnitedSettingViewModel2> getDefaultVMClass() {
        return UnitedSettingViewModel2.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_united_setting;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent() == null) {
            // 没有传入参数时直接返回
            AppLogger.error(TAG, "initData but not have params.");
            return;
        }
        String fragmentUrl = Optional
                .ofNullable(getIntent().getStringExtra("target_fragment_url"))
                .orElse(getDefaultFragmentUrl());
        AppLogger.info(TAG, "initData fragmentUrl " + fragmentUrl);
        // The fragment arrives in onFragmentReady; a route with no fragment leaves the container
        // empty.
        RouterUtils.getFragment(fragmentUrl, this::onFragmentReady);
    }

    public final void onFragmentReady(Result params) {
        Fragment fragment = params.getFragment();
        if (fragment != null) {
            currentFragment = fragment;
            // The fragment gets all of the activity's extras, including target_fragment_url.
            currentFragment.setArguments(getIntent().getExtras());
            // replace means a later delivery swaps out the earlier fragment instead of stacking on
            // it.
            getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment, currentFragment)
                .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super closes the activity, so the caller receives it.
        collectResult();
        super.onBackPressed();
    }

    public final void setResultBundle(Bundle bundle) {
        Intent intent = new Intent();
        // Only the bundle's entries are copied; no data Uri or action is set.
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    public String getDefaultFragmentUrl() {
        return "/configuration/UnitedSettingFragment";
    }

    public void collectResult() {
        // An empty step anywhere (no fragment, not a BaseFragment, or no Bundle) leaves the result
        // unset.
        ClassCastUtils.cast(currentFragment, BaseFragment.class)
            .map(new ResultFunction()).map(Bundle.class::cast)
            .ifPresent(this::setResultBundle);
    }
}
