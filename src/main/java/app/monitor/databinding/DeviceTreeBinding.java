package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.velrotia.app.monitor.R;

/**
 * Holds the three RecyclerViews of activity_device_tree. There are no bindable variables, so
 * subclasses only capture views.
 */
public abstract class DeviceTreeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView deviceList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pathList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView treeList;

    public DeviceTreeBinding(Object _bindingComponent, View _root,
         int _localFieldCount, androidx.recyclerview.widget.RecyclerView deviceList, androidx.recyclerview.widget.RecyclerView pathList, androidx.recyclerview.widget.RecyclerView treeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceList = deviceList;
        this.pathList = pathList;
        this.treeList = treeList;
    }

    /**
     * When attachToParent is true, the inflated root is added to parent. A parent passed with
     * false still supplies the root's layout params.
     */
    @NonNull
    @Deprecated
    /**
    * @param inflater The LayoutInflater used to inflate the layout.
    * @param parent The view group to which the inflated layout will be attached.
    * @param attachToParent Whether the inflated layout should be attached to the parent view group.
    * @param component The DataBindingComponent to be used for data binding. Can be null.
    * @return The inflated DeviceTreeBinding instance.
    */
    public static DeviceTreeBinding inflateWithParentComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (DeviceTreeBinding)inflateInternal(inflater, R.layout.activity_device_tree, parent, attachToParent, component);
    }

    @NonNull
    public static DeviceTreeBinding inflateWithParentDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component registered through DataBindingUtil, which is null if none was
        // set.
        return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    /**
     * @param inflater The LayoutInflater instance to use for inflating the layout.
     * @param component The DataBindingComponent instance to use for data binding.
     * @return The DeviceTreeBinding instance that was inflated.
     */
    public static DeviceTreeBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout params from the XML are not applied until
        // it is added to a parent.
        return (DeviceTreeBinding)inflateInternal(inflater, R.layout.activity_device_tree, null, false, component);
    }

    @NonNull
    public static DeviceTreeBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from activity_device_tree. DataBindingUtil throws if the view is not a
     * binding layout.
     */
    public static DeviceTreeBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceTreeBinding bindViewWithComponent(@NonNull View _root, @Nullable Object _bindingComponent) {
        return bind(_bindingComponent, _root, R.layout.activity_device_tree);
    }
}
