/*
 * Hosts SiteTimeConfigFragment to edit the site's system time, and reports back when done. The
 * fragment gets two flags set to true. An OpenSiteGuideViewModel held by this activity receives
 * time zone picks returned under request code 4097 and publishes save results. A non-null save
 * result shows a toast. Success, like pressing back, finishes with RESULT_OK and an empty JSON map
 * under "OpenSiteSettingResult".
 */
package com.velrotia.app.configuration.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.uikit.base.BaseFragmentContainerActivity;

import app.configuration.functions.SiteTimeConfigFragment;

import app.monitor.model.ToolbarViewModel;

import app.viewmodel.OpenSiteGuideViewModel;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Optional;

@Router(path = "/configuration/SystemTimeActivity")
public class SystemTimeActivity extends BaseFragmentContainerActivity {
    public OpenSiteGuideViewModel timeViewModel;

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.plf_libattery_sys_time_title))
                .setRoundBottom(false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        // Created after super.initData and before initObserver, which reads it.
        timeViewModel = new ViewModelProvider(this).get(OpenSiteGuideViewModel.class);
        initObserver();
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public Fragment getContentFragment() {
        Fragment fragment = new SiteTimeConfigFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("NEED_REQUEST_GUIDE_INFO", true);
        bundle.putBoolean("NEED_REQUEST_SUBMIT", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 4097 is handled here; all others go only to
        // super.
        if (requestCode == 4097
                && resultCode == RESULT_OK) {
            // Null data gives an empty Optional. The value is applied only if it is a
            // TimeInfo.TimeZone, and it is passed with the flags false and true.
            final Optional<Object> object = Optional.ofNullable(data).map(SystemTimeActivity::getTimeZone);
            if (object.isPresent() && object.get() instanceof TimeInfo.TimeZone) {
                timeViewModel.setTimeZoneInfo((TimeInfo.TimeZone) object.get(), false, true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The map is never filled, so the result is the JSON of an empty map, the same one
        // SiteSetDevicePortMainActivity returns.
        LinkedHashMap<String, StringBuilder> linkedHashMap = new LinkedHashMap<>();
        String configurationResult = JsonUtil.objectToJson(linkedHashMap);
        intent.putExtra("OpenSiteSettingResult", configurationResult);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initObserver() {
        timeViewModel.getThirdPowerLiveData().observe(this, this::onSaveResult);
    }

    private void onSaveResult(Boolean success) {
        // A null value is ignored, so no toast is shown for it.
        if (success == null) {
            return;
        }
        ToastUtils.show(success ? R.string.setting_success : R.string.setting_failed);
        // Success leaves through onBackPressed and returns the same result as the back button;
        // failure keeps the user on the screen.
        if (success) {
            onBackPressed();
        }
    }

    /**
     * Reads the "key_time_zone" extra; readTimeZone below does the same.
     */
    public static Serializable getTimeZone(final Intent data) {
        return data.getSerializableExtra("key_time_zone");
    }

    public static Serializable readTimeZone(final Intent data) {
        return data.getSerializableExtra("key_time_zone");
    }
}
