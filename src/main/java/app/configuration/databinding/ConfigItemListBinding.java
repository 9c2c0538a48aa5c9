package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

/**
 * 配置项列表的数据绑定类
 */
public class ConfigItemListBinding extends SetDevicePortDetailBinding {

    /**
     * 可以为空的 {@link IncludedLayouts} 对象
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * 可以为空的 {@link SparseIntArray} 对象
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so
        // these ids take slots 1 and 2.
        sViewsWithIds.put(R.id.rvConfigItem, 1);
        sViewsWithIds.put(R.id.tvConfirm, 2);
    }

    /**
     * 记录当前视图待绑定状态的标识
     */
    public long dirtyFlags = -1;

    /**
     * 构造函数
     *
     * @param bindingComponent 绑定组件
     * @param root 根视图
     * @param bindings 绑定集合
     */
    public ConfigItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot numbers in the static block. Renumbering there requires
        // matching changes here.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1],
                (TextView) bindings[2]);
        // Clears the tag the library used to find the root, then setRootTag stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 构造函数
     *
     * @param bindingComponent 绑定组件或空
     * @param root 根视图
     */
    public ConfigItemListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers the root in slot 0 plus the two id-mapped slots.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    /**
     * 执行绑定
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; this only clears the pending flag.
            dirtyFlags = 0;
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
            return dirtyFlags != 0;
        }
    }

    /**
     * 设置所有字段为脏数据并标记需要重新绑定
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the only state is "never bound yet". hasPendingBindings
            // stays true until executeBindings runs.
            dirtyFlags = 1 << 0;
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
        // No observable fields are registered (localFieldCount is 0), so this never triggers a
        // rebind.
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
