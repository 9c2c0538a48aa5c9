/*
 * Shows a group heading. The layout is inflated in the constructor, setSignal writes the stored
 * signal's name into the title, and the setters restyle the text and background afterwards.
 */
package com.velrotia.app.configuration.customview;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.signalmanager.ConfigInfo;

/**
 * 分组标签View
 */
public class ConfigTitleView extends ConfigBaseView {
    public LinearLayout titleLayout;
    public TextView titleView;

    public ConfigTitleView(@NonNull Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_title_config, this);
        titleView = view.findViewById(R.id.name);
        titleLayout = view.findViewById(R.id.view_title_config_layout);
    }

    /**
     * 设置字体颜色
     *
     * @param value 颜色
     */
    public void setTextColor(int value) {
        // Takes a colour resource ID resolved through ContextCompat, not a colour value;
        // setBgColor works the same way.
        titleView.setTextColor(ContextCompat.getColor(context, value));
    }

    /**
     * 设置背景颜色
     *
     * @param value 颜色
     */
    public void setBgColor(int value) {
        titleLayout.setBackgroundColor(ContextCompat.getColor(context, value));
    }

    /**
     * 字体大小
     *
     * @param value 大小
     */
    public void setTextSize(int value) {
        // The size is in scaled pixels, so it follows the user's font-size setting.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
    }

    @Override
    public void setSignal(ConfigInfo extraInfo) {
        super.setSignal(extraInfo);
        titleView.setText(signal.getName());
    }
}
