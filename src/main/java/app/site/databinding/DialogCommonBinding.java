/*
 * Binds a dialog layout made of a root ConstraintLayout and two DPButton views, the left and right
 * buttons found by id. The two-argument constructor has mapBindings fill a three-slot array from
 * the view tree using viewIds, then hands the slots to the superclass. The layout has no variables
 * or observed fields, so binding work is only the pending flag: invalidateAll sets it and requests
 * a rebind, and executeBindings clears it.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;

/**
 * 对话框左右按钮布局的绑定实现
 */
public class DialogCommonBinding extends LanleRioContentDialogButtonsBinding {

    /**
     * 包含的布局信息
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * 引用控件的ids缓存
     */
    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * 待执行绑定的标记
     */
    public long pendingFlags = -1;

    static
    {
        includedLayouts = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // left button lands in slot 1 and the right in slot 2.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dialog_common_left_btn, 1);
        viewIds.put(R.id.dialog_common_right_btn, 2);
    }
    /**
     * 初始化
     *
     * @param bindingComponent
     * @param root
     * @param bindings
     */
    public DialogCommonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The casts must follow the slot order set in viewIds: 0 root layout, 1 left button, 2
        // right button.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (DPButton) bindings[1], (DPButton) bindings[2]);
        // Clears the layout marker tag that mapBindings reads, then setRootTag ties the root view
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * 执行绑定
     */
    @Override
    public void executeBindings()
    {
        // The lock keeps this reset from interleaving with hasPendingBindings or invalidateAll on
        // another thread.
        synchronized (this)
        {
            pendingFlags = 0;
        }
    }
    /**
     * 检查绑定
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // The field starts at -1, so a fresh binding reports pending work until its first
            // executeBindings.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * 使所有绑定失效并请求重新绑定
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Marks a rebind as pending until executeBindings resets the flag to 0.
            pendingFlags = 1;
        }
        requestRebind();
    }

    /**
     * 字段变化回调
     *
     * @param localFieldId
     * @param object
     * @param fieldId
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    /**
     * 设置变量
     *
     * @param variableId
     * @param variable
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // The layout declares no variables; each id is reported as accepted and nothing is stored.
        return true;
    }

    /**
     * 初始化
     *
     * @param bindingComponent
     * @param root
     */
    public DialogCommonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Asks mapBindings for 3 slots: the root plus the two buttons listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
}
