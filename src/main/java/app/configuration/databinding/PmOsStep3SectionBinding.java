/*
 * Wraps the cfg_item_pm_os_step3_section layout, which exposes a title, a subtitle and an arrow
 * image. It also holds one DeviceSection layout variable. The variable is written through the
 * abstract setDeviceSection and read back through getDeviceSection, which returns the stored
 * field. Instances come from the static factories, which inflate the layout or bind an existing
 * view, with the overloads without a component argument passing in
 * DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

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

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.DeviceSection;

public abstract class PmOsStep3SectionBinding extends ViewDataBinding {
    /**
     * Holds the section last passed to setDeviceSection. It is null before the first call, and
     * callers of getDeviceSection must handle that case.
     */
    @Bindable
    public DeviceSection mDeviceSection;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView subtitleText;

    /**
     * titleText and subtitleText share a type, so swapping those two arguments would compile but
     * bind each field to the other view.
     */
    public PmOsStep3SectionBinding(Object component, View root, int fieldCount, TextView titleText,
        ImageView arrowImage, TextView subtitleText) {
        // super runs first, as Java requires. The three final view fields are then set once each.
        super(component, root, fieldCount);
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.subtitleText = subtitleText;
    }

    @Deprecated
    @NonNull
    public static PmOsStep3SectionBinding inflateLayoutAttachedWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards root and attachToRoot unchanged. With false and a non-null root, such as a list
        // row's parent, root only supplies layout params.
        return ViewDataBinding.<PmOsStep3SectionBinding>inflateInternal(inflater, R.layout.cfg_item_pm_os_step3_section, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PmOsStep3SectionBinding inflateLayoutWith(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the item's root size attributes are not resolved against a
        // container at this point.
        return ViewDataBinding.<PmOsStep3SectionBinding>inflateInternal(inflater, R.layout.cfg_item_pm_os_step3_section, null, false, component);
    }

    public static PmOsStep3SectionBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PmOsStep3SectionBinding bindLayoutWith(@NonNull View view, @Nullable Object component) {
        // view must come from cfg_item_pm_os_step3_section. The cast narrows the ViewDataBinding
        // returned by bind.
        return (PmOsStep3SectionBinding)bind(component, view, R.layout.cfg_item_pm_os_step3_section);
    }

    @NonNull
    public static PmOsStep3SectionBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PmOsStep3SectionBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the instance returned by the factories provides the body. Writing
     * mDeviceSection directly bypasses it.
     */
    public abstract void setDeviceSection(@Nullable DeviceSection deviceSection);

    @Nullable
    public DeviceSection getDeviceSection() {
        return mDeviceSection;
    }
}
