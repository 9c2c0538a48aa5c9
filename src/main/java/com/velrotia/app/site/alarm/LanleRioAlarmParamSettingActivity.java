/*
 * Lets the user edit one alarm's child settings and submit them through the inherited view model.
 * initView binds the views and builds one adapter per list, and initData reads the alarm item from
 * the intent, so initView must run before initData because initData writes to mTitleBar. The load
 * methods then turn each SettingParam into UI state. That state is either a single-value field
 * (status switch, level) or a section list whose row 0 is a "select all" row and whose later rows
 * follow the enum map's order. On submit, collectChildSettingValues writes the UI state back into
 * each SettingParam's value list before the item is passed to saveAlarmSetting.
 */
package com.velrotia.app.site.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.lanlerio.AlarmSettingAdapter;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.bean.AlarmSettingParamItem;
import com.velrotia.app.configuration.bean.AlarmSettingSection;
import com.velrotia.app.configuration.ui.AlarmParamSettingActivity;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.switchwidget.DPSwitch;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.dialog2.SingleChoiceDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

/**
 * 站点告警参数设置界面
 */
@Router(path = "/alarm/LanleRioAlarmParamSettingActivity")
public class LanleRioAlarmParamSettingActivity extends AlarmParamSettingActivity {
    public static final String TAG = "LanleRioAlarmParamSettingActivity";

    // 告警字段参数:告警状态
    public static final String KEY_ALARM_STATE = "alarmState";

    // 告警字段参数:告警级别
    public static final String KEY_ALARM_LEVEL = "alarmLevel";

    // 告警字段参数:设置联动操作
    public static final String KEY_ALARM_DO = "alarmDo";

    // 告警字段参数:关联摄像头
    public static final String KEY_ALARM_CAMERA = "alarmCamera";

    /**
     * Written as the status value when the single-mode switch is turned on.
     */
    public static final String VALUE_ENABLE = "enable";

    /**
     * Written as the status value when the single-mode switch is turned off.
     */
    public static final String VALUE_DISABLE = "disable";

    /**
     * Id of the leading "select all" row that buildAlarmSettingSections puts at index 0 of every
     * section list.
     */
    public static final String VALUE_ALL = "all";

    // 标题栏
    public DPTitleBar mTitleBar;

    // 取消按钮
    public DPButton mCancelBtn;

    // 提交按钮
    public DPButton mSubmitBtn;

    // 通知设置
    public DPGeneralListCell mCellEnableStatus;

    // 告警等级
    public DPGeneralListCell mCellAlarmLevel;

    // 设置联动操作
    public DPContentTitleView mTitleViewDo;

    // 关联摄像头
    public DPContentTitleView mTitleViewCameras;

    // 设置联动操作数据列表
    public List<AlarmSettingSection> mDoSections;

    // 设置联动操作适配器
    public AlarmSettingAdapter mDoAdapter;

    // 设置联动操作列表
    public RecyclerView mDoRecyclerView;

    // 关联摄像头数据列表
    public List<AlarmSettingSection> mCameraSections;

    // 关联摄像头适配器
    public AlarmSettingAdapter mCamerasAdapter;

    // 关联摄像头列表
    public RecyclerView mCamerasRecyclerView;

    /**
     * Alarm read from the intent; on submit its SettingParams get new value lists and the same
     * object is saved.
     */
    public AlarmSettingItem mAlarmSettingItem;

    /**
     * Child settings of the alarm, looked up with the KEY_ALARM_* constants.
     */
    public LinkedHashMap<String, AlarmSettingItem.SettingParam> mChildSettingMap;

    // 通知设置多选布局
    public LinearLayout mLayoutEnableStatus;

    /**
     * Title above the multi-select status list, shown only when that list has rows.
     */
    public DPContentTitleView mTitleEnableStatus;

    /**
     * Status rows for multi-select mode, in the same layout as the action and camera lists.
     */
    public List<AlarmSettingSection> mEnableStatusSections;

    public AlarmSettingAdapter mEnableStatusAdapter;

    public RecyclerView mEnableStatusRecyclerView;

    /**
     * Status value used when submitting in single mode; first seeded from the param's first value,
     * then updated by the switch.
     */
    public String mCurrentAlarmStatusValue;

    /**
     * Level title, reused as the title of the level selection dialog.
     */
    public String mAlarmLevelTitle;

