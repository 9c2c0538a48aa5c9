/*
 * Gives typed access to the three text views of the home KPI item layout (name, value and unit)
 * and carries one bindable KpiInfo. The abstract setKpiInfo leaves it to a subclass to turn that
 * KpiInfo into text, while getKpiInfo just returns the stored field. Callers create an instance
 * through the inflate overloads, which all pass site_hm_item_kpi_home to
 * ViewDataBinding.inflateInternal, or through bind for an existing view. When no component is
 * given, DataBindingUtil's default component is used.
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

import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.site.R;

public abstract class KpiHomeItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvKpiName;

    @NonNull
    public final TextView tvKpiValue;

    @NonNull
    public final TextView tvKpiUnit;

    /**
     * Stays null until a subclass stores a value in setKpiInfo.
     */
    @Bindable
    public KpiInfo kpiInfo;



    /**
     * The parameter order is name, value, unit, and each view lands in the field of the same role,
     * so callers must keep that order.
     */
    public KpiHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvKpiName, TextView tvKpiValue, TextView tvKpiUnit) {

        super(_bindingComponent, _root, _localFieldCount);

        this.tvKpiName = tvKpiName;

        this.tvKpiValue = tvKpiValue;

        this.tvKpiUnit = tvKpiUnit;

    }

    @Nullable

    public KpiInfo getKpiInfo() {

        return kpiInfo;

    }

    /**
     * This is abstract, so any text shown in the three views depends on the concrete subclass.
     */
    public abstract void setKpiInfo(@Nullable KpiInfo kpiInfo);



    @NonNull

    public static KpiHomeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {

        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static KpiHomeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean root) {

        // If container is given with root false, the inflater can take the container's layout
        // parameters without attaching the new view.
        return inflate(layoutInflater, container, root, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    @NonNull

    public static KpiHomeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {

        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_item_kpi_home, null, false, component);

    }



    @Deprecated

    @NonNull

    public static KpiHomeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean root, @Nullable Object component) {

        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_item_kpi_home, container, root, component);

    }

    public static KpiHomeItemBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }



    @Deprecated

    public static KpiHomeItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {

        // The cast assumes the view was inflated from site_hm_item_kpi_home.
        return (KpiHomeItemBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.site_hm_item_kpi_home);

    }

}
