/*
 * Exposes the three views of the cfg_item_gun_config layout: a DPCardBaseCell, a DPGeneralListCell
 * and a DPContentTitleView. The class declares no layout variables, so a caller fills these views
 * directly through the public final fields. Every factory ends either in inflateInternal, which
 * builds the view tree and binding together, or in bind, which wraps a tree that already exists.
 * The overloads without a component argument pass in DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public abstract class GunConfigBinding extends ViewDataBinding {
    @NonNull
    public final DPCardBaseCell cardCell;

    @NonNull
    public final DPGeneralListCell generalCell;

    @NonNull
    public final DPContentTitleView titleView;

    /**
     * super runs first as Java requires. After that each final field is set once, so a held
     * reference stays valid for the binding's life.
     */
    public GunConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, DPCardBaseCell cardCell,
        DPGeneralListCell generalCell, DPContentTitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardCell = cardCell;
        this.generalCell = generalCell;
        this.titleView = titleView;
    }

    @Deprecated
    @NonNull
    public static GunConfigBinding inflateLayoutWith(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached tree that the caller must add to
        // a parent itself.
        return ViewDataBinding.<GunConfigBinding>inflateInternal(inflater, R.layout.cfg_item_gun_config, null, false,
                component);
    }

    public static GunConfigBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GunConfigBinding bindLayoutWith(@NonNull View view, @Nullable Object component) {
        // The cast narrows the generic ViewDataBinding result. view must be the root of a tree
        // inflated from cfg_item_gun_config.
        return (GunConfigBinding) bind(component, view, R.layout.cfg_item_gun_config);
    }

    @NonNull
    public static GunConfigBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GunConfigBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged. true adds the inflated tree to root, and false
        // uses root only for layout params.
        return inflateLayoutAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GunConfigBinding inflateLayoutAttachedWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GunConfigBinding>inflateInternal(inflater, R.layout.cfg_item_gun_config, root,
                attachToRoot, component);
    }
}
