/*
 * Wraps the photo-picker dialog: five mapped views are handed to the base class and the root is
 * kept here. The constructor tags the root and calls invalidateAll to set the pending flag;
 * executeBindings only clears it, since no view is bound from data and clicks are handled outside
 * this binding.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.uikit.R;

/**
 * Binding of uikit_select_pic_dialog: take a photo, choose from the album, cancel.
 */
public class UikitSelectPicDialogBinding extends SelectPicDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 follow this order: content, image, album, camera, cancel; slot 0 is the
        // root, so mapBindings needs 6 slots.
        sViewsWithIds.put(R.id.pic_content, 1);
        sViewsWithIds.put(R.id.pic_image, 2);
        sViewsWithIds.put(R.id.pic_album, 3);
        sViewsWithIds.put(R.id.pic_camera, 4);
        sViewsWithIds.put(R.id.pic_cancel, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public UikitSelectPicDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public UikitSelectPicDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters are not in slot order: the cancel button from slot 5 comes first,
        // then slots 1 to 4, so a new view must be added to both the slot map and this argument
        // list.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one bit this layout uses, so hasPendingBindings reports true until the
            // rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (0 local fields), so there is no change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
