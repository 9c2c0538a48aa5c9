/*
 * Declares the typed handle for the mon_item_kpi_home layout: a name and a value TextView plus one
 * bindable KpiInfo variable that supplies their text. The inflate and bindView overloads without a
 * component argument forward DataBindingUtil's default component to the overloads that take one.
 * Those overloads inflate or bind mon_item_kpi_home and cast the result. A subclass implements
 * setKpi to store the value and request a rebind; getKpi just returns the field.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.KpiInfo;

public abstract class KpiHomeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    /**
     * Returned by getKpi as last assigned; writing the field directly skips the dirty marking and
     * rebind request that setKpi performs in the subclass.
     */
    @Bindable
    public KpiInfo kpi;

    public KpiHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText,
        TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.valueText = valueText;
    }

    public abstract void setKpi(@Nullable KpiInfo kpi);

    @Nullable
    public KpiInfo getKpi() {
        return kpi;
    }

    @NonNull
    public static KpiHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static KpiHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (KpiHomeItemBinding) inflateInternal(inflater, R.layout.mon_item_kpi_home, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static KpiHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflater applies no parent layout params, and the caller has to
        // attach the returned root.
        return (KpiHomeItemBinding) inflateInternal(inflater, R.layout.mon_item_kpi_home, null, false, component);
    }

    public static KpiHomeItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KpiHomeItemBinding bindView(@NonNull View view, @Nullable Object component) {
        return (KpiHomeItemBinding) bind(component, view, R.layout.mon_item_kpi_home);
    }

    @NonNull
    public static KpiHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
