/*
 * Lets the user pick which devices a setting is synced to, from a two-level tree of sections and
 * their items, and returns the choice to the caller. start packs the device type id, device id,
 * mode flag and device list into the intent. initObserver hands them to the view model and
 * observes its tree LiveData, which feeds the node adapter, and loadData asks the view model to
 * load the configs. Section clicks, item clicks and select-all keep section and item flags
 * consistent and report the node list to the view model. Confirm returns the selected items in
 * branch mode, or the selected sections in group mode, as IpdSettingData with RESULT_OK.
 */
package com.velrotia.app.configuration.ipdconfig;

import app.configsync.SyncOthersVisiblePredicate;
import app.configsync.SyncOthersPredicate;
import app.configsync.SyncOthersFilter;
import app.configuration.databinding.RecyclerDialogBindingBase;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.BranchItem;
import com.velrotia.app.configuration.bean.BranchSection;
import app.configsync.BranchSettingViewModel;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import app.monitor.model.ToolbarViewModel;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.adapter.BaseBindingAdapter;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

/**
 * The screen is also reachable by this route, but only start opens it for a result.
 */
@Router(path = "/configuration/SyncOthersActivity")
public class SyncOthersActivity extends MVVMLoadingActivity<BranchSettingViewModel, ViewDataBinding> {
    /**
     * Set only when the generic binding is a RecyclerDialogBindingBase; when it stays null,
     * bindViewModel does nothing.
     */
    public RecyclerDialogBindingBase binding;
    /**
     * True when syncing to other branches and false for branch groups. It decides the title, the
     * section top margins and which nodes submitSelection returns.
     */
    public boolean branchMode;
    /**
     * Created in initView; setupRecycler and onNodesChanged check it for null so calls made before
     * then do nothing.
     */
    public BranchAdapter adapter;

    /**
     * 启动界面
     *
     * @param activity   activity
     * @param requestCode  requestCode
     * @param devTypeId 设备类型id
     * @param devId     设备 id
     * @param type      type
     * @param devList    设备列表
     */
    public static void start(Activity activity, int requestCode,
                             int devTypeId, int devId, boolean type, ArrayList<IpdSettingData> devList) {
        Intent intent = new Intent(activity, SyncOthersActivity.class);
        intent.putExtra("device_type_id", devTypeId);
        intent.putExtra("device_id", devId);
        intent.putExtra("type", type);
        // These keys must match the ones read in getToolBarInfo and initObserver, and the result
        // is returned under the same list key.
        intent.putParcelableArrayListExtra("key_device_list", devList);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Class<BranchSettingViewModel> getDefaultVMClass() {
        return BranchSettingViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_ipd_sync_others;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // This is the only place branchMode is assigned; the providers and submitSelection read
        // the field, not the intent.
        branchMode = getIntent().getBooleanExtra("type", false);
        return ToolbarViewModel.fromActivity(this).setTitle(
                getString(branchMode
                        ? R.string.cfg_sync_other_branch
                        : R.string.cfg_sync_other_branch_group));
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Takes effect only if initView has already set binding.
        bindViewModel();
        // 初始化选中状态
        Intent intent = getIntent();
        // Absent int extras default to 0 and the flag defaults to false, while an absent list
        // arrives as null.
        mViewModel.initSelection(
                intent.getIntExtra("device_type_id", 0),
                intent.getIntExtra("device_id", 0),
                intent.getBooleanExtra("type", false),
                intent.getParcelableArrayListExtra("key_device_list"));
        // 观察树形数据变化
        mViewModel.getItemsLiveData().observe(this, this::onNodesChanged);
    }

    @Override
    public void initView() {
        super.initView();
        // 绑定 DataBinding
        if (mDataBinding instanceof RecyclerDialogBindingBase) {
            binding = (RecyclerDialogBindingBase) mDataBinding;
        }
        getWindow().setBackgroundDrawableResource(R.color.color_bg);

        // 初始化适配器
        adapter = new BranchAdapter();
        // The adapter is created first so that setupRecycler's null check passes and the list gets
        // it.
        setupRecycler(mRootView.findViewById(R.id.recycler_view));
    }

    @Override
    public void loadData() {
        mViewModel.loadIpdConfigs();
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mRootView.findViewById(R.id.select_all_ctv).setOnClickListener(this::onSelectAllClick);
        mRootView.findViewById(R.id.cancel_tv).setOnClickListener(this::onCancelClick);
        mRootView.findViewById(R.id.confirm_tv).setOnClickListener(this::onConfirmClick);
    }

    /**
     * 绑定ViewModel
     */
    public void bindViewModel() {
        if (binding != null) {
            binding.setViewModel(mViewModel);
        }
    }

    /**
     * 配置RecyclerView
     *
     * @param rcv recycler
     */
    public void setupRecycler(@NonNull RecyclerView rcv) {
        if (adapter != null) {
            rcv.setAdapter(adapter);
            // With no item animator, the item and range change notifications used below redraw
            // rows in place without change animations.
            rcv.setItemAnimator(null);
        }
    }

    /**
     * 节点数据变化回调
     *
     * @param list 节点数据
     */
    public void onNodesChanged(@NonNull List<BaseNode> list) {
        if (adapter != null) {
            // setList swaps in the whole new tree, including the expanded state carried by each
            // node.
            adapter.setList(list);
        }
    }

    /**
     * 确认按钮点击处理
     *
     * @param data 数据源
     */
    public void onConfirm(@NonNull BaseQuickAdapter<BaseNode, BaseViewHolder> data) {
        submitSelection(data);
    }

    private void onSelectAllClick(View view) {
        selectAll();
    }

    private void onCancelClick(View view) {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no list.
        finish();
    }

    private void onConfirmClick(View view) {
        onConfirm(adapter);
    }

    /**
     * 树形结构适配器
     */
    public class BranchAdapter extends BaseNodeAdapter {
        /**
         * Kept in a field so selectAll can reach applySectionChildSelection through
         * setSectionState.
         */
        public final BranchSectionProvider sectionProvider;

        public BranchAdapter() {
            this.sectionProvider = new BranchSectionProvider();
            addNodeProvider(sectionProvider);
            // The providers' view types, 179 and 180, must match the values getItemType returns.
            addNodeProvider(new BranchItemProvider());
        }

        @Override
        public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
            // Any other node class gets -1, which matches neither registered provider.
            return SyncOthersActivity.this.getItemType(data, position);
        }

        public final int setSectionState(BranchSection section, boolean isSelected) {
            return sectionProvider.applySectionChildSelection(section, isSelected);
        }
    }

