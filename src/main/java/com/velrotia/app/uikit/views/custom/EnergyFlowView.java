/*
 * Lays out an energy flow diagram from a list of EnergyViewBean through data binding. The beans
 * adapter rebuilds everything: it clears the children, creates a new EnergyViewProcessor, and lets
 * it build a ConstraintSet from this view and the beans. It then applies that set and hands the
 * click listener to the same processor. The manager adapter passes state updates to the current
 * processor and does nothing until one exists.
 */
package com.velrotia.app.uikit.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.BindingAdapter;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.widgets.ScalableConstraintLayoutView;

import java.util.List;
import java.util.Optional;

/**
 * 复杂视图流程能效图
 */
public class EnergyFlowView extends ScalableConstraintLayoutView {
    public static final String TAG = "EnergyFlowView";
    public EnergyViewProcessor layoutHelper;

    public EnergyFlowView(Context context) {
        this(context, null);
    }

    public EnergyFlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnergyFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setOnClick(View.OnClickListener energyFlowClickListener) {
        layoutHelper.setIconClickListener(energyFlowClickListener);
    }

    /**
     * With requireAll false, the adapter runs when any of these attributes is bound. Unbound ones
     * arrive as null, and a null legacyStyle is treated as true.
     */
    @BindingAdapter(requireAll = false, value = {"energyFlowViewBeans", "onClickListener", "legacyStyle"})
    public static void bindEnergyFlowViewBeans(EnergyFlowView energyFlowView, List<EnergyViewBean> beans,
            View.OnClickListener clickListener, Boolean isLegacy) {
        if (beans == null) {
            // 未传入数据时从assets中读取默认配置
            String jsonName = Kits.getIsHsMetaData() ? "energy_hs_view.json" : "energy_view.json";
            beans = JsonUtil.getListFromAssetFile(EnergyViewBean.class, jsonName);
        }
        energyFlowView.initFlow(energyFlowView.getContext(), beans, Optional.ofNullable(isLegacy).orElse(true));
        // This must come after initFlow, which replaces layoutHelper; a listener set on the
        // earlier processor would be lost.
        energyFlowView.setOnClick(clickListener);
    }

    @BindingAdapter(value = "energyViewManager")
    public static void bindEnergyViewManager(EnergyFlowView energyFlowView, EnergyFlowManager energyFlowManager) {
        // Updates are skipped until the beans adapter has created layoutHelper at least once.
        if (energyFlowManager == null || energyFlowView.layoutHelper == null) {
            return;
        }

        energyFlowView.layoutHelper.updateFlowState(energyFlowManager);
    }

    public final void initFlow(Context context, List<EnergyViewBean> beans, boolean isLegacyBackup) {
        removeAllViews();
        layoutHelper = new EnergyViewProcessor(context, isLegacyBackup);
        ConstraintSet constraintSet = layoutHelper.buildConstraintSet(this, beans);
        constraintSet.applyTo(this);
    }
}
