/*
 * Holds the views of a version information page as public final fields: six tv* value text views,
 * the layouts named like them, titles, three dividers and containers. It also declares a bindable
 * VersionInfoViewModel, set through the subclass's setViewModel. All nineteen views arrive once
 * through the constructor. What each row shows is left to the subclass and the page.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.version.VersionInfoViewModel;

/**
 * Views and variables of the layout that DeviceVersionBinding binds.
 */
public abstract class VersionInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout bspVersionLayout;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView deviceConVersionTitle;

    @NonNull
    public final LinearLayout deviceHardVersionLayout;

    @NonNull
    public final LinearLayout deviceSoftVersionLayout;

    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * The three dividers are all ImageViews, so their order in the constructor decides which line
     * each field refers to.
     */
    @NonNull
    public final ImageView divider1;

    @NonNull
    public final ImageView divider2;

    @NonNull
    public final ImageView divider3;

    @NonNull
    public final LinearLayout hardVersionLayout;

    @NonNull
    public final LinearLayout packageNameLayout;

    @NonNull
    public final LinearLayout softVersionLayout;

    /**
     * The tv* value fields are AppCompatTextViews, while the two title fields are plain TextViews.
     * The constructor casts nothing, so each argument must already have its declared type.
     */
    @NonNull
    public final AppCompatTextView tvBspVersion;

    @NonNull
    public final TextView tvConVersionTitle;

    @NonNull
    public final AppCompatTextView tvDeviceHardVersion;

    @NonNull
    public final AppCompatTextView tvDeviceSoftVersion;

    @NonNull
    public final AppCompatTextView tvHardVersion;

    @NonNull
    public final AppCompatTextView tvPackageName;

    @NonNull
    public final AppCompatTextView tvSoftVersion;

    /**
     * Null until setViewModel is called. Unlike the public view fields, it is protected.
     */
    @Bindable
    @Nullable
    protected VersionInfoViewModel viewModel;

    /**
     * Parameters follow the field order exactly. Many neighbours share a type, such as the
     * LinearLayouts and AppCompatTextViews, so a misordered call compiles and binds the wrong
     * rows.
     */
    protected VersionInfoBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout bspVersionLayout, LinearLayout contentContainer, TextView deviceConVersionTitle, LinearLayout deviceHardVersionLayout, LinearLayout deviceSoftVersionLayout, ConstraintLayout containerLayout, ImageView divider1, ImageView divider2, ImageView divider3, LinearLayout hardVersionLayout, LinearLayout packageNameLayout, LinearLayout softVersionLayout, AppCompatTextView tvBspVersion, TextView tvConVersionTitle, AppCompatTextView tvDeviceHardVersion, AppCompatTextView tvDeviceSoftVersion, AppCompatTextView tvHardVersion, AppCompatTextView tvPackageName, AppCompatTextView tvSoftVersion) {
        super(bindingComponent, root, localFieldCount);
        this.bspVersionLayout = bspVersionLayout;
        this.contentContainer = contentContainer;
        this.deviceConVersionTitle = deviceConVersionTitle;
        this.deviceHardVersionLayout = deviceHardVersionLayout;
        this.deviceSoftVersionLayout = deviceSoftVersionLayout;
        this.containerLayout = containerLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.hardVersionLayout = hardVersionLayout;
        this.packageNameLayout = packageNameLayout;
        this.softVersionLayout = softVersionLayout;
        this.tvBspVersion = tvBspVersion;
        this.tvConVersionTitle = tvConVersionTitle;
        this.tvDeviceHardVersion = tvDeviceHardVersion;
        this.tvDeviceSoftVersion = tvDeviceSoftVersion;
        this.tvHardVersion = tvHardVersion;
        this.tvPackageName = tvPackageName;
        this.tvSoftVersion = tvSoftVersion;
    }

    public abstract void setViewModel(@Nullable VersionInfoViewModel ViewModel);
}
