/*
 * Binds a section header whose single view, a TextView at slot 0, shows the section title.
 * setSection stores the section, ORs bit 0x1 into the dirty flags, notifies observers and requests
 * a rebind. invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under the
 * lock, then writes the title into the text view when either bit is set. The title is null when
 * the section is null.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.uikit.bean.multitype.GenericSection;

import binding.BR;

/**
 * 分组标题GenericSectionBinding类
 */
public class GenericSectionBinding2 extends GenericSectionBinding {

    /**
     * 分组标题GenericSectionBinding类初始化
     *
     * @param component 传递过来的component
     * @param root 传递过来的root
     * @param bindings root对象
     */
    public GenericSectionBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The root view is also the title view, so slot 0 goes to the parent as titleView.
        super(component, root, 0, (TextView) bindings[0]);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is the root, which needs no id lookup.
     */
    @Nullable public static final SparseIntArray sViewsWithIds = null;

    @Override
    public void setSection(@Nullable GenericSection genericSection) {
        this.mSection = genericSection;
        synchronized (this) {
            // The OR keeps any pending 0x2 from invalidateAll, so a section set before the first
            // pass leaves flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.genericSection);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String genericSectionTitle = null;
        // 线程阻塞
        synchronized (this) {
            // Snapshot and clear happen in one locked step. A setSection during the pass sets a
            // fresh bit and schedules another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GenericSection genericSection = this.mSection;
        // The 0x3 mask covers both bits. Flags of 0x1 after setSection or 0x2 after invalidateAll
        // both update the title, while 0x0 leaves the view untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null section, the title stays null and null is passed to setText.
            if (genericSection != null) {
                genericSectionTitle = genericSection.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // 把标题的值填到标题上
            TextViewBindingAdapter.setText(this.titleView, genericSectionTitle);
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
            // Assignment replaces earlier bits with 0x2, which executeBindings treats as a full
            // refresh.
            mDirtyFlags = 0x2L;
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
        // 依次判断是哪个value
        if (BR.genericSection == variableId) {
            setSection((GenericSection) variable);
        } else {
            // Any id other than BR.genericSection returns false.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 分组标题GenericSectionBinding类初始化
     *
     * @param component 传递过来的component
     * @param root 传递过来的root
     */
    public GenericSectionBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // One slot: the root text view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }
}
