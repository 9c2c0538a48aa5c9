/*
 * Binds a layout that switches between IP address and domain name input modes from one Boolean,
 * enabledFlag. The constructor maps 16 view slots, passes most of them to the superclass and keeps
 * the root and a content layout itself. setEnabledFlag marks bit 0x1 and requests a rebind, and
 * invalidateAll marks 0x2. executeBindings takes and clears these bits, derives isIPAddress and
 * its negation, then shows one icon and one tip layout per mode and sets the label wording; on a
 * full invalidation it also applies fixed styling and no-copy flags.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class IpTypeConfigBindingImpl extends NetworkGalvaRexBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 to 15 are filled from these ids; slot 0 is the root and slot 9 the content
        // layout.
        sViewsWithIds.put(R.id.config_txt_title_type, 11);
        sViewsWithIds.put(R.id.config_txt_title_main_ip, 12);
        sViewsWithIds.put(R.id.config_txt_title_domain, 13);
        sViewsWithIds.put(R.id.content_port, 14);
        sViewsWithIds.put(R.id.txtPortTitle, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public IpTypeConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 16 slots, matching the highest index, 15, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public IpTypeConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; each slot is cast to the type the
        // superclass expects, so moving a view to another slot in the layout breaks the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[8]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[5]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[7]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[4]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.hwInput1.setTag(null);
        this.hwInput2.setTag(null);
        this.hwInput3.setTag(null);
        this.label1.setTag(null);
        this.container.setTag(null);
        this.tipLayout1.setTag(null);
        this.tipLayout2.setTag(null);
        // The root and content layout are held by this class, taken from slots 0 and 9.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[9];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls under both masks in executeBindings (0x3 and 0x2), so the next pass
                // does the whole binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The selectedFlag id is routed to setEnabledFlag; a non-Boolean value throws
        // ClassCastException, and any other id returns false.
        if (BR.selectedFlag == variableId) {
            setEnabledFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabledFlag(@Nullable java.lang.Boolean EnabledFlag) {
        // Bit 0x1 reruns only the mode-dependent part and leaves styling alone; BR.selectedFlag is
        // notified, the same id that setVariable accepts.
        this.enabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedFlag);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setter called during this
            // pass queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabledFlag = this.enabledFlag;
        java.lang.String label1Text = null;
        boolean isIPAddress = false;
        boolean isEnabledFlag = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag)
            isIPAddress = androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag);
            if((dirtyFlags & 0x3L) != 0) {
                if(isIPAddress) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read !isIPAddress
            isEnabledFlag = !isIPAddress;

                // true selects uikit_ip_address, false selects uikit_domain_name.
                label1Text = this.label1.getResources().getString((isIPAddress) ? (R.string.uikit_ip_address) : (R.string.uikit_domain_name));
            // read androidx.databinding.ViewDataBinding.safeUnbox(isEnabledFlag)
            isEnabledFlag = androidx.databinding.ViewDataBinding.safeUnbox(isEnabledFlag);
        }
        // This setup does not depend on enabledFlag and runs only on a full invalidation such as
        // the first bind.
        if ((dirtyFlags & 0x2L) != 0) {
            AppBindingAdapter.bindNoCopy(this.hwInput1, true);
            AppBindingAdapter.bindNoCopy(this.hwInput2, true);
            AppBindingAdapter.bindNoCopy(this.hwInput3, true);

                // Both containers get the dp_color_container_background colour and the
                // dp_radius_default_l corner radius, with the other style arguments left at zero
                // or null.
                AppBindingAdapter.bindDrawableStyle(this.container, ViewDataBinding.getColorFromResource(
                        this.container, R.color.dp_color_container_background),null, this.container.getResources().getDimension(R.dimen.dp_radius_default_l),
                        0.0f, 0.0f, 0.0f, 0.0f
                        , 0, null, 0.0f);

                AppBindingAdapter.bindDrawableStyle(this.contentLayout, ViewDataBinding.getColorFromResource(
                        this.contentLayout, R.color.dp_color_container_background),null, this.contentLayout.getResources().getDimension(R.dimen.dp_radius_default_l),
                        0.0f, 0.0f, 0.0f, 0.0f
                        , 0, null, 0.0f);
        }
        // Exactly one icon and one tip layout are visible: leftIcon and tipLayout1 in domain mode,
        // rightIcon and tipLayout2 in IP mode; e.g. a null flag shows leftIcon and tipLayout1 with
        // the domain-name label.
        if ((dirtyFlags & 0x3L) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(
            this.leftIcon, isEnabledFlag);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(
            this.rightIcon, isIPAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, label1Text);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(
            this.tipLayout1, isEnabledFlag);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(
            this.tipLayout2, isIPAddress);
        }
    }
    // dirty flag: 0x1L enabledFlag, 0x2L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
