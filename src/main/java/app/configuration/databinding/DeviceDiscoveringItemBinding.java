/*
 * Declares a device discovery row's title text and checkable count view. It also holds the bean
 * that a subclass binds into them through setCheckableItem.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

/**
 * Views and variables of the layout that OpenSiteStationCheckableItemBinding binds.
 */
public abstract class DeviceDiscoveringItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * A CheckedTextView, so the row's checked state lives on this view alongside its text.
     */
    @NonNull
    public final android.widget.CheckedTextView countText;

    /**
     * Stays null until setCheckableItem is called for the row.
     */
    @Bindable
    @Nullable
    protected OpenSiteStationCheckableBean mCheckableItem;

    protected DeviceDiscoveringItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleText, android.widget.CheckedTextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.countText = countText;
    }

    public abstract void setCheckableItem(@Nullable OpenSiteStationCheckableBean CheckableItem);
}
