/*
 * Binds a single-choice list row with no variables and no bound expressions. The row has a label,
 * a check image, two line texts and a divider. The constructor fills the parent's view fields from
 * the six-slot array and keeps the ConstraintLayout root from slot 0. It clears the root's tag,
 * tags the binding root, and schedules one pass that only clears the dirty flag.
 */
package app.uikit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.velrotia.app.uikit.R;

public class NormalChoiceItemBinding extends AssociateSiteDialogBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 are views with ids but no expressions, so only the root in slot 0 is found
        // through its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.normal_tv, 1);
        sViewsWithIds.put(R.id.normal_choose_img, 2);
        sViewsWithIds.put(R.id.line_one, 3);
        sViewsWithIds.put(R.id.line_two, 4);
        sViewsWithIds.put(R.id.normal_line, 5);
    }

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    /**
     * Binding NormalChoiceItemBinding.
     *
     * @param bindingComponent 绑定组件
     * @param root             加载后的view view
     */
    public NormalChoiceItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
                                   @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root,
                6, sIncludedLayouts, sViewsWithIds));
    }

    public NormalChoiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Order as passed: slots 3 and 4 are the two line texts, 2 the image, 5 the divider view
        // and 1 the label.
        super(bindingComponent, root, 0, (TextView) bindings[3],
                (TextView) bindings[4], (ImageView) bindings[2],
                (View) bindings[5], (TextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single pending-pass bit, since this binding tracks nothing else.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Once cleared, hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
