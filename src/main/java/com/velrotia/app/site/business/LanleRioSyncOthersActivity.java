/*
 * Multi-select screen for copying power distribution settings to other branches or branch groups.
 * start() passes the device and mode through intent extras, and initView wires the list, the
 * select-all checkbox and the OK and Cancel buttons. Row taps, row checkboxes and select-all all
 * change the selected flag on BranchItem or BranchSection nodes, then call updateSelectionCount,
 * which recomputes the count title and the select-all state. onNodesChanged feeds new nodes into
 * the adapter. Adapter and binding fields stay null until initView runs with a
 * SyncOthersActivityBinding, and most methods expect them set.
 */
package com.velrotia.app.site.business;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lanlerio.SyncOthersAdapter;
import app.site.databinding.SyncOthersActivityBinding;
import com.chad.library.adapter.base.entity.node.BaseNode;
import app.monitor.model.ToolbarViewModel;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.bean.BranchItem;
import com.velrotia.app.configuration.bean.BranchSection;
import com.velrotia.app.configuration.ipdconfig.SyncOthersActivity;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;

import java.util.ArrayList;
import java.util.List;

@Router(path = "/business/LanleRioSyncOthersActivity")
public class LanleRioSyncOthersActivity extends SyncOthersActivity {
    public SyncOthersAdapter adapter5;
    public SyncOthersActivityBinding binding2;

    /**
     * The caller's onActivityResult receives the result under reqCode; isBranchMode goes in the
     * "type" extra and the device list under "key_device_list".
     */
    public static void start(Activity activity, int reqCode, int deviceClass, int deviceId, boolean isBranchMode, ArrayList<IpdSettingData> deviceInfoList) {
        Intent starter = new Intent(activity, LanleRioSyncOthersActivity.class);
        starter.putExtra("device_type_id", deviceClass);
        starter.putExtra("device_id", deviceId);
        starter.putExtra("type", isBranchMode);
        starter.putParcelableArrayListExtra("key_device_list", deviceInfoList);
        activity.startActivityForResult(starter, reqCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_sync_others;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // isBranchMode picks between the branch title and the branch group title.
        return super.getToolBarInfo().setTitle("").setTitleSequence(
            getString(isBranchMode() ? R.string.cfg_sync_other_branch : R.string.cfg_sync_other_branch_group));
    }

    @Override
    public void initView() {
        getWindow().setBackgroundDrawableResource(com.velrotia.app.site.R.color.color_bg);
        // If the binding is another type, nothing is wired, and adapter5 and binding2 stay null.
        if (this.mDataBinding instanceof SyncOthersActivityBinding) {
            binding2 = (SyncOthersActivityBinding) this.mDataBinding;
            binding2.listView.setLayoutManager(new LinearLayoutManager(binding2.listView.getContext()));
            adapter5 = new SyncOthersAdapter();
            binding2.listView.setAdapter(adapter5);
            adapter5.setOnItemClickListener((adapterView, view, position) -> toggleItemSelection(position));
            adapter5.setCheckListener(
                (position, isCheck) -> setItemChecked(position, isCheck));
            // OK hands the whole adapter to onConfirm, which reads the selection from it.
            binding2.btnOk.setOnClickListener(clickView -> onConfirm(adapter5));
            // Turns off the press animation on the select-all card.
            DPCardBaseCell.bindClickAnimationEnable(binding2.cardCell, false);
            binding2.btnCancel.setOnClickListener(clickView -> finish());
            binding2.checkBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> selectAll(isChecked));
        }
    }

    /**
     * Flips the selected flag of the tapped row, then updates the count and redraws only that row.
     */
    public final void toggleItemSelection(int position) {
        BaseNode item = adapter5.getData().get(position);
        if (item instanceof BranchItem) {
            BranchItem branchItem = castToBranchItem(item);
            boolean oldChecked = branchItem.isSelected();
            branchItem.setSelected(!oldChecked);
        } else if (item instanceof BranchSection) {
            BranchSection section = castToBranchSection(item);
            boolean oldChecked = section.isSelected();
            section.setSelected(!oldChecked);
        }
        updateSelectionCount();
        refreshItem(position);
    }

    public final void setItemChecked(int position, boolean isCheck) {
        applySelection(adapter5.getData(), position, isCheck);
        updateSelectionCount();
        refreshItem(position);
    }

