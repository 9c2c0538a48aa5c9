/*
 * Shows a single fragment supplied by a subclass inside a container layout, with the toolbar
 * hidden. initView merges the activity's intent extras into the fragment's arguments and places
 * the fragment in the container with a replace transaction.
 */
package com.velrotia.app.uikit.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velrotia.app.uikit.R;

import java.util.Optional;

import app.monitor.model.ToolbarViewModel;
import app.startup.OptionalBundleUtil;

/**
 * 带有Fragment 容器的父类Activity
 *
 */
public abstract class BaseFragmentContainerActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.uikit_acitivity_base_fragment_container;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setVisible(false);
    }

    /**
     * Fragment创建内容视图
     *
     * @return  Fragment
     */
    protected abstract Fragment getContentFragment();

    @Override
    public void initView() {
        // getContentFragment must not return null, since the result is used without a check.
        Fragment fragment = getContentFragment();
        Optional<Bundle> optional = Optional.ofNullable(getIntent().getExtras());
        Bundle bundle = OptionalBundleUtil.orElseEmptyBundle(optional);
        // The extras go in first and the fragment's own arguments are put on top, so on a key
        // clash the fragment's value wins.
        if (fragment.getArguments() != null) {
            bundle.putAll(fragment.getArguments());
        }
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, fragment)
                .commit();
    }
}
