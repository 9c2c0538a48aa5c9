/*
 * Inflates the configuration module's switch row layout through DataBindingUtil and checks that
 * the generated binding class is the one produced, then binds a setting and reads the result back
 * from the row's views.
 */
package com.velrotia.app.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.configuration.databinding.BindingVariableIds;
import app.configuration.databinding.CommonSettingSwitchBinding;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The configuration module's layouts inflate through DataBindingUtil into their bindings, the way
 * the switch setting pages (security configuration, service management) bind their rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationBindingMapperTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void switchSettingRowInflatesIntoItsBindingAndShowsTheSetting() {
        // With a null parent and attach set to false, the row is inflated on its own;
        // DataBindingUtil picks the binding class from the layout.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.cfg_switch_config_adapter_item, null, false);
        assertTrue(binding instanceof CommonSettingSwitchBinding);
        CommonSettingSwitchBinding row = (CommonSettingSwitchBinding) binding;

        SignalSettingData setting = new SignalSettingData();
        setting.setName("Intrusion detection");
        setting.setValue("1");
        // setVariable returns true only when the binding declares that variable id, so this also
        // checks that the id matches the layout.
        assertTrue(row.setVariable(BindingVariableIds.settingData, setting));
        // Bindings are otherwise applied later on the next frame; this forces them to run now,
        // before the views are read.
        row.executePendingBindings();

        assertEquals("Intrusion detection", row.titleView.getText().toString());
        // The value "1" turns the switch on.
        assertTrue(row.switchView.isChecked());
        // For this setting the tip view is hidden.
        assertEquals(View.GONE, row.tipView.getVisibility());
    }
}
