/*
 * Abstract data-binding base for a sensor verification list item. It holds a root
 * ConstraintLayout, a content layout, a checked text and three line views, plus a bindable item of
 * type GenericItem<SensorSettingItem>. The constructor stores views that a concrete subclass has
 * located; the item is set through the abstract setItem and read back by getItem. The static
 * factories inflate or bind the same item layout resource, and the shorter forms pass the default
 * binding component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

import app.inspection.SensorSettingItem;

/**
 * 传感器校检
 */
public abstract class SensorVerificationItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatCheckedTextView checkedText;

    @Bindable
    public GenericItem<SensorSettingItem> item;

    @NonNull
    public final View lineTop;

    @NonNull
    public final View lineMiddle;

    @NonNull
    public final View lineBottom;

    /**
     * Views arrive in the order root, content, checked text, then top, middle and bottom line. The
     * three line views share one type, so only their position keeps them apart.
     */
    public SensorVerificationItemBinding(
            @Nullable Object component,
            @NonNull View view,
            int index,
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull AppCompatCheckedTextView checkedText,
            @NonNull View lineTop,
            @NonNull View lineMiddle,
            @NonNull View lineBottom) {
        // The superclass keeps only the root view and index; each child view is stored as passed.
        super(component, view, index);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.checkedText = checkedText;
        this.lineTop = lineTop;
        this.lineMiddle = lineMiddle;
        this.lineBottom = lineBottom;
    }

    @NonNull
    @Deprecated
    public static SensorVerificationItemBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // With a parent and attachToRoot false, the item gets the parent's layout params without
        // being added to it.
        return (SensorVerificationItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.site_hm_item_sensor_verfication, viewGroup, attachToRoot, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static SensorVerificationItemBinding inflateDetached(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        // No parent is given, so the item tree comes back unattached and without parent-derived
        // layout params.
        return (SensorVerificationItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.site_hm_item_sensor_verfication, null, false, dataBindingComponent);
    }

    public static SensorVerificationItemBinding bindView(@NonNull View rootView) {
        // Binds an existing item tree using the default binding component.
        return bindViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SensorVerificationItemBinding bindViewWithComponent(@NonNull View rootView,
            @Nullable Object dataBindingComponent) {
        // Attaches to a tree inflated from this item layout rather than creating one.
        return (SensorVerificationItemBinding) ViewDataBinding.bind(dataBindingComponent, rootView,
                R.layout.site_hm_item_sensor_verfication);
    }

    @NonNull
    public static SensorVerificationItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SensorVerificationItemBinding inflateInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflateInGroupWithComponent(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Declared only; how the item is stored, and whether storing it triggers a rebind, is the
     * concrete subclass's code.
     */
    public abstract void setItem(@Nullable GenericItem<SensorSettingItem> item);

    @Nullable
    public GenericItem<SensorSettingItem> getItem() {
        return item;
    }

}
