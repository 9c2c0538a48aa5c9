/*
 * Shows one alarm setting item's parameters as a two-column grid of sections, lets the user pick
 * options, and submits the picks through the view model. initData reads the AlarmSettingItem from
 * the intent; initView creates the empty sectionList and its adapter; onCreate then fills the list
 * through mViewModel.buildSections. Clicks change the selected flags of the param items held in
 * sectionList, using single-select or toggle rules. Submit groups the selected child ids by parent
 * id and writes them into the item's setting params before saving. The save result sets
 * settingSuccess, shows a toast, may finish with RESULT_OK, and is broadcast locally.
 */
package com.velrotia.app.configuration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.ui.AlarmParamSectionAdapter;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.AlarmSettingParamItem;
import com.velrotia.app.configuration.bean.AlarmSettingSection;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;

import app.configuration.databinding.AlarmSettingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.startup.OptionalListUtil;

import app.log.AppLogger;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.monitor.model.ToolbarViewModel;

import app.viewmodel.AlarmSettingViewModel;

/**
 * </p>告警参数设置界面</p>
 *
 */
@Router(path = "/configuration/AlarmParamSettingActivity")
public class AlarmParamSettingActivity extends MVVMBaseActivity<AlarmSettingViewModel, AlarmSettingBinding> {
    public static final String TAG = "AlarmParamSettingActivity";

    /**
     * Number of grid columns; headers and footers use span 2, so with this value they fill a whole
     * row.
     */
    public static final int SPAN_COUNT = 2;
    public static final int RESULT_FAILED = 1;
    /**
     * Filled from the intent in initData; submitSettings changes its setting params in place and
     * passes this same object to saveAlarmSetting.
     */
    public AlarmSettingItem alarmSettingItem;
    /**
     * When false, convertParamToListData returns early and leaves the list empty.
     */
    public boolean convertParam = true;
    /**
     * Updated by handleSettingResult just before sendSettingBroadcast reads it into the broadcast
     * extra.
     */
    public boolean settingSuccess;

    public ToolbarViewModel toolBarInfo;
    public RecyclerView recyclerView;
    public List<AlarmSettingSection> sectionList;
    public BaseQuickAdapter<AlarmSettingSection, ?> adapter;

    /** 表头和表尾占满整行 */
    private static int getSpanSize(BaseQuickAdapter<AlarmSettingSection, ?> adapter, GridLayoutManager layoutManager,
            int oldViewType, int position) {
        // A null item gets span 0. A header or footer gets span 2 and fills a row; any other
        // section gets span 1, two per row.
        if (adapter.getItem(position) == null) {
            return 0;
        }
        if (!(adapter.getItem(position) instanceof AlarmSettingSection)) {
            return 0;
        }
        AlarmSettingSection section = adapter.getItem(position);
        if (section.isHeader() || section.isFooter()) {
            return 2;
        }
        return 1;
    }

    @Override
    public Class<AlarmSettingViewModel> getDefaultVMClass() {
        return AlarmSettingViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_setting;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The UX2 theme keeps a square bottom edge. The other theme passes 0 as the navigation
        // icon resource and uses a rounded-bottom background.
        if (isThemeUx2()) {
            toolBarInfo = ToolbarViewModel.fromActivity(this).setRoundBottom(false);
        } else {
            toolBarInfo = ToolbarViewModel.fromActivity(this).setNavigationIconRes(0)
                    .setBackgroundRes(R.drawable.shape_toolbar_bottom_radius_bg);
        }
        return toolBarInfo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The extra key is the route path string, which is the same key AlarmSettingListActivity
        // uses when it puts the item. A missing extra leaves this null, and convertParamToListData
        // then logs and returns.
        alarmSettingItem = (AlarmSettingItem) getIntent().getSerializableExtra("/configuration/AlarmParamSettingActivity");
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        // Every state other than LOADING dismisses the loading indicator.
        mViewModel.getLoadStateLiveData().observe(this, loadState -> {
            handleLoadState(loadState);
        });

        mViewModel.getSettingResultLiveData().observe(this, result -> {
            handleSettingResult(result);
        });
    }

