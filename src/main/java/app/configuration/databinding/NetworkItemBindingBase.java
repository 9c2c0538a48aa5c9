/*
 * Holds the views of one network configuration row and its item bean. The switch, layout and name
 * view come from the subclass through the constructor, while the tip view is looked up from the
 * root. The item starts null and reaches the binding only through the abstract setItem.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NetworkConfigItemBean;

/**
 * Views and variables of the layout that NetworkConfigItemBinding3 binds.
 */
public abstract class NetworkItemBindingBase extends ViewDataBinding {
    @NonNull
    public final SwitchCompat selectSwitch;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView nameView;

    /**
     * The row's tip, shown while the item's enable tip is visible; looked up by id (tv_tip).
     */
    @NonNull
    public final TextView tipView;

    @Bindable
    @Nullable
    protected NetworkConfigItemBean item;

    protected NetworkItemBindingBase(Object bindingComponent, View root, int localFieldCount, SwitchCompat selectSwitch, LinearLayout itemLayout, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.selectSwitch = selectSwitch;
        this.itemLayout = itemLayout;
        this.nameView = nameView;
        // Runs after super, so the root is in place. Unlike the other views, this one is not
        // passed in, and the search covers the root and all its descendants.
        this.tipView = root.findViewById(R.id.tv_tip);
    }

    public abstract void setItem(@Nullable NetworkConfigItemBean Item);
}
