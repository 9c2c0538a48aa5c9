/*
 * Binds a layout whose root FrameLayout includes the list content layout, exposing that included
 * layout's own binding as listContent. mapBindings builds a two-slot array: the root view in slot
 * 0 and, per the include table, the child binding in slot 1. Each call that matters is passed down
 * to the child: invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner act on
 * this binding and then on listContent. The included views therefore rebind together with their
 * parent and follow the same lifecycle owner.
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

/**
 * 包含布局 list_content的绑定类
 */
public class IncludedListContentBinding extends LanleRioActivitySelectAppBinding {

    /**
     * 包含的布局信息
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * 控件 id 映射
     */
    @Nullable
    public static final SparseIntArray viewIds = null;

    /**
     * 包含的 list_content 布局绑定
     */
    @Nullable
    public final ListContentBinding listContent;

    /**
     * 根 FrameLayout 容器
     */
    @NonNull
    public final FrameLayout rootFrame;

    /**
     * 待执行绑定的标记
     */
    public long pendingFlags = -1L;

    /**
     * 静态初始化
     */
    static
    {
        // Two slots: 0 for the root view, 1 for the included layout's binding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // Declares that the view in slot 0 holds an include of the list layout whose binding goes
        // into slot 1; no other views are referenced by id, so viewIds is null.
        includedLayouts.setIncludes(0, new String[]{"site_hm_list_content"},
                new int[]{1}, new int[]{R.layout.site_hm_list_content});
    }

    /**
     * 初始化
     *
     * @param bindingComponent
     * @param root
     * @param bindings
     */
    public IncludedListContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, 0);
        // Slot 1 holds the child binding that mapBindings built from the include table, not a
        // View.
        this.listContent = (ListContentBinding) bindings[1];
        // Registers listContent as a child of this binding, so its rebind requests are routed
        // through this parent.
        setContainedBinding(listContent);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the layout marker tag on the root container before setRootTag attaches this
        // binding to the root.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Must run after listContent is assigned, since invalidateAll calls into it and would
        // throw NullPointerException on a null field.
        invalidateAll();
    }

    /**
     * 执行界面绑定
     */
    @Override
    public void executeBindings()
    {
        synchronized (this) {
            // This binding has nothing of its own to bind, so executing only clears its flag.
            pendingFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, so the included views update when
        // the parent does.
        ViewDataBinding.executeBindingsOn(listContent);
    }

    /**
     * 是否有待执行的绑定
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Pending if either level has work; for example, with this flag at 0 but the child still
        // pending, the result is true.
        if (listContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 使所有绑定失效并请求重新绑定
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            pendingFlags = 1L;
        }
        // Invalidating the child too forces a full rebind of the included views, not only of this
        // binding.
        listContent.invalidateAll();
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
     * 设置生命周期所有者
     *
     * @param owner
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner)
    {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the included layout uses the same lifecycle as this binding.
        listContent.setLifecycleOwner(owner);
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
    public IncludedListContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Asks for 2 slots, matching the size of includedLayouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
}
