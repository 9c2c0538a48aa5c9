/*
 * Ties the site_hm_item_multi_type_generic_section layout to one title text view and a bindable
 * GenericSection. The bind and inflate overloads all reach ViewDataBinding with this layout id,
 * substituting DataBindingUtil's default component when none is passed. The concrete subclass
 * implements setItem.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericSection;

public abstract class GenericSectionItemBinding extends ViewDataBinding {

    /**
     * item.
     */
    @Bindable
    public GenericSection mItem;

    /**
     * titleText.
     */
    @NonNull
    public final TextView titleText;

    /**
     * titleText is stored as given and localFieldCount goes to ViewDataBinding unchanged.
     */
    public GenericSectionItemBinding(Object obj, View view, int localFieldCount, TextView titleText) {
        super(obj, view, localFieldCount);
        this.titleText = titleText;
    }

    public static GenericSectionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GenericSectionItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (GenericSectionItemBinding) ViewDataBinding.bind(obj, view, R.layout.site_hm_item_multi_type_generic_section);
    }

    @NonNull
    public static GenericSectionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Because the second argument is an Object, this calls the deprecated two-argument
        // inflate, giving a root with no parent and not attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GenericSectionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (GenericSectionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_item_multi_type_generic_section, viewGroup, attachToParent, obj);
    }

    @Nullable
    public GenericSection getItem() {
        // Returns the field directly, so it is null until an item is stored there.
        return this.mItem;
    }

    /**
     * getItem reflects the argument only if the implementation writes it to mItem.
     */
    public abstract void setItem(@Nullable GenericSection genericSection);

    @NonNull
    @Deprecated
    public static GenericSectionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (GenericSectionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_item_multi_type_generic_section, null, false, obj);
    }

    @NonNull
    public static GenericSectionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A RecyclerView adapter creating a holder should pass attachToParent false, since the
        // adapter attaches the view itself.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
