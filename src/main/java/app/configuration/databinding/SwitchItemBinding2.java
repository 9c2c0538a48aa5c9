/*
 * Holds the views of a switch item, a title, a switch, an arrow image, a content layout and a
 * RecyclerView, and gives the root, the list and the content layout the same container background.
 * No variables exist, so the only dirty bit is 0x1 from invalidateAll. executeBindings copies and
 * clears the flags under the lock and draws the three backgrounds only when that bit was set.
 */
package app.configuration.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class SwitchItemBinding2 extends SwitchItemBinding  {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Title, switch and arrow are found by id at slots 3 to 5; the root, the content layout
        // and the list use slots 0 to 2.
        sViewsWithIds.put(R.id.om_up_item_switch_title, 3);
        sViewsWithIds.put(R.id.om_up_item_switch_content, 4);
        sViewsWithIds.put(R.id.om_up_item_arrow, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    // variables
    public long mDirtyFlags = -1L;

    public SwitchItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base class order differs from the slot order: arrow (5), switch (4), list (2),
        // content layout (1), title (3).
        super(bindingComponent, root, 0
        ,(AppCompatImageView) bindings[5]
        ,(SwitchMaterial) bindings[4]
        ,(RecyclerView) bindings[2]
        ,(LinearLayout) bindings[1]
        ,(AppCompatTextView) bindings[3]
        );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Tags are cleared on the root, the list and the content layout, the three views that
        // executeBindings styles.
        this.recyclerView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SwitchItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit that executeBindings tests.
                mDirtyFlags = 0x1L;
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
            // Returns true for every id; nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before drawing means an invalidateAll that runs during this pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // same rounded container background on the root, the list and the content area
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.mRootView, androidx.databinding.ViewDataBinding.getColorFromResource(mRootView, R.color.dp_color_container_background), null, mRootView.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
            // Each call reads the color and the radius through its target view's own resources.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.recyclerView, androidx.databinding.ViewDataBinding.getColorFromResource(recyclerView, R.color.dp_color_container_background), null, recyclerView.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.contentLayout, androidx.databinding.ViewDataBinding.getColorFromResource(contentLayout, R.color.dp_color_container_background), null, contentLayout.getResources().getDimension(R.dimen.dp_radius_default_l), 0f, 0f, 0f, 0f, 0, null, 0f);
        }
    }
}
