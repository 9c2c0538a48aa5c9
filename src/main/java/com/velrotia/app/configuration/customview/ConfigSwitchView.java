/*
 * Shows a configuration signal as a named on/off switch icon. setSignal stores the signal,
 * inflates the layout and binds it, so the view fields and getTitleView are null before the first
 * setSignal. A tap on the icon opens a ConfigEditDialog; when that dialog calls back, the signal's
 * value flips between 1 and 0 and is reported through the inherited listener.
 */
package com.velrotia.app.configuration.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.monitor.model.DebouncedClickListener;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.signalmanager.ConfigInfo;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;

import app.configuration.dialog.ConfigEditDialog;

/**
 * @apiNote 配置View 开关模式
 */
public class ConfigSwitchView extends ConfigBaseView {
    public View rootView;
    public TextView nameView;
    public ImageView switchIcon;

    public ConfigSwitchView(Context context) {
        super(context, false);
    }

    /**
     * 初始化view
     */
    public void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_switch_config, this);
        nameView = rootView.findViewById(R.id.name);
        switchIcon = rootView.findViewById(R.id.iv_switch);
    }

    /**
     * 设置布尔值的开关按钮状态 0-断开 1-闭合
     */
    public void bindSwitch() {
        nameView.setText(signal.getName());
        final ConfigSignalInfo signal = (ConfigSignalInfo) this.signal;
        // Only the exact string 1 shows the on icon; 0, null or any other value shows off.
        switchIcon.setImageResource("1".equals(signal.getValue()) ? R.drawable.switch_on : R.drawable.switch_off);
        switchIcon.setOnClickListener(new DebouncedClickListener() {
            public void onDebouncedClick(View v) {
                ConfigEditDialog dialog = new ConfigEditDialog();
                dialog.configure(context, signal, 1);
                ConfigSwitchView.this.listener.showDialog(dialog);
                dialog.callback = this::toggleValue;
            }

            private void toggleValue(String s) {
                // The dialog's string is ignored: 1 becomes 0 and anything else becomes 1, so a
                // null value turns the switch on.
                signal.setValue("1".equals(signal.getValue()) ? "0" : "1");
                ConfigSwitchView.this.listener.onSignalChanged(signal);
            }
        });
    }

    @Override
    public TextView getTitleView() {
        return nameView;
    }

    @Override
    public void setSignal(ConfigInfo extraInfo) {
        super.setSignal(extraInfo);
        initViews();
        bindSwitch();
    }
}
