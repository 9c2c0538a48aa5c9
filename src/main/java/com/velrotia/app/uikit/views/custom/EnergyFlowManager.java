package com.velrotia.app.uikit.views.custom;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Supplies the state that EnergyViewProcessor.updateFlowState applies. When isValidUpsSupply is
 * false, getLineFlowModes and isFlowVisible are not called.
 */
public interface EnergyFlowManager {
    String CODE_2 = "2";
    String CODE_3 = "3";
    String CODE_4 = "4";
    String CODE_5 = "5";

    /**
     * ups是否支持信号
     *
     * @return boolean
     */
    boolean isValidUpsSupply();

    /**
     * 获取连接线流量状态集合
     *
     * @return Map
     */
    Map<Integer, LineView.FlowMode> getLineFlowModes();

    /**
     * 连接线是否播放流动动画
     *
     * @return boolean
     */
    boolean isFlowVisible();

    /**
     * 绑定View
     *
     * @param view View
     */
    void bindRecyclerView(RecyclerView view);

    /**
     * 更新电池图标
     *
     * @param view 电池ImageView
     */
    void updateBatteryView(ImageView view);
}
