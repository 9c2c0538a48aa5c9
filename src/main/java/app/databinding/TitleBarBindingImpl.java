/*
 * Builds the title bar binding by mapping eight id-bearing views and the root LinearLayout into a
 * nine-slot array, then passing the views to TitleBarBinding in its constructor's order. The root
 * is kept here as rootLayout. No variables or observable fields are handled, so invalidateAll,
 * hasPendingBindings and executeBindings work on one dirty flag that marks only whether a rebind
 * is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;

public class TitleBarBindingImpl extends TitleBarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow these puts: ivNavIcon takes slot 1, tvTitle slot 2, and so on up to
        // cbRight at slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivNavIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvAssistText, 3);
        sViewsWithIds.put(R.id.ivThreeIcon, 4);
        sViewsWithIds.put(R.id.ivTwoIcon, 5);
        sViewsWithIds.put(R.id.ivOneIcon, 6);
        sViewsWithIds.put(R.id.tvRight, 7);
        sViewsWithIds.put(R.id.cbRight, 8);
    }
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * All bits start set, and the constructor's invalidateAll narrows the value to 1.
     */
    public long mDirtyFlags = -1L;

    public TitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into field order. bindings[8], cbRight, comes first as checkBox, and
        // bindings[2], tvTitle, comes last as titleText.
        super(bindingComponent, root, 0
            , (com.velrotia.jalrevia.choicewidget.DPCheckBox) bindings[8]
            , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[1]
            , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[6]
            , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[4]
            , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[5]
            , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[3]
            , (com.huawei.uikit.phone.hwtextview.widget.HwTextView) bindings[7]
            , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[2]
            );
        // The root LinearLayout is stored here because the base class keeps no field for it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        // No expression updates a view, so a rebind only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
