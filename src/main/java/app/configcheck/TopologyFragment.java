/*
 * Shows topology groups, each holding a Device whose children appear as chips, and lets the user
 * add or delete groups. initObserver attaches three observers, then calls loadMonitorInfo; loaded
 * groups are appended to the adapter and drive a count and a progress bar. Both the add and delete
 * dialogs go through addOrDeleteBox, mode 0 with the entered number or mode 1 with a group.
 * Results come back on getDevice and getBox, where null means failure, and the adapter's data is
 * edited in place on success.
 */
package app.configcheck;

import app.configuration.databinding.TopologyFragmentBinding;
import app.configuration.databinding.TopologyItemBinding;

import android.icu.math.BigDecimal;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.configdialog.ConfigInformationDialog;
import app.monitor.model.ListDividerDecoration;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.TopologyGroupBean;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import com.velrotia.app.uikit.base.BaseVmFragment;

/**
 * 拓扑识别更fragment
 *
 */
public class TopologyFragment extends BaseVmFragment<DeviceMapViewModel, TopologyIdentifyViewModel,
        TopologyFragmentBinding> {
    /**
     * Tag used for both the add and the delete dialog.
     */
    public static final String TAG = "TopologyIdentifyFragment";

    public SimpleListAdapter<TopologyGroupBean> adapter;

    public final int spacing;

    public final int spanCount;

    /**
     * Whether the list starts expanded; initView reads it from the PARAM_KEY_1 argument,
     * defaulting to true.
     */
    public boolean showAll;

    public TopologyFragment() {
        this.spanCount = 1;
        this.spacing = 16;
        this.showAll = true;
    }

    /**
     * initView reads the arguments, so PARAM_KEY_1 set here controls the initial expanded state.
     */
    public static TopologyFragment newInstance(Bundle arg) {
        TopologyFragment fragment = new TopologyFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_topology_fragment;
    }

    @Override
    public void initObserver() {
        // getBox delivers delete results and getDevice delivers add results; both update the
        // adapter directly.
        viewModel.getGroupList().observe(getViewLifecycleOwner(), this::onDataLoaded);
        viewModel.getBox().observe(getViewLifecycleOwner(), this::onDeleteResult);
        viewModel.getDevice().observe(getViewLifecycleOwner(), this::onAddResult);
        viewModel.loadMonitorInfo();
    }

    private void onDataLoaded(List<TopologyGroupBean> it) {
        // Empty results are ignored, leaving the count and progress as they were.
        if (CollectionUtil.isEmpty(it)) {
            return;
        }
        // Appends rather than replaces, so each emission adds to the rows already shown.
        adapter.addData(it);
        int itemCount = adapter.getItemCount();
        mDataBinding.statusText.setText(String.valueOf(itemCount));
        // Progress is the item count as a share of 30, times 100, truncated: 12 items give 0.4 and
        // 40, and 7 items give about 23.3 and 23. Counts above 30 go past 100.
        BigDecimal data = new BigDecimal(itemCount / (float) 30);
        mDataBinding.loadingBar.setProgress(data.multiply(new BigDecimal(100)).intValue());
    }

    private void onAddClick(View v) {
        showAddDialog();
    }

    @Override
    public void initView() {
        super.initView();
        Bundle args = getArguments();
        if (args != null) {
            showAll = args.getBoolean("PARAM_KEY_1", true);
        }
        ListDividerDecoration decoration = new ListDividerDecoration(getContext(), 1);
        decoration.setDividerSizeDp(16.0F);
        decoration.setDividerColorRes(android.R.color.transparent);
        mDataBinding.menuRecycler.addItemDecoration(decoration);
        adapter = new SimpleListAdapter<TopologyGroupBean>(R.layout.cfg_item_topology, new ArrayList<>()) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                TopologyItemBinding binding = holder.bindingAs(TopologyItemBinding.class);
                final TopologyGroupBean item = getItem(position);
                final Device device = item.getDevice();
                // Groups without a Device get no listeners and no chips.
                if (device == null) {
                    return;
                }
                binding.setDevice(device);
                binding.setSelected(item.isExpanded());
                binding.statusText.setOnClickListener(v -> {
                    item.setExpanded(!item.isExpanded());
                    binding.setSelected(item.isExpanded());
                });
                // The item is looked up by the bound position when tapped and passed to the delete
                // confirmation dialog.
                binding.container.setOnClickListener(v -> onDeleteRequest(TopologyFragment.this, getItem(position)));
                // This close icon adds a new empty child device to the group; it does not remove
                // anything.
                binding.chip.setOnCloseIconClickListener(v -> addChild(position, v));
                // A recycled row still holds chips from its previous item, so they are cleared
                // before this group's children are added in order.
                onClearDeviceChips(TopologyFragment.this, binding.chipGroup);
                List<Device> children = device.getChildren();
                if (CollectionUtil.isEmpty(children)) {
                    return;
                }
                children.forEach(child -> addChildChip(binding, child));
            }

            private void addChild(int position, View v) {
                onAddChildClick(TopologyFragment.this, position);
            }

            public final void addChildChip(TopologyItemBinding binding, Device child) {
                onAddDeviceChip(TopologyFragment.this, binding.chipGroup, child);
            }
        };
        mDataBinding.menuRecycler.setAdapter(adapter);
        mDataBinding.titleText.setOnClickListener(this::onAddClick);
        mDataBinding.setExpanded(showAll);
    }

    @Override
    public Class<TopologyIdentifyViewModel> getDefaultVMClass() {
        return TopologyIdentifyViewModel.class;
    }

    public static void onClearDeviceChips(TopologyFragment fragment, ViewGroup chipGroup) {
        fragment.clearDeviceChips(chipGroup);
    }

    @NonNull
    @Override
    public Class<DeviceMapViewModel> getStepClass() {
        return DeviceMapViewModel.class;
    }

    public final void showAddDialog() {
        ConfigInformationDialog dialog = new ConfigInformationDialog();
        dialog.title = getString(R.string.cfg_box_config);
        dialog.showExtra = true;
        dialog.gravity = Gravity.START | Gravity.CENTER;
        dialog.listener = extra -> onDialogConfirmed(dialog, extra);
        dialog.show(getParentFragmentManager(), TopologyFragment.TAG);
    }

    public final void onDialogConfirmed(ConfigInformationDialog dialog, String extra) {
        dialog.dismiss();
        // Empty input adds nothing; the dialog is already dismissed either way.
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        viewModel.addOrDeleteBox(0, Kits.parseInt(extra), null);
    }

    /**
     * Null means the delete failed; otherwise List.remove drops the first entry equal to the
     * returned group and the whole list is redrawn.
     */
    public final void onDeleteResult(TopologyGroupBean box) {
        if (box == null) {
            ToastUtils.show(getString(R.string.delete_fail));
        } else {
            ToastUtils.show(getString(R.string.delete_succ));
            adapter.getData().remove(box);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Null means the add failed; otherwise the new group is appended and the list redrawn.
     */
    public final void onAddResult(TopologyGroupBean box) {
        if (box == null) {
            ToastUtils.show(getString(R.string.cfg_add_fail));
        } else {
            ToastUtils.show(getString(R.string.cfg_add_success));
            adapter.addItem(box);
            adapter.notifyDataSetChanged();
        }
    }

    public final void deleteGroup(TopologyGroupBean item) {
        viewModel.addOrDeleteBox(1, 0, item);
    }

    public final void showDeleteDialog(TopologyGroupBean bean) {
        CommonDialog2.Builder dialogBuilder = new CommonDialog2.BottomBuilder();
        dialogBuilder.message = getString(R.string.cfg_delect_box);
        dialogBuilder.setErrorText(getContext(), getString(R.string.delete))
                .setConfirmListener(() -> deleteGroup(bean))
                .buildMsgDialog()
                .show(getParentFragmentManager(), TAG);
    }

    /**
     * Keeps the last child as the trailing view and removes all before it. Example: 4 children
     * removes indices 0 to 2; 0 or 1 child removes nothing.
     */
    public final void clearDeviceChips(ViewGroup chipGroup) {
        int childCount = chipGroup.getChildCount();
        if (childCount <= 1) {
            return;
        }
        chipGroup.removeViews(0, childCount - 1);
    }

    public static void onDeleteRequest(TopologyFragment fragment, TopologyGroupBean item) {
        fragment.showDeleteDialog(item);
    }

    public static void onAddChildClick(TopologyFragment fragment, int position) {
        fragment.addChildDevice(position);
    }

    /**
     * Appends a new, empty Device to the group's children, making a new list when the old one is
     * null or empty, and then rebinds the row so it draws a chip for it.
     */
    public final void addChildDevice(int position) {
        Device parent = new Device();
        Device device = adapter.getData().get(position).getDevice();
        List<Device> children = device.getChildren();
        if (CollectionUtil.isEmpty(children)) {
            children = new ArrayList<>();
            device.setChildren(children);
        }
        children.add(parent);
        mDataBinding.actionButton.setEnabled(true);
        adapter.notifyItemChanged(position);
    }

    public static void onAddDeviceChip(TopologyFragment fragment, ViewGroup chipGroup, Device child) {
        fragment.addDeviceChip(chipGroup, child);
    }

    public final void addDeviceChip(ViewGroup cg, Device child) {
        // Inflated without a parent and inserted before the group's last child so that view stays
        // last; with an empty group the index is -1, which appends. The close icon only passes the
        // chip to removeView, so the Device stays in the children list and is drawn again on the
        // next rebind.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.cfg_item_topology_device, null);
        Chip root = v.findViewById(R.id.deiceName);
        root.setOnCloseIconClickListener(view -> removeChip(cg, root, view));
        root.setText(child.getDeviceName());
        cg.addView(v, cg.getChildCount() - 1);
    }

    public static void removeChip(ViewGroup cg, Chip root, View v) {
        cg.removeView(root);
    }
}
