/*
 * Binds the communication-parameter configuration layout: it looks up 35 view slots, hands most of
 * them to the superclass, and on each rebind turns two inputs, the hint string and the
 * selectedFlag Boolean, into view state. The hint is compared with the IEC104 and proprietary
 * protocol values to show or hide three sections. The selectedFlag picks IP address or domain name
 * wording for two labels. Setters and invalidateAll record pending work as bits in mDirtyFlags
 * under the object lock and call requestRebind; executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed, applying fixed styling only on a full
 * invalidation.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import com.velrotia.app.configuration.R;
import app.configuration.support.ProtocolTypeUtils;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

/**
 * 配置通讯参数页面
 */
public class CommunicationConfigBindingImpl extends GalvaRexBinding{

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 15 to 34 of the bindings array are filled from these ids; the lower slots, 0 to
        // 14, hold the root and the views whose tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_connect_type, 15);
        sViewsWithIds.put(R.id.txt_title_config_type, 16);
        sViewsWithIds.put(R.id.addressLayout, 17);
        sViewsWithIds.put(R.id.path_divider_line, 18);
        sViewsWithIds.put(R.id.pathLayout, 19);
        sViewsWithIds.put(R.id.pathTxt, 20);
        sViewsWithIds.put(R.id.content_port, 21);
        sViewsWithIds.put(R.id.portTxt, 22);
        sViewsWithIds.put(R.id.view_web_socket, 23);
        sViewsWithIds.put(R.id.ocpp_name_and_pwd_layout, 24);
        sViewsWithIds.put(R.id.et_user_name, 25);
        sViewsWithIds.put(R.id.et_password, 26);
        sViewsWithIds.put(R.id.content_device_code, 27);
        sViewsWithIds.put(R.id.device_code_Txt, 28);
        sViewsWithIds.put(R.id.content_sta_addr, 29);
        sViewsWithIds.put(R.id.sta_addr_Txt, 30);
        sViewsWithIds.put(R.id.tv_sm4_secret, 31);
        sViewsWithIds.put(R.id.sm4_new_code, 32);
        sViewsWithIds.put(R.id.sm4_new_code_again, 33);
        sViewsWithIds.put(R.id.tv_sm4_secret_tips, 34);
    }
    // views
    @NonNull
    public final android.widget.ScrollView scrollView;

    /**
     * mapBindings walks root and fills an array of 35 slots, one per view index used below, then
     * passes it to the three-argument constructor.
     */
    public CommunicationConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public CommunicationConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle; each slot is cast to the view type the superclass expects, so a layout change
        // that moves a view to another slot fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[9]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[4]
            , (com.velrotia.jalrevia.edittext.DPEditText) bindings[26]
            , (com.velrotia.jalrevia.edittext.DPEditText) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[5]
            , (com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (com.velrotia.app.uikit.views.InputLayout) bindings[32]
            , (com.velrotia.app.uikit.views.InputLayout) bindings[33]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (com.huawei.uikit.phone.hwedittext.widget.HwEditText) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (com.velrotia.app.uikit.views.ConfigMenuView) bindings[23]
            );
        // Clearing the tags removes the lookup markers that mapBindings used to find these views.
        this.contentLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.bottomContainer.setTag(null);
        this.footerLayout.setTag(null);
        this.hwInput1.setTag(null);
        this.hwInput2.setTag(null);
        this.label2.setTag(null);
        this.rowLayout1.setTag(null);
        // The root scroll view sits in slot 0 and is the one view held by this class rather than
        // passed to the superclass.
        scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.hwInput3.setTag(null);
        this.hwInput4.setTag(null);
        this.editText1.setTag(null);
        this.editText2.setTag(null);
        this.hwInput5.setTag(null);
        this.label6.setTag(null);
        // setRootTag links the root back to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit; the branch masks 0x22, 0x21 and 0x20 in
                // executeBindings all include it, so the next pass recomputes visibility, labels
                // and fixed styling.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from invalidateAll or a setter, means a rebind is still owed.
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
        if (BR.selectedFlag == variableId) {
            setSelectedFlag((java.lang.Boolean) variable);
        }
        else if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (BR.itemState == variableId) {
            setItemState((ProtocolTypeUtils.ProtocolType) variable);
        }
        else if (BR.editable == variableId) {
            setEditable((java.lang.Boolean) variable);
        }
        else if (BR.saveEnabled == variableId) {
            setSaveEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedFlag(@Nullable java.lang.Boolean SelectedFlag) {
        // The value is stored before bit 0x1 is set under the lock, so any executeBindings that
        // sees the bit also reads the new value.
        this.selectedFlag = SelectedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedFlag);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        // Bit 0x2 drives only protocol visibility; a hint change leaves the labels and fixed
        // styling untouched on the next pass.
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }
    @Override
    public void setItemState(@Nullable app.configuration.support.ProtocolTypeUtils.ProtocolType ItemState) {
        this.itemState = ItemState;
    }
    @Override
    public void setEditable(boolean Editable) {
        this.editable = Editable;
    }
    @Override
    public void setSaveEnabled(boolean SaveEnabled) {
        this.saveEnabled = SaveEnabled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass got a count of 0), so no change is
        // ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared in one locked step, so a setter that runs during this
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are copied to locals once so the whole pass works from one consistent set of
        // values.
        java.lang.Boolean selectedFlag = this.selectedFlag;
        java.lang.String hint = this.hint;
        java.lang.String label2Text = null;
        boolean isIec104Protocol = false;
        boolean isIPAddress = false;
        java.lang.String label6Text = null;
        boolean isProprietaryProtocol = false;
        boolean isShowIECConfigItem = false;

        // Bit 0x2 (hint) or 0x20 (invalidate all) triggers the IEC104 test; its result sets local
        // bit 0x80 for IEC104 or 0x40 otherwise, and 0x40 gates the proprietary check below.
        if ((dirtyFlags & 0x22L) != 0) {
            java.lang.String localProtocolsValue = ProtocolTypeUtils.ProtocolType.IEC104.value;
            // Calling equals on the constant side makes a null hint compare as false; e.g. hint
            // null gives isIec104Protocol false and sets 0x40.
            isIec104Protocol = localProtocolsValue != null && localProtocolsValue.equals(hint);
            if((dirtyFlags & 0x22L) != 0) {
                if(isIec104Protocol) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(selectedFlag)
            isIPAddress = androidx.databinding.ViewDataBinding.safeUnbox(selectedFlag);
            if((dirtyFlags & 0x21L) != 0) {
                if(isIPAddress) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // Both labels get the same wording: true selects uikit_ip_address, false selects
                // uikit_domain_name.
                label2Text = this.label2.getResources().getString((isIPAddress) ? (R.string.uikit_ip_address) : (R.string.uikit_domain_name));
                label6Text = this.label6.getResources().getString((isIPAddress) ? (R.string.uikit_ip_address) : (R.string.uikit_domain_name));
        }
        // only checked when the protocol is not IEC104
        if ((dirtyFlags & 0x40L) != 0) {
            // Reached only when 0x40 was set above, so this second comparison is skipped whenever
            // the hint already matched IEC104.
            java.lang.String localProtocolsValue = ProtocolTypeUtils.ProtocolType.PROPRIETARY_PROTOCOL.value;
            isProprietaryProtocol = localProtocolsValue != null && localProtocolsValue.equals(hint);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Either protocol shows the middle section; e.g. hint equal to the proprietary value
            // gives isIec104Protocol false, isProprietaryProtocol true, so isShowIECConfigItem is
            // true.
            isShowIECConfigItem = (isIec104Protocol) ? (true) : (isProprietaryProtocol);
        }
        // Styling and no-copy flags depend on no input, so they run only on a full invalidation
        // such as the first bind.
        if ((dirtyFlags & 0x20L) != 0) {
                // Each container gets the dp_color_container_background colour and the
                // dp_radius_default_l corner radius, with the remaining style arguments left at
                // zero or null.
                AppBindingAdapter.bindDrawableStyle(this.contentLayout, ViewDataBinding.getColorFromResource(
                        this.contentLayout, R.color.dp_color_container_background),null, this.contentLayout.getResources().getDimension(R.dimen.dp_radius_default_l),
                        0.0f, 0.0f, 0.0f, 0.0f
                        , 0, null, 0.0f);
                AppBindingAdapter.bindDrawableStyle(this.middleLayout, ViewDataBinding.getColorFromResource(
                        this.middleLayout, R.color.dp_color_container_background),null, this.middleLayout.getResources().getDimension(R.dimen.dp_radius_default_l),
                        0.0f, 0.0f, 0.0f, 0.0f
                        , 0, null, 0.0f);
                AppBindingAdapter.bindDrawableStyle(this.footerLayout, ViewDataBinding.getColorFromResource(
                        this.footerLayout, R.color.dp_color_container_background),null, this.footerLayout.getResources().getDimension(R.dimen.dp_radius_default_l),
                        0.0f, 0.0f, 0.0f, 0.0f
                        , 0, null, 0.0f);
            // bindNoCopy with true is applied to each of the seven text inputs held in the hwInput
            // and editText fields.
            AppBindingAdapter.bindNoCopy(this.hwInput1, true);
            AppBindingAdapter.bindNoCopy(this.hwInput2, true);
                AppBindingAdapter.bindDrawableStyle(this.rowLayout1, ViewDataBinding.getColorFromResource(
                        this.rowLayout1, R.color.dp_color_container_background),null, this.rowLayout1.getResources().getDimension(R.dimen.dp_radius_default_l),
                        0.0f, 0.0f, 0.0f, 0.0f
                        , 0, null, 0.0f);
            AppBindingAdapter.bindNoCopy(this.hwInput3, true);
            AppBindingAdapter.bindNoCopy(this.hwInput4, true);
            AppBindingAdapter.bindNoCopy(this.editText1, true);
            AppBindingAdapter.bindNoCopy(this.editText2, true);
            AppBindingAdapter.bindNoCopy(this.hwInput5, true);
        }
        // The middle section shows for IEC104 or proprietary, the bottom and footer only for
        // IEC104; e.g. any other hint hides all three.
        if ((dirtyFlags & 0x22L) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(
            this.middleLayout, isShowIECConfigItem);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(
            this.bottomContainer, isIec104Protocol);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(
            this.footerLayout, isIec104Protocol);
        }
        // Labels are written only for a selectedFlag change or a full invalidation; a hint-only
        // pass leaves them as they were.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, label2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label6, label6Text);
        }
    }
    // dirty flag: 0x1L selectedFlag, 0x2L hint, 0x20L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
