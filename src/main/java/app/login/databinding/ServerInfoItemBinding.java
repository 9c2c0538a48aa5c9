/*
 * Binding for a server-choice list item that shows a server's name, its ip:port address and a
 * check icon whose visibility follows the selected flag. setSelected sets bit 1 and setSeverInfo
 * sets bit 2, and each requests a rebind. invalidateAll sets bit 4, which refreshes both groups.
 * executeBindings copies and clears the flags under the lock, derives icon visibility from the
 * selection and the texts from the bean, then writes only the views whose inputs are dirty.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.CommandCodes;
import com.velrotia.app.login.data.bean.SeverInfoBean;

/**
 * @ClassName ServerInfoItemBinding
 */
public class ServerInfoItemBinding extends ItemServerChoiceBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Null because every view this binding uses is tagged: slot 0 is the root, and slots 1 to 3
     * are the two text views and the icon.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Bit 1 is selected, bit 2 is server info and bit 4 is a full invalidation. Bits 8 and 16
     * appear only in the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;

    public ServerInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public ServerInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ivCheck.setTag((Object) null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag((Object) null);
        tvServerName.setTag((Object) null);
        tvServerAddress.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(CommandCodes.selected);
        super.requestRebind();
    }

    @Override
    public void setSeverInfo(@Nullable SeverInfoBean sever_info) {
        this.mSeverInfo = sever_info;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(CommandCodes.severInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsCopy;
        int ivCheckVisibility;
        synchronized (this) {
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean selected = this.mSelected;
        SeverInfoBean severInfo = this.mSeverInfo;
        // Mask 5 covers a selection change or a full invalidation. Example: setSelected alone
        // leaves flags at 1, and 1 & 5 = 1, so the icon is refreshed while the texts under mask 6
        // are not.
        long selectedDirty = dirtyFlagsCopy & 5L;
        String address = null;
        String name = null;
        if (selectedDirty != 0L) {
            // A null selected unboxes to false, which hides the icon.
            boolean selectedUnbox = safeUnbox(selected);
            if (0 != selectedDirty) {
                dirtyFlagsCopy |= selectedUnbox ? 16L : 8L;
            }
            ivCheckVisibility = selectedUnbox ? View.VISIBLE : View.GONE;
        } else {
            // This default is never applied to the view. Visibility is written only when mask 5 is
            // non-zero, and in that case the branch above computed it.
            ivCheckVisibility = View.VISIBLE;
        }
        // Mask 6 means a server-info change or a full invalidation, and either one refreshes both
        // text views.
        long severInfoDirty = dirtyFlagsCopy & 6L;
        if (severInfoDirty != 0L) {
            String serverPort = null;
            String serverIp = null;
            if (null != severInfo) {
                serverIp = severInfo.getIp();
                serverPort = severInfo.getPort();
                name = severInfo.getName();
            }

            // Joins ip and port with a colon. Because of Java string concatenation, a null bean or
            // null field shows as the text null, e.g. null:null.
            address = serverIp + ":" + serverPort;
        }

        if ((5L & dirtyFlagsCopy) != 0L) {
            this.ivCheck.setVisibility(ivCheckVisibility);
        }

        if (severInfoDirty != 0L) {
            TextViewBindingAdapter.setText(this.tvServerName, name);
            TextViewBindingAdapter.setText(this.tvServerAddress, address);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4, replacing any pending bits 1 and 2. Masks 5 and 6 both include bit 4, so
            // the next pass rewrites every view anyway.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (CommandCodes.selected == variableId) {
            // A non-Boolean value fails the cast. Null is stored and later unboxed to false.
            setSelected((Boolean) variable);
        } else if (CommandCodes.severInfo == variableId) {
            setSeverInfo((SeverInfoBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
