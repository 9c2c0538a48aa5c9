/*
 * Declares the views of a configurable setting row as public final fields, so adapters can reach
 * them without looking them up. A concrete binding subclass finds the views and passes them to the
 * constructor, which only stores them.
 */
package com.velrotia.app.uikit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the pm_common_configurable_item_view binding: a configurable setting row with title, value
 * or switch, tip and the indicators around them. Filled by the adapters that hold it.
 */
public abstract class PmCommonItemBinding extends ViewDataBinding {
    /**
     * Every field is marked non-null, so the subclass must supply a real view for each constructor
     * parameter.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView starIcon;

    @NonNull
    public final ImageView aboutIcon;

    @NonNull
    public final LinearLayout valueLayout;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView editIndicator;

    @NonNull
    public final ImageView enableIndicator;

    @NonNull
    public final LinearLayout switchLayout;

    @NonNull
    public final ImageView switchIcon;

    @NonNull
    public final TextView tipText;

    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
     * observed fields. The view arguments are stored in the same order as the fields are declared.
     */
    public PmCommonItemBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout contentLayout, TextView titleText, ImageView starIcon, ImageView aboutIcon,
            LinearLayout valueLayout, TextView valueText, ImageView editIndicator, ImageView enableIndicator,
            LinearLayout switchLayout, ImageView switchIcon, TextView tipText) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.starIcon = starIcon;
        this.aboutIcon = aboutIcon;
        this.valueLayout = valueLayout;
        this.valueText = valueText;
        this.editIndicator = editIndicator;
        this.enableIndicator = enableIndicator;
        this.switchLayout = switchLayout;
        this.switchIcon = switchIcon;
        this.tipText = tipText;
    }
}
