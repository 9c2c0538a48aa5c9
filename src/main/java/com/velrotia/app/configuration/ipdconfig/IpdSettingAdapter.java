/*
 * Renders a multi-type list of IPD setting rows in three layouts: type 2 holds a nested list of
 * child settings, type 3 holds a nested list plus a toggle and forwards child edits to the shared
 * view model, and type 4 holds a time-range list plus a toggle. Both toggles flip the row's own
 * value between "1" and "0" and redraw that row. One divider decoration is built lazily from host
 * and shared by every nested list, so attach must run before the first row is bound.
 */
package com.velrotia.app.configuration.ipdconfig;

import app.configuration.databinding.IpdConfigStyle1ItemBinding;
import app.configuration.databinding.ConfigStyle2Binding;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.uikit.databinding.CommonConfigurableItemBinding;

import com.velrotia.app.configuration.R;
import app.configsync.SyncSettingViewModel;
import app.configsync.TimeRangeItemAdapter;
import app.monitor.model.ListDividerDecoration;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.MultiTypeAdapter;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import app.ui.settings.CommonSettingAdapter;
import app.ui.settings.SettingCallback;

import java.util.List;

/**
 * ipd设置适配器
 *
 */
public abstract class IpdSettingAdapter extends MultiTypeAdapter<IMultiTypeItem<IpdSettingData>> {
    /**
     * 列表分割线
     */
    public ListDividerDecoration decoration;
    /**
     * Receives child-setting edits from type 3 rows; it is only assigned by attach and stays null
     * until then.
     */
    public SyncSettingViewModel listener;
    /**
     * Supplies the context for the shared divider and for the time-range adapter of type 4 rows;
     * it is only assigned by attach.
     */
    public SettingsAbsActivity<?> host;

    public IpdSettingAdapter() {
        this(null);
    }

    public IpdSettingAdapter(List<IMultiTypeItem<IpdSettingData>> data) {
        super(data, 0);
    }

    /**
     * Types 3 and 4 share the style-2 layout, so both bind a ConfigStyle2Binding and differ only
     * in the child adapter and click handler that convert installs.
     */
    public final void registerItemTypes() {
        addItemType(2, R.layout.cfg_item_ipd_config_style1);
        addItemType(3, R.layout.cfg_item_ipd_config_style2);
        addItemType(4, R.layout.cfg_item_ipd_config_style2);
    }

    /**
     * 绑定设置项
     *
     * @param holder 行holder
     * @param item 列表数据
     */
    @Override
    public void convert(@NonNull BaseBindingViewHolder holder, IMultiTypeItem<IpdSettingData> item) {
        super.convert(holder, item);
        // A subclass that returns true keeps only the base binding, so no nested list, divider or
        // toggle click is set up.
        if (skipChildBinding()) {
            return;
        }
        if (item.getItemType() == 2) {
            ViewDataBinding binding = holder.getBinding();
            if (binding instanceof IpdConfigStyle1ItemBinding) {
                // The returned adapter gets no listener here, so edits in a type 2 row are not
                // forwarded to the view model.
                bindChildren(((IpdConfigStyle1ItemBinding) binding).recyclerView, item);
            }
        } else if (item.getItemType() == 3) {
            // 在行中加子项
            ViewDataBinding binding = holder.getBinding();
            // A holder with any other binding class keeps only what the base convert did.
            if (!(binding instanceof ConfigStyle2Binding)) {
                return;
            }
            ConfigStyle2Binding style2 = (ConfigStyle2Binding) binding;
            IpdSettingProvider adapter = bindChildren(style2.recyclerView, item);
            adapter.setListener(new SettingCallback() {
                @Override
                public void onSettingEdited(ICommonSettingData settingData, String newValue) {
                    // The layout position is read when the edit arrives, not at bind time, so the
                    // view model gets the row's current index even after rows above it have moved.
                    listener.handleItemChange(holder.getLayoutPosition(), item.getData().getChildren(),
                            settingData, newValue);
                }
            });

            // item根节点数据
            IpdSettingData data = item.getData();
            // The toggle flips the outer row's own data, not one of its children.
            style2.toggleView.setOnClickListener(v -> onItemValueClick(data, holder, v));
        } else if (item.getItemType() == 4) {
            // 在行中加子项
            ViewDataBinding binding = holder.getBinding();
            if (!(binding instanceof ConfigStyle2Binding)) {
                return;
            }
            ConfigStyle2Binding style2 = (ConfigStyle2Binding) binding;
            attachDecoration(style2.recyclerView);
            IpdSettingData data = item.getData();
            // Children go to a time-range adapter instead of IpdSettingProvider, so no edit
            // callback is wired for type 4 rows.
            style2.recyclerView.setAdapter(new TimeRangeItemAdapter(host, data.getChildren()));
            // This does the same work as the type 3 toggle; both click methods ignore the view
            // argument.
            style2.toggleView.setOnClickListener(v -> onChildValueClick(data, holder, v));
        }
    }

