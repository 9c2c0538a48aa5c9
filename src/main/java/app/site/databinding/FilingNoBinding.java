/*
 * Concrete binding for a filing number layout whose FrameLayout root includes a list content card
 * layout and holds one text view. The static block registers the include at slot 1 under the root
 * at slot 0, and the text view at slot 2; mapBindings then fills a three-slot array from them. The
 * card's binding is registered as a contained child. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it after handling this binding's own dirty
 * flag.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.app.site.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;

/**
 * 项目备案号
 */
public class FilingNoBinding extends AboutPreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public final LanleRioListContentCardBinding listCardBinding;

    @NonNull
    public final FrameLayout rootLayout;

    // 初始化视图id与布局之间的对应关系.
    static {
        // Index 0 is the root view that contains the include; the tag string, binding slot 1 and
        // layout resource together describe the included card.
        includedLayouts.setIncludes(0, new String[]{"site_hm_list_content_card"}, new int[]{1},
                new int[]{R.layout.site_hm_list_content_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filing_no, 2);
    }
    public long mDirtyFlags = -1;

    public FilingNoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    public FilingNoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HwTextView) bindings[2]);
        this.listCardBinding = (LanleRioListContentCardBinding) bindings[1];
        // Makes this binding the container of the card's binding.
        setContainedBinding(this.listCardBinding);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidation cascades, so the card rebinds along with this layout.
        listCardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts as pending for this binding too, even when this
        // binding's own flag is 0.
        if (listCardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The card gets the same lifecycle owner as this binding.
        listCardBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the card's pending bindings after clearing this binding's flag, which updates
        // nothing on its own.
        executeBindingsOn(listCardBinding);
    }
}
