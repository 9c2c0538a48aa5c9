/*
 * Concrete binding for the firmware row. It maps the layout's views into an array, hands them to
 * the parent by slot, and copies product family, product type and version from the DataBean into
 * three TextViews. Changes are tracked in mDirtyFlags under the instance lock: setDataBean and
 * invalidateAll set bits and request a rebind, and executeBindings reads and clears them before
 * applying text.
 */
package app.upgrade.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.upgrade.R;
import com.huawei.uikit.hwprogressbutton.widget.HwProgressButton;

import binding.BR;

public class AdapterDownUpgradeBindingImpl extends AdapterDownUpgradeBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 11 hold views found by id. Slots 0 to 3, not listed here, hold the root and
        // the three bound TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cell, 4);
        sViewsWithIds.put(R.id.ll_version, 5);
        sViewsWithIds.put(R.id.dp_down_load_btn, 6);
        sViewsWithIds.put(R.id.iv_success, 7);
        sViewsWithIds.put(R.id.tv_error, 8);
        sViewsWithIds.put(R.id.tv_device, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.tv_device_name, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 1 means dataBean changed and bit 2 means a full refresh. executeBindings acts when
     * either is set (mask 3).
     */
    public long mDirtyFlags;

    public AdapterDownUpgradeBindingImpl(DataBindingComponent input, View root, Object[] bindings) {
        // bindings[1] becomes tvVersion, bindings[2] becomes tvProductFamily and bindings[3]
        // becomes tvProductType, following the parent's parameter order rather than slot order.
        super(input, root, 0, (DPCardBaseCell) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (HwProgressButton) bindings[6], (ImageView) bindings[7], (View) bindings[10], (ConstraintLayout) bindings[5], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[1]);

        this.mDirtyFlags = -1L;
        this.tvProductFamily.setTag(null);
        this.tvProductType.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvVersion.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public AdapterDownUpgradeBindingImpl(@Nullable DataBindingComponent input, @NonNull View root) {
        this(input, root, ViewDataBinding.mapBindings(input, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setDataBean(@Nullable FirmWareInfoBean.DataBean dataBean) {
        this.dataBean = dataBean;
        // The flag is set under the lock that executeBindings uses, so a change made mid-rebind is
        // not lost.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.dataBean);
        super.requestRebind();
    }

    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared in one locked step. A setDataBean arriving afterwards
            // sets the bit again and schedules another pass.
            this.mDirtyFlags = 0L;
        }

        FirmWareInfoBean.DataBean dataBean = this.dataBean;

        String productFamily = null;
        String productType = null;
        String version = null;
        if ((dirtyFlags & 3L) != 0) {
            // A null bean leaves all three strings null, so the TextViews are given null text
            // instead of keeping old values.
            if (dataBean != null) {
                productFamily = dataBean.getProductFamily();
                productType = dataBean.getProductType();
                version = dataBean.getVersion();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.tvProductFamily, productFamily);
            TextViewBindingAdapter.setText(this.tvProductType, productType);
            TextViewBindingAdapter.setText(this.tvVersion, version);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so after construction (which first sets -1) only bit 2
            // remains, which still passes mask 3.
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    public boolean onFieldChange(int variableId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean status = false;
        // Only BR.dataBean is accepted. Any other id returns false, telling the caller the
        // variable does not belong here.
        if (BR.dataBean == variableId) {
            setDataBean((FirmWareInfoBean.DataBean) object);
            status = true;
        }

        return status;
    }
}
