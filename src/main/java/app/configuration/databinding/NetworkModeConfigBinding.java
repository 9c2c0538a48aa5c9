/*
 * Binds a refreshable configuration screen of ConfigMenuView rows to three variables: a network
 * name, a signal-data bean and a network-mode priority bean. Each setter stores its value, sets
 * one dirty bit (0x1, 0x2 or 0x4), notifies observers and requests a rebind, while invalidateAll
 * sets 0x8. executeBindings takes and clears the bits, pulls strings out of the beans with null
 * checks, and writes them into the right-hand content and left titles of four menu rows. Only
 * those rows and the DPRefreshView root have their binding tags cleared.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.renbedor.bean.NetworkModePriorityBean;
import com.velrotia.app.platform.cloud.bean.BaseConfigBean;
import com.velrotia.app.platform.cloud.bean.SignalDataBean;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.ConfigMenuView;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

/**
 *  databinding类
 */
public class NetworkModeConfigBinding extends CoOmActivityElvoMexConfigBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Four menu rows are found by id in slots 5–8. Slots 1–4 are tagged rows and slot 0 is the
        // DPRefreshView root, which gives nine slots.
        viewsWithIds.put(R.id.om_config_elvomex_communicate_param, 5);
        viewsWithIds.put(R.id.om_config_elvomex_cert, 6);
        viewsWithIds.put(R.id.om_config_elvomex_revocation_crl, 7);
        viewsWithIds.put(R.id.om_config_elvomex_twice_pd, 8);
    }

    public NetworkModeConfigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts /* includes */,
                viewsWithIds));
    }

    public NetworkModeConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is no separate root field, because the DPRefreshView in slot 0 is passed to the
        // superclass as its last view.
        super(bindingComponent, root, 0, (ConfigMenuView) bindings[6], (ConfigMenuView) bindings[5], (ConfigMenuView) bindings[4], (ConfigMenuView) bindings[7], (ConfigMenuView) bindings[8], (ConfigMenuView) bindings[3], (ConfigMenuView) bindings[1], (ConfigMenuView) bindings[2], (DPRefreshView) bindings[0]);
        this.thirdMenu.setTag(null);
        this.sixthMenu.setTag(null);
        this.seventhMenu.setTag(null);
        this.eighthMenu.setTag(null);
        this.refreshView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Unknown ids fall through to return false.
        if (app.configuration.databinding.BindingVariableIds.networkName == variableId) {
            setNetworkName((String) value);
        } else if (app.configuration.databinding.BindingVariableIds.signalData == variableId) {
            setSignalData((SignalDataBean) value);
        } else if (app.configuration.databinding.BindingVariableIds.networkModePriority == variableId) {
            setNetworkModePriority((NetworkModePriorityBean) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setNetworkName(@Nullable String NetworkName) {
        this.mNetworkName = NetworkName;
        synchronized (this) {
            // Each setter ORs in its own bit, so several changes made before one pass are all
            // applied in that pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.configuration.databinding.BindingVariableIds.networkName);
        super.requestRebind();
    }

    @Override
    public void setSignalData(@Nullable SignalDataBean SignalData) {
        this.mSignalData = SignalData;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.configuration.databinding.BindingVariableIds.signalData);
        super.requestRebind();
    }

    @Override
    public void setNetworkModePriority(@Nullable NetworkModePriorityBean NetworkModePriority) {
        this.mNetworkModePriority = NetworkModePriority;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.configuration.databinding.BindingVariableIds.networkModePriority);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is matched by every mask below (0x8, 0x9, 0xa, 0xc), so a full refresh rewrites
            // every row.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and reset happen under the lock so that a setter racing with this pass
            // schedules a new one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String networkName = this.mNetworkName;
        // The signal bean is read through its BaseConfigBean type, and only getValue is used from
        // it.
        BaseConfigBean signalDataValue1 = this.mSignalData;
        NetworkModePriorityBean networkModePriorityValue2 = this.mNetworkModePriority;
        String signalDataValue = null;
        String networkModePriorityFirstPriorityItemName = null;
        String networkModePriorityFirstPriorityItemValue = null;
        String networkModePrioritySecondPriorityItemName = null;
        String networkModePrioritySecondPriorityItemValue = null;

        // Mask 0xa means a signal change or a full refresh. A null bean leaves the value null, and
        // that null is then written to the sixth row's right content.
        if ((dirtyFlags & 0xaL) != 0 && signalDataValue1 != null) {
            signalDataValue = signalDataValue1.getValue();
        }
        // Mask 0xc means a priority change or a full refresh. A null bean or a null item leaves
        // its name and value null. For example, a bean whose second item is null gives the eighth
        // row a null title and content while the seventh row still shows the first item.
        if ((dirtyFlags & 0xcL) != 0) {
            BaseConfigBean firstPriorityItem = null;
            BaseConfigBean secondPriorityItem = null;
            if (networkModePriorityValue2 != null) {
                firstPriorityItem = networkModePriorityValue2.getFirstPriorityItem();
                secondPriorityItem = networkModePriorityValue2.getSecondPriorityItem();
            }
            if (firstPriorityItem != null) {
                networkModePriorityFirstPriorityItemName = firstPriorityItem.getName();
                networkModePriorityFirstPriorityItemValue = firstPriorityItem.getValue();
            }
            if (secondPriorityItem != null) {
                networkModePrioritySecondPriorityItemValue = secondPriorityItem.getValue();
                networkModePrioritySecondPriorityItemName = secondPriorityItem.getName();
            }
        }
        // Mask 0x9 means a name change or a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {
            this.thirdMenu.setRightContent(networkName);
        }
        // The background style of the third and sixth rows uses only a color resource and a
        // dimension, so it is applied on a full refresh only.
        if ((dirtyFlags & 0x8L) != 0) {
            AppBindingAdapter.bindDrawableStyle(this.thirdMenu, getColorFromResource(this.thirdMenu, R.color.dp_color_container_background), null, this.thirdMenu.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
            AppBindingAdapter.bindDrawableStyle(this.sixthMenu, getColorFromResource(this.sixthMenu, R.color.dp_color_container_background), null, this.sixthMenu.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.sixthMenu.setRightContent(signalDataValue);
        }
        // The seventh row shows the first-priority item and the eighth row the second, each with
        // the name on the left and the value on the right.
        if ((dirtyFlags & 0xcL) != 0) {
            this.seventhMenu.setLeftTitle(networkModePriorityFirstPriorityItemName);
            this.seventhMenu.setRightContent(networkModePriorityFirstPriorityItemValue);
            this.eighthMenu.setLeftTitle(networkModePrioritySecondPriorityItemName);
            this.eighthMenu.setRightContent(networkModePrioritySecondPriorityItemValue);
        }
    }
}
