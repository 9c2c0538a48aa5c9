/*
 * Implements a binding with no variables and no observed fields. The only view it keeps is the
 * root ConstraintLayout, so its binding work comes down to setting and clearing a single dirty
 * flag.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * 数据绑定实现类
 */
public class EmptyRootBindingImpl extends FragmentPrivacyBinding {
    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = null;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long pendingFlags = -1;

    /**
     * 构造函数
     */
    public EmptyRootBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings fills one slot, the root at index 0. Because includes and viewIds are both
        // null, nothing else is looked up.
        this(dataBindingComponent, root,
            mapBindings(dataBindingComponent, root, 1, includes, viewIds));
    }

    /**
     * 构造函数
     */
    public EmptyRootBindingImpl(DataBindingComponent dataBindingComponent,
        View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets pendingFlags to 1, so hasPendingBindings reports work until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    /**
     * 组件UI绑定
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so executing only resets the flag to 0.
            pendingFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can request a rebind.
        return false;
    }

}