    public final void handleLoadState(LoadState loadState) {
        if (loadState == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    public final void handleSettingResult(BaseResponse<Boolean> result) {
        // A null response, null data and false data all count as failure; only data equal to true
        // is success.
        if (result == null) {
            AppLogger.info(TAG, "initObserver getAlarmSettingResult result = null.");
            this.settingSuccess = false;
            ToastUtils.show(R.string.set_fail);
        } else if (result.getData() == null || !result.getData()) {
            AppLogger.info(TAG, "initObserver getAlarmSettingResult data = null, or data = false.");
            this.settingSuccess = false;
            ToastUtils.show(R.string.set_fail);
        } else {
            this.settingSuccess = true;
            // Uses the server's message when it has one, otherwise the default success string.
            String msg = StringUtils.isNullSting(result.getMsg()) ? getString(R.string.set_succ) : result.getMsg();
            ToastUtils.show(msg);
            setResult(RESULT_OK);
            // finish only schedules the close, so sendSettingBroadcast below still runs on the
            // success path.
            finish();
        }
        // Runs on every outcome, after settingSuccess has been set.
        sendSettingBroadcast();
    }

    @Override
    public void initView() {
        super.initView();
        // The list handed to createAdapter is filled in place later, by clear and addAll, and is
        // never replaced.
        sectionList = new ArrayList<>();
        adapter = createAdapter(sectionList);
        recyclerView = findViewById(R.id.view_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, getSpanCount()));
        setSpanSizeLookup(adapter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        convertParamToListData();
    }

    @Override
    public void registerListener() {
        super.registerListener();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });

        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            onSubmitClick(v);
        });

        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            onCancelClick(v);
        });
    }

    /** 子类重写该方法可以返回 GridLayoutManager 的行数 */
    public int getSpanCount() {
        return SPAN_COUNT;
    }

    /** 可以设置RecyclerView的item布局占用的行列数，重写该方法 */
    public void setSpanSizeLookup(BaseQuickAdapter<AlarmSettingSection, ?> adapter) {
        adapter.setGridSpanSizeLookup((layoutManager, oldViewType, position) ->
                getSpanSize(adapter, layoutManager, oldViewType, position));
    }

    /** 重写该方法返回自定义Adapter */
    public BaseQuickAdapter<AlarmSettingSection, ?> createAdapter(List<AlarmSettingSection> sectionList) {
        return new AlarmParamSectionAdapter(sectionList);
    }

    public List<AlarmSettingSection> getSectionList() {
        return sectionList;
    }

    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AlarmSettingSection item = (AlarmSettingSection) adapter.getItem(position);
        if (item == null || item.getParamItem() == null) {
            return;
        }
        // Returns early when Kits.multiOrLogical gives true for the header, footer and empty-item
        // flags, so only real option cells react.
        if (Kits.multiOrLogical(item.isHeader(), item.isFooter(), item.isEmptyItem())) {
            return;
        }
        AlarmSettingParamItem paramItem = item.getParamItem();
        onParamClick(paramItem);
    }

    public final void onSubmitClick(View view) {
        submitSettings();
    }

    public final void onCancelClick(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /** 是否为已选中的子选项（非表头、表尾、空项和全选按钮） */
    public static boolean isSectionSelected(AlarmSettingSection section) {
        // Footer and empty-item flags are checked before getParamItem is used.
        if (section.isFooter() || section.isEmptyItem()) {
            return false;
        }
        AlarmSettingParamItem paramItem = section.getParamItem();
        if (section.isHeader() || paramItem == null) {
            return false;
        }
        boolean isSelected = paramItem.isSelected();
        boolean isAllBtn = paramItem.isAllBtn();
        // A selected all-button is excluded, so only real option ids reach submitSettings.
        return isSelected && !isAllBtn;
    }

    public final void onParamClick(AlarmSettingParamItem paramItem) {
        if (paramItem.isSingle()) {
            selectSingle(paramItem);
        } else {
            toggleSelection(paramItem);
        }
    }

    /**
     * Radio behaviour: clicking an already-selected single item does nothing, so a group can never
     * be left empty. parentId must be non-null because equals is called on it.
     */
    public final void selectSingle(AlarmSettingParamItem paramItem) {
        if (paramItem.isSelected()) {
            return;
        }
        String parentId = paramItem.getParentId();
        // Clears every item that shares the parent id, whether single or not. Example: a1 is
        // selected and a2 is clicked, so both are cleared and then a2 is set.
        for (AlarmSettingSection section : sectionList) {
            AlarmSettingParamItem param = section.getParamItem();
            if (param == null || !parentId.equals(param.getParentId())) {
                continue;
            }
            param.setSelected(false);
        }
        paramItem.setSelected(true);
        adapter.notifyDataSetChanged();
    }

    public final void toggleSelection(AlarmSettingParamItem paramItem) {
        String parentId = paramItem.getParentId();
        // An all-button flips itself, then copies its new state to every non-single item in the
        // same group.
        if (paramItem.isAllBtn()) {
            paramItem.setSelected(!paramItem.isSelected());
            for (AlarmSettingSection section : sectionList) {
                AlarmSettingParamItem item = section.getParamItem();
                if (item == null || item.isSingle() || !parentId.equals(item.getParentId())) {
                    continue;
                }
                item.setSelected(paramItem.isSelected());
            }
        } else {
            // An ordinary item flips itself, then every all-button is recomputed. Example: b1 is
            // selected and b2 is clicked, so b2 becomes selected, both children are now selected,
            // and the group's all-button turns on.
            paramItem.setSelected(!paramItem.isSelected());
            refreshAllButtons();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * An all-button ends up selected exactly when every non-all-button child in its group is
     * selected.
     */
    public final void refreshAllButtons() {
        for (AlarmSettingSection section : sectionList) {
            AlarmSettingParamItem item = section.getParamItem();
            if (item == null || item.isSingle() || !item.isAllBtn()) {
                continue;
            }
            boolean isAllSelected = isAllSelected(getSelectedChildren(item.getParentId()));
            item.setSelected(isAllSelected);
        }
    }

    public final boolean isAllSelected(List<AlarmSettingParamItem> selectedItems) {
        // A group with no children counts as not all selected, so its all-button is cleared.
        if (selectedItems == null || selectedItems.isEmpty()) {
            return false;
        }
        for (AlarmSettingParamItem item : selectedItems) {
            if (!item.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Despite its name, this returns every non-single, non-all-button item under parentId whatever
     * its state; isAllSelected does the state check. Items with a null parent id never match.
     */
    public final List<AlarmSettingParamItem> getSelectedChildren(String parentId) {
        List<AlarmSettingParamItem> selectedItems = new ArrayList<>();
        for (AlarmSettingSection section : sectionList) {
            AlarmSettingParamItem item = section.getParamItem();
            if (item == null || item.isSingle() || item.isAllBtn()) {
                continue;
            }
            String id = item.getParentId();
            if (id != null && id.equals(parentId)) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    public final void convertParamToListData() {
        // Dereferences toolBarInfo, sectionList and adapter, so getToolBarInfo and initView must
        // already have run.
        if (alarmSettingItem == null) {
            AppLogger.error(TAG, "convertParamToListData mAlarmSettingItem = null.");
            return;
        }
        AppLogger.info(TAG, "convertParamToListData isConvertParam = " + convertParam);
        if (!convertParam) {
            return;
        }
        String deviceName = alarmSettingItem.getAlarmName();
        if (isThemeUx2()) {
            toolBarInfo.setTitleSequence(deviceName);
        } else {
            toolBarInfo.setTitle(deviceName);
        }
        List<AlarmSettingSection> sections = mViewModel.buildSections(alarmSettingItem, isThemeUx2());
        // A null result leaves the current list and grid unchanged.
        if (sections == null) {
            AppLogger.error(TAG, "convertParamToListData list = null.");
            return;
        }
        sectionList.clear();
        sectionList.addAll(sections);
        adapter.notifyDataSetChanged();
    }

    public final void submitSettings() {
        // Walks the adapter's data, not sectionList. Example: selected x1 and x2 under P and y1
        // under Q give {P:[x1,x2], Q:[y1]}.
        Map<String, List<String>> childSettingMap = new HashMap<>();
        adapter.getData().stream().filter(alarmSettingSection -> {
            return isSectionSelected(alarmSettingSection);
        }).forEach(section -> {
            groupChildIds(childSettingMap, section);
        });

        // Every param key is written, not just the keys in the map. A key with nothing selected
        // gets the fallback list, so stale values do not survive.
        alarmSettingItem.getChildSettingMap().forEach((key, settingParam) -> {
            fillValueList(childSettingMap, key, settingParam);
        });

        // alarmSettingItem must be non-null here. handleSettingResult reacts to the setting result
        // LiveData.
        mViewModel.saveAlarmSetting(alarmSettingItem);
    }

    public static void fillValueList(Map<String, List<String>> childSettingMap, String key,
            AlarmSettingItem.SettingParam settingParam) {
        // Uses the ids grouped under key, or the result of OptionalListUtil.orElseEmptyList when
        // there are none.
        Optional<List<String>> selectIds = Optional.ofNullable(childSettingMap.get(key));
        List<String> optionList = OptionalListUtil.orElseEmptyList(selectIds);
        settingParam.setValueList(optionList);
    }

    public static void groupChildIds(Map<String, List<String>> groupMap, AlarmSettingSection section) {
        AlarmSettingParamItem paramItem = section.getParamItem();
        Optional<List<String>> idList = Optional.ofNullable(groupMap.get(paramItem.getParentId()));
        List<String> childIds = OptionalListUtil.orElseEmptyList(idList);
        childIds.add(paramItem.getId());
        // The put is what stores a list for a parent id seen for the first time; for a parent id
        // already present it stores the same list again.
        groupMap.put(paramItem.getParentId(), childIds);
    }

    public final void sendSettingBroadcast() {
        AppLogger.info(TAG, "sendAlarmSettingParamBroadcast");
        Intent intent = new Intent();
        intent.setAction("action.alarm.param.setting");
        intent.addFlags(Intent.FLAG_EXCLUDE_STOPPED_PACKAGES);
        intent.putExtra("isSettingAlarmParam", settingSuccess);
        // Goes only to receivers registered with LocalBroadcastManager in this process for
        // action.alarm.param.setting; isSettingAlarmParam carries the save outcome.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
