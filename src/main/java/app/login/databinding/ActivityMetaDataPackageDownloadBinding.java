/*
 * Data-binding class for the activity_meta_data_package_download layout, exposing that layout's
 * single text view as titleView. Each static factory either inflates the layout through
 * ViewDataBinding.inflateInternal or binds an already inflated view through ViewDataBinding.bind.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;

public abstract class ActivityMetaDataPackageDownloadBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * The class is abstract, so a subclass calls this constructor. It stores only the view it is
     * handed, while the superclass keeps the component, root and local field count.
     */
    public ActivityMetaDataPackageDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    @NonNull
    @Deprecated
    public static ActivityMetaDataPackageDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a view hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_meta_data_package_download, null, false,
                component);
    }

    public static ActivityMetaDataPackageDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMetaDataPackageDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which layout the given view was inflated from.
        return ViewDataBinding.bind(component, view, R.layout.activity_meta_data_package_download);
    }

    @NonNull
    public static ActivityMetaDataPackageDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMetaDataPackageDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot keep their usual LayoutInflater meaning. With attachToRoot true,
        // the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMetaDataPackageDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_meta_data_package_download, root,
                attachToRoot, component);
    }
}
