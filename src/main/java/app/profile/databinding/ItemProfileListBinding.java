/*
 * Declares the typed binding for the item_profile_list layout. It exposes an arrow image, an icon
 * and a title view, four bindable inputs whose setters a subclass implements, and static factories
 * that inflate or bind that layout. Each getter returns the last stored value and is null before
 * its setter runs.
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
import com.velrotia.app.profile.model.ProfileItemBean;
import com.velrotia.app.profile.ui.ProfileFragment;

public abstract class ItemProfileListBinding extends ViewDataBinding {
        /**
         * Written by the subclass's setters and read by its rebind and click code.
         */
        @Bindable public Boolean mSelected;
        @Bindable public ProfileItemBean mProfileItem;
        @Bindable public ProfileFragment mFragment;
        @Bindable public Boolean mVisible;
        @NonNull
        public final ImageView ivProfileArrow;
        @NonNull
        public final ImageView icon;
        @NonNull
        public final TextView title;

    /**
     * The views arrive already looked up; ivProfileArrow comes first, ahead of icon and title, and
     * the subclass passes them in that order.
     */
    public ItemProfileListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivProfileArrow, ImageView icon, TextView title) { super(_bindingComponent, _root, _localFieldCount);
            this.ivProfileArrow = ivProfileArrow;
            this.icon = icon;
            this.title = title;
    }
    @Nullable
    public Boolean getSelected() {
        return this.mSelected;
    }

    /**
     * The four setters are abstract here; the concrete subclass decides how each one marks its
     * view for a rebind.
     */
    public abstract void setSelected(@Nullable Boolean Selected);

    @Nullable
    public ProfileItemBean getProfileItem() {
        return this.mProfileItem;
    }

    public abstract void setProfileItem(@Nullable ProfileItemBean ProfileItem);

    @Nullable
    public ProfileFragment getFragment() {
        return this.mFragment;
    }

    public abstract void setFragment(@Nullable ProfileFragment Fragment);

    @Nullable
    public Boolean getVisible() {
        return this.mVisible;
    }

    public abstract void setVisible(@Nullable Boolean Visible);
    @NonNull
    public static ItemProfileListBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through DataBindingUtil's default component, which is null unless the app has
        // installed one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProfileListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProfileListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // No parent and no attach: the returned root is detached, and the caller must place it in
        // a view tree.
        return ViewDataBinding.<ItemProfileListBinding>inflateInternal(inflater, R.layout.item_profile_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemProfileListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent, @Nullable Object component) {
        // A non-null parent lets its layout parameters apply to the root; attachToParent decides
        // whether the root is also added to it.
        return ViewDataBinding.<ItemProfileListBinding>inflateInternal(inflater, R.layout.item_profile_list, parent, attachToParent, component);
    }
    public static ItemProfileListBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from item_profile_list, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProfileListBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the lookup by view and layout id is cast to this type.
        return (ItemProfileListBinding)bind(component, view, R.layout.item_profile_list);
    }
}
