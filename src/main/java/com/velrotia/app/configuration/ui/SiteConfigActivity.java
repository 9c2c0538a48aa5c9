/*
 * Adds a custom title bar to the shared settings screen and titles it from the launching intent.
 * initView inflates the bar into a LinearLayout ancestor and wires its back, device-tree and exit
 * buttons. The device-tree and exit buttons both send mapParam to queryDeviceInfo before routing.
 * initData sets the title on titleView, which exists only if initView found that layout and ran
 * before initData.
 */
package com.velrotia.app.configuration.ui;

import app.configuration.databinding.UnitedSettingActivityBinding;

import app.viewmodel.UnitedSettingViewModel2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.MarqueeText;

import java.util.HashMap;
import java.util.Optional;
import android.content.Intent;

@Router(path = "/configuration/SiteConfigActivity")
public class SiteConfigActivity extends UnitedSettingActivity<UnitedSettingActivityBinding> {
    /**
     * Read from the "map_param" extra, or an empty map when the intent or the extra is absent.
     */
    public HashMap<String, String> mapParam;
    public UnitedSettingViewModel2 siteViewModel;
    public MarqueeText titleView;

    public static String readIntent(Intent intent) {
        return intent.getStringExtra("setting_title");
    }

    public static HashMap<String, String> mapIntent(Intent intent) {
        // An unchecked cast, so an extra that is not a HashMap throws ClassCastException here.
        return (HashMap<String, String>) intent.getSerializableExtra("map_param");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing title yields null, which Optional.map turns into empty, so the title falls
        // back to "".
        String title = Optional.ofNullable(getIntent())
                .map(SiteConfigActivity::readIntent).orElse("");
        mapParam = Optional.ofNullable(getIntent())
                .map(SiteConfigActivity::mapIntent)
                .orElse(new HashMap<>());
        titleView.setText(title);
    }

    @Override
    public void initView() {
        // The bar goes into the binding root's grandparent and is added only when that is a
        // LinearLayout; otherwise titleView stays null.
        ViewGroup container = (ViewGroup) mDataBinding.getRoot().getParent().getParent();
        if (container instanceof LinearLayout) {
            View view = LayoutInflater.from(this)
                .inflate(getTitleLayoutId(), container, false);
            titleView = view.findViewById(R.id.title_tv);
            view.findViewById(R.id.go_back_btn).setOnClickListener(v -> onBackPressed());
            view.findViewById(R.id.go_to_device_tree_iv).setOnClickListener(v -> {
                // Relies on siteViewModel from initViewModel and mapParam from initData being set
                // before any click.
                siteViewModel.queryDeviceInfo(mapParam);
                RouterUtils.startActivity(getDeviceTreePath());
            });
            view.findViewById(R.id.exit_iv).setOnClickListener(v -> {
                siteViewModel.queryDeviceInfo(mapParam);
                RouterUtils.startActivity(getMainPath());
            });
            container.addView(view, 0);
        }
    }

    /**
     * Kept as overridable methods so subclasses can change the destinations and the bar layout.
     */
    public String getMainPath() {
        return "/app/mainActivity";
    }

    public String getDeviceTreePath() {
        return "/monitor/DeviceTreeActivity";
    }

    public int getTitleLayoutId() {
        return R.layout.layout_config_bench_title;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        siteViewModel = createViewModel(UnitedSettingViewModel2.class);
    }

}
