/*
 * Gives typed access to the views of the item_data_export_param_single_time layout: a root
 * ConstraintLayout and six TextViews, each held as a final reference set once in the constructor.
 * The inflate and bind overloads that take no binding component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which alone name
 * the layout resource and cast the ViewDataBinding returned by the base class. No bindable
 * variables are declared, so callers fill the text views directly.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

/**
 * DataExportSingleTimeItemBinding
 *
 */

public abstract class DataExportSingleTimeItemBinding extends ViewDataBinding {
    /**
     * The Root layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Title label of the item; like the other view fields it is final and marked non-null once
     * construction finishes.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView dateText;
    /**
     * The unit.
     */
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView valueText;

    /**
     * intValue1 is handed to ViewDataBinding as its count of observed local fields; the layout
     * parameter becomes rootLayout, and each TextView is stored under the field of the same name.
     */
    public DataExportSingleTimeItemBinding(Object component, View view, int intValue1,
                                              ConstraintLayout layout, TextView titleText,
                                              TextView timeText, TextView dateText, TextView unitText,
                                              TextView hintText, TextView valueText) {
        // The base constructor has to run first, since Java requires it before the final view
        // fields can be assigned.
        super(component, view, intValue1);
        this.rootLayout = layout;
        this.titleText = titleText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.unitText = unitText;
        this.hintText = hintText;
        this.valueText = valueText;
    }

    /**
     * DataExportSingleTimeItemBinding inflate
     *
     * @param inflater binding tool
     *
     * @return DataExportSingleTimeItemBinding
     */
    @NonNull
    public static DataExportSingleTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and lands in the two-argument overload below, so the layout
        // is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataExportSingleTimeItemBinding inflate
     *
     * @param inflater binding tool
     * @param container 继承载体
     * @param attachToParent 是否依附于rootview
     *
     * @return DataExportSingleTimeItemBinding
     */
    @NonNull
    public static DataExportSingleTimeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup container, boolean attachToParent) {
        // Same path as the four-argument overload with the default component supplied;
        // attachToParent true adds the inflated tree to container.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataExportSingleTimeItemBinding inflate
     *
     * @param inflater binding tool
     * @param dataBindingComponent 绑定组件
     *
     * @return DataExportSingleTimeItemBinding
     */
    @Deprecated
    @NonNull
    public static DataExportSingleTimeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object dataBindingComponent) {
        // A null parent and a false attach flag mean the returned root has no parent, so the
        // caller must add binding.getRoot() to a hierarchy itself.
        return (DataExportSingleTimeItemBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.item_data_export_param_single_time, null, false, dataBindingComponent);
    }

    /**
     * DataExportSingleTimeItemBinding bind
     *
     * @param view 输入的view
     *
     * @return DataExportSingleTimeItemBinding
     */
    public static DataExportSingleTimeItemBinding bind(@NonNull View view) {
        // Forwards to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataExportSingleTimeItemBinding bind
     *
     * @param view 输入的view
     * @param dataBindingComponent 绑定组件
     *
     * @return DataExportSingleTimeItemBinding
     */
    @Deprecated
    public static DataExportSingleTimeItemBinding bind(@NonNull View view,
                                                       @Nullable Object dataBindingComponent) {
        // Binds a view that is already inflated; the cast throws ClassCastException if the binding
        // found for the view is of another class.
        return (DataExportSingleTimeItemBinding) bind(dataBindingComponent,
            view, R.layout.item_data_export_param_single_time);
    }

    /**
     * DataExportSingleTimeItemBinding inflate
     *
     * @param inflater binding tool
     * @param container 继承载体
     * @param attachToParent 是否依附于rootview
     * @param dataBindingComponent 绑定组件
     *
     * @return DataExportSingleTimeItemBinding
     */
    @Deprecated
    @NonNull
    public static DataExportSingleTimeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup container, boolean attachToParent,
                                                          @Nullable Object dataBindingComponent) {
        // The only overload here that passes both the caller's container and attach flag through
        // to inflateInternal with the item layout id.
        return (DataExportSingleTimeItemBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.item_data_export_param_single_time, container, attachToParent, dataBindingComponent);
    }
}
