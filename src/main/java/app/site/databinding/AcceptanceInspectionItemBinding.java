/*
 * Ties the site_hm_item_acceptance_inspection layout to its single text view and a bindable
 * GenericItem of InspectionInfo. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that one layout id. The overloads without a
 * component argument fill in DataBindingUtil's default component. The concrete subclass supplies
 * setItem and the work of pushing the item into the view.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

import app.inspection.InspectionInfo;

public abstract class AcceptanceInspectionItemBinding extends ViewDataBinding {

    /**
     * item.
     */
    @Bindable
    public GenericItem<InspectionInfo> mItem;

    /**
     * textView.
     */
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Keeps the text view located by the caller and passes localFieldCount to ViewDataBinding
     * unchanged; nothing here checks that the view belongs to the same inflated layout.
     */
    public AcceptanceInspectionItemBinding(Object obj, View view, int localFieldCount, AppCompatTextView textView) {
        super(obj, view, localFieldCount);
        this.textView = textView;
    }

    public static AcceptanceInspectionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcceptanceInspectionItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // Here obj is the binding component and may be null, which binds with no component at all,
        // unlike the one-argument bind that uses the default.
        return (AcceptanceInspectionItemBinding) ViewDataBinding.bind(obj, view, R.layout.site_hm_item_acceptance_inspection);
    }

    @NonNull
    public static AcceptanceInspectionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The second argument is an Object, so this resolves to the deprecated two-argument
        // inflate below and yields a root with no parent and not attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcceptanceInspectionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (AcceptanceInspectionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_item_acceptance_inspection, viewGroup, attachToParent, obj);
    }

    @Nullable
    public GenericItem<InspectionInfo> getItem() {
        return this.mItem;
    }

    /**
     * getItem returns whatever sits in mItem, so it matches the value given here only if the
     * implementation stores it in that field.
     */
    public abstract void setItem(@Nullable GenericItem<InspectionInfo> item);

    @NonNull
    @Deprecated
    public static AcceptanceInspectionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (AcceptanceInspectionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_item_acceptance_inspection, null, false, obj);
    }

    @NonNull
    public static AcceptanceInspectionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
