/*
 * Binds items that each report their own data binding variable id to BaseBindingViewHolder rows.
 * bindItem sets the item itself on the row's binding under that id. registerItemLayouts maps view
 * type 0 to a section layout and view type 1 to an item layout.
 */
package com.velrotia.app.uikit.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import baseadapter.AdapterBase;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import java.util.List;

/**
 * 多类型item Adapter
 * <p>
 * 使用实例：<pre>{@code
 * MultiTypeAdapter<MultiTypeItem<?>> adapter = new MultiTypeAdapter<>(new ArrayList<>());
 * }</pre>
 *
 * @param <T> 多类型item类类型 {@link IMultiTypeItem}
 */
public class MultiTypeAdapter<T extends IMultiTypeItem<?>>
        extends AdapterBase<T, BaseBindingViewHolder> {
    /**
     * 构造器
     *
     * @param data 列表数据
     */
    public MultiTypeAdapter(List<T> data) {
        super(data);
    }

    public MultiTypeAdapter() {
        super(null);
    }

    public MultiTypeAdapter(List<T> data, int unused) {
        super(data);
    }

    @CallSuper
    @Override
    public void bindItem(@NonNull BaseBindingViewHolder holder, T item) {
        ViewDataBinding binding = holder.getBinding();
        int variableId = item.getVariableId();
        // Subclasses that override bindItem must call this, because it is the step that hands the
        // item to the row's layout.
        binding.setVariable(variableId, item);
    }

    public void registerItemLayouts() {
        // 为多类型 Adapter 添加布局
        addItemType(0, R.layout.item_multi_type_generic_section);
        addItemType(1, R.layout.item_multi_type_generic_item);
    }
}
