/*
 * Typed data-binding handle for login_item_nav_cell, whose only view is the label
 * AppCompatTextView and whose bindable value is a FunItem. Its static factories either inflate
 * that layout or attach to a view that is already inflated. The shorter overloads supply
 * DataBindingUtil's default component before delegating. The concrete subclass implements
 * setFunItem and turns the item into label text.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;
import com.velrotia.app.uikit.views.funview.FunItem;

public abstract class NavCellBinding extends ViewDataBinding {
    /**
     * Current FunItem. The subclass writes it in setFunItem and reads it during each bind, and
     * getFunItem returns it unchanged, null included.
     */
    @Bindable
    public FunItem mFunItem;
    @NonNull
    public final AppCompatTextView label;

    public NavCellBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public abstract void setFunItem(@Nullable FunItem funItem);

    @Nullable
    public FunItem getFunItem() {
        return mFunItem;
    }

    /**
     * Delegates with root null and attachToRoot false, so the cell view comes back without a
     * parent.
     */
    @NonNull
    public static NavCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns its binding, attaching to
        // root only when attachToRoot is true.
        return ViewDataBinding.<NavCellBinding>inflateInternal(inflater, R.layout.login_item_nav_cell, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NavCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NavCellBinding>inflateInternal(inflater, R.layout.login_item_nav_cell, null, false, component);
    }

    /**
     * bind looks up the binding for an existing view by this layout id and casts it to this type.
     */
    public static NavCellBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavCellBinding bindView(@NonNull View view, @Nullable Object component) {
        return (NavCellBinding)bind(component, view, R.layout.login_item_nav_cell);
    }
}
