/*
 * Settings host activity that keeps all of its parent's behaviour and only applies the Ux2 theme
 * and a V2 layout.
 */
package com.velrotia.app.configuration.uiv2;

import app.configuration.databinding.FragmentContainerBinding;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.UnitedSettingActivity;
import com.velrotia.app.uikit.base.BaseActivity;

@Router(path = "/configuration/UnitedSettingV2Activity")
public class UnitedSettingV2Activity extends UnitedSettingActivity<FragmentContainerBinding> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so the theme is already chosen when the parent's creation
        // runs.
        BaseActivity.setUniqueTheme(R.style.SkinAppTheme_Ux2);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_united_setting_v2;
    }
}
