/*
 * Gives typed access to the title, value and list views of the activity_acceptance_inspection
 * layout, either by inflating that layout or by attaching to a view already inflated from it. The
 * short inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads. Only those deprecated overloads call into ViewDataBinding with the
 * layout id, so every entry point resolves the same resource.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public abstract class AcceptanceInspectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final RecyclerView list;

    public AcceptanceInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView valueText, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.list = list;
    }

    @NonNull
    public static AcceptanceInspectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so the XML layout params of the root
        // are not applied until the view is added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcceptanceInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z) {
        return inflate(inflater, root, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcceptanceInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z, @Nullable Object dataBindingComponent) {
        // When z is true and root is non-null, the inflated hierarchy is added to root. The cast
        // holds because inflateInternal returns the binding for this layout id.
        return (AcceptanceInspectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_acceptance_inspection, root, z, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static AcceptanceInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return (AcceptanceInspectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_acceptance_inspection, null, false, dataBindingComponent);
    }

    public static AcceptanceInspectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcceptanceInspectionBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Use for a view inflated from activity_acceptance_inspection by other means; the same
        // layout id keeps the cast valid.
        return (AcceptanceInspectionBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_acceptance_inspection);
    }
}
