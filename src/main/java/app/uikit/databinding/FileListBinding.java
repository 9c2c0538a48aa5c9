/*
 * Binds a file browser layout to two variables: a selected position and a visibility flag. The
 * layout has a path list, a file list, delete and share icons, and a bottom bar of two action
 * texts. Each setter stores its value, sets its own dirty bit (0x1 for position, 0x2 for
 * visibility) and requests a rebind, while invalidateAll sets 0x4. executeBindings then recomputes
 * only the groups whose bits are set. A positive position makes the two relative layouts clickable
 * and enables both action texts. The visibility flag switches between showing the file list and
 * showing the bottom bar.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class FileListBinding extends FileManagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Gives the views that have ids but no expressions slots 7 to 12 of the 13-slot array.
        // Slots 0 to 6 are the views found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.path_list, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.file_list, 10);
        sViewsWithIds.put(R.id.img_delete, 11);
        sViewsWithIds.put(R.id.img_share, 12);
    }

    @NonNull
    public final ConstraintLayout rootLayout9;

    @NonNull
    public final LinearLayoutCompat bottomBarLayout;

    @NonNull
    public final TextView firstActionText;

    @NonNull
    public final TextView secondActionText;

    @NonNull
    public final LinearLayout fileListLayout;

    public long mDirtyFlags = -1L;

    /**
     * Binding FileListBinding.
     *
     * @param bindingComponent 绑定组件
     * @param root             加载后的view view
     */
    public FileListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root,
                13, sIncludedLayouts, sViewsWithIds));
    }

    public FileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes these slots: 2 and 4 are the two relative layouts, 9 the divider, 10
        // and 8 the file and path lists, 11 and 12 the delete and share icons, and 7 the title.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[4],
                (View) bindings[9],
                (RecyclerView) bindings[10],
                (ImageView) bindings[11],
                (ImageView) bindings[12],
                (RecyclerView) bindings[8],
                (TextView) bindings[7]);
        this.rootLayout.setTag(null);
        this.headerLayout.setTag(null);
        // Slots 0, 1, 3, 5 and 6 are held in this class, and each has its layout tag cleared like
        // the parent's views.
        this.rootLayout9 = (ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        this.bottomBarLayout = (LinearLayoutCompat) bindings[1];
        this.bottomBarLayout.setTag(null);
        this.firstActionText = (TextView) bindings[3];
        this.firstActionText.setTag(null);
        this.secondActionText = (TextView) bindings[5];
        this.secondActionText.setTag(null);
        this.fileListLayout = (LinearLayout) bindings[6];
        this.fileListLayout.setTag(null);

        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Neither setter uses bit 0x4. Both masks in executeBindings (0x5 and 0x6) include it,
            // so a full invalidation recomputes both groups.
            mDirtyFlags = 0x4L;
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
        // Casts without a type check, so a value of the wrong type for either id throws
        // ClassCastException. An unknown id returns false.
        if (BR.selectedPosition == variableId) {
            setSelectedPosition((Integer) variable);
        } else if (BR.fileListVisible == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedPosition(@Nullable Integer selectedPosition) {
        this.mSelectedPosition = selectedPosition;
        synchronized (this) {
            // The bit is OR-ed in, so a change to the other variable still pending in the same
            // frame is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedPosition);
        // notify change
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            // Bit 0x2 belongs to visibility alone, so changing it leaves the clickable and enabled
            // states untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fileListVisible);
        // notify change
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads both fields once after the flags are cleared, so one pass works from a single pair
        // of values.
        Integer _selectedPosition = mSelectedPosition;
        Boolean _visible = mVisible;
        boolean selectedPositionGT0 = false;
        boolean safeUnboxVisible = false;
        boolean safeUnboxNotVisible = false;

        // Mask 0x5 is the position bit plus the full-invalidate bit. safeUnbox turns a null
        // position into 0, so null or 0 gives false. For example, position 3 gives true and
        // enables both action texts.
        if ((dirtyFlags & 0x5L) != 0) {

            // read safeUnbox(selectedPosition) > 0
            selectedPositionGT0 = androidx.databinding.ViewDataBinding.safeUnbox(_selectedPosition) > 0;
        }

        // Mask 0x6 is the visibility bit plus 0x4. A null flag unboxes to false, which shows the
        // bottom bar and removes the file list.
        if ((dirtyFlags & 0x6L) != 0) {

            // read visible
            safeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(_visible);
            // read safeUnbox(!visible)
            safeUnboxNotVisible = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(!safeUnboxVisible));
        }

        // components mapping
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setClickable(selectedPositionGT0);
            this.headerLayout.setClickable(selectedPositionGT0);
            this.firstActionText.setEnabled(selectedPositionGT0);
            this.secondActionText.setEnabled(selectedPositionGT0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The two views always take opposite states. For example, with visible true the file
            // list shows and the bottom bar is gone.
            AppBindingAdapter.bindVisibleOrGone(this.bottomBarLayout, safeUnboxNotVisible);
            AppBindingAdapter.bindVisibleOrGone(this.fileListLayout, safeUnboxVisible);
        }
    }
}