    /**
     * 绑定子项
     *
     * @param rl 列表
     * @param item 对象
     * @return IpdSettingProvider
     */
    public IpdSettingProvider bindChildren(@NonNull RecyclerView rl, @NonNull IMultiTypeItem<IpdSettingData> item) {
        IpdSettingProvider adapter = new IpdSettingProvider();
        // The child list is loaded before the adapter is attached, so the nested list gets its
        // rows on first layout.
        adapter.updateData(item.getData().getChildren());
        rl.setAdapter(adapter);
        // A recycled holder reuses its RecyclerView, and the count check in attachDecoration keeps
        // each rebind from stacking another divider.
        attachDecoration(rl);
        return adapter;
    }

    /**
     * 单击事件
     *
     * @param data 数据
     * @param holder  BaseBindingViewHolder
     * @param view 控件View
     */
    public final void onItemValueClick(IpdSettingData data, BaseBindingViewHolder holder, View view) {
        toggleValue(data, holder.getLayoutPosition());
    }

    public final void onChildValueClick(IpdSettingData data, BaseBindingViewHolder holder, View view) {
        toggleValue(data, holder.getLayoutPosition());
    }

    /**
     * 是否跳过子项绑定
     *
     * @return {@code true} if child binding is skipped
     */
    public boolean skipChildBinding() {
        return false;
    }

    /**
     * 绑定view
     *
     * @param host 宿主
     * @param listener 监听
     */
    public void attach(@NonNull SettingsAbsActivity<?> host, @NonNull SyncSettingViewModel listener) {
        this.host = host;
        this.listener = listener;
    }

    public final void toggleValue(IpdSettingData data, int position) {
        // Only "1" maps to "0"; any other value, null included, maps to "1".
        String newValue = "1".equals(data.getDefaultContentValue()) ? "0" : "1";
        data.updateData(newValue);
        // Redrawing the outer row runs convert again, which builds a new nested child adapter from
        // the updated data.
        notifyItemChanged(position);
    }

    public final void attachDecoration(RecyclerView rl) {
        // A count of zero means this list has no decoration yet; a list that already has any
        // decoration gets none added.
        if (rl.getItemDecorationCount() == 0) {
            rl.addItemDecoration(getDecoration());
        }
    }

    public final ListDividerDecoration getDecoration() {
        if (decoration == null) {
            // The instance is created on first use and then shared by every nested list, so host
            // must already be set here.
            decoration = new ListDividerDecoration(host, 1);
            Resources resources = host.getResources();
            // 左右边距
            decoration.setLeftInsetPx(resources.getDimensionPixelSize(R.dimen.common_size_10dp));
            decoration.setRightInsetPx(resources.getDimensionPixelSize(R.dimen.common_size_10dp));
            decoration.setDividerSizePx(resources.getDimensionPixelSize(R.dimen.separate_line_height));
            decoration.setDividerColorRes(R.color.colorDivider);
        }
        return decoration;
    }

    /**
     * 子项设置适配器
     */
    public static class IpdSettingProvider extends CommonSettingAdapter<IpdSettingData> {
        @Override
        public boolean interceptBind(DataBindingViewHolder holder, int position, int itemType, IpdSettingData settings) {
            CommonConfigurableItemBinding binding = holder.bindingAs(CommonConfigurableItemBinding.class);
            // A transparent background lets the outer row's background show through each child
            // row.
            binding.getRoot().setBackgroundResource(android.R.color.transparent);
            Context context = binding.getRoot().getContext();
            // Rows whose temporary value is set get red value text; the rest use the colour_666
            // resource.
            if (settings.getTempValue() != null) {
                binding.valueText.setTextColor(ContextCompat.getColor(context, R.color.color_red));
            } else {
                binding.valueText.setTextColor(ContextCompat.getColor(context, R.color.color_666));
            }
            return false;
        }
    }
}
