/*
 * Holds typed references to the views of adapter_down_upgrade_layout plus a bindable firmware
 * DataBean, and offers static bind and inflate entry points. The variants without a component pass
 * DataBindingUtil's default component to the component variants. Those call ViewDataBinding's bind
 * or inflateInternal with this layout and cast the result. The concrete subclass supplies
 * setDataBean and turns the bean into text on the views.
 */
package app.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.upgrade.R;
import com.huawei.uikit.hwprogressbutton.widget.HwProgressButton;

public abstract class AdapterDownUpgradeBinding extends ViewDataBinding {

    /**
     * Written by setDataBean in the subclass, which also marks the binding dirty so the texts are
     * refreshed.
     */
    @Bindable
    public FirmWareInfoBean.DataBean dataBean;

    @NonNull
    public final DPCardBaseCell cell;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvProductFamily;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvProductType;

    @NonNull
    public final HwProgressButton downloadButton;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final ConstraintLayout llVersion;

    @NonNull
    public final ImageView successIcon;

    /**
     * Views arrive by position, so the argument order here must match the order in which the
     * subclass passes its bindings array slots. Swapping two TextView arguments still compiles but
     * shows text in the wrong view.
     */
    public AdapterDownUpgradeBinding(Object bindingComponent, View rootView, int localFieldCount, DPCardBaseCell cell,
        TextView tvProductFamily, TextView tvProductType, HwProgressButton downloadButton, ImageView successIcon,
        View line, ConstraintLayout llVersion, TextView tvDevice, TextView tvDeviceName, TextView tvError,
        TextView tvVersion) {
        super(bindingComponent, rootView, localFieldCount);

        this.cell = cell;
        this.tvDevice = tvDevice;
        this.tvProductFamily = tvProductFamily;
        this.line = line;
        this.tvError = tvError;
        this.tvVersion = tvVersion;
        this.tvProductType = tvProductType;
        this.downloadButton = downloadButton;
        this.tvDeviceName = tvDeviceName;
        this.llVersion = llVersion;
        this.successIcon = successIcon;
    }

    /**
     * Binds a view that is already inflated rather than inflating a new one.
     */
    public static AdapterDownUpgradeBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDownUpgradeBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result to this type, so the view must belong to
        // adapter_down_upgrade_layout.
        return (AdapterDownUpgradeBinding) bind(component, view, R.layout.adapter_down_upgrade_layout);
    }

    @NonNull
    public static AdapterDownUpgradeBinding inflateNoParentDefault(@NonNull LayoutInflater inflater) {
        return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDownUpgradeBinding inflateNoParent(@NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        // Passes a null parent and false, so the inflated root is neither attached nor given
        // parent layout params.
        return (AdapterDownUpgradeBinding) inflateInternal(inflater, R.layout.adapter_down_upgrade_layout, null, false, component);
    }

    @NonNull
    public static AdapterDownUpgradeBinding inflateWithParentDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean z is passed on as attachToParent.
        return inflateWithParent(inflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDownUpgradeBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component
    ) {
        return (AdapterDownUpgradeBinding) inflateInternal(inflater, R.layout.adapter_down_upgrade_layout, viewGroup, attachToParent, component);
    }

    @Nullable
    public FirmWareInfoBean.DataBean getDataBean() {
        return this.dataBean;
    }

    /**
     * Implementations store the bean and request a rebind. A null bean is accepted.
     */
    public abstract void setDataBean(@Nullable FirmWareInfoBean.DataBean dataBean);
}
