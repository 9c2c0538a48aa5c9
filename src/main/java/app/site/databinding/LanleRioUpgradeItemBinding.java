/*
 * Exposes the views of the site_hm_upgrade_item layout: an icon, a card, a general list cell and
 * three DPListDescItemView rows. It binds no variables, so it only carries view references. Each
 * factory inflates or binds through ViewDataBinding with that layout id, and the variants lacking
 * a component use DataBindingUtil's default one.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.list.DPListDescItemView;

/**
 * LanleRioUpgradeItemBinding 升级项databinding
 *
 */
public abstract class LanleRioUpgradeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final DPListDescItemView firstDescItem;
    @NonNull
    public final DPGeneralListCell cell;
    @NonNull
    public final DPListDescItemView secondDescItem;
    @NonNull
    public final DPListDescItemView thirdDescItem;
    @NonNull
    public final DPCardBaseCell card;

    /**
     * Keeps the six views passed in positional order as final fields; _localFieldCount goes to the
     * superclass unchanged.
     */
    public LanleRioUpgradeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
        DPListDescItemView firstDescItem, DPGeneralListCell cell, DPListDescItemView secondDescItem,
        DPListDescItemView thirdDescItem, DPCardBaseCell card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.firstDescItem = firstDescItem;
        this.cell = cell;
        this.secondDescItem = secondDescItem;
        this.thirdDescItem = thirdDescItem;
        this.card = card;
    }

    @Deprecated
    @NonNull
    public static LanleRioUpgradeItemBinding inflateNoGroup(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and no attachment; the caller adds the returned root view.
        return ViewDataBinding.<LanleRioUpgradeItemBinding>inflateInternal(inflater, R.layout.site_hm_upgrade_item, null, false,
            component);
    }

    public static LanleRioUpgradeItemBinding bindView(@NonNull View view) {
        // Binds a view already inflated from this layout using the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanleRioUpgradeItemBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Same as bindView but with a caller-chosen component.
        return bind(component, view, R.layout.site_hm_upgrade_item);
    }

    @NonNull
    public static LanleRioUpgradeItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Shortcut that fills in the default component before inflating without a parent.
        return inflateNoGroup(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LanleRioUpgradeItemBinding inflateWithGroupDefault(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LanleRioUpgradeItemBinding inflateWithGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root; attachToRoot true adds the item to root at once, false uses root
        // only for its layout params.
        return ViewDataBinding.<LanleRioUpgradeItemBinding>inflateInternal(inflater, R.layout.site_hm_upgrade_item, root,
            attachToRoot, component);
    }
}
