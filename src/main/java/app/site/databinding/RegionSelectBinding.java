/*
 * Binds the region selection activity layout. mapBindings collects six views: the LinearLayout
 * root at slot 0, and the title bar, search view, recycler view, letter index bar and next button
 * at slots 1 to 5. The constructor forwards slots 1 to 5 to the parent in the parent's own
 * argument order, keeps the root itself, tags the root and marks a pending pass. There are no
 * variables: setVariable accepts any id, and executeBindings only clears the flag.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.views.custom.LetterIndexBar;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.searchview.DPSearchView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * 区域选择
 */
public class RegionSelectBinding extends ActivitySelectRegionBinding {
    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the five layout ids to slots 1 to 5. Slot 0 is the root and has no entry.
     */
    @Nullable public static final SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.region_key_word, 2);
        sViewsWithIds.put(R.id.select_region_recycleView, 3);
        sViewsWithIds.put(R.id.view_region_index_bar, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
    }

    /**
     * 区域选择ActivitySelectRegionBinding类的初始化
     *
     * @param component 传递过来的component
     * @param root 传递过来的binding
     * @param bindings binding对象
     */
    public RegionSelectBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The parent's order is button (5), search view (2), recycler (3), title bar (1), index
        // bar (4). A change to the id map or to this list must keep them in step.
        super(component, root, 0, (DPButton) bindings[5], (DPSearchView) bindings[2],
                (RecyclerView) bindings[3], (DPTitleBar) bindings[1], (LetterIndexBar) bindings[4]);
        this.rootLayout = ((LinearLayout)bindings[0]);
        // Clears the root's tag, then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 stays until the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull public final LinearLayout rootLayout;

    @Override
    public void executeBindings() {
        // 线程阻塞
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // 数据是否绑定(true:还未绑定，false:数据已绑定)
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
            // 0x1 is the only bit used. Any non-zero value makes hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id, although nothing is stored.
        return variableSet;
    }

    /**
     * 区域选择ActivitySelectRegionBinding类的初始化
     *
     * @param component 传递过来的component
     * @param root 传递过来的binding
     */
    public RegionSelectBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 6 slots: the root plus the five mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }
}
