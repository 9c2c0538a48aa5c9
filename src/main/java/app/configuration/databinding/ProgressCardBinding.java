package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

/**
 * 带进度条卡片的数据绑定类
 */
public class ProgressCardBinding extends ProgressCardBase {

    /**
     * 可以为空的 {@link IncludedLayouts} 对象
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * 可以为空的 {@link SparseIntArray} 对象
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root RelativeLayout, so the card and the progress bar take slots 1 and 2.
        sViewsWithIds.put(R.id.cd_content_root, 1);
        sViewsWithIds.put(R.id.pb, 2);
    }

    /**
     * 记录当前视图待绑定状态的标识
     */
    public long dirtyFlags = -1;

    /**
     * 必须非空的 {@link RelativeLayout}
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * 构造函数
     *
     * @param component 绑定组件
     * @param root 根视图
     * @param bindings 绑定集合
     */
    public ProgressCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The CardView and ProgressBar casts depend on the slot numbers above, and 0 means no
        // observable fields.
        super(component, root, 0, (CardView) bindings[1], (ProgressBar) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the lookup tag on the root, after which setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 构造函数
     *
     * @param component 绑定组件或空
     * @param root 根视图
     */
    public ProgressCardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The array size 3 covers the root plus the two id-mapped slots.
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 3, includes, sViewsWithIds));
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
            // A single bit marks "never bound". hasPendingBindings stays true until
            // executeBindings clears it.
            dirtyFlags = 1 << 0;
        }
        requestRebind();
    }

    /**
     * 判断参数指定的字段发生了变化
     *
     * @param localFieldId 变化的字段 ID
     * @param observable 非空的数据对象或空
     * @param fieldId 触发绑定的属性变化 ID
     * @return 数据是否发生变化
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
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
