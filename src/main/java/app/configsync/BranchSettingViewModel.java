/*
 * Loads config entries and turns them into a tree of BranchSection and BranchItem nodes for a
 * selection list, publishing that tree through itemsLiveData. The shape of the tree and the query
 * type both depend on isSingleSelect. initSelection has to run before loadIpdConfigs, because it
 * sets isSingleSelect, the device to leave out and the preselected devices used to mark nodes.
 * updateSelection recounts the selection from the adapter's current node list and refreshes the
 * count text.
 */
package app.configsync;

import app.opensite.OpenSiteService;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.BranchItem;
import com.velrotia.app.configuration.bean.BranchSection;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Manages branch selection, loads IPD devices, and updates UI text.
 */
public class BranchSettingViewModel extends LoadingViewModel {
    // 组节点列表数据源
    public final MutableLiveData<List<com.chad.library.adapter.base.entity.node.BaseNode>> itemsLiveData = new MutableLiveData<>();

    // 全选状态变更指示
    public final MutableLiveData<Boolean> selectAllState = new MutableLiveData<>(false);

    // 已选个数展示文字
    public final MutableLiveData<String> selectedText = new MutableLiveData<>();
    /**
     * Together with devId, identifies the one device or group left out of the built list.
     */
    public int devTypeId;
    public int devId;
    /**
     * Chooses query type 0 when true and 4 when false. It also chooses the per-parent tree rather
     * than the flat group list.
     */
    public boolean isSingleSelect;
    /**
     * Devices shown as selected when the list is built; compared on both devTypeId and devId by
     * isDeviceSelected.
     */
    public List<IpdSettingData> selectedDevices;
    /**
     * Recomputed from scratch on every updateSelection call.
     */
    public long selectedCount;

    /**
     * Casts without checking, so it may only be given BranchItem nodes; any other node throws
     * ClassCastException.
     */
    public static boolean isItemSelected(com.chad.library.adapter.base.entity.node.BaseNode treeNode) {
        return ((BranchItem) treeNode).isSelected();
    }

    public static boolean isSectionEntry(com.chad.library.adapter.base.entity.node.BaseNode treeNode) {
        return treeNode instanceof BranchSection;
    }

    public static BranchSection toSectionItem(com.chad.library.adapter.base.entity.node.BaseNode treeNode) {
        return (BranchSection) treeNode;
    }

    /**
     * True only when the section has at least one child; used in single-select counting so that
     * empty sections are not streamed.
     */
    public static boolean hasNonEmptyChildren(BranchSection section) {
        return CollectionUtil.isNotEmpty(section.getChildNode());
    }

    public static BranchSection toBranchSection(com.chad.library.adapter.base.entity.node.BaseNode treeNode) {
        return (BranchSection) treeNode;
    }

    public static boolean isBranchSection(com.chad.library.adapter.base.entity.node.BaseNode treeNode) {
        return treeNode instanceof BranchSection;
    }

    public static boolean isSelectedItem(com.chad.library.adapter.base.entity.node.BaseNode treeNode) {
        return ((BranchItem) treeNode).isSelected();
    }

    public static BranchSection toSectionNode(com.chad.library.adapter.base.entity.node.BaseNode treeNode) {
        return (BranchSection) treeNode;
    }

    /**
     * Delegates to hasNonEmptyChildren and gives the same result.
     */
    public static boolean hasChildNodes(BranchSection section) {
        return hasNonEmptyChildren(section);
    }

    public static boolean isSectionNode(com.chad.library.adapter.base.entity.node.BaseNode treeNode) {
        return treeNode instanceof BranchSection;
    }

    /**
     * Both ids must match; data must be non-null, since its getters are called directly.
     */
    public static boolean matchesDevice(int devTypeId, int devId, IpdSettingData data) {
        return data.getDevTypeId() == devTypeId && data.getDevId() == devId;
    }

    public static boolean isSection(com.chad.library.adapter.base.entity.node.BaseNode treeNode) {
        return treeNode instanceof BranchSection;
    }

    public static BranchSection toSection(com.chad.library.adapter.base.entity.node.BaseNode treeNode) {
        return (BranchSection) treeNode;
    }

    /**
     * Reads isSingleSelect at subscription time, so a later initSelection call changes the query
     * type of the next load.
     */
    private ObservableSource requestIpdConfigs(OpenSiteService service) throws Throwable {
        return service.queryIpdConfig(isSingleSelect ? 0 : 4);
    }

