/*
 * Wraps a hint dialog layout that has no bound expressions: a background, an image, a text, two
 * buttons and a divider are all located by id and handed to the superclass. The dirty-flag cycle
 * is still kept. The constructor's invalidateAll sets bit 1 and requests a rebind, and
 * executeBindings only clears that bit, leaving the views as the layout defines them.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public class HintDialogBinding extends FragmentExportFileResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The six child views take slots 1 to 6 by id and the root takes slot 0, which gives the
        // seven slots mapped below.
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.hintImage, 2);
        sViewsWithIds.put(R.id.hintText, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.split, 5);
        sViewsWithIds.put(R.id.btn_sure, 6);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public HintDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public HintDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: background 1, cancel 4, sure 6, image 2, text 3, divider 5.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[4]
           , (TextView) bindings[6], (ImageView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[5]
           );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to write; clearing the flag makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables here: any id is reported as accepted and nothing is stored.
        return true;
    }

}
