/*
 * Binds a filter popup panel to a single visible flag. The panel has a title, a close icon, two
 * buttons and a frame. setVisible stores the flag, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings acts whenever either bit falls in mask 0x3. When visible
 * is true, the close icon becomes invisible and the title gets true from bindFakeBold. When
 * visible is false or null, the icon shows and the title gets false.
 */
package app.uikit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class FilterPopWindowBinding extends FilterPanelBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 6 hold views with ids but no expressions. Slots 0 to 2 (root, close icon and
        // title) are found through layout tags, making up the seven slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterPanel, 3);
        sViewsWithIds.put(R.id.leftBtn, 4);
        sViewsWithIds.put(R.id.rightBtn, 5);
        sViewsWithIds.put(R.id.clPopWindowLoadingView, 6);
    }

    public long mDirtyFlags = -1L;

    /**
     * Binding FilterPopWindowBinding.
     *
     * @param bindingComponent 绑定组件
     * @param root             加载后的view view
     */
    public FilterPopWindowBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
                                  @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent,
                root, 7, sIncludedLayouts, sViewsWithIds));
    }

    public FilterPopWindowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Slot order as passed: 0 the root panel, 6 the second ConstraintLayout, 2 the close icon,
        // 3 the frame, 4 and 5 the two buttons, and 1 the title.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (ImageView) bindings[2],
                (FrameLayout) bindings[3],
                (AppCompatButton) bindings[4],
                (TextView) bindings[1],
                (AppCompatButton) bindings[5]);
        this.panelRoot.setTag(null);
        this.closeIcon.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside mask 0x3, so construction triggers one full pass.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // BR.visible is the only id handled. Any other id returns false and leaves the state
        // unchanged.
        if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            // OR-ing keeps a pending full-invalidate bit, so a setter call right after
            // construction does not cancel the first full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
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
        java.lang.Boolean _visible = mVisible;

        // These defaults are only written to views when a bit in 0x3 is set, and then they are
        // always replaced first.
        int closeIconVisibility = 0;
        boolean safeUnboxVisible = false;
        if ((dirtyFlags & 0x3L) != 0) {

            // read visible
            safeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(_visible);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= safeUnboxVisible
                        ? 0x8L
                        : 0x4L;
            }
            // read visible ? View.INVISIBLE : View.VISIBLE
            closeIconVisibility = (safeUnboxVisible
                    ? android.view.View.INVISIBLE
                    : android.view.View.VISIBLE);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.closeIcon.setVisibility(closeIconVisibility);
            AppBindingAdapter.bindFakeBold(this.titleText, safeUnboxVisible);
        }
    }
}
