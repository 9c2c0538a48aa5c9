/*
 * Abstract binding for the uikit_activity_select_region layout, which exposes a button, a search
 * view, a list and a letter index bar. The static inflate and bind helpers call ViewDataBinding's
 * factories for that layout and cast the result. The overloads without a component pass the
 * default DataBindingComponent.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.custom.LetterIndexBar;
import com.velrotia.jalrevia.searchview.DPSearchView;

/**
 * Declares no bindable variable; it only gives typed access to the layout's four views.
 */
public abstract class SelectRegionBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final DPSearchView searchView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LetterIndexBar letterIndexBar;

    /**
     * _localFieldCount is the number of observable slots a subclass registers; the views are
     * stored as given.
     */
    public SelectRegionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton
            , DPSearchView searchView
            , RecyclerView recyclerView
            , LetterIndexBar letterIndexBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
        this.letterIndexBar = letterIndexBar;
    }

    @NonNull
    public static SelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates to the two-argument form, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the returned root is detached and gets no layout
        // parameters from a parent.
        return ((SelectRegionBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.uikit_activity_select_region, null, false
                , component)));
    }

    @NonNull
    public static SelectRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root must be non-null and the inflated view is added to it.
        return ((SelectRegionBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.uikit_activity_select_region, root,
                attachToRoot, component)));
    }

    public static SelectRegionBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectRegionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from uikit_activity_select_region for the cast to this type to hold.
        return ((SelectRegionBinding) (ViewDataBinding.bind(component, view, R.layout.uikit_activity_select_region)));
    }
}
