/*
 * Shows one level of a device tree in a RecyclerView, wrapping each device in a
 * DeviceSectionItemWrapper row whose type marks a parent entry (0) or a child entry (1).
 * setDevices or setItems fill the shared items list. Each bound row gets a click handler that does
 * one of two things: it asks the listener to expand the device's children into the next level
 * through flattenDevice, or it reports a plain selection. The handler then moves the checked mark
 * through selectPosition and requests scrolling. The selection lives in two places,
 * selectedPosition and the checked flags on the wrappers, and the methods here update both
 * together.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.DeviceSectionItemWrapper;
import com.velrotia.app.platform.monitormanager.Device;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;
import app.monitor.databinding.DeviceTreeItemBinding;
import app.monitor.databinding.TreeItemBinding;
import app.startup.StringAppender;

public class DeviceTreeAdapter extends RecyclerView.Adapter<DeviceTreeAdapter.TreeViewHolder> {
    public static final String TAG = "DeviceTreeAdapter";

    /**
     * Set once in a constructor; every row is inflated from this one layout, whatever its view
     * type.
     */
    public final int layoutResId;

    /**
     * Depth of this list in the tree. It picks the row backgrounds, stops expansion at level 3 and
     * sets the levels passed to onScrollTo.
     */
    public final int level;

    public final List<DeviceSectionItemWrapper> items = new ArrayList<>();

    /**
     * Index of the selected row, or NO_POSITION when nothing is selected. setItems does not reset
     * it, so after new rows arrive it may point past the end of items.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public DeviceTreeAdapter.TreeActionListener listener;

    /**
     * The isUx2 flag only chooses between the two row layouts.
     */
    public DeviceTreeAdapter(@IntRange(from = 1, to = 3) int level, boolean isUx2) {
        AppLogger.info(TAG, StringAppender.appendBoolean("DeviceTreeAdapter isUx2 = ", isUx2));
        this.level = level;
        this.layoutResId = isUx2 ? R.layout.mon_item_device_tree : R.layout.item_device_tree;
    }

    /**
     * 构造函数
     *
     * @param level 层级
     * @param layoutResId 布局id
     */
    public DeviceTreeAdapter(@IntRange(from = 1, to = 3) int level, int layoutResId) {
        this.level = level;
        this.layoutResId = layoutResId;
        // A layout id of -1 is only logged; the value is still stored and later used for
        // inflation.
        if (layoutResId == -1) {
            AppLogger.error(TAG, "DeviceTreeAdapter method create mLayoutResId is -1.");
        }
    }

    /**
     * Picks the setter by the binding's concrete class, because the two row layouts produce
     * different binding types. Level 1 rows get the level-2 colour, level 2 rows the level-3
     * colour, and deeper rows stay transparent.
     */
    private void bindItem(DeviceSectionItemWrapper item, ViewDataBinding binding) {
        if (binding instanceof DeviceTreeItemBinding) {
            DeviceTreeItemBinding binding2 = (DeviceTreeItemBinding) binding;
            if (level == 1) {
                binding2.checkIndicator.setBackgroundResource(R.color.color_device_tree_level_2_bg);
            } else if (level == 2) {
                binding2.checkIndicator.setBackgroundResource(R.color.color_device_tree_level_3_bg);
            } else {
                binding2.checkIndicator.setBackgroundResource(android.R.color.transparent);
            }
            binding2.setDeviceSectionItem(item);
        } else if (binding instanceof TreeItemBinding) {
            TreeItemBinding binding3 = (TreeItemBinding) binding;
            Context context = binding3.treeView.getContext();
            if (level == 1) {
                binding3.treeView.setBackgroundColor(Kits.getAttarColor(context, R.attr.themeColorBackgroundMid));
            } else if (level == 2) {
                binding3.treeView.setBackgroundColor(Kits.getAttarColor(context, R.attr.themeColorBackground));
            } else {
                binding3.treeView.setBackgroundResource(android.R.color.transparent);
            }
            binding3.setSectionItem(item);
        } else if (binding == null) {
            AppLogger.error(TAG, "onBindViewHolder, binding is null");
        } else {
            AppLogger.error(TAG, "onBindViewHolder, binding is: ", binding.getClass().getSimpleName());
        }
    }

    /**
     * Builds the rows for the next level. The device itself comes first as a type 0 entry holding
     * device.copy(), but only when both its id and type id are non-empty. Each direct child
     * follows as a type 1 entry. A null device gives an empty list; a device with a blank id and
     * two children gives just the two child entries.
     */
    public final List<DeviceSectionItemWrapper> flattenDevice(Device device) {
        ArrayList arrayList = new ArrayList();
        if (device == null) {
            return arrayList;
        }
        if (!TextUtils.isEmpty(device.getDeviceId()) && !TextUtils.isEmpty(device.getDeviceTypeId())) {
            DeviceSectionItemWrapper item = new DeviceSectionItemWrapper(0, device.copy());
            arrayList.add(item);
        }
        List<Device> children = device.getChildren();
        if (CollectionUtil.isNotEmpty(children)) {
            Iterator<Device> it = children.iterator();
            while (it.hasNext()) {
                DeviceSectionItemWrapper item2 = new DeviceSectionItemWrapper(1, it.next());
                arrayList.add(item2);
            }
        }
        return arrayList;
    }

    /**
     * Moves the selection to position and returns false only when that row is already selected.
     * The new row is checked only if its device has children, so picking a leaf just updates
     * selectedPosition. The old mark is cleared in one of three ways. With no earlier selection,
     * every other checked row is cleared. With a stale index past the end, only the first other
     * checked row found is cleared. Otherwise the previous row is cleared; for example, moving
     * from 2 to 5 unchecks and redraws row 2.
     */
    public final boolean selectPosition(int position) {
        if (position == this.selectedPosition) {
            return false;
        }
        if (CollectionUtil.isNotEmpty(getItem(position).getDevice().getChildren())) {
            getItem(position).setChecked(true);
            notifyItemChanged(position);
        }
        int itemCount = getItemCount();
        int previous = this.selectedPosition;
        // 第一次选中
        if (previous < 0) {
            uncheckOthers(position);
            this.selectedPosition = position;
            return true;
        } else if (previous >= itemCount) {
            // index counts positions alongside the for-each loop so the matching row can be
            // redrawn.
            int index = 0;
            for (DeviceSectionItemWrapper item : this.items) {
                if (index != position && item.isChecked()) {
                    item.setChecked(false);
                    notifyItemChanged(index);
                    break;
                }
                index++;
            }
        } else {
            getItem(previous).setChecked(false);
            notifyItemChanged(this.selectedPosition);
        }
        this.selectedPosition = position;
        return true;
    }

    private void uncheckOthers(int position) {
        for (int index = 0; index < this.items.size(); index++) {
            DeviceSectionItemWrapper item = this.items.get(index);
            if (index != position && item.isChecked()) {
                item.setChecked(false);
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Always clears the selection index, but empties the rows only when i equals this adapter's
     * level.
     */
    public void resetSelection(int i) {
        this.selectedPosition = RecyclerView.NO_POSITION;
        if (this.level == i) {
            this.setItems(null);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns the wrapper's type: 0 for the parent entry made by flattenDevice, 1 for child
     * entries. onCreateViewHolder does not use it.
     */
    @Override
    public int getItemViewType(int i) {
        return this.getItem(i).getType();
    }

    public DeviceSectionItemWrapper getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceTreeAdapter.TreeViewHolder treeViewHolder, int i) {
        DeviceSectionItemWrapper item = this.getItem(i);
        bindItem(item, treeViewHolder.binding);
        bindClickListener(treeViewHolder, item);
    }

    @NonNull
    @Override
    public DeviceTreeAdapter.TreeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through DataBindingUtil so the holder keeps the binding that bindItem later
        // inspects.
        return new TreeViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), this.layoutResId, parent, false));
    }

    /**
     * Set Items
     *
     * @param items Data
     */
    public void setItems(List<DeviceSectionItemWrapper> items) {
        // Clearing first means a null or empty list leaves the adapter empty; every row is then
        // redrawn.
        this.items.clear();
        if (CollectionUtil.isNotEmpty(items)) {
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    /**
     * The position is read from the holder when the click happens, not captured at bind time. A
     * row that is not a parent entry, sits below level 3 and has children is expanded; anything
     * else is reported as a selection. When the selection actually changes, a leaf scrolls to
     * level + 1 and then level + 2, while a branch scrolls only to level + 2. For example, a leaf
     * on level 1 gives onScrollTo(2) and then onScrollTo(3).
     */
    public void bindClickListener(TreeViewHolder treeViewHolder, DeviceSectionItemWrapper item) {
        treeViewHolder.itemView.setOnClickListener(v -> {
            Device device = item.getDevice();
            if (listener != null && device != null) {
                int position = treeViewHolder.getAdapterPosition();
                boolean isEmpty = CollectionUtil.isEmpty(device.getChildren());
                if (getItemViewType(position) != 0 && level != 3 && !isEmpty) {
                    listener.onChildrenExpanded(flattenDevice(device));
                } else {
                    listener.onDeviceSelected(device);
                }
                if (selectPosition(position)) {
                    if (isEmpty) {
                        listener.onScrollTo(level + 1);
                    }
                    listener.onScrollTo(level + 2);
                }
            }
        });
    }

    /**
     * 设置监听事件
     *
     * @param listener TreeActionListener
     */
    public void setListener(DeviceTreeAdapter.TreeActionListener listener) {
        this.listener = listener;
    }

    /**
     * 设置设备集合
     *
     * @param devices
     */
    public void setDevices(List<Device> devices) {
        // A null or empty list is ignored, and the current rows stay as they are.
        if (devices != null && !devices.isEmpty()) {
            List<DeviceSectionItemWrapper> arrayList = new ArrayList<>();
            for (Device device : devices) {
                arrayList.add(new DeviceSectionItemWrapper(1, device));
            }
            // Only the first device is expanded automatically. If it has children, it is checked
            // and becomes the selection, and its flattened rows go to the listener along with a
            // scroll to level 3.
            DeviceSectionItemWrapper wrapper = arrayList.get(0);
            Device device = wrapper.getDevice();
            if (device != null && CollectionUtil.isNotEmpty(device.getChildren())) {
                wrapper.setChecked(true);
                selectedPosition = 0;
                if (listener != null) {
                    listener.onChildrenExpanded(flattenDevice(device));
                    listener.onScrollTo(3);
                }
            }
            // selectedPosition may still hold an index from an earlier list; if it does not fit
            // the new list, the rows are set without any further checking.
            if (selectedPosition < 0 || selectedPosition >= arrayList.size()) {
                setItems(arrayList);
                return;
            }
            // An in-range selection is checked again only if its device reports isHaveChildren; a
            // null device counts as false.
            boolean hasChildren = (Boolean) Optional.ofNullable(arrayList.get(selectedPosition).getDevice()).map(new HasChildrenFunction()).orElse(Boolean.FALSE);
            if (hasChildren) {
                arrayList.get(selectedPosition).setChecked(true);
            }
            setItems(arrayList);
        }
    }

    public interface TreeActionListener {

        /**
         * 子设备添加回调
         *
         * @param deviceSectionItemWrappers
         */
        void onChildrenExpanded(@NonNull List<DeviceSectionItemWrapper> deviceSectionItemWrappers);

        /**
         * 选中位置变化时滚动
         *
         * @param level 层级
         */
        void onScrollTo(int level);

        /**
         * 设备选中
         *
         * @param device 选中的设备
         */
        void onDeviceSelected(Device device);
    }

    /**
     * Listener with no actions.
     */
    public static class EmptyTreeActionListener implements TreeActionListener {
        public EmptyTreeActionListener() {
        }

        @Override
        public void onChildrenExpanded(@NonNull List<DeviceSectionItemWrapper> deviceSectionItemWrappers) {
        }

        @Override
        public void onScrollTo(int level) {
        }

        @Override
        public void onDeviceSelected(Device device) {
        }
    }

    /**
     * Keeps the binding as the general type so bindItem can test which concrete binding the layout
     * produced.
     */
    public static class TreeViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public TreeViewHolder(@NonNull ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.binding = viewDataBinding;
        }
    }
}
