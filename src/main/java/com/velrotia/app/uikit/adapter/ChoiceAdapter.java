/*
 * Shows a list of CheckBean wrappers as choice rows and changes their checked flags on click. View
 * holders are created and bound through a map of ViewHolderAdapter factories keyed by view type.
 * By default, one factory serves both types and binds through bindItem. Factories registered later
 * replace the defaults, and a type with no factory falls back to the superclass holder and gets no
 * binding here. A click either selects one bean and clears the others, or toggles the clicked
 * bean. Either way the optional interceptor is asked first. No notify method is called, so
 * redrawing is left to the bindings or the caller.
 */
package com.velrotia.app.uikit.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.CheckBean;

import app.uikit.databinding.ChoiceItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

/**
 * 把多选或者单选统一起来适配
 *
 */
public class ChoiceAdapter<T> extends SimpleListAdapter<CheckBean<T>> {
    public static final int VIEW_TYPE_SINGLE = 1;

    public static final int VIEW_TYPE_MULTIPLE = 2;

    public final boolean multiSelect;

    public final Function<T, CharSequence> textProvider;

    public final Map<Integer, ViewHolderAdapter<DataBindingViewHolder>> viewHolderFactories = new HashMap<>();

    public ItemCheckInterceptor<T> interceptor;

    public ChoiceAdapter(boolean multiSelect, Function<T, CharSequence> textProvider) {
        this(multiSelect, textProvider, new ArrayList<>());
    }

    public ChoiceAdapter(boolean multiSelect, Function<T, CharSequence> textProvider, List<CheckBean<T>> data) {
        super(R.layout.uikit_item_choice, data);
        this.multiSelect = multiSelect;
        this.textProvider = textProvider;
        // Fills both view types with the shared default factory; registerViewHolderFactory called
        // after construction overrides them.
        initViewHolderFactories();
    }

    @Override
    public int getItemViewType(int position) {
        // multiSelect true gives VIEW_TYPE_SINGLE and false gives VIEW_TYPE_MULTIPLE; both map to
        // the same default factory, so the layout only differs once a factory is registered for
        // one of them.
        return multiSelect ? VIEW_TYPE_SINGLE : VIEW_TYPE_MULTIPLE;
    }

    @NonNull
    @Override
    public DataBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // When no factory is registered for the type, the superclass creates the holder instead.
        return Optional.ofNullable(viewHolderFactories.get(viewType))
            .map(factory -> createViewHolder(parent, factory))
            .orElseGet(() -> createDefaultViewHolder(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        // With no factory for the position's type, this method binds nothing and does not call the
        // superclass binding.
        Optional.ofNullable(viewHolderFactories.get(getItemViewType(position)))
            .ifPresent(factory -> bindWithFactory(holder, position, factory));
    }

    /**
     * Replaces any factory already stored for that type, the defaults included; holders created
     * and bound after the call use the new one.
     */
    public void registerViewHolderFactory(int viewType, ViewHolderAdapter<DataBindingViewHolder> factory) {
        viewHolderFactories.put(viewType, factory);
    }

    private static DataBindingViewHolder createViewHolder(
        ViewGroup parent, ViewHolderAdapter<DataBindingViewHolder> factory) {
        return factory.createViewHolder(parent);
    }

    public static void bindWithFactory(DataBindingViewHolder holder, int position,
        ViewHolderAdapter<DataBindingViewHolder> factory) {
        factory.bindViewHolder(holder, position);
    }

    public final void initViewHolderFactories() {
        // One anonymous factory instance is shared by both view types and delegates binding to
        // bindItem.
        ViewHolderAdapter<DataBindingViewHolder> itemFactory = new LayoutItemFactory(R.layout.uikit_item_choice) {
            @Override
            public void bindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                bindItem(holder, position);
            }
        };
        viewHolderFactories.put(VIEW_TYPE_SINGLE, itemFactory);
        viewHolderFactories.put(VIEW_TYPE_MULTIPLE, itemFactory);
    }

    /**
     * 默认的binding viewHolder
     */
    public final DataBindingViewHolder createDefaultViewHolder(ViewGroup parent, int viewType) {
        // Fallback to default binding
        return super.onCreateViewHolder(parent, viewType);
    }

    public final void bindItem(@NonNull DataBindingViewHolder holder, int position) {
        ChoiceItemBinding binding = holder.bindingAs(ChoiceItemBinding.class);
        // The binding's checked variable receives the adapter's multiSelect flag, not the item's
        // state; the item's own state reaches the layout through setCheckBean.
        binding.setChecked(multiSelect);
        CheckBean item = getItem(position);
        binding.setCheckBean(item);
        if (textProvider != null) {
            // The stored data is cast to T unchecked; with no textProvider the text variable is
            // not set at all.
            binding.setText(textProvider.apply((T) item.getData()));
        }
        // The listener captures this bean, so each bind of a recycled holder installs a listener
        // for the bean now shown.
        binding.getRoot().setOnClickListener(view -> onItemClick(item, view));
    }

    public final void onItemClick(CheckBean item, View view) {
        // When multiSelect is true, a click selects this bean exclusively; otherwise it toggles
        // the bean.
        if (multiSelect) {
            selectSingleItem(item);
        } else {
            toggleItem(item);
        }
    }

    public final void selectSingleItem(@NonNull CheckBean<T> item) {
        // Clicking a bean that is already checked changes nothing and does not consult the
        // interceptor.
        if (item.isChecked()) {
            return;
        }
        if (interceptor == null || interceptor.shouldChangeCheck(item.getData(), true)) {
            // The match is by identity, so the bean must be an element of getData(). Example: with
            // A, B, C and B checked, clicking C sets C true and A and B false.
            for (CheckBean<T> bean : getData()) {
                if (bean == item) {
                    item.setChecked(true);
                } else {
                    bean.setChecked(false);
                }
            }
        }
    }

    public final void toggleItem(@NonNull CheckBean<T> item) {
        // The interceptor receives the state the bean would change to, and a false answer leaves
        // the bean as it is.
        if (interceptor == null || interceptor.shouldChangeCheck(item.getData(), !item.isChecked())) {
            item.setChecked(!item.isChecked());
        }
    }

    public void setInterceptor(ItemCheckInterceptor<T> interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * 选中状态改变前的拦截器
     * @param <T> 数据类型
     */
    public interface ItemCheckInterceptor<T> {
        /**
         * With no abstract method, implementations are classes that override this; the default
         * allows every change.
         */
        default boolean shouldChangeCheck(T data, boolean check) {
            return true;
        }
    }
}
