/*
 * Binds one GenericItem to a row by setting the root background resource, the title text and the
 * divider visibility from the item. Both flags lists are null, so the three views come from the
 * binding tags in slots 0 to 2. setItem sets bit 1 and invalidateAll sets bit 2. executeBindings
 * masks the flags with 3, so either change makes it read the item and write all three views.
 * mDirtyFlags is read and cleared under the object lock.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import app.config3.StatusCodes;

public class GenericItemBindingImpl2 extends SystemCheckSoVersionItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final View mDivider;

    public GenericItemBindingImpl2(@Nullable DataBindingComponent bindings, @NonNull View view) {
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 3, sIncludes, sViewsWithIds));
    }

    public GenericItemBindingImpl2(DataBindingComponent bindings, View view, Object[] objs) {
        // Views are passed to the superclass by neither this call nor any other, so this class
        // keeps its own final references.
        super(bindings, view, 0, 0);
        this.mRootLayout = (ConstraintLayout) objs[0];
        this.mRootLayout.setTag(null);
        this.mTitle = (TextView) objs[1];
        this.mTitle.setTag(null);
        this.mDivider = (View) objs[2];
        this.mDivider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable GenericItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 marks the item as changed; invalidateAll uses bit 2 instead, and both fall
            // inside the mask of 3 in executeBindings.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(StatusCodes.CODE_135);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        GenericItem item = this.mItem;
        int background = 0;
        String title = null;
        boolean _item_isShowDivider = false;

        // After setItem the flags are 1, and 1 & 3 is 1, so the views update. After invalidateAll
        // the flags are 2, and 2 & 3 is 2, so they update too. With flags of 0 nothing is written.
        dirtyFlag = dirtyFlag & 3L;
        if (dirtyFlag != 0) {
            // A null item leaves the defaults in place: background 0, a null title and false for
            // the divider. These are still written to the views below.
            if (item != null) {
                // read item.background
                background = item.getBackground();
                // read item.title
                title = item.getTitle();
                // read item.isShowDivider()
                _item_isShowDivider = item.isShowDivider();
            }
        }
        if (dirtyFlag != 0) {
            // The same dirty test guards the reads and the writes, so a pass either updates all
            // three views or none of them.
            AppBindingAdapter.bindBackgroundRes(this.mRootLayout, background);
            TextViewBindingAdapter.setText(this.mTitle, title);
            AppBindingAdapter.bindVisibleOrInvisible(this.mDivider, _item_isShowDivider);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes bit 2 and discards any bits that were already set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Item id CODE_135 is the only variable; any other id returns false without calling a
        // setter.
        if (StatusCodes.CODE_135 == variableId) {
            setItem((GenericItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
