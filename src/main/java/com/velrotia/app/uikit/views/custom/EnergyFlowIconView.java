/*
 * Stacks an icon image and a surrounding circle image inflated from icon_energy_flow, with a
 * setter for each that changes its drawable by resource id.
 */
package com.velrotia.app.uikit.views.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrotia.app.uikit.R;

/**
 * 能效流图中的图标视图，由图标和外圈两张图片组成
 */
class EnergyFlowIconView extends ConstraintLayout {
    public final ImageView iconView;
    public final ImageView circleView;

    public EnergyFlowIconView(@NonNull final Context context) {
        super(context);
        // Inflating with this view as root attaches the layout here, so the lookups below find
        // icon and circle among its children.
        LayoutInflater.from(context).inflate(R.layout.icon_energy_flow, this);
        iconView = findViewById(R.id.icon);
        circleView = findViewById(R.id.circle);
    }

    public void setCircleImageResource(int resId) {
        circleView.setImageResource(resId);
    }

    public void setIconImageResource(int resId) {
        iconView.setImageResource(resId);
    }
}
