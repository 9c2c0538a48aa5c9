/*
 * Declares the binding for the profile_me_setting_item row: a name text view, an icon view and one
 * bindable FunItem. The static methods inflate the row with or without a parent, or bind an
 * existing row view. All of them are keyed to that one layout id, and the ones without a component
 * argument supply DataBindingUtil.getDefaultComponent(). setItem is abstract, so the concrete
 * subclass can record the change and request a rebind.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.views.funview.FunItem;

public abstract class MeSettingItemBinding extends ViewDataBinding {
    /**
     * The row's only bindable variable; it may be null, and a null item leaves the name text set
     * to null in the concrete binding.
     */
    @Bindable
    public FunItem mItem;

    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView iconView;

    public MeSettingItemBinding(Object object, View view, int localFieldCount, TextView nameText, ImageView iconView) {
        super(object, view, localFieldCount);
        this.nameText = nameText;
        this.iconView = iconView;
    }

    /**
     * When bool is false, the row is inflated against parent for its layout parameters but is not
     * added to it.
     */
    @NonNull
    @Deprecated
    public static MeSettingItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean bool, @Nullable Object object) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_me_setting_item, parent, bool, object);
    }

    @NonNull
    @Deprecated
    public static MeSettingItemBinding inflateNoParent(@NonNull LayoutInflater inflater, @Nullable Object none) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_me_setting_item, null, false, none);
    }

    /**
     * Binds a row that was already inflated from profile_me_setting_item, using the default
     * component.
     */
    public static MeSettingItemBinding bindView(@NonNull View view) {
        return MeSettingItemBinding.bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeSettingItemBinding bindViewWith(@NonNull View view, @Nullable Object none) {
        return ViewDataBinding.bind(none, view, R.layout.profile_me_setting_item);
    }

    /**
     * Inflates a detached row with the default component; the caller attaches the root itself.
     */
    @NonNull
    public static MeSettingItemBinding inflateSimple(@NonNull LayoutInflater inflater) {
        return MeSettingItemBinding.inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MeSettingItemBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean bool) {
        return MeSettingItemBinding.inflateWithParent(inflater, parent, bool, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public FunItem getItem() {
        return this.mItem;
    }

    public abstract void setItem(@Nullable FunItem item);
}
