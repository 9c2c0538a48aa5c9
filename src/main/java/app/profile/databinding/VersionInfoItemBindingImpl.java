/*
 * Fills a version list row from one VersionInfo: the version title goes to the unnamed TextView in
 * slot 1 and the signature value to tvSigvalue. setVersionInfo sets dirty bit 0x1 and
 * invalidateAll sets 0x2; the mask 0x3 covers both, so any pending change rewrites both texts.
 * executeBindings takes and clears the bits under the lock and then updates the views outside it.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingids.BR;
import com.velrotia.app.platform.configmanager.bean.VersionInfo;
import com.velrotia.app.profile.R;

public class VersionInfoItemBindingImpl extends VersionInfoItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mboundView0;

    @NonNull
    public final TextView mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are the row layout and the expand icon, which have ids but no expressions.
        // Slots 0 to 2 are the bound views.
        sViewsWithIds.put(R.id.app_version_item_ll, 3);
        sViewsWithIds.put(R.id.img_expand, 4);
    }

    public VersionInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public VersionInfoItemBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Only bound views carried tags for mapBindings, so only theirs are cleared.
        this.tvSigvalue.setTag(null);

        setRootTag(root);
        // Replaces the -1 start value with the full-rebind bit 0x2, so the first pass writes both
        // texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.versionInfo == variableId) {
            setVersionInfo((VersionInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVersionInfo(@Nullable VersionInfo versionInfo) {
        // The field is written before the bit is set under the lock, so the pass that sees the bit
        // reads this value.
        this.mVersionInfo = versionInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.versionInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VersionInfo versionInfo = mVersionInfo;
        java.lang.String versionInfoSigValue = null;
        java.lang.String versionInfoVersionTitle = null;

        // 0x3 matches either a new VersionInfo or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null versionInfo leaves both strings null, and they are still written. A
                // reused row therefore does not keep the previous item's title or signature.
                if (versionInfo != null) {
                    // read versionInfo.sigValue
                    versionInfoSigValue = versionInfo.getSigValue();
                    // read versionInfo.versionTitle
                    versionInfoVersionTitle = versionInfo.getVersionTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, versionInfoVersionTitle);
            TextViewBindingAdapter.setText(this.tvSigvalue, versionInfoSigValue);
        }
    }
}
