/*
 * Keeps one settings row in step with its FunItem. setItem records a dirty bit and asks for a
 * rebind; executeBindings later reads and clears the bits under the object lock and writes only
 * the views those bits cover. The item's name goes to nameText whenever the item bit or the
 * full-rebind bit is set, while the rounded container background is applied to the root only on a
 * full rebind. The constructor ends in invalidateAll, so the first pass draws both.
 */
package app.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;
import com.velrotia.app.base.bean.FunInfo;
import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.funview.FunItem;

public class MeSettingItemBindingImpl extends MeSettingItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts mIncludes = null;
    /**
     * Maps R.id.rightRow to slot 2 of the array that mapBindings fills; the constructor casts that
     * slot to iconView.
     */
    @Nullable
    public static final SparseIntArray mViewsWithIds;
    /**
     * Bit 1 means the item changed and bit 2 a full rebind; zero means nothing is pending.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    public MeSettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] object) {
        super(bindingComponent, root, 0, (TextView) object[1], (ImageView) object[2]);
        // The -1 is replaced at once by invalidateAll below, which leaves only the full-rebind bit
        // set.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) object[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable FunItem funItem) {
        this.mItem = funItem;
        // The lock pairs with executeBindings, which reads and zeroes the flags under the same
        // monitor, so a bit set here is not lost between that read and clear.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long itemFlags;
        long dirtyFlags;
        FunItem funItem;
        long noFlags;
        String name;
        noFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear happen together, so a setter that runs during the writes below
            // sets a fresh bit and gets its own rebind.
            this.mDirtyFlags = noFlags;
        }
        funItem = this.mItem;
        name = null;
        // bit 1: item changed, bit 2: full rebind
        itemFlags = dirtyFlags & 3L;
        if (itemFlags != noFlags) {
            FunInfo funInfo = funItem != null ? funItem.getFunInfo() : null;
            if (funInfo != null) {
                name = funInfo.getNameRes();
            }
        }
        // Only a full rebind (bit 2) restyles the root. For example, setItem after the first pass
        // leaves the flags at 1, so 1 & 2 is 0 and only the text is rewritten.
        if ((dirtyFlags & 2L) != noFlags) {
            AppBindingAdapter.bindDrawableStyle(this.mboundView0, ViewDataBinding.getColorFromResource(this.mboundView0, R.color.dp_color_container_background), null, this.mboundView0.getResources().getDimension(R.dimen.dp_radius_default_l), 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0.0f);
        }
        if (itemFlags != noFlags) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for any id other than BR.item, so the caller can tell the variable is not part
     * of this layout; a value of the wrong type for BR.item throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (BR.item != variableId) return false;
        this.setItem((FunItem) object);
        return true;
    }

    public MeSettingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is nameText, and 2 is the rightRow view placed by
        // mViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, mIncludes, mViewsWithIds));
    }

    static {
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.rightRow, 2);
    }
}
