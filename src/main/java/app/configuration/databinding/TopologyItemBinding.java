/*
 * Binds one topology item: a Material Chip and ChipGroup, a frame container, name and status
 * texts, and two icons. Two bindable values drive it: a selected flag and a Device, each written
 * by an abstract setter and read by a getter that returns the stored field. Instances are created
 * by inflate or bind on the cfg_item_topology layout.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.monitormanager.Device;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class TopologyItemBinding extends ViewDataBinding {
    @NonNull
    public final Chip chip;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView primaryIcon;
    @NonNull
    public final ImageView secondaryIcon;
    /**
     * A primitive boolean, so it is false until setSelected runs and can never be null, unlike the
     * nullable mDevice.
     */
    @Bindable
    public boolean mSelected;
    @Bindable
    public Device mDevice;

    public TopologyItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chip, ChipGroup chipGroup, FrameLayout container, TextView nameText, TextView statusText, ImageView primaryIcon, ImageView secondaryIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
        this.chipGroup = chipGroup;
        this.container = container;
        this.nameText = nameText;
        this.statusText = statusText;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
    }

    /**
     * ViewDataBinding is not a View, so this isSelected and setSelected do not clash with View's
     * selection methods; they concern only this binding's field.
     */
    public boolean isSelected() {
        return this.mSelected;
    }

    /**
     * An implementation must store z in mSelected for isSelected to report it.
     */
    public abstract void setSelected(boolean z);

    @Nullable
    public Device getDevice() {
        return this.mDevice;
    }

    /**
     * null is accepted and is what getDevice returns until a device is stored.
     */
    public abstract void setDevice(@Nullable Device device);

    @NonNull
    public static TopologyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopologyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z) {
        // Forwards with the default component; z true with a non-null root adds the item to root
        // immediately.
        return inflate(inflater, root, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopologyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z, @Nullable Object dataBindingComponent) {
        // The cast holds because inflateInternal returns the binding for cfg_item_topology.
        return (TopologyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_topology, root, z, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static TopologyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return (TopologyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_topology, null, false, dataBindingComponent);
    }

    public static TopologyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopologyItemBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Binds a view already inflated from cfg_item_topology.
        return (TopologyItemBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.cfg_item_topology);
    }
}