    /**
     * 区段Provider
     * <p>
     * 处理树形结构节点的展开/收起、选择/取消选择等操作
     */
    public class BranchSectionProvider extends BaseBindingAdapter {
        /**
         * True for a selected section or a selected item; false for any other node class.
         */
        public static boolean isSectionOrItemSelected(BaseNode node) {
            return node instanceof BranchSection && ((BranchSection) node).isSelected()
                    || node instanceof BranchItem && ((BranchItem) node).isSelected();
        }

        public BranchSectionProvider() {
            super();
        }

        @Override
        public int getItemViewType() {
            // Must equal the value getItemType returns for a BranchSection.
            return 179;
        }

        @Override
        public int getLayoutId() {
            return R.layout.cfg_item_ipd_sync_section;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, @io.reactivex.rxjava3.annotations.NonNull BaseNode items) {
            BaseDataBindingHolder holder = (BaseDataBindingHolder) helper;
            if (!(items instanceof BranchSection)) {
                return;
            }
            BranchSection section = (BranchSection) items;
            // 展开/收起按钮
            holder.getView(R.id.toggle_collapsed_iv).setOnClickListener(sectionView ->
                    toggleExpand(section, holder.getLayoutPosition()));
            // 区段选择框
            AppCompatCheckedTextView sectionCtv = holder.getView(R.id.section_ctv);
            sectionCtv.setOnClickListener(sectionView -> handleSectionClick(section, holder, sectionView));
            sectionCtv.setChecked(section.isSelected());
            // 设置全选状态
            long totalSectionCnt = getAdapter().getData().stream()
                    .filter(new SyncOthersFilter())
                    .count();
            // Select-all is recomputed on every section bind: it is true only when every node
            // passes SyncOthersFilter. For example, 3 passing nodes out of 3 gives true, and 2 out
            // of 3 gives false.
            mViewModel.setSelectAll(totalSectionCnt == getAdapter().getItemCount());
            // 设置顶部间距
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.getView(R.id.root_layout)
                    .getLayoutParams();
            int padding = getContext().getResources().getDimensionPixelSize(R.dimen.common_size_8dp);
            // In branch mode every section gets the 8dp top margin; in group mode only the row at
            // position 0 does, and the rest get none.
            if (branchMode) {
                params.topMargin = padding;
            } else {
                params.topMargin = holder.getAdapterPosition() == 0 ? padding : 0;
            }
            holder.setText(R.id.section_ctv, section.getDeviceName());
            // 子数量文案
            String suffixOfChildCount = Kits.isEmpty(section.getChildNode()) ? "" : Integer.toString(section.getChildNode().size());
            holder.setText(R.id.tv1, suffixOfChildCount);
            // 施加展开收起样式
            holder.setVisible(R.id.toggle_collapsed_iv, Kits.isNotEmpty(section.getChildNode()));
            ImageView toggleCollapsedIv = holder.findView(R.id.toggle_collapsed_iv);
            // If the layout has no arrow view, the rotation step is skipped.
            if (toggleCollapsedIv == null) {
                return;
            }
            // An expanded section shows the arrow at 0 degrees and a collapsed one at 180.
            if (section.isExpanded()) {
                toggleCollapsedIv.setRotation(0.0f);
            } else {
                toggleCollapsedIv.setRotation(180.0f);
            }
        }

