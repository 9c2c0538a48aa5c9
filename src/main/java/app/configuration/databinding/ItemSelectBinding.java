/*
 * Holds a selectable item layout with a title, a content text, an arrow image, a list and an inner
 * ConstraintLayout. It gives the outer root and the list the same container background. No
 * variables are bound: invalidateAll sets bit 0x1, and executeBindings applies the two styles only
 * while that bit is set, then clears it.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.configuration.R;

public class ItemSelectBinding extends UpAdapterItemSelectBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 are found by id; slot 0 (the outer root) and slot 1 (the list) are not listed
     * here and have their tags cleared in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.om_up_item_select_root, 2);
        sViewsWithIds.put(R.id.om_up_item_select_title, 3);
        sViewsWithIds.put(R.id.om_up_item_select_content, 4);
        sViewsWithIds.put(R.id.om_up_item_arrow, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout5;

    public ItemSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order and index order differ here: arrow 5, content 4, list 1, inner root 2,
        // title 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Both calls use the same color and radius resources, each resolved through the view
            // it styles.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.rootLayout5, getColorFromResource(this.rootLayout5, R.color.dp_color_container_background), null, this.rootLayout5.getResources().getDimension(R.dimen.dp_radius_default_l), 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0.0f);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindDrawableStyle(this.recyclerView, getColorFromResource(this.recyclerView, R.color.dp_color_container_background), null, this.recyclerView.getResources().getDimension(R.dimen.dp_radius_default_l), 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0.0f);
        }
    }
	// dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
