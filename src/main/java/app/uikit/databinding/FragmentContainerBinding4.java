/*
 * Binding for a layout whose ConstraintLayout root holds the FragmentContainerView with id
 * fragment. It binds no variables: invalidateAll sets a single flag and requests a rebind.
 * executeBindings only clears that flag, so hasPendingBindings turns false after the first pass.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.velrotia.app.uikit.R;

/**
 * <p>Title.</p>,FragmentContainerView属性适配类
 */
public class FragmentContainerBinding4 extends BaseFragmentContainerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container view sits in slot 1 and the root in slot 0, so mapBindings needs two
        // slots.
        sViewsWithIds.put(R.id.fragment, 1);
    }

    // views
    @NonNull
    public final ConstraintLayout layoutRoot;
    // 值发生变化标志位
    public long dirtyBits = -1;

    /**
     * 构造方法
     *
     * @param bindingComponent 是否绑定view的binder
     * @param root             root view
     */
    public FragmentContainerBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    /**
     * 构造方法
     *
     * @param bindingComponent 是否绑定View的Binder
     * @param root             root view
     * @param bindings         bindings 数据
     */
    public FragmentContainerBinding4(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Slot 1 goes to the base class as its FragmentContainerView; slot 0 is kept here as
        // layoutRoot.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyBits = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyBits != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyBits = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so no field change triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id and stores nothing; there is no setter for it to call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        return variableSet;
    }
}
