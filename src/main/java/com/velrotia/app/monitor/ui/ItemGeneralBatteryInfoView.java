/*
 * Shows one battery parameter as a name and value pair. It inflates a two-text-view layout into
 * itself and then fills both views from an ItemBatteryInfo.
 */
package com.velrotia.app.monitor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.ItemBatteryInfo;

/**
 * 电池信息参数项View
 */
public class ItemGeneralBatteryInfoView extends FrameLayout {
    /**
     * Both views are assigned in initViews, which the constructor calls, so they are set before
     * setInfo can run.
     */
    public TextView paramNameView;
    public TextView paramValueView;

    public ItemGeneralBatteryInfoView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this as the parent attaches the layout to the FrameLayout, and the returned view
        // is that same parent, so the lookups below search this view's own children.
        View view = layoutInflater.inflate(R.layout.item_battery_info_general_param, this);
        paramNameView = view.findViewById(R.id.tv_param_name);
        paramValueView = view.findViewById(R.id.tv_param_value);
    }

    /**
     * 设置信号信息
     *
     * @param item 信号
     */
    public void setInfo(ItemBatteryInfo item) {
        // A null item leaves whatever text was shown before, so a recycled view can keep stale
        // values.
        if (item == null) {
            return;
        }
        // The name and value strings go straight into the views with no formatting.
        paramNameView.setText(item.getSignalName());
        paramValueView.setText(item.getSignalValue());
    }
}
