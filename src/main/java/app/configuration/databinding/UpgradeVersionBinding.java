/*
 * Binds an UpgradeVersionSection to a ConstraintLayout row that holds one text view, driving both
 * the text's visibility and its content from the section. setUpgradeSection, or setVariable with
 * BR.bean, stores the section and sets bit 1, while invalidateAll sets bit 2. executeBindings
 * takes and zeroes the flags under the lock. For either bit, it reads visible and data and hands
 * them to the visibility and text adapters.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

import com.velrotia.app.configuration.bean.UpgradeVersionSection;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class UpgradeVersionBinding extends SectionUpgradeVersionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No IDs are mapped, so the root (slot 0) and the text view (slot 1) are found through binding
     * tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout constraintLayout;

    // views
    @NonNull
    public final TextView versionText;

    public long mDirtyFlags = -1L;

    public UpgradeVersionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public UpgradeVersionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 0);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone makes hasPendingBindings true and passes mask 3 in executeBindings,
            // which gives a full refresh on the first pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setUpgradeSection((UpgradeVersionSection) variable);
        } else {
            // Only BR.bean is accepted, and other IDs return false. A value of another type for
            // BR.bean fails the cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUpgradeSection(@Nullable UpgradeVersionSection upgradeSection) {
        this.mUpgradeSection = upgradeSection;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Observers are told that BR.bean changed, the same ID setVariable accepts, before the
        // rebind is requested.
        notifyPropertyChanged(BR.bean);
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
        boolean upgradeSectionVisible = false;
        String upgradeSectionData = null;
        UpgradeVersionSection upgradeSectionValue = mUpgradeSection;
        if ((dirtyFlags & 3) != 0) {


            // A null section yields visible false and null text. These are the same values the
            // adapters receive for a section that is not visible and has no data.
            if (upgradeSectionValue != null) {
                    // read upgradeSection.visible
                    upgradeSectionVisible = upgradeSectionValue.isVisible();
                    // read upgradeSection.data
                    upgradeSectionData = upgradeSectionValue.getData();
                }
        }
        if ((dirtyFlags & 3) != 0) {

            AppBindingAdapter.bindVisibleOrGone(this.versionText, upgradeSectionVisible);
            TextViewBindingAdapter.setText(this.versionText, upgradeSectionData);
        }
    }

}
