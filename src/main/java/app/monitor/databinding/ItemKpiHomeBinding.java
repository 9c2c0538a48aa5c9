package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.KpiInfo;

/**
 * Base for the item_kpi_home layout. It exposes the two text views and the kpiInfo variable, and
 * the subclass implements setKpiInfo.
 */
public abstract class ItemKpiHomeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView sigName;
    @NonNull
    public final android.widget.TextView valueWithUnit;
    // variables
    @Bindable
    public KpiInfo kpiInfo;

    /**
     * Constructor.
     *
     * @param bindingComponent The binding component.
     * @param root The view.
     * @param localFieldCount The field count.
     * @param sigName The {@link android.widget.TextView}.
     * @param valueWithUnit The {@link android.widget.TextView}.
     */
    public ItemKpiHomeBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView sigName, android.widget.TextView valueWithUnit) {
        super(bindingComponent, root, localFieldCount);
        this.sigName = sigName;
        this.valueWithUnit = valueWithUnit;
    }


    public abstract void setKpiInfo(@Nullable KpiInfo kpiInfo);

    @Nullable
    public KpiInfo getKpiInfo() {
        return kpiInfo;
    }

    /**
     * Inflate.
     *
     * @param layoutInflater The layout inflater.
     * @return The {@link ItemKpiHomeBinding}.
     */
    @NonNull
    public static ItemKpiHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and attach set to false, using the default DataBindingComponent.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate.
     *
     * @param layoutInflater The layout inflater.
     * @param root The {@link ViewGroup}.
     * @param attach The attach.
     * @return The {@link ItemKpiHomeBinding}.
     */
    @NonNull
    public static ItemKpiHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attach) {
        // With attach set to true, the inflated view is added to root. Root also supplies the
        // layout params.
        return inflate(layoutInflater, root, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind.
     *
     * @param root The {@link View}.
     * @return The {@link ItemKpiHomeBinding}.
     */
    public static ItemKpiHomeBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate.
     *
     * @param layoutInflater The layout inflater.
     * @param bindingComponent The binding component.
     * @return The {@link ItemKpiHomeBinding}.
     */
    @Deprecated
    @NonNull
    public static ItemKpiHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The deprecated overloads let a caller pass its own binding component. The others forward
        // DataBindingUtil.getDefaultComponent().
        return androidx.databinding.ViewDataBinding.<ItemKpiHomeBinding>inflateInternal(layoutInflater, R.layout.item_kpi_home, null, false, bindingComponent);
    }

    /**
     * Inflate.
     *
     * @param layoutInflater The layout inflater.
     * @param root The {@link ViewGroup}.
     * @param bindingComponent The binding component.
     * @param attach The attach.
     * @return The {@link ItemKpiHomeBinding}.
     */
    @Deprecated
    @NonNull
    public static ItemKpiHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attach, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ItemKpiHomeBinding>inflateInternal(layoutInflater, R.layout.item_kpi_home, root, attach, bindingComponent);
    }

    /**
     * Bind.
     *
     * @param root The {@link View}.
     * @param bindingComponent The binding component.
     * @return The {@link ItemKpiHomeBinding}.
     */
    @Deprecated
    public static ItemKpiHomeBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The result is cast to this type, so root must come from item_kpi_home.
        return (ItemKpiHomeBinding) bind(bindingComponent, root, R.layout.item_kpi_home);
    }

}
