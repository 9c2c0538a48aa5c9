package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

/**
 * 证书管理列表页面绑定类
 *
 */
public class CerManagementBinding extends CerManagementListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root ConstraintLayout, so the recycler view takes slot 1.
        sViewsWithIds.put(R.id.cer_management_recycler_view, 1);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    // 记录当前视图待绑定状态的标识
    public long mDirtyFlags = -1;

    /**
     * 构造函数
     *
     * @param bindingComponent 绑定组件
     * @param root 根视图
     * @param bindings 绑定集合
     */
    public CerManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the recycler view mapped in the static block, and 0 means no observable
        // fields.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.clRoot = (ConstraintLayout) bindings[0];
        // Clears the lookup tag on the root, after which setRootTag stores this binding on it.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 构造函数
     *
     * @param bindingComponent 绑定组件或空
     * @param root 根视图
     */
    public CerManagementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 covers the root in slot 0 plus the recycler view in slot 1.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    /**
     * 执行绑定
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; this only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * 是否存在待绑定的任务
     *
     * @return 是否存在待绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * 设置所有字段为脏数据并标记需要重新绑定
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks "never bound". It stays set until executeBindings clears it.
            mDirtyFlags = 1L << 0;
        }
        requestRebind();
    }

    /**
     * 判断参数指定的字段发生了变化
     *
     * @param localFieldId 变化的字段 ID
     * @param object 非空的数据对象或空
     * @param fieldId 触发绑定的属性变化 ID
     * @return 数据是否发生变化
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    /**
     * 根据 mapper 对 binding 的参数进行设置
     *
     * @param variableId 变量 ID
     * @param variable 变量
     * @return 设置变量是否成功
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id reports success and the value is discarded.
        return true;
    }
}
