/*
 * Abstract binding for the activity_force_update_default_pass layout; it exposes a submit Button
 * and a RecyclerView and declares no bindable variables. A subclass constructor supplies both
 * views. The static inflate and bind methods create or attach an instance through ViewDataBinding
 * with that layout resource. They use DataBindingUtil's default component unless one of the
 * deprecated overloads is given a component explicitly.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.login.R;

public abstract class ForceUpdateDefaultPassBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameters come button first, then list, and a subclass must pass its mapped views in
     * that order when it calls this constructor.
     */
    public ForceUpdateDefaultPassBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, Button submitButton, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ForceUpdateDefaultPassBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root view itself.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForceUpdateDefaultPassBinding inflateInternal(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        return ViewDataBinding.<ForceUpdateDefaultPassBinding>inflateInternal(inflater,
                R.layout.activity_force_update_default_pass, null, false, component);
    }

    @NonNull
    public static ForceUpdateDefaultPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // When root is given with attachToRoot false, it only provides layout parameters; with
        // true, the inflated view is also added to it.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForceUpdateDefaultPassBinding inflateInternal(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                                @Nullable Object component) {
        return ViewDataBinding.<ForceUpdateDefaultPassBinding>inflateInternal(inflater,
                R.layout.activity_force_update_default_pass, root, attachToRoot, component);
    }

    public static ForceUpdateDefaultPassBinding bind(@NonNull View view) {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForceUpdateDefaultPassBinding bindInternal(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_force_update_default_pass.
        return (ForceUpdateDefaultPassBinding) bind(component, view,
                R.layout.activity_force_update_default_pass);
    }

}