    /**
     * 加载数据
     */
    public void loadIpdConfigs() {
        // 分单选/多选显示: 当前隐藏设备是否是单选
        ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(this::requestIpdConfigs)
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("getIpdConfigInfoList"))
                .subscribe(new BaseObserver<>(this::handleResponse, this));
    }

    /**
     * Returns EMPTY both when the response carries no configs and when none of them survives
     * buildItems. Items are posted only on SUCCEED.
     */
    private LoadState handleResponse(BaseResponse response) {
        // Unchecked cast of the raw response data; the success flag is not consulted here.
        List<IpdConfigInfo> configInfos = (List<IpdConfigInfo>) response.getData();
        if (CollectionUtil.isEmpty(configInfos)) {
            return LoadState.EMPTY;
        }

        List<com.chad.library.adapter.base.entity.node.BaseNode> branchSections = buildItems(configInfos);
        if (CollectionUtil.isEmpty(branchSections)) {
            return LoadState.EMPTY;
        }

        itemsLiveData.postValue(branchSections);
        return LoadState.SUCCEED;
    }

    /**
     * 刷新数据
     *
     * @param list 分支列表
     */
    public void updateSelection(List<com.chad.library.adapter.base.entity.node.BaseNode> list) {
        // Reset first, because the single-select branch adds to the field inside the lambda;
        // without the reset, counts would pile up across calls.
        selectedCount = 0;
        // A null list is handled as an empty one, which gives a count of 0 and an empty text.
        List<com.chad.library.adapter.base.entity.node.BaseNode> others = Optional.ofNullable(list).orElseGet(ArrayList::new);
        // Single select counts selected BranchItems under every section. Example: sections holding
        // [selected, unselected] and [selected] give 2, and the multi-branch format is shown with
        // 2.
        if (isSingleSelect) {
            others.stream()
                    .filter(BranchSettingViewModel::isSectionEntry)
                    .map(BranchSettingViewModel::toSectionItem)
                    .filter(BranchSettingViewModel::hasNonEmptyChildren)
                    .map(BranchSection::getChildNode)
                    .forEach(items -> selectedCount += items.stream().filter(BranchSettingViewModel::isItemSelected).count());
            updateBranchSelectedText(selectedCount);
        } else {
            // Multi select counts only top-level BranchSection nodes that pass isSelectedItem;
            // their children are not looked at.
            selectedCount = others.stream().filter(BranchSettingViewModel::isBranchSection)
                    .map(BranchSettingViewModel::toBranchSection)
                    .filter(BranchSettingViewModel::isSelectedItem)
                    .count();
            updateGroupSelectedText(selectedCount);
        }
    }

    /**
     * 全选或取消全部
     *
     * @param isSelectAll 是不是全选
     */
    public void setSelectAll(boolean isSelectAll) {
        // Only publishes the flag with setValue, so it must be called on the main thread; no
        // node's selected flag is changed here.
        selectAllState.setValue(isSelectAll);
    }

    /**
     * 初始化选中状态
     *
     * @param devTypeId       当前隐藏型号设备对应的devTypeId 用于过滤的设备
     * @param devId           当前隐藏型号设备对应的devId 用于过滤的设备
     * @param isSingleSelected 是否只可以单选
     * @param devices         已选中的分支
     */
    public void initSelection(int devTypeId, int devId, boolean isSingleSelected, List<IpdSettingData> devices) {
        // Stores the filters used by the next load; nothing is fetched here.
        this.devTypeId = devTypeId;
        this.devId = devId;
        isSingleSelect = isSingleSelected;
        selectedDevices = devices;
        // A null or empty device list leaves selectedText as it was rather than clearing it.
        if (CollectionUtil.isNotEmpty(devices)) {
            if (isSingleSelected) {
                updateBranchSelectedText(devices.size());
            } else {
                updateGroupSelectedText(devices.size());
            }
        }
    }

    /**
     * 更新组选中文字
     *
     * @param count 选中组的个数
     */
    public final void updateGroupSelectedText(long count) {
        // 0 clears the text, 1 uses the fixed singular string, and any larger count is formatted
        // into the plural string. Uses setValue, so main thread only.
        if (count == 0) {
            selectedText.setValue("");
        } else if (count == 1) {
            selectedText.setValue(getText(R.string.cfg_1_branch_group_selected));
        } else {
            selectedText.setValue(getText(R.string.cfg_format_multi_branch_groups_selected, count));
        }
    }

    /**
     * 更新分支选中文字
     *
     * @param count 选中分支的个数
     */
    public final void updateBranchSelectedText(long count) {
        // Same rules as updateGroupSelectedText, using the branch strings instead of the group
        // strings.
        if (count == 0) {
            selectedText.setValue("");
        } else if (count == 1) {
            selectedText.setValue(getText(R.string.cfg_1_branch_selected));
        } else {
            selectedText.setValue(getText(R.string.cfg_format_multi_branches_selected, count));
        }
    }

    /**
     * Picks the tree shape from isSingleSelect, which initSelection set.
     */
    private List<com.chad.library.adapter.base.entity.node.BaseNode> buildItems(List<IpdConfigInfo> configInfos) {
        if (isSingleSelect) {
            // 拆分出多个 父设备 - 分支 列表
            return buildMultiSections(configInfos);
        } else {
            // 只有一个 组 - 分支 列表
            return buildSingleSections(configInfos);
        }
    }

    /**
     * Groups consecutive configs by parent equipment; a new section starts whenever the parent ids
     * change. Example: parents A, A, B, A give three sections, A with 2 items, B with 1 and A
     * again with 1. The excluded device is left out, and a section is marked selected only when
     * all of its added children are selected.
     */
    public final List<com.chad.library.adapter.base.entity.node.BaseNode> buildMultiSections(List<IpdConfigInfo> configInfos) {
        List<com.chad.library.adapter.base.entity.node.BaseNode> branchSections = new ArrayList<>();
        // If the first config has no parent equipment, the result is empty even when later configs
        // have one.
        if (CollectionUtil.isEmpty(configInfos) || !findParentEquip(configInfos.get(0)).isPresent()) {
            return branchSections;
        }

        IpdSettingData parentEquip = findParentEquip(configInfos.get(0)).get();
        BranchSection section = new BranchSection(parentEquip.getDevTypeId(), parentEquip.getDevId(),
                parentEquip.getDevName());
        branchSections.add(section);
        // Counts the selected children of the current section only; reset whenever a new section
        // starts.
        int entryCount = 0;
        for (IpdConfigInfo configInfo : configInfos) {
            if (!findParentEquip(configInfo).isPresent()) {
                continue;
            }

            IpdSettingData parentEquip2 = findParentEquip(configInfo).get();
            if (section.getDevTypeId() != parentEquip2.getDevTypeId() || section.getDevId() != parentEquip2.getDevId()) {
                section = new BranchSection(parentEquip2.getDevTypeId(), parentEquip2.getDevId(),
                        parentEquip2.getDevName());
                branchSections.add(section);
                entryCount = 0;
            }

            BranchItem subItem = new BranchItem(configInfo);
            // Leaves out the device stored by initSelection; it is neither added nor counted.
            if (!(subItem.getDevTypeId() == devTypeId && subItem.getDevId() == devId)) {
                boolean isSelected = isDeviceSelected(subItem.getDevTypeId(), subItem.getDevId());
                subItem.setSelected(isSelected);
                if (isSelected) {
                    entryCount++;
                }
                section.addSubItem(subItem);
                // Recomputed after each add, so it reflects all children at the end. Example: 3
                // children with 2 selected gives false. A section whose only config was excluded
                // keeps no children and is never set here.
                section.setSelected(section.getChildNode().size() == entryCount);
            }
        }

        return branchSections;
    }

    /**
     * Builds one childless section per config from its branch group, skipping the excluded group;
     * each section's flag comes from selectedDevices. Repeated groups produce repeated sections.
     */
    public final List<com.chad.library.adapter.base.entity.node.BaseNode> buildSingleSections(List<IpdConfigInfo> configInfos) {
        List<com.chad.library.adapter.base.entity.node.BaseNode> branchSections = new ArrayList<>();
        // A first config without a branch group makes the whole result empty.
        if (CollectionUtil.isEmpty(configInfos) || !findParentOptional(configInfos.get(0)).isPresent()) {
            return branchSections;
        }

        for (IpdConfigInfo configInfo : configInfos) {
            if (!findParentOptional(configInfo).isPresent()) {
                continue;
            }

            IpdSettingData parentEquip = findParentOptional(configInfo).get();
            if (parentEquip.getDevTypeId() == devTypeId && parentEquip.getDevId() == devId) {
                continue;
            }

            BranchSection section = new BranchSection(parentEquip.getDevTypeId(), parentEquip.getDevId(),
                    parentEquip.getDevName());
            section.setSelected(isDeviceSelected(parentEquip.getDevTypeId(), parentEquip.getDevId()));
            branchSections.add(section);
        }

        return branchSections;
    }

    /**
     * The parameters shadow the fields of the same name. Returns false when nothing was
     * preselected; otherwise true if any preselected device matches both ids.
     */
    public final boolean isDeviceSelected(int devTypeId, int devId) {
        if (CollectionUtil.isEmpty(selectedDevices)) {
            return false;
        }
        return selectedDevices.stream().anyMatch(s -> matchesDevice(devTypeId, devId, s));
    }

    public LiveData<Boolean> getSelectAllLiveData() {
        return selectAllState;
    }

    public LiveData<List<com.chad.library.adapter.base.entity.node.BaseNode>> getItemsLiveData() {
        return itemsLiveData;
    }

    /**
     * Empty when the config is null or has no parent equipment.
     */
    private Optional<IpdSettingData> findParentEquip(IpdConfigInfo configInfo) {
        return Optional.ofNullable(configInfo).map(IpdConfigInfo::getParentEquip);
    }

    /**
     * Same as findParentEquip, but reads the branch group instead.
     */
    public final Optional<IpdSettingData> findParentOptional(IpdConfigInfo configInfo) {
        return Optional.ofNullable(configInfo).map(IpdConfigInfo::getBranchGroup);
    }

    public LiveData<String> getSelectedTextLiveData() {
        return selectedText;
    }

    /**
     * 获取string字符串
     *
     * @param resId 字符资源id
     * @param args  格式化参数
     * @return 字符串
     */
    private String getText(int resId, Object... args) {
        // Formats the resource with the varargs through the application context; with no args, the
        // plain string is returned.
        return BaseApp.getContext().getString(resId, args);
    }
}