        /**
         * 处理区段点击事件
         * <p>
         * 当点击区段时，切换其选择状态，并同步更新所有子节点的选择状态
         *
         * @param section 区段数据
         * @param helper  View holder
         * @param clicked 点击的View
         */
        public final void handleSectionClick(BranchSection section, BaseDataBindingHolder helper, View clicked) {
            // The section and its children are toggled before the view model reads the data, so it
            // sees the new flags.
            toggleSection(section, helper.getLayoutPosition());
            mViewModel.updateSelection(getAdapter().getData());
        }

        /**
         * 切换区段展开/折叠状态
         */
        public final void toggleExpand(BranchSection section, int position) {
            if (section.isExpanded()) {
                // expand and collapse work on the section's adapter position and insert or remove
                // its child rows after it.
                getAdapter().collapse(position);
            } else {
                getAdapter().expand(position);
            }
        }

        /**
         * 切换区段选择状态
         */
        public final void toggleSection(BranchSection section, int position) {
            boolean isSelected = !section.isSelected();
            section.setSelected(isSelected);
            // 设置子项选择状态
            int childSize = applySectionChildSelection(section, isSelected);
            // 通知子项状态变更（批量更新）
            getAdapter().notifyItemRangeChanged(position, childSize + 1);
        }

        /**
         * 设置区段下所有子项的选择状态
         *
         * @param node 节点
         * @param isSelected 是否选中
         * @return 子节点数量
         */
        public final int applySectionChildSelection(BranchSection node, boolean isSelected) {
            List<BaseNode> subList = node.getChildNode();
            if (CollectionUtil.isEmpty(subList)) {
                // A childless section reports 0, so toggleSection refreshes only the section row.
                return 0;
            }
            for (BaseNode entry : subList) {
                // Children that are not BranchItem are left as they are, but they still count in
                // the returned size.
                if (entry instanceof BranchItem) {
                    ((BranchItem) entry).setSelected(isSelected);
                }
            }
            return subList.size();
        }
    }

    /**
     * 子项Provider
     * <p>
     * 处理树形结构节点中的子项，管理子项的选择状态，并根据子项选择状态更新父节点状态
     */
    public class BranchItemProvider extends BaseBindingAdapter {
        public BranchItemProvider() {
            super();
        }

        @Override
        public int getItemViewType() {
            // Must equal the value getItemType returns for a BranchItem.
            return 180;
        }

        @Override
        public int getLayoutId() {
            return R.layout.cfg_item_ipd_sync_item;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, @io.reactivex.rxjava3.annotations.NonNull BaseNode items) {
            BaseDataBindingHolder holder = (BaseDataBindingHolder) helper;
            if (!(items instanceof BranchItem)) {
                return;
            }
            BranchItem item = (BranchItem) items;
            // 子项选择框
            AppCompatCheckedTextView itemCtv = holder.getView(R.id.item_ctv);
            itemCtv.setOnClickListener(itemView -> handleItemClick(item, holder, itemView));
            holder.setText(R.id.item_ctv, item.getBranchName());
            // The checked state comes from the node, so a recycled row shows the current
            // selection.
            itemCtv.setChecked(item.isSelected());
        }

        /**
         * 处理子项点击事件
         * <p>
         * 当点击子项时，切换其选择状态，并根据子项选择状态更新父节点的选择状态：
         * - 如果子项被选中，且所有子项都被选中，则父节点也设为选中状态
         * - 如果子项被取消选中，父节点也设为取消选中状态
         *
         * @param item   子项数据
         * @param holder Item视图持有者
         * @param clicked 点击的View
         */
        public final void handleItemClick(BranchItem item, BaseDataBindingHolder holder, View clicked) {
            // The item and its section are updated before the view model reads the data.
            toggleItem(item, holder.getLayoutPosition());
            mViewModel.updateSelection(getAdapter().getData());
        }

