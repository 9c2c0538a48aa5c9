/*
 * Receives the key picked in an enum setting dialog. A key equal to neither the staged nor the
 * saved value goes to the activity's confirmation dialog. Otherwise its label is shown and the key
 * is staged.
 */
package com.velrotia.app.configuration.ui;

import android.text.TextUtils;
import android.widget.TextView;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import app.ui.settings.SettingCallback;

/**
 * 监听枚举值的变化
 */
public class EnumValueListener implements SettingCallback {
    private final OpenSiteGuideActivity activity;
    private final SignalSettingData data;
    private final TextView view;

    /**
     * 构造方法
     *
     * @param activity 开局引导页面
     * @param data 信号数据
     * @param view 显示枚举值的控件
     */
    public EnumValueListener(OpenSiteGuideActivity activity, SignalSettingData data, TextView view) {
        this.activity = activity;
        this.data = data;
        this.view = view;
    }

    @Override
    public void onSettingChanged(String selectedKey) {
        // A new key defers both the label change and the staging until the user confirms.
        // applyEnumValue then performs the same two steps.
        if(!TextUtils.equals(data.getTempValue(), selectedKey) && !TextUtils.equals(data.getValue(), selectedKey)) {
            activity.showThirdInParallelConfirmDialog(view, data, selectedKey);
            return;
        }
        view.setText(data.getDialogEnumMap().get(selectedKey));
        data.setTempValue(selectedKey);
    }
}
