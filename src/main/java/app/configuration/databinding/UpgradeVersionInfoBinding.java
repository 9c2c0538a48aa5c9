/*
 * Shows the text of an UpgradeVersionInfo in a single text view and hides that view when the text
 * is null or empty. setVersionInfo stores the value, sets a dirty bit and requests a rebind.
 * executeBindings then reads and clears the bits under the object lock and writes text and
 * visibility together. The constructor finds two views and calls invalidateAll, so the first pass
 * runs even before any info is set.
 */
package app.configuration.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import generated.BR;

import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;

public class UpgradeVersionInfoBinding extends UpgradeVersionInfoBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    // Dirty bits: 1 = version info, 2 = full rebind
    public long mDirtyFlags = -1L;

    public UpgradeVersionInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are located: index 0 is the root layout and index 1 the version text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    public UpgradeVersionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with only bit 2, so the first pass writes the view
        // even with no info set.
        invalidateAll();
    }

    @Override
    public void setVersionInfo(@Nullable UpgradeVersionInfo versionInfo) {
        this.versionInfo = versionInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.versionInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step keeps the bit of a setter that runs
            // meanwhile for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UpgradeVersionInfo versionInfo = this.versionInfo;
        int versionViewVisibility = 0;
        String versionInfoString = null;
        // Recomputes when bit 1 (info changed) or bit 2 (full rebind) is set. A null info leaves
        // the string null.
        if ((dirtyFlags & 3) != 0) {
            if (versionInfo != null) {
                versionInfoString = versionInfo.getVersionInfo();
            }
            // Example: text "abc" keeps visibility at 0, which is View.VISIBLE, while null or ""
            // switches it to View.GONE.
            boolean isEmpty = TextUtils.isEmpty(versionInfoString);
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = isEmpty ? dirtyFlags | 8 : dirtyFlags | 4;
            }

            // Otherwise visibility stays View.VISIBLE, so a later non-empty string shows the view
            // again.
            if (isEmpty) {
                versionViewVisibility = View.GONE;
            }
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.versionView, versionInfoString);
            // Text is written even when the view is being hidden, so the hidden view holds null or
            // empty text rather than the previous string.
            this.versionView.setVisibility(versionViewVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than versionInfo; a value that is not an
        // UpgradeVersionInfo fails at the cast.
        boolean variableSet = true;
        if (BR.versionInfo == variableId) {
            setVersionInfo((UpgradeVersionInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