    /**
     * Level keys mapped to display names, in the order the dialog lists them.
     */
    public LinkedHashMap<String, String> mAlarmLevelEnumMap;

    /**
     * Level key submitted on save; seeded from the param's first value and replaced by the dialog
     * choice.
     */
    public String mCurrentAlarmLevelValue;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 获取传递过来的alarmSettingItem
        Intent intent = getIntent();
        // The extra is read under the route path string, so the caller must put the item under
        // that same key.
        mAlarmSettingItem = (AlarmSettingItem) intent.getSerializableExtra("/alarm/LanleRioAlarmParamSettingActivity");
        // With no item, the subtitle is cleared and nothing is loaded, so every list stays empty
        // and onSubmitButtonClick later refuses to save.
        if (mAlarmSettingItem == null) {
            AppLogger.error(TAG, "initData alarmSettingItem is empty.");
            mTitleBar.setSubTitle("");
            return;
        }
        mTitleBar.setSubTitle(mAlarmSettingItem.getAlarmName());
        mChildSettingMap = mAlarmSettingItem.getChildSettingMap();

        // 处理告警信息
        loadAlarmStatusInfo();
        // Level is loaded after status, and actions and cameras after that; each reads its own key
        // from mChildSettingMap, so the order does not change any result.
        loadAlarmLevelInfo();
        loadAlarmDoAndCameraInfo();
    }

    @Override
    public void initView() {
        // 返回按钮
        mTitleBar = findViewById(R.id.site_hm_activity_alarm_param_setting_title_bar);
        // The back icon uses the normal back handling, which leaves without saving.
        mTitleBar.setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, v -> onBackPressed());

        // 滚动布局
        NestedScrollView scrollView = findViewById(R.id.site_hm_activity_alarm_param_setting_scroll_view);
        // Starts the page scrolled to the top.
        scrollView.scrollTo(0, 0);

        // 取消按钮
        mCancelBtn = findViewById(R.id.site_hm_activity_alarm_param_setting_cancel_button);

        // 提交按钮
        mSubmitBtn = findViewById(R.id.site_hm_activity_alarm_param_setting_submit_button);

        // 告警详情布局
        DPCardBaseCell alarmInfoCard = findViewById(R.id.site_hm_activity_alarm_param_setting_card_alarm_info);
        // The cards only group content, so their click animation is turned off.
        alarmInfoCard.setClickAnimationEnable(false);
        DPCardBaseCell alarmDoCard = findViewById(R.id.site_hm_activity_alarm_param_setting_do_card_cell);
        alarmDoCard.setClickAnimationEnable(false);
        DPCardBaseCell alarmCameraCard = findViewById(R.id.site_hm_activity_alarm_param_setting_cameras_card_cell);
        alarmCameraCard.setClickAnimationEnable(false);

        // 二级确认
        mCellEnableStatus = findViewById(R.id.site_hm_activity_alarm_param_setting_enable_status);

        // 告警等级
        mCellAlarmLevel = findViewById(R.id.site_hm_activity_alarm_param_setting_alarm_level);

        // 设置联动操作
        mDoSections = new ArrayList<>();
        mTitleViewDo = findViewById(R.id.site_hm_activity_alarm_param_setting_do_title);
        mDoRecyclerView = findViewById(R.id.site_hm_activity_alarm_param_setting_do_recycler_view);
        // Each adapter is built on its own section list; the load methods later clear and refill
        // that list and then notify, so the list object must not be replaced.
        mDoAdapter = new AlarmSettingAdapter(mDoSections);
        mDoRecyclerView.setAdapter(mDoAdapter);

        // 关联摄像头
        mCameraSections = new ArrayList<>();
        mTitleViewCameras = findViewById(R.id.site_hm_activity_alarm_param_setting_cameras_title);
        mCamerasRecyclerView = findViewById(R.id.site_hm_activity_alarm_param_setting_cameras_recycler_view);
        mCamerasAdapter = new AlarmSettingAdapter(mCameraSections);
        mCamerasRecyclerView.setAdapter(mCamerasAdapter);

        // 处理告警详情二级确认
        mEnableStatusSections = new ArrayList<>();
        // The multi-select status widgets are bound here, but whether they or mCellEnableStatus
        // are shown is decided later in loadAlarmStatusInfo.
        mTitleEnableStatus = findViewById(R.id.site_hm_activity_alarm_param_setting_enable_status_title);
        mLayoutEnableStatus = findViewById(R.id.site_hm_activity_alarm_param_setting_enable_status_layout);
        DPCardBaseCell enableStatusAlarmInfoCard =
                findViewById(R.id.site_hm_activity_alarm_param_setting_enable_status_base_cell);
        enableStatusAlarmInfoCard.setClickAnimationEnable(false);
        mEnableStatusRecyclerView =
                findViewById(R.id.site_hm_activity_alarm_param_setting_enable_status_recycler_view);
        mEnableStatusAdapter = new AlarmSettingAdapter(mEnableStatusSections);
        mEnableStatusRecyclerView.setAdapter(mEnableStatusAdapter);
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // 告警高级设置取消默认的toolbar顶部栏
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_alarm_param_setting;
    }

    @Override
    public void registerListener() {
        // Only the level cell and the two buttons get listeners here; the list check listeners and
        // the status switch listener are attached while the data loads.
        View.OnClickListener selectLevelListener = this::onSelectLevelClick;
        mCellAlarmLevel.setOnClickListener(selectLevelListener);

        View.OnClickListener cancelListener = this::onCancelButtonClick;
        mCancelBtn.setOnClickListener(cancelListener);

        View.OnClickListener submitListener = this::onSubmitButtonClick;
        mSubmitBtn.setOnClickListener(submitListener);
    }

    /**
     * 加载告警二级通知和告警详情
     */
    public final void loadAlarmStatusInfo() {
        // 通知设置可能是单选也可能是多选
        AlarmSettingItem.SettingParam alarmStatusParam = mChildSettingMap.get(KEY_ALARM_STATE);
        // The title is set before the null check, so a missing param still shows the default
        // label.
        String titleTip = getTitleContent(alarmStatusParam, Kits.getString(R.string.alarm_set_notice));
        mCellEnableStatus.setTitle(titleTip);
        if (alarmStatusParam == null) {
            AppLogger.error(TAG, "loadAlarmStatusInfo settingParam is empty.");
            return;
        }
        // Single mode shows a two-state switch in mCellEnableStatus; otherwise a multi-select list
        // is shown.
        boolean isSingleShow = alarmStatusParam.isSingle();
        AppLogger.info(TAG, String.format(Locale.ROOT, "loadAlarmStatusInfo isSingleShow = %s", isSingleShow));

        // 多选自定义布局显示
        if (!isSingleShow) {
            dealMultiChoiceEnableStatus(alarmStatusParam);
            return;
        }
        List<String> valueList = alarmStatusParam.getValueList();
        LinkedHashMap<String, String> enumMap = alarmStatusParam.getValueEnumMap();
        // In single mode the switch needs both a current value and an enum map; if either is
        // empty, the cell keeps its title but gets no switch.
        if (CollectionUtil.isEmpty(valueList) || CollectionUtil.isEmpty(enumMap)) {
            AppLogger.error(TAG, "loadAlarmStatusInfo valueList or enumMap is empty.");
            return;
        }

        // 两档开关显示
        dealSingleChoiceEnableStatus(valueList, enumMap);
    }

    /**
     * Shows the status as an on/off switch whose first state comes from the first value in
     * valueList.
     */
    public final void dealSingleChoiceEnableStatus(List<String> valueList, LinkedHashMap<String, String> enumMap) {
        mLayoutEnableStatus.setVisibility(View.GONE);
        mCellEnableStatus.setVisibility(View.VISIBLE);
        mCurrentAlarmStatusValue = valueList.get(0);
        boolean[] isEnable = {false};
        enumMap.forEach((key, value) -> {
            // The switch starts on only when the current value is VALUE_ENABLE and the enum map
            // has that key; e.g. value "enable" with map keys {enable, disable} gives on, but
            // value "enable" with no "enable" key gives off.
            if (VALUE_ENABLE.equals(key) && key.equals(mCurrentAlarmStatusValue)) {
                isEnable[0] = true;
            }
        });
        AppLogger.info(TAG, "dealSingleChoiceEnableStatus current value = "
                + mCurrentAlarmStatusValue + " isEnable = " + isEnable[0]);
        mCellEnableStatus.setRightSwitch(switchWidget -> switchWidget.setChecked(isEnable[0]));
        // The switch is looked up again after setRightSwitch so that the change listener can be
        // attached to it.
        DPSwitch swStatus = (DPSwitch) mCellEnableStatus.findRightView(3);
        swStatus.setOnCheckedChangeListener(this::onEnableSwitchChanged);
    }

    /**
     * Shows the status as a checkable list built the same way as the action and camera lists.
     */
    public final void dealMultiChoiceEnableStatus(AlarmSettingItem.SettingParam settingParam) {
        mCellEnableStatus.setVisibility(View.GONE);
        mLayoutEnableStatus.setVisibility(View.VISIBLE);

        mTitleEnableStatus.setTitleWithLevel(2,
                getTitleContent(settingParam, Kits.getString(R.string.alarm_set_notice)));
        List<AlarmSettingSection> alarmSettingSectionList = buildAlarmSettingSections(settingParam, KEY_ALARM_STATE);
        // Clearing and refilling keeps the list instance that mEnableStatusAdapter was built with.
        mEnableStatusSections.clear();
        mEnableStatusSections.addAll(alarmSettingSectionList);
        mTitleEnableStatus.setVisibility(CollectionUtil.isEmpty(alarmSettingSectionList) ? View.GONE : View.VISIBLE);
        mEnableStatusAdapter.notifyDataSetChanged();
        mEnableStatusAdapter.setCheckListener(this::onEnableStatusCheck);
    }

    /**
     * Row 0 is the "select all" row, so checking it changes every row; any other position changes
     * one row and then recounts.
     */
    public final void onEnableStatusCheck(int pos, boolean isChecked) {
        if (pos == 0) {
            selectAllItems(mEnableStatusSections, isChecked, mEnableStatusAdapter, mEnableStatusRecyclerView);
        } else {
            selectSingleItem(mEnableStatusSections, pos, isChecked, mEnableStatusAdapter, mEnableStatusRecyclerView);
        }
    }

    public final void onEnableSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Any switch change replaces the value taken from the param with one of these two
        // constants.
        mCurrentAlarmStatusValue = isChecked ? VALUE_ENABLE : VALUE_DISABLE;
    }

    /**
     * 加载告警告警设置联动操作和关联摄像头
     */
    public final void loadAlarmDoAndCameraInfo() {
        // 设置联动操作
        AlarmSettingItem.SettingParam alarmDoParam = mChildSettingMap.get(KEY_ALARM_DO);
        // A null param gives the default title and whatever list buildAlarmSettingSections returns
        // for it; the title is hidden when that list is empty.
        mTitleViewDo.setTitleWithLevel(2,
                getTitleContent(alarmDoParam, Kits.getString(R.string.alarm_do)));
        List<AlarmSettingSection> alarmSettingSectionList = buildAlarmSettingSections(alarmDoParam, KEY_ALARM_DO);
        mDoSections.clear();
        mDoSections.addAll(alarmSettingSectionList);
        mTitleViewDo.setVisibility(CollectionUtil.isEmpty(alarmSettingSectionList) ? View.GONE : View.VISIBLE);
        mDoAdapter.notifyDataSetChanged();
        mDoAdapter.setCheckListener(this::onDoCheck);

        // 关联摄像头
        AlarmSettingItem.SettingParam alarmCameraParam = mChildSettingMap.get(KEY_ALARM_CAMERA);
        mTitleViewCameras.setTitleWithLevel(2,
                getTitleContent(alarmCameraParam, Kits.getString(R.string.alarm_camera)));
        List<AlarmSettingSection> settingSections = buildAlarmSettingSections(alarmCameraParam, KEY_ALARM_CAMERA);
        mCameraSections.clear();
        mCameraSections.addAll(settingSections);
        // Unlike the action block, this checks the filled section list itself, which at this point
        // holds the same rows as settingSections.
        mTitleViewCameras.setVisibility(mCameraSections.isEmpty() ? View.GONE : View.VISIBLE);
        mCamerasAdapter.notifyDataSetChanged();
        mCamerasAdapter.setCheckListener(this::onCameraCheck);
    }

    public final void onDoCheck(int pos, boolean isChecked) {
        if (pos == 0) {
            selectAllItems(mDoSections, isChecked, mDoAdapter, mDoRecyclerView);
        } else {
            selectSingleItem(mDoSections, pos, isChecked, mDoAdapter, mDoRecyclerView);
        }
    }

    public final void onCameraCheck(int pos, boolean isChecked) {
        if (pos == 0) {
            selectAllItems(mCameraSections, isChecked, mCamerasAdapter, mCamerasRecyclerView);
        } else {
            selectSingleItem(mCameraSections, pos, isChecked, mCamerasAdapter, mCamerasRecyclerView);
        }
    }

    /**
     * Shows the current level as text in the level cell; the value can be changed later through
     * showAlarmLevelDialog.
     */
    public final void loadAlarmLevelInfo() {
        mCellAlarmLevel.setDividerVisible(false);
        // Clears the background of the cell's content layout.
        mCellAlarmLevel.getBinding().contentLayout.setBackgroundResource(0);
        AlarmSettingItem.SettingParam alarmLevelParam = mChildSettingMap.get(KEY_ALARM_LEVEL);
        mAlarmLevelTitle = getTitleContent(alarmLevelParam, Kits.getString(R.string.alarm_level_no_colon));
        mCellAlarmLevel.setTitle(mAlarmLevelTitle);
        if (alarmLevelParam == null) {
            AppLogger.error(TAG, "loadAlarmLevelInfo settingParam is empty.");
            return;
        }

        // 告警等级只需要取第一个作为当前value即可
        List<String> valueList = alarmLevelParam.getValueList();
        // The enum map is stored before the emptiness check, so the dialog can still open on an
        // empty map as long as it is not null.
        mAlarmLevelEnumMap = alarmLevelParam.getValueEnumMap();
        if (CollectionUtil.isEmpty(valueList) || CollectionUtil.isEmpty(mAlarmLevelEnumMap)) {
            AppLogger.error(TAG, "loadAlarmLevelInfo valueList or enumMap is empty.");
            return;
        }
        // Only the first value counts; e.g. ["major", "minor"] makes "major" the current level.
        mCurrentAlarmLevelValue = valueList.get(0);
        AppLogger.info(TAG, "loadAlarmStatusInfo current value = " + mCurrentAlarmLevelValue);

        // The right-hand text is the display name for the current key, looked up in the enum map.
        mCellAlarmLevel.setRightText("", mAlarmLevelEnumMap.get(mCurrentAlarmLevelValue), null);
        mCellAlarmLevel.setRightIcon(R.drawable.icon_site_right_arrow, null);
    }

    private void onSelectLevelClick(View view) {
        AppLogger.info(TAG, "registerListener user click select alarm level item.");
        showAlarmLevelDialog();
    }

    private void onCancelButtonClick(View view) {
        AppLogger.info(TAG, "registerListener user click cancel button.");
        // Closes with RESULT_CANCELED and discards any edits, since changes are only written into
        // the item on submit.
        setResult(RESULT_CANCELED);
        finish();
    }

    private void onSubmitButtonClick(View view) {
        AppLogger.info(TAG, "registerListener user click submit button.");
        if (mAlarmSettingItem == null) {
            AppLogger.error(TAG, "onSubmitButtonClick alarmSettingItem is empty.");
            return;
        }
        // Must run before the save so that the item carries the on-screen state rather than the
        // values it arrived with.
        collectChildSettingValues();
        mViewModel.saveAlarmSetting(mAlarmSettingItem);
    }

    public final void collectChildSettingValues() {
        // Each entry is refilled in place through fillSettingParamValueList, keyed by its setting
        // key.
        mAlarmSettingItem.getChildSettingMap().forEach(this::fillSettingParamValueList);
    }

    /**
     * Builds a fresh value list for one setting from the current UI state and replaces the param's
     * list with it.
     */
    public final void fillSettingParamValueList(String key, AlarmSettingItem.SettingParam settingParam) {
        // 二级告警处理
        List<String> valueList = new ArrayList<>();
        if (KEY_ALARM_STATE.equals(key)) {
            // Uses the same isSingle test as loadAlarmStatusInfo, so the value comes from the
            // switch field or from the list that was actually shown.
            if (settingParam.isSingle()) {
                valueList.add(mCurrentAlarmStatusValue);
            } else {
                valueList.addAll(collectSelectedValues(mEnableStatusAdapter));
            }
        }
        if (KEY_ALARM_LEVEL.equals(key)) {
            valueList.add(mCurrentAlarmLevelValue);
        }
        if (KEY_ALARM_DO.equals(key)) {
            valueList.addAll(collectSelectedValues(mDoAdapter));
        }
        if (KEY_ALARM_CAMERA.equals(key)) {
            // 关联摄像头
            valueList.addAll(collectSelectedValues(mCamerasAdapter));
        }
        settingParam.setValueList(valueList);
    }

    /**
     * Turns a param into check rows: one row per enum entry, checked when its key is in the value
     * list, plus a leading "select all" row.
     */
    public final List<AlarmSettingSection> buildAlarmSettingSections(AlarmSettingItem.SettingParam settingParam,
            String parentId) {
        if (settingParam == null) {
            return LogFormatUtils
                    .logAndCreateList(TAG, "buildAlarmSettingSection settingParam is empty, parentId = " + parentId);
        }
        // A null value list counts as nothing selected, so every row starts unchecked.
        List<String> valueList = settingParam.getValueList() == null ? new ArrayList<>() : settingParam.getValueList();
        LinkedHashMap<String, String> enumMap = settingParam.getValueEnumMap();
        if (CollectionUtil.isEmpty(enumMap)) {
            return LogFormatUtils.logAndCreateList(TAG, "buildAlarmSettingSection enumMap is empty, parentId = " + parentId);
        }
        List<AlarmSettingSection> sectionList = new ArrayList<>();
        int selectNum = 0;
        for (Map.Entry<String, String> entry : enumMap.entrySet()) {
            String enumKey = entry.getKey();
            String enumValue = entry.getValue();
            boolean isChecked = valueList.contains(enumKey);
            if (isChecked) {
                selectNum++;
            }
            AlarmSettingParamItem paramItem = new AlarmSettingParamItem(enumKey, enumValue, parentId, false);
            paramItem.setSelected(isChecked);
            // Every row carries the param's name as its section header.
            sectionList.add(new AlarmSettingSection(false, settingParam.getName(), paramItem));
        }

        // 首项为全选，名称显示已选数量
        String selectValue = Kits.getString(R.string.uikit_select_number, selectNum);
        AlarmSettingParamItem allParamItem = new AlarmSettingParamItem(VALUE_ALL, selectValue, parentId, false);
        // For enum keys {a, b, c} and values [b], selectNum is 1, so the all row is labelled with
        // the count 1, allBtn is false (1 ≠ 3) and selected is true.
        allParamItem.setAllBtn(selectNum == enumMap.size());
        allParamItem.setSelected(selectNum != 0);
        AlarmSettingSection allSection = new AlarmSettingSection(false, settingParam.getName(), allParamItem);
        // Inserted at index 0 after the loop so that rows 1..n keep the enum order and the all row
        // can show the final count.
        sectionList.add(0, allSection);
        return sectionList;
    }

    public final String getTitleContent(AlarmSettingItem.SettingParam settingParam, String defaultContent) {
        if (settingParam == null) {
            AppLogger.error(TAG, "getTitleContent settingParam is empty, use default title.");
            return defaultContent;
        }
        // An empty param name also falls back to the default text.
        return StringUtils.isEmptySting(settingParam.getName()) ? defaultContent : settingParam.getName();
    }

    /**
     * Applies the all row's check state to every row and relabels the all row with the new count.
     */
    public final void selectAllItems(List<AlarmSettingSection> sectionList, boolean isChecked,
            AlarmSettingAdapter adapter, RecyclerView recyclerView) {
        if (CollectionUtil.isEmpty(sectionList)) {
            return;
        }
        for (int i = 0; i < sectionList.size(); i++) {
            AlarmSettingParamItem paramItem = sectionList.get(i).getParamItem();
            paramItem.setAllBtn(isChecked);
            paramItem.setSelected(isChecked);

            // 刷新全选显示数量
            if (i == 0) {
                // The count leaves out the all row; e.g. 4 rows gives 3 when checking and 0 when
                // unchecking.
                int selectSize = isChecked ? sectionList.size() - 1 : 0;
                paramItem.setName(Kits.getString(R.string.uikit_select_number, selectSize));
            }
        }

        // 列表空闲且不在布局计算中时才刷新
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || recyclerView.isComputingLayout()) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets one row's state, then derives the all row's label and flags from the number of checked
     * enum rows.
     */
    public final void selectSingleItem(List<AlarmSettingSection> sectionList, int pos, boolean isChecked,
            AlarmSettingAdapter adapter, RecyclerView recyclerView) {
        if (CollectionUtil.isEmpty(sectionList)) {
            return;
        }
        // pos is used as a direct index into sectionList, so adapter positions must match list
        // indexes, with row 0 being the all row.
        sectionList.get(pos).getParamItem().setSelected(isChecked);
        AlarmSettingParamItem allParamItem = sectionList.get(0).getParamItem();

        // 同步全选参数刷新数量
        int selectSize = countSelectedItems(sectionList);
        allParamItem.setName(Kits.getString(R.string.uikit_select_number, selectSize));

        // 根据已选数量更新全选项状态
        if (selectSize == 0) {
            allParamItem.setSelected(false);
            allParamItem.setAllBtn(false);
        } else if (selectSize == sectionList.size() - 1) {
            allParamItem.setAllBtn(true);
        } else {
            // A partial selection marks the all row as selected without the full-selection flag,
            // e.g. 1 of 3 checked.
            allParamItem.setAllBtn(false);
            allParamItem.setSelected(true);
        }

        // 列表空闲且不在布局计算中时才刷新
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || recyclerView.isComputingLayout()) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts checked rows after index 0, so the all row never counts toward its own number.
     */
    public final int countSelectedItems(List<AlarmSettingSection> sectionList) {
        int counter = 0;
        for (int i = 0; i < sectionList.size(); i++) {
            AlarmSettingParamItem paramItem = sectionList.get(i).getParamItem();
            boolean isSelected = paramItem.isSelected();
            if (i != 0 && isSelected) {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Opens a single-choice dialog over the level enum map; a choice updates the cell text and
     * mCurrentAlarmLevelValue at once.
     */
    public final void showAlarmLevelDialog() {
        if (mAlarmLevelEnumMap == null) {
            AppLogger.error(TAG, "showAlarmLevelDialog enumMap is empty.");
            return;
        }

        // 选择等级
        List<String> entriesList = new ArrayList<>();
        // Display names and keys are kept in two lists filled in the same map order, so one index
        // addresses both.
        List<String> entryValuesList = new ArrayList<>();
        mAlarmLevelEnumMap.forEach((key, value) -> {
            entryValuesList.add(key);
            entriesList.add(value);
        });
        // Returns -1 when the current level is not among the keys; that value goes straight to
        // setSelectedIndex.
        int defaultSelectPosition = findDefaultSelectPosition(entryValuesList);
        AppLogger.info(TAG, "showAlarmLevelDialog defaultSelectPosition = " + defaultSelectPosition);

        // 显示单选对话框
        SingleChoiceDialog dialog = SingleChoiceDialog.ofItems(mAlarmLevelTitle, entriesList);
        dialog.setSelectionListener((which) -> {
            ((TextView) mCellAlarmLevel.findRightView(0)).setText(entriesList.get(which));
            // Only the local field changes here; the item itself is updated on submit.
            mCurrentAlarmLevelValue = entryValuesList.get(which);
            AppLogger.info(TAG, "showAlarmLevelDialog user select enum pos = "
                    + which + " mCurrentAlarmLevelValue = " + mCurrentAlarmLevelValue);
            return true;
        }).setButton(Kits.getString(R.string.cancel), (v) -> dialog.dismiss())
                .setSelectedIndex(defaultSelectPosition)
                .show(getSupportFragmentManager());
    }

    /**
     * Linear search for the current level key, returning its index or -1 when nothing matches,
     * including when the current value is null.
     */
    public final int findDefaultSelectPosition(List<String> enumValueList) {
        for (int i = 0; i < enumValueList.size(); i++) {
            if (enumValueList.get(i).equals(mCurrentAlarmLevelValue)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Collects the ids of checked rows in the adapter's data, skipping the first element (the all
     * row) by position.
     */
    public final List<String> collectSelectedValues(AlarmSettingAdapter adapter) {
        List<String> valueList = new ArrayList<>();
        int[] counter = {0};
        adapter.getData().forEach(alarmSettingSection -> {
            boolean isSelected = alarmSettingSection.getParamItem().isSelected();
            if (counter[0] != 0 && isSelected) {
                valueList.add(alarmSettingSection.getParamItem().getId());
            }
            counter[0]++;
        });
        return valueList;
    }
}
