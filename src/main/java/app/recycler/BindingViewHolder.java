package app.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 视图持有者
 *
 */
public class BindingViewHolder extends RecyclerView.ViewHolder {
    /**
     * 视图绑定数据
     */
    public final ViewDataBinding binding;

    /**
     * 构造方法
     *
     * @param view the view
     */
    public BindingViewHolder(@NonNull View view) {
        super(view);
        // The binding comes from the inflated view, so the layout must be a data binding layout.
        binding = DataBindingUtil.bind(view);
    }

    /**
     * 构造方法
     *
     * @param view the view
     * @param binding the binding
     */
    public BindingViewHolder(@NonNull View view, @NonNull ViewDataBinding binding) {
        super(view);
        this.binding = binding;
    }

    /**
     * 获取视图绑定数据（指定类型）
     *
     * @param clazz 指定类型
     * @param <T> 视图绑定数据的类型
     * @return 绑定数据
     */
    public <T extends ViewDataBinding> T bindingAs(Class<T> clazz) {
        // Class.cast throws ClassCastException for another binding type and passes a null binding
        // through as null.
        return clazz.cast(binding);
    }

}
