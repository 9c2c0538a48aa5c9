/*
 * Ties the site_hm_item_info_collection layout to an image, a LinearLayout container and three
 * divider views, plus a bindable InfoCollectionItem. getItem reads mItem, while setItem is
 * implemented by the concrete subclass. Every bind and inflate overload goes to ViewDataBinding
 * with this layout id, defaulting to DataBindingUtil's default component when the caller passes
 * none.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.bean.InfoCollectionItem;
import com.velrotia.app.site.R;

public abstract class InfoCollectionItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    /**
     * container.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * divider.
     */
    @NonNull
    public final View firstDivider;

    /**
     * divider.
     */
    @NonNull
    public final View secondDivider;

    /**
     * divider.
     */
    @NonNull
    public final View thirdDivider;

    /**
     * item.
     */
    @Bindable
    public InfoCollectionItem mItem;

    /**
     * Views are assigned by position: the last three views become the first, second and third
     * divider. Swapping them still compiles but moves the dividers.
     */
    public InfoCollectionItemBinding(Object obj, View view, int localFieldCount, ImageView image, LinearLayout container, View firstDivider, View secondDivider, View thirdDivider) {
        super(obj, view, localFieldCount);
        this.image = image;
        this.container = container;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    public static InfoCollectionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfoCollectionItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must be the root of an inflated site_hm_item_info_collection; obj is the
        // binding component and may be null.
        return (InfoCollectionItemBinding) ViewDataBinding.bind(obj, view, R.layout.site_hm_item_info_collection);
    }

    @NonNull
    public static InfoCollectionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Resolves to the deprecated two-argument inflate, so the root has no parent and is not
        // attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public InfoCollectionItem getItem() {
        // Null until an item has been stored in mItem.
        return this.mItem;
    }

    @NonNull
    public static InfoCollectionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InfoCollectionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // With attachToParent true the root is added to viewGroup at once; false only borrows
        // viewGroup's layout parameters.
        return (InfoCollectionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_item_info_collection, viewGroup, attachToParent, obj);
    }

    /**
     * Abstract; getItem only sees the value if the implementation assigns mItem.
     */
    public abstract void setItem(@Nullable InfoCollectionItem infoCollectionItem);

    @NonNull
    @Deprecated
    public static InfoCollectionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Equivalent to the four-argument form with a null parent and no attachment.
        return (InfoCollectionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_item_info_collection, null, false, obj);
    }
}
