/*
 * Binds one titled section of three setting entries to a fixed set of labels, where each entry
 * gives a title string and a value string. The section is the only variable and nothing inside it
 * is observed, so the labels refresh only when setSignalSets is called again or everything is
 * invalidated. executeBindings walks the chain from section to data to entry, and leaves a label's
 * text null wherever a link is missing.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.bean.multitype.GenericSection;

import databindingvariables.BR2;

/**
 * SignalSetsItemBinding implementation
 */
public class SignalSetsItemBindingImpl extends SignalSetsItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The three dividers have no binding expressions, so their resource IDs map them to array
     * slots 8 to 10 for mapBindings; slots 0 to 7 come from binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    // Bit set of pending binding updates
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.divider0, 8);
        viewIds.put(R.id.divider1, 9);
        viewIds.put(R.id.divider2, 10);
    }

    public SignalSetsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven views in total, matching the highest slot, 10, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    public SignalSetsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            ,(View) bindings[8]
            ,(View) bindings[9]
            ,(View) bindings[10]
            ,(ConstraintLayout) bindings[0]
            ,(AppCompatTextView) bindings[1]
            ,(TextView) bindings[2]
            ,(TextView) bindings[3]
            ,(TextView) bindings[5]
            ,(TextView) bindings[7]
            ,(TextView) bindings[4]
            ,(TextView) bindings[6]
            );
        // Only the tag-mapped views, slots 0 to 7, carry binding tags to clear; the dividers are
        // left alone.
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvLoadDisconnectTitle.setTag(null);
        this.tvLoadDisconnectValue.setTag(null);
        this.tvPlanDisconnectValue.setTag(null);
        this.tvNoBackupValue.setTag(null);
        this.tvPlanDisconnectTitle.setTag(null);
        this.tvNoBackupTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 means the section was set and 0x2 means a full refresh. The field starts at -1, and
     * this sets 0x2 alone, which still passes the 0x3 mask, so the first pass fills every label.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.item == variableId) {
            // Generic types are erased, so the section's element type is not checked here.
            setSignalSets((GenericSection<IpdConfigInfo.SignalSets>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSignalSets(@Nullable GenericSection<IpdConfigInfo.SignalSets> signalSets) {
        // The reference is stored before the dirty bit is set, so the scheduled pass reads the new
        // section.
        this.signalSets = signalSets;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so an update arriving mid-pass sets
        // fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = null;
        String itemTitle = null;
        String itemValue = null;
        String itemTitle1 = null;
        String itemValue1 = null;
        String itemValue2 = null;
        String itemTitle2 = null;
        GenericSection<IpdConfigInfo.SignalSets> signalSets = this.signalSets;
        IpdConfigInfo.SignalSets data = null;
        IpdSettingData noBackupOnExemptPeriod1 = null;
        IpdSettingData planDisconnectEnable1 = null;
        IpdSettingData loadDisconnectEnable1 = null;
        // Each null link leaves everything below it null; for example, a section with no data
        // still sets its title but gives null text to all six item labels.
        if ((dirtyFlags & 0x3L) != 0) {
            if (signalSets != null) {
                title = signalSets.getTitle();
                data = signalSets.getData();
            }
            if (data != null) {
                noBackupOnExemptPeriod1 = data.getNoBackupOnExemptPeriod();
                planDisconnectEnable1 = data.getPlanDisconnectEnable();
                loadDisconnectEnable1 = data.getLoadDisconnectEnable();
            }
            if (noBackupOnExemptPeriod1 != null) {
                itemTitle = noBackupOnExemptPeriod1.getItemTitle();
                itemValue = noBackupOnExemptPeriod1.getItemValue();
            }
            if (planDisconnectEnable1 != null) {
                itemTitle1 = planDisconnectEnable1.getItemTitle();
                itemValue1 = planDisconnectEnable1.getItemValue();
            }
            if (loadDisconnectEnable1 != null) {
                itemValue2 = loadDisconnectEnable1.getItemValue();
                itemTitle2 = loadDisconnectEnable1.getItemTitle();
            }
        }
        // Each entry feeds its own pair of labels: the load entry goes to the tvLoadDisconnect
        // pair, the plan entry to the tvPlanDisconnect pair, and the no-backup entry to the
        // tvNoBackup pair.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvLoadDisconnectTitle, itemTitle2);
            TextViewBindingAdapter.setText(this.tvLoadDisconnectValue, itemValue2);
            TextViewBindingAdapter.setText(this.tvPlanDisconnectValue, itemValue1);
            TextViewBindingAdapter.setText(this.tvNoBackupValue, itemValue);
            TextViewBindingAdapter.setText(this.tvPlanDisconnectTitle, itemTitle1);
            TextViewBindingAdapter.setText(this.tvNoBackupTitle, itemTitle);
        }
    }
}
