/*
 * Binds a list layout with a title and a subtitle to two Boolean variables, headerVisible and
 * listVisible, and derives one visibility for both text views. Setters store the value, mark a
 * dirty bit (0x1 for listVisible, 0x2 for headerVisible) and request a rebind. invalidateAll sets
 * 0x4 for a full refresh. executeBindings takes and clears the flags under the lock, then adds
 * bits 0x8 to 0x40 to its local copy only, to record which branch of listVisible || headerVisible
 * was taken.
 */
package app.configuration.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.BR;
import com.velrotia.app.configuration.R;

public class ConfigListBinding2 extends ConfigListBase  {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no binding expression and is reached only through bindings[3] in
        // the constructor.
        sViewsWithIds.put(R.id.rvConfigItem, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    // variables
    public long mDirtyFlags = -1L;
    // VariableSet  headerVisible, listVisible

    public ConfigListBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
        ,(RecyclerView) bindings[3]
        ,(TextView) bindings[1]
        ,(TextView) bindings[2]
        );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ConfigListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 is one more than the highest slot used, 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask that guards every view update, so the next bind
                // sets the title visibility even if no variable was ever set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value that is not a Boolean for a known id throws
        // ClassCastException.
        if (BR.headerVisible == variableId) {
            setHeaderVisible((Boolean) variable);
        }
        else if (BR.listVisible == variableId) {
            setListVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderVisible(@Nullable Boolean HeaderVisible) {
        this.headerVisible = HeaderVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.velrotia.app.configuration.BR.headerVisible);
        super.requestRebind();
    }
    @Override
    public void setListVisible(@Nullable Boolean ListVisible) {
        this.listVisible = ListVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velrotia.app.configuration.BR.listVisible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during this pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean listVisible = this.listVisible;
        java.lang.Boolean headerVisible = this.headerVisible;
        boolean listVisibleValue = false;
        boolean listOrHeaderVisible = false;
        int titleVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                // Any of the three bits (0x7) re-evaluates the whole expression; a null
                // listVisible unboxes to false.
                listVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(listVisible);
            if ((dirtyFlags & 0x7L) != 0) {
                if (listVisibleValue) {
                        // 0x10 and 0x8 note the true and false branch of listVisible in the local
                        // copy; they never reach mDirtyFlags.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // headerVisible is read only when listVisible was false (bit 0x8), which gives the
        // short-circuit of listVisible || headerVisible; a null header unboxes to false.
        if ((dirtyFlags & 0x8L) != 0) {
                listOrHeaderVisible = androidx.databinding.ViewDataBinding.safeUnbox(headerVisible);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (listVisibleValue) {
                    // A true listVisible forces the combined result to true without reading
                    // headerVisible.
                    listOrHeaderVisible = true;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (listOrHeaderVisible) {
                        // 0x40 and 0x20 record whether the combined value was true or false, in
                        // the local copy only.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // title and subtitle are gone while the list or the header is visible
            if (listOrHeaderVisible) {
                    // Otherwise the default, View.VISIBLE, stays. For example, listVisible=false
                    // and headerVisible=true give View.GONE, while both false or null give
                    // View.VISIBLE.
                    titleVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both text views take the same value, so they are always shown or hidden together.
            this.titleView.setVisibility(titleVisibility);
            this.subtitleView.setVisibility(titleVisibility);
        }
    }
}
