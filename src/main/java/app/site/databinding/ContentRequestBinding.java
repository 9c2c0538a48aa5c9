/*
 * Declares the binding for the request-content layout, with an icon view, a title view and one
 * bindable Boolean, checked. The static inflate and bind overloads resolve to the library's
 * inflateInternal or bind with the same layout id. The default DataBindingUtil component is filled
 * in when none is given. setChecked is left to the implementing class, and getChecked reads the
 * field back.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

/**
 * 请求内容Binding
 */
public abstract class ContentRequestBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @Bindable
    public Boolean checked;

    public ContentRequestBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title) {
        // The base class takes the component, the root and the observable field count. The two
        // views are stored as given.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    @Deprecated
    @NonNull
    public static ContentRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<ContentRequestBinding>inflateInternal(inflater, R.layout.site_hm_content_req, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ContentRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has no parent, so the root is returned unattached.
        return ViewDataBinding.<ContentRequestBinding>inflateInternal(inflater, R.layout.site_hm_content_req, null, false, component);
    }

    public static ContentRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentRequestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this layout id.
        return (ContentRequestBinding)bind(component, view, R.layout.site_hm_content_req);
    }

    @NonNull
    public static ContentRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the concrete binding. getChecked returns whatever ends up in checked.
     */
    public abstract void setChecked(@Nullable Boolean checked);

    @Nullable
    public Boolean getChecked() {
        return checked;
    }
}
