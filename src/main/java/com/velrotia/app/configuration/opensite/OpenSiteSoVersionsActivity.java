/*
 * Shows the system version names passed in the "name" extra as scrollable text, with a line break
 * after each semicolon.
 */
package com.velrotia.app.configuration.opensite;

import app.configuration.databinding.ScrollTextBindingBase;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import app.monitor.model.ToolbarViewModel;

/**
 * 系统版本名称界面
 */
public class OpenSiteSoVersionsActivity extends BaseDataBindingActivity<ScrollTextBindingBase> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_open_site_so_versions;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.so_version_no));
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    /**
     * Turns "a;b;c" into "a;", "b;", "c" on separate lines, keeping each semicolon. If the extra
     * is missing, no text is bound.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");

        if (name != null) {
            String mContent = name.replace(";", ";" + System.lineSeparator());
            mDataBinding.setText(mContent);
        }
    }
}
