/*
 * Shows battery test logs on a two-page ViewPager2 whose page follows two tab radio buttons.
 * initView binds this activity into the layout as batteryTestLog, sets an AlarmPagerAdapter built
 * with 0, and registers a page callback that updates the radio buttons to match the page.
 * onTabCheckedChanged turns a newly checked button into a page switch through switchPage. The tab
 * indicator click closes the screen.
 */
package com.velrotia.app.configuration.ui;

import app.alarm.ui.AlarmPagerAdapter;

import android.view.View;
import android.widget.CompoundButton;

import androidx.viewpager2.widget.ViewPager2;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import app.configuration.databinding.BatteryTestLogActivityBinding;

/**
 * 电池测试日志
 *
 */
@Router(path = "/configuration/BatteryTestLogActivity")
public class BatteryTestLogActivity extends BaseDataBindingActivity<BatteryTestLogActivityBinding> {
    /**
     * 跳转逻辑
     */
    public void switchPage(CompoundButton compoundButton) {
        // The normalTestLog button selects page 0; any other button selects page 1.
        if (compoundButton.getId() == R.id.normalTestLog) {
            mDataBinding.pager.setCurrentItem(0);
        } else {
            mDataBinding.pager.setCurrentItem(1);
        }
    }

    /**
     * 标题切换状态修改
     */
    public void onTabCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the button being checked moves the pager, so the button being unchecked in the same
        // toggle causes no second switch.
        if (isChecked) {
            switchPage(button);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_battery_test_log;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.setBatteryTestLog(this);
        mDataBinding.pager.setAdapter(new AlarmPagerAdapter(this, 0));
        mDataBinding.pager.registerOnPageChangeCallback((new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 checks secondRadio and any other page checks firstRadio, so exactly one
                // of the two is checked.
                mDataBinding.secondRadio.setChecked(position == 0);
                mDataBinding.firstRadio.setChecked(position != 0);
            }
        }));
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Clicking the tab indicator finishes the activity.
        mDataBinding.tabIndicator.setOnClickListener(this::onBackClick);
    }

    /**
     * 关闭按钮
     */
    private void onBackClick(View view) {
        finish();
    }
}