    /**
     * A selectPosition of -1 means every item in the list, as used by selectAll; any other value
     * must be a valid index.
     */
    public final void applySelection(final List<BaseNode> items, int selectPosition, boolean isCheck) {
        if (selectPosition == -1) {
            for (int pos = 0; pos < items.size(); ++pos) {
                BaseNode item = items.get(pos);
                setNodeSelected(item, isCheck);
            }
        } else {
            setNodeSelected(items.get(selectPosition), isCheck);
        }
    }

    /**
     * All rows change, so the whole adapter is redrawn and not a single item.
     */
    public final void selectAll(boolean isCheck) {
        applySelection(adapter5.getData(), -1, isCheck);
        refreshAdapter();
    }

    @Override
    public void onNodesChanged(@NonNull List<BaseNode> sections) {
        // Nodes that arrive before initView has made the adapter are dropped.
        if (adapter5 == null) {
            return;
        }
        if (Kits.isEmpty(sections)) {
            return;
        }
        BaseNode node = sections.get(0);
        List<BaseNode> children = node.getChildNode();
        // If the first section has children, only that section's children are shown; otherwise the
        // sections themselves are listed.
        if (Kits.isNotEmpty(children)) {
            adapter5.setList(children);
        } else {
            adapter5.setList(sections);
        }
        updateSelectionCount();
    }

    /**
     * 刷新更新了对应pos的item
     *
     * @param pos 指定刷新的位置
     */
    public final void refreshItem(int pos) {
        // While the list is scrolling or laying out, the redraw is skipped and not queued, so the
        // row keeps its old look until a later refresh.
        if (binding2.listView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
            || binding2.listView.isComputingLayout()) {
            return;
        }
        if (this.adapter5 != null) {
            this.adapter5.notifyItemChanged(pos);
        }
    }

    /**
     * 刷新全部
     */
    public final void refreshAdapter() {
        if (binding2.listView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
            || binding2.listView.isComputingLayout()) {
            return;
        }
        if (this.adapter5 != null) {
            this.adapter5.notifyDataSetChanged();
        }
    }

    /**
     * The first BranchItem or BranchSection in the list decides which type all elements are cast
     * to when counting, so the list is expected to hold a single node type.
     */
    public final void updateSelectionCount() {
        long count = 0;
        List<BaseNode> list = adapter5.getData();
        for (BaseNode data : list) {
            if (data instanceof BranchItem) {
                count = list.stream().map(e -> castToBranchItem(e))
                    .filter(BranchItem::isSelected).count();
                break;
            } else if (data instanceof BranchSection) {
                count = list.stream().map(e -> castToBranchSection(e))
                    .filter(BranchSection::isSelected).count();
                break;
            }
        }
        // With nothing selected the checkbox is cleared and the title shows 0.
        if (count <= 0) {
            binding2.checkBox.setChecked(false);
            binding2.checkBox.setSelected(false);
            binding2.titleView.setTitleWithLevel(2,
                Kits.getString(R.string.uikit_select_number, 0));
            return;
        } else if (count >= adapter5.getData().size()) {
            binding2.checkBox.setChecked(true);
        } else {
            // For a partial selection the listener is taken off before unchecking, or
            // selectAll(false) would clear the user's picks; for example 2 of 5 selected leaves
            // the box unchecked but marked selected, with title count 2.
            binding2.checkBox.setOnCheckedChangeListener(null);
            binding2.checkBox.setChecked(false);
            binding2.checkBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> selectAll(isChecked));
            binding2.checkBox.setSelected(true);
        }
        binding2.titleView.setTitleWithLevel(2,
            Kits.getString(R.string.uikit_select_number, count));
    }

    /**
     * Nodes that are neither BranchItem nor BranchSection are left unchanged.
     */
    public final void setNodeSelected(BaseNode item, boolean selected) {
        if (item instanceof BranchItem) {
            asBranchItem(item).setSelected(selected);
        } else if (item instanceof BranchSection) {
            asBranchSection(item).setSelected(selected);
        }
    }

    /**
     * Both cast helpers throw ClassCastException when the node is another type.
     */
    public static BranchItem castToBranchItem(BaseNode node2) {
        return asBranchItem(node2);
    }

    public static BranchItem asBranchItem(BaseNode node2) {
        return (BranchItem) node2;
    }

    public static BranchSection castToBranchSection(BaseNode node2) {
        return asBranchSection(node2);
    }

    public static BranchSection asBranchSection(BaseNode node2) {
        return (BranchSection) node2;
    }
}
