/*
 * Renders a FunGroup into the header's title and subtitle. setFunGroup stores the group, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags, and if either bit is set it reads the group's name and dynamic FunInfo. It
 * then writes a visibility flag and text to both views. The title's flag is true only for a
 * non-empty name, and the subtitle's only when a FunInfo exists; a null group passes false to
 * both.
 */
package app.uikit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velrotia.app.base.BR;

public class FunHeaderItemBindingImpl extends FunHeaderItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // With no includes and no id-only views, mapBindings finds all three views by their tags.
        sViewsWithIds = null;
    }

    public FunHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 3 holds the root ConstraintLayout at 0, the title at 1 and the subtitle at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FunHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Each view's marker tag is cleared; setRootTag then registers this binding on root.
        this.titleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. It replaces any pending 0x1, which is harmless
            // because both bits take the same path.
            mDirtyFlags = 2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only funGroup is settable; any other id leaves the state alone and returns false.
        if (BR.funGroup == variableId) {
            setFunGroup((com.velrotia.app.uikit.views.funview.FunGroup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFunGroup(@Nullable com.velrotia.app.uikit.views.funview.FunGroup FunGroup) {
        // The field is written before the flag so the pass started by requestRebind reads the new
        // group.
        this.mFunGroup = FunGroup;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.funGroup);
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
        com.velrotia.app.uikit.views.funview.FunGroup funGroup = mFunGroup;
        // These defaults stand when the group is null: both visibility flags are false and both
        // texts are null.
        boolean funGroupGetNameResNotEmpty = false;
        boolean funGroupGetDynamicFunInfoNull = false;
        java.lang.String funGroupGetDynamicFunInfoGetNameRes = null;
        com.velrotia.app.base.bean.FunInfo funGroupGetDynamicFunInfo = null;
        java.lang.String funGroupGetNameRes = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // A null group skips these reads, leaving both values null for the steps below.
            if (funGroup != null) {
                // read funGroup.getNameRes()
                funGroupGetNameRes = funGroup.getNameRes();
                // read funGroup.getDynamicFunInfo()
                funGroupGetDynamicFunInfo = funGroup.getDynamicFunInfo();
            }


            // TextUtils.isEmpty treats null and "" alike, so a name of "" or null gives false; a
            // name like "Tools" gives true.
            if ((dirtyFlags & 0x3L) != 0) {
                // read !TextUtils.isEmpty(funGroup.getNameRes())
                funGroupGetNameResNotEmpty = !TextUtils.isEmpty(funGroupGetNameRes);
                // read funGroup.getDynamicFunInfo() != null
                funGroupGetDynamicFunInfoNull = (funGroupGetDynamicFunInfo) != (null);
            }
            // The subtitle text comes from the FunInfo's own name, not the group's. For example,
            // group "Tools" with FunInfo "Scan" puts "Tools" in the title and "Scan" in the
            // subtitle.
            if (funGroupGetDynamicFunInfo != null) {
                // read funGroup.getDynamicFunInfo().getNameRes()
                funGroupGetDynamicFunInfoGetNameRes = funGroupGetDynamicFunInfo.getNameRes();
            }
        }
        // Each view gets its visibility flag before its text. The subtitle's flag depends on
        // whether a FunInfo exists, not on its name, so a FunInfo with a null name passes true
        // together with null text.
        if ((dirtyFlags & 0x3L) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.titleView, funGroupGetNameResNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, funGroupGetNameRes);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.subtitleView, funGroupGetDynamicFunInfoNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, funGroupGetDynamicFunInfoGetNameRes);
        }
    }

    /* flag mapping
        flag 0 (0x1L): funGroup
        flag 1 (0x2L): null
    flag mapping end*/
}
