/*
 * Recycler adapter for a settings list whose rows are inputs, selectors, titles, collapsible
 * groups and card lists; each group or card-list row hosts a nested ExpandableSettingAdapter over
 * the item's sub-list. Nested adapters are created on bind and stored in childAdapters under the
 * parent row's absolute position. They receive the parent's listeners, so getItemAt and updateItem
 * can reach a child item by (position, groupPosition), and clicks at any depth go to one listener
 * pair. Input edits write into the item through updateData and then fire the position listener,
 * while selector clicks fire the item event listener.
 */
package app.configuration.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.velrotia.app.base.def.DefaultTextWatcher;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.adapter.SelectableAdapter;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import app.configuration.databinding.ConfigAdapterItemIpuntBinding;
import app.configuration.databinding.ConfigAdapterItemTitleBinding;
import app.configuration.databinding.SignalConfigItemBaseBinding;
import app.configuration.databinding.SignalConfigItemBindingBase;
import app.configuration.databinding.SignalConfigItemBindingBase2;

import app.monitor.model.ListDividerDecoration;

import java.util.List;
import java.util.Optional;
import java.util.TreeMap;

/**
 * 可展开收起的列表
 */
public class ExpandableSettingAdapter<T extends ICommonSettingData>
        extends CommonSettingAdapter<T, BaseBindingViewHolder> {
    /**
     * Keyed by the absolute adapter position of the group or card-list row. It is filled in
     * onBindGroup and onBindCardList and emptied by clearSourceValues, so a lookup made before
     * that row has been bound finds nothing.
     */
    public final TreeMap<Integer, ExpandableSettingAdapter<ICommonSettingData>> childAdapters = new TreeMap<>();

    /**
     * One flag for this adapter, shared by every group row it binds. toggleExpand reads it to
     * decide the direction, so it reflects the last toggle of any of those rows.
     */
    public boolean expanded;

    /**
     * 构造
     *
     * @param source 数据源
     */
    public ExpandableSettingAdapter(List<T> source) {
        super(source, 0);
        registerLayouts();
    }

    /**
     * Runs from the constructor, so the nested adapters created during binding get the same
     * type-to-layout table as the top-level adapter.
     */
    private void registerLayouts() {
        // 0: 输入, 1: 选择, 2: 分组, 6: 标题, 7: 卡片列表
        addItemLayout(0, R.layout.cfg_config_adapter_item_ipunt);
        addItemLayout(1, R.layout.cfg_config_adapter_item_select);
        addItemLayout(2, R.layout.cfg_config_adapter_item_group);
        addItemLayout(6, R.layout.cfg_config_adapter_item_title);
        addItemLayout(7, R.layout.cfg_config_adapter_item_card_list);
    }

    /**
     * 分发条目变化通知
     *
     * @param adapter  adapter
     * @param position 位置
     */
    public static void dispatchItemClick(ExpandableSettingAdapter adapter, int position) {
        adapter.notifyItemClick(position);
    }

    /**
     * 获取数据
     *
     * @param position      分组内的位置
     * @param groupPosition 分组所在的位置
     * @return 数据
     */
    public ICommonSettingData getItemAt(int position, int groupPosition) {
        // A negative groupPosition means the item is in this adapter's own list. Otherwise
        // position is looked up in the child adapter kept for that group row, and null is returned
        // when no child adapter has been bound there yet.
        if (groupPosition < 0) {
            return getItem(position);
        } else {
            if (!childAdapters.containsKey(groupPosition)) {
                return null;
            }
            ExpandableSettingAdapter<ICommonSettingData> childAdapter = childAdapters.get(groupPosition);
            if (childAdapter == null) {
                return null;
            }
            return childAdapter.getItem(position);
        }
    }

    /**
     * 展开或收起
     */
    public final void toggleExpand(SignalConfigItemBaseBinding itemBinding) {
        // Expanding shows the child list and scrolls it to its first row. Collapsing turns the
        // arrow to 270 degrees, clears its selected state and hides the list.
        if (!expanded) {
            expanded = true;
            itemBinding.arrowView.setRotation(0);
            itemBinding.childListView.setVisibility(View.VISIBLE);
            itemBinding.childListView.scrollToPosition(0);
        } else {
            itemBinding.arrowView.setRotation(270);
            itemBinding.arrowView.setSelected(false);
            expanded = false;
            itemBinding.childListView.setVisibility(View.GONE);
        }
    }

    /**
     * 组头监听
     *
     * @param itemBinding 分组的binding
     * @param view        被点击的View
     */
    public final void onHeaderClick(SignalConfigItemBaseBinding itemBinding, View view) {
        toggleExpand(itemBinding);
    }

    /**
     * 箭头监听
     *
     * @param itemBinding 分组的binding
     * @param view        被点击的View
     */
    public final void onArrowClick(SignalConfigItemBaseBinding itemBinding, View view) {
        toggleExpand(itemBinding);
    }

    /**
     * 选择项点击监听
     *
     * @param vh   ViewHolder
     * @param view View
     */
    public final void onCardClick(BaseBindingViewHolder vh, View view) {
        // The position is read at click time, so it stays correct after rows above have moved.
        notifyCardAction(vh.getAbsoluteAdapterPosition());
    }

    public final void notifyItemClick(int position) {
        final SelectableAdapter.OnPositionChangeListener positionChangeListener = getPositionListener();
        if (positionChangeListener == null) {
            return;
        }
        // In a nested adapter, selectedPosition is set to the parent row's position during
        // binding, so the listener can receive the child row together with its group row, e.g. (2,
        // 5) for the third child of row 5.
        positionChangeListener.onPositionChanged(position, getSelectedPosition());
    }

    public final void notifyCardAction(int position) {
        final SelectableAdapter.OnItemEventListener eventListener = getEventListener();
        if (eventListener == null) {
            return;
        }
        // Uses the same pairing as notifyItemClick, but sends it to the item event listener
        // instead.
        eventListener.onItemEvent(position, getSelectedPosition());
    }

    /**
     * 更新数据项
     *
     * @param position      在组内的位置
     * @param groupPosition 所在的组的位置
     * @param item          item
     */
    public void updateItem(int position, int groupPosition, T item) {
        // Mirrors getItemAt: a negative groupPosition writes into this adapter's own list, and a
        // group with no bound child adapter is silently ignored.
        if (groupPosition < 0) {
            setData(position, item);
        } else {
            if (!childAdapters.containsKey(groupPosition)) {
                return;
            }
            ExpandableSettingAdapter<ICommonSettingData> childAdapter = childAdapters.get(groupPosition);
            if (childAdapter == null) {
                return;
            }
            childAdapter.setData(position, item);
        }
    }

    @Override
    public void onBindCardList(BaseBindingViewHolder vh,
            @NonNull T cardListItem) {
        List<ICommonSettingData> subList = cardListItem.getItemSubList();
        SignalConfigItemBindingBase2 binding = vh.getBinding(SignalConfigItemBindingBase2.class);
        // A new child adapter is built on every bind. It is attached to the list and replaces the
        // one kept for this position, so a recycled list never shows items from an earlier bind.
        ExpandableSettingAdapter<ICommonSettingData> adapter = new ExpandableSettingAdapter<>(subList);
        // The nested adapter's selected position is the parent row's position, which
        // notifyItemClick and notifyCardAction pass on as their second argument.
        adapter.selectedPosition = vh.getAbsoluteAdapterPosition();
        adapter.eventListener = getEventListener();
        adapter.positionListener = getPositionListener();
        int key = vh.getAbsoluteAdapterPosition();
        // 每个列表只添加一次分割线
        if (binding.cardListView.getItemDecorationCount() == 0) {
            // The card-list divider is 1 px with no side inset, and it is also drawn after the
            // last card.
            ListDividerDecoration decoration = ListDividerDecoration.createDefault(vh.itemView.getContext());
            decoration.drawLastItem = true;
            decoration.setHorizontalInset(0);
            decoration.setDividerSizePx(1);
            decoration.resolveThemeColor();
            binding.cardListView.addItemDecoration(decoration);
        }
        binding.cardListView.setAdapter(adapter);
        childAdapters.put(key, adapter);
    }

    @Override
    public void onBindGroup(BaseBindingViewHolder vh, @NonNull T groupItem) {
        List<ICommonSettingData> subList = groupItem.getItemSubList();
        SignalConfigItemBaseBinding binding = vh.getBinding(SignalConfigItemBaseBinding.class);
        ExpandableSettingAdapter<ICommonSettingData> adapter = new ExpandableSettingAdapter<>(subList);
        adapter.selectedPosition = vh.getAbsoluteAdapterPosition();
        adapter.eventListener = getEventListener();
        adapter.positionListener = getPositionListener();
        int key = vh.getAbsoluteAdapterPosition();
        // 每个列表只添加一次分割线
        if (binding.childListView.getItemDecorationCount() == 0) {
            ListDividerDecoration decoration = new ListDividerDecoration(vh.itemView.getContext(), 1);
            binding.childListView.addItemDecoration(decoration);
        }
        binding.childListView.setAdapter(adapter);
        childAdapters.put(key, adapter);

        // The listeners are set again on every bind, so a recycled row toggles its current
        // binding.
        binding.arrowView.setOnClickListener(view -> {
            toggleExpand(binding);
        });
        binding.groupTitleView.setOnClickListener(view -> {
            toggleExpand(binding);
        });
        // When this list holds a single row, binding opens its group if it is collapsed.
        if (data.size() == 1 && !expanded) {
            toggleExpand(binding);
        }
        binding.groupTitleView.setText(getNameWithUnit(groupItem));
    }

    @Override
    public void onBindDefault(BaseBindingViewHolder vh, @NonNull T itemData) {
        ConfigAdapterItemIpuntBinding binding = vh.getBinding(ConfigAdapterItemIpuntBinding.class);
        binding.labelView.setText(getNameWithUnit(itemData));
        // A show-only item keeps the input enabled but makes it neither clickable nor focusable,
        // so the value is shown without accepting typing. The hint is set only for editable items.
        boolean enable = itemData.isItemOnlyShow() || itemData.isItemEnable();
        binding.inputView.setEnabled(enable);
        if (itemData.isItemEnable()) {
            String placeHolder = getTitleText(itemData);
            binding.inputView.setHint(placeHolder);
        }
        binding.inputView.setClickable(!itemData.isItemOnlyShow());
        binding.inputView.setFocusable(!itemData.isItemOnlyShow());
        binding.inputView.setFocusableInTouchMode(!itemData.isItemOnlyShow());
        // The text is set before the watcher is attached, so filling in the initial value does not
        // call updateData.
        // The view's tag holds the watcher of its earlier bind, which is removed first.
        Object oldWatcher = binding.inputView.getTag();
        if (oldWatcher instanceof DefaultTextWatcher) {
            binding.inputView.removeTextChangedListener((DefaultTextWatcher) oldWatcher);
        }
        binding.inputView.setText(getDisplayValue(itemData));
        DefaultTextWatcher watcher = new DefaultTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The item is updated on every keystroke, before any range or regex check. The
                // position listener then receives this row together with the adapter's selected
                // position.
                itemData.updateData(s.toString());
                dispatchItemClick(ExpandableSettingAdapter.this, vh.getAbsoluteAdapterPosition());
            }
        };
        binding.inputView.setTag(watcher);
        binding.inputView.addTextChangedListener(watcher);
    }

    @Override
    public void onBindSelected(BaseBindingViewHolder vh, @NonNull T itemData) {
        SignalConfigItemBindingBase binding = vh.getBinding(SignalConfigItemBindingBase.class);
        boolean enable = itemData.isItemOnlyShow() || itemData.isItemEnable();
        binding.valueView.setEnabled(enable);
        binding.setEditable(!itemData.isItemOnlyShow());
        // A show-only row gets its click listener cleared, so a recycled view does not keep the
        // listener from an earlier editable item.
        if (!itemData.isItemOnlyShow()) {
            binding.valueView.setOnClickListener(view -> onCardClick(vh, view));
        } else {
            binding.valueView.setOnClickListener(null);
        }
        binding.valueView.setText(getDisplayValue(itemData));
        binding.labelView.setText(getNameWithUnit(itemData));
    }

    @Override
    public void onBindTitle(BaseBindingViewHolder vh, @NonNull T itemData) {
        final String name = itemData.getDisplayGroupName();
        // A null group name is shown as an empty title.
        vh.getBinding(ConfigAdapterItemTitleBinding.class).titleText.setText(Optional.ofNullable(name).orElse(""));
    }

    @Override
    public void clearSourceValues() {
        super.clearSourceValues();
        // Nested adapters are keyed by row position, so they are dropped together with the data
        // they were built from.
        childAdapters.clear();
    }
}
