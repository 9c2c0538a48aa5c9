/*
 * Binds a screen layout with a root LinearLayout, a title bar and two sections, tool and system,
 * each made of a content title view, a card cell and a RecyclerView. The two-argument constructor
 * has mapBindings fill an eight-slot array using viewIds, then passes the seven id-referenced
 * views to the superclass in the order it expects and keeps the root in rootLayout. With no
 * variables or observed fields, a rebind only clears the pending flag set by invalidateAll.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * 工具与系统卡片列表布局的绑定实现
 */
public class TitleCardListBinding extends LanleRioFragmentBusinessBinding {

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

    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout rootLayout;

    static
    {
        includedLayouts = null;
        // Slot 0 is reserved for the root; the title bar takes slot 1, the tool section slots 2 to
        // 4 and the system section slots 5 to 7.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.titleBar, 1);
        viewIds.put(R.id.titleTool, 2);
        viewIds.put(R.id.cardTool, 3);
        viewIds.put(R.id.listTool, 4);
        viewIds.put(R.id.titleSystem, 5);
        viewIds.put(R.id.cardSystem, 6);
        viewIds.put(R.id.listSystem, 7);
    }
    /**
     * 初始化
     *
     * @param bindingComponent
     * @param root
     * @param bindings
     */
    public TitleCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The superclass order differs from slot order: system card 6, tool card 3, system list 7,
        // tool list 4, title bar 1, system title 5, tool title 2; any change to viewIds must
        // update these indexes.
        super(bindingComponent, root, 0, (DPCardBaseCell) bindings[6], (DPCardBaseCell) bindings[3], (RecyclerView) bindings[7], (RecyclerView) bindings[4], (DPTitleBar) bindings[1], (DPContentTitleView) bindings[5], (DPContentTitleView) bindings[2]);
        // The root LinearLayout sits in slot 0 and is kept in this class rather than passed to the
        // superclass.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root before setRootTag attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the binding starts out pending a first
        // pass.
        invalidateAll();
    }
    /**
     * 执行绑定
     */
    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // No bound values exist, so executing only resets the flag under the lock.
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
            // Both the initial -1 and the 1 set by invalidateAll count as pending; only
            // executeBindings brings the flag to 0.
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
            // Marks work as pending before requestRebind schedules executeBindings to clear it.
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
    public TitleCardListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Asks for 8 slots: the root plus the seven views listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }
}