        /**
         * 切换子项选择状态
         *
         * @param item     子项数据
         * @param position 子项位置
         */
        public final void toggleItem(BranchItem item, int position) {
            boolean isSelected = !item.isSelected();
            item.setSelected(isSelected);
            getAdapter().notifyItemChanged(position);
            // 更新父节点状态
            int sectionIndex = item.getParentIndex();
            BaseNode sectionNode = getAdapter().getItem(sectionIndex);
            if (sectionNode instanceof BranchSection) {
                BranchSection section = (BranchSection) sectionNode;
                if (!CollectionUtil.isEmpty(section.getChildNode())) {
                    // 所有子项选中时才选中父节点
                    if (isSelected) {
                        within(section, sectionIndex);
                        return;
                    }
                    if (section.isSelected()) {
                        section.setSelected(false);
                        getAdapter().notifyItemChanged(sectionIndex);
                    }
                }
            }
        }

        private void within(BranchSection section, int sectionIndex) {
            // The number of selected children is compared with the child total. Only a section
            // that is not yet selected is changed and redrawn.
            if (!section.isSelected() && section.getChildNode().stream()
                    .filter(node -> ((BranchItem) node).isSelected()).count() == section.getChildNode().size()) {
                section.setSelected(true);
                getAdapter().notifyItemChanged(sectionIndex);
            }
        }
    }

    /**
     * Maps the node class to a provider view type: a section gives 179 and an item gives 180.
     */
    public final int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        BaseNode obj = list.get(position);
        if (obj instanceof BranchSection) {
            return 179;
        }
        if (obj instanceof BranchItem) {
            return 180;
        }
        return -1;
    }

    /**
     * 全选
     * <p>
     * 全选 or 取消全选
     */
    public final void selectAll() {
        // A null LiveData value counts as false, so the first tap selects everything.
        boolean newState = !Optional.ofNullable(mViewModel.getSelectAllLiveData().getValue())
                .orElse(false);
        List<BaseNode> items = adapter.getData();
        for (BaseNode node : items) {
            if (node instanceof BranchSection) {
                BranchSection section = (BranchSection) node;
                section.setSelected(newState);
                // Both the section flag and its children's flags are set; the child count that is
                // returned is not used here.
                adapter.setSectionState(section, newState);
            }
        }
        // Every row may change, so the whole visible list is redrawn.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        mViewModel.setSelectAll(newState);
        // The view model gets both the new select-all flag and the updated node list.
        mViewModel.updateSelection(items);
    }

    /**
     * 提交选择结果
     * <p>
     * 根据当前选中的数据，构建返回结果，并设置Activity结果码为OK，同时结束Activity
     *
     * @param data 数据源
     */
    public final void submitSelection(BaseQuickAdapter<BaseNode, BaseViewHolder> data) {
        Collection<BaseNode> selectedList = data.getData();
        // If there are no nodes, the screen finishes without setting a result.
        if (CollectionUtil.isEmpty(selectedList)) {
            finish();
            return;
        }
        // 准备传递给上一个界面的数据
        ArrayList<IpdSettingData> resultList = new ArrayList<>();
        // In branch mode, nodes passing SyncOthersPredicate are cast to BranchItem and the
        // selected ones are kept. In group mode, nodes passing SyncOthersVisiblePredicate are cast
        // to BranchSection instead.
        if (branchMode) {
            // 同步到其他支路
            selectedList.stream().filter(new SyncOthersPredicate()).map(SyncOthersActivity::toItem)
                    .filter(BranchItem::isSelected)
                    .forEach(item -> addItemDevice(resultList, item));
        } else {
            // 同步到其他支路组
            selectedList.stream().filter(new SyncOthersVisiblePredicate()).map(SyncOthersActivity::asSection)
                    .filter(BranchSection::isSelected)
                    .forEach(item -> addSectionDevice(resultList, item));
        }
        // The result uses the same list key that start used for the input.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("key_device_list", resultList));
        finish();
    }

    public static boolean isItem(BaseNode node) {
        return node instanceof BranchItem;
    }

    public static boolean isSection(BaseNode node) {
        return node instanceof BranchSection;
    }

    /**
     * These are plain casts, so a node of another class throws ClassCastException; submitSelection
     * calls them only after its predicates.
     */
    public static BranchItem toItem(BaseNode node) {
        return (BranchItem) node;
    }

    public static BranchSection asSection(BaseNode node) {
        return (BranchSection) node;
    }

    public static void addItemDevice(ArrayList<IpdSettingData> list, BranchItem item) {
        // The item's branch name is used as the name of the returned setting.
        list.add(new IpdSettingData(item.getDevTypeId(), item.getDevId(), item.getBranchName()));
    }

    public static void addSectionDevice(ArrayList<IpdSettingData> list, BranchSection section) {
        // For a section, the device name is used as the name of the returned setting.
        list.add(new IpdSettingData(section.getDevTypeId(), section.getDevId(), section.getDeviceName()));
    }

    /**
     * 是否支路
     *
     * @return {@code true} if branchMode
     */
    public boolean isBranchMode() {
        // Returns the value read from the intent in getToolBarInfo, and false before that runs.
        return this.branchMode;
    }
}
