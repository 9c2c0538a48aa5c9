/*
 * Declares the typed data-binding contract for one recommended-address item in
 * comp_uikit_domain_recommend_item: a bindable domainName value and the text view that shows it.
 * Every static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with that
 * layout id, and the data binding library chooses the concrete subclass, which is why each result
 * is cast. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * Storing a new value is left to the subclass through the abstract setDomainName.
 */
package domain.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.comp.uikit.R;
import com.velrotia.comp.uikit.bean.RecommendDomainInfo;

public abstract class DomainRecommendItemBinding extends ViewDataBinding {
    /**
     * Last value passed to setDomainName; may be null, and getDomainName returns it unchanged.
     */
    @Bindable
    public RecommendDomainInfo.DomainNameBean domainName;

    @NonNull
    public final TextView domainRecommendDomainItemName;

    /**
     * localFieldCount goes to the library as the number of observable fields it tracks for this
     * binding.
     */
    public DomainRecommendItemBinding(Object obj, View view, int localFieldCount,
        TextView domainRecommendDomainItemName) {
        super(obj, view, localFieldCount);
        this.domainRecommendDomainItemName = domainRecommendDomainItemName;
    }

    public static DomainRecommendItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DomainRecommendItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (DomainRecommendItemBinding) ViewDataBinding.bind(obj, view, R.layout.comp_uikit_domain_recommend_item);
    }

    @NonNull
    public static DomainRecommendItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DomainRecommendItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DomainRecommendItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.comp_uikit_domain_recommend_item, viewGroup, z, obj);
    }

    @Nullable
    public RecommendDomainInfo.DomainNameBean getDomainName() {
        return this.domainName;
    }

    /**
     * Subclasses decide what setting the value does; the getter above only reads the field.
     */
    public abstract void setDomainName(@Nullable RecommendDomainInfo.DomainNameBean domainNameBean);

    @Deprecated
    @NonNull
    public static DomainRecommendItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (DomainRecommendItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.comp_uikit_domain_recommend_item, null, false, obj);
    }

    @NonNull
    public static DomainRecommendItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
