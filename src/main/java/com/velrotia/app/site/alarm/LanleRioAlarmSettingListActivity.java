/*
 * Shows one device's alarm settings as a card list with one row per AlarmSettingItem, and opens a
 * parameter screen for the tapped row. initView finds the views and installs an adapter with an
 * empty list. initData then sets the title bar subtitle, and dealAlarmSettingList later fills the
 * adapter or switches to the no-data layout. For each row, the nested adapter builds the
 * right-hand enabled/disabled label from the item's flag parameter. It builds the assist text from
 * the labels of the selected values of every other child parameter.
 */
package com.velrotia.app.site.alarm;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.site.databinding.AlarmSettingItemBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.ui.AlarmSettingListActivity;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem.SettingParam;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import adapter.AdapterView2;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

@Router(path = "/alarm/LanleRioAlarmSettingListActivity")
public class LanleRioAlarmSettingListActivity extends AlarmSettingListActivity {
    public static final String TAG = "LanleRioAlarmSettingListActivity";

    // 标题栏
    public DPTitleBar titleBar;

    // 列表
    public RecyclerView recyclerView;

    // 卡片容器
    public DPCardBaseCell cardCell;

    // 暂无数据布局
    public View noDataLayout;

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Returns no toolbar model; the DPTitleBar that initView finds in the layout serves as the
        // header instead.
        return null;
    }

    @Override
    public int getLayoutId() {
        // Same layout and view ids as LanleRioDeviceTypeListActivity.
        return R.layout.site_hm_activity_alarm_device_type_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Relies on initView having already assigned titleBar; if it is still null, this line
        // throws a NullPointerException.
        titleBar.setSubTitle(deviceName);
    }

    @Override
    public void initView() {
        isFirstLoad = false;
        titleBar = findViewById(R.id.site_hm_activity_alarm_device_type_list_title_bar);
        titleBar.setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, view -> onBackPressed());
        cardCell = findViewById(R.id.site_hm_activity_alarm_device_type_list_card_cell);
        cardCell.setClickAnimationEnable(false);
        recyclerView = findViewById(R.id.site_hm_activity_alarm_device_type_list_recycler_view);
        // The adapter starts empty and is stored in the inherited adapter field, which
        // dealAlarmSettingList fills through setNewData.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        noDataLayout = findViewById(R.id.site_hm_activity_alarm_device_type_list_no_data_layout);
        // Stays hidden until dealAlarmSettingList receives a null or empty list.
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public AdapterView2<AlarmSettingItem, BaseBindingViewHolder> createAdapter() {
        return new SettingListAdapter(new ArrayList<>());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The item goes into the bundle under a key equal to the target route path, and the cast
        // requires the stored item to be Serializable at runtime.
        bundle.putSerializable("/alarm/LanleRioAlarmParamSettingActivity", (Serializable) adapter.getItem(position));
        AppLogger.info(LanleRioAlarmSettingListActivity.TAG, "onItemClick turn to start alarm param setting activity.");
        // Request code 4097 is what identifies this screen's result when the parameter screen
        // returns.
        RouterUtils.startActivityForResult(this, "/alarm/LanleRioAlarmParamSettingActivity", 4097, bundle);
    }

    @Override
    public void dealAlarmSettingList(List<AlarmSettingItem> alarmSettingItemList) {
        // A null or empty list only switches visibility; the adapter keeps whatever rows it
        // already held.
        if (CollectionUtil.isEmpty(alarmSettingItemList)) {
            AppLogger.error(TAG, "dealAlarmSettingListObserve alarmSettingItemList is empty.");
            recyclerView.setVisibility(View.GONE);
            cardCell.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        AppLogger.info(LanleRioAlarmSettingListActivity.TAG,
            "dealAlarmSettingListObserve alarmSettingItemList size = " + alarmSettingItemList.size());
        // Visibility is reset in both branches, so a later non-empty list undoes an earlier empty
        // state.
        adapter.setNewData(alarmSettingItemList);
        recyclerView.setVisibility(View.VISIBLE);
        cardCell.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    /**
     * Each row is inflated from site_hm_item_alarm_setting_list, and convert binds it through the
     * generated AlarmSettingItemBinding.
     */
    public static class SettingListAdapter extends AdapterView2<AlarmSettingItem, BaseBindingViewHolder> {
        public SettingListAdapter(@Nullable List<AlarmSettingItem> data) {
            super(R.layout.site_hm_item_alarm_setting_list, data);
        }

        @Override
        public void convert(@NonNull BaseBindingViewHolder helper, AlarmSettingItem itemData) {
            // The cast assumes the holder's binding was generated from the row layout passed to
            // the constructor.
            AlarmSettingItemBinding binding = (AlarmSettingItemBinding) helper.getBinding();
            binding.setAlarmItem(itemData);
            binding.executePendingBindings();

            DPGeneralListCell listCell = binding.listCell;
            listCell.setTitle(itemData.getAlarmName());
            bindEnableState(itemData, listCell);
            bindChildSettings(itemData, listCell);
            listCell.getBinding().contentLayout.setBackgroundResource(0);
            // Only the last row hides its divider, so the list does not end with a separator line.
            if (helper.getLayoutPosition() == getItemCount() - 1) {
                listCell.setDividerVisible(false);
            }
        }

        /**
         * Walks valueEnumMap in insertion order and keeps the label of each key that appears in
         * valueList, joined with "/". For example, map {a→Low, b→Mid, c→High} with valueList [c,
         * a] gives "Low/High", which follows map order, not list order. The result is "" when
         * either input is null or empty, or when nothing matches.
         */
        public final String getValueEnumText(AlarmSettingItem.SettingParam settingParam) {
            List<String> valueList = settingParam.getValueList();
            LinkedHashMap<String, String> valueEnumMap = settingParam.getValueEnumMap();
            if (valueList == null
                || valueList.isEmpty()
                || valueEnumMap == null
                || valueEnumMap.isEmpty()) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            // 拼接valueList中已选值对应的枚举名称，以"/"分隔
            for (Map.Entry<String, String> entry : valueEnumMap.entrySet()) {
                if (entry != null && !TextUtils.isEmpty(entry.getKey()) && valueList.contains(entry.getKey())) {
                    sb.append(entry.getValue());
                    sb.append("/");
                }
            }
            String string = sb.toString();
            if (string.length() == 0) {
                return "";
            }
            // Drops the trailing "/" that the loop appends after the last label.
            return string.substring(0, string.length() - 1);
        }

        /**
         * For a single-choice parameter, it counts as enabled only if the literal value "enable"
         * is selected. Otherwise, any selected value with a non-null label counts. For example,
         * valueList ["x"] with map {x→On} gives true, and ["y"] with the same map gives false.
         */
        public final boolean hasEnabledValue(AlarmSettingItem.SettingParam settingParam,
            List<String> valueList, LinkedHashMap<String, String> valueEnumMap) {
            if (settingParam.isSingle()) {
                if (valueList.contains("enable")) {
                    return true;
                }
            } else {
                for (String v : valueList) {
                    if (valueEnumMap.get(v) != null) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Gives null when the item has no child map or the map has no entry for the flag key.
         * Optional.of itself throws if itemData is null.
         */
        public final SettingParam getFlagSettingParam(AlarmSettingItem itemData) {
            return Optional.of(itemData)
                .map(AlarmSettingItem::getChildSettingMap)
                .map(childMap -> childMap.get(itemData.getFlagParam()))
                .orElse(null);
        }

        /**
         * Shows the green enable label only when the flag parameter exists, both of its lists are
         * non-null, and hasEnabledValue holds. Every other case falls through to the grey disabled
         * label.
         */
        public final void bindEnableState(AlarmSettingItem itemData, DPGeneralListCell listCell) {
            SettingParam flagSettingParam = getFlagSettingParam(itemData);
            if (flagSettingParam != null){
                List<String> valueList = flagSettingParam.getValueList();
                LinkedHashMap<String, String> valueEnumMap = flagSettingParam.getValueEnumMap();
                if (valueList != null && valueEnumMap != null){
                    if (hasEnabledValue(flagSettingParam, valueList, valueEnumMap)) {
                        listCell.setRightLabel(Kits.getString(R.string.enable),
                                Kits.getColor(R.color.color_FF2DA769));
                    } else {
                        listCell.setRightLabel(Kits.getString(R.string.alarm_disable),
                                Kits.getColor(R.color.color_06000000));
                    }
                    return;
                }
            }
            listCell.setRightLabel(Kits.getString(R.string.alarm_disable),
                    Kits.getColor(R.color.color_06000000));
        }

        /**
         * Builds the assist text from all child parameters except the flag parameter, one line per
         * non-empty label string, in child-map order. A null child map returns before the assist
         * text is set.
         */
        public final void bindChildSettings(AlarmSettingItem itemData, DPGeneralListCell listCell) {
            LinkedHashMap<String, AlarmSettingItem.SettingParam> childMap = itemData.getChildSettingMap();
            if (childMap == null){
                return;
            }
            String flagParam = itemData.getFlagParam();
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, SettingParam> sp :childMap.entrySet()){
                String p = sp.getKey();
                // The flag parameter is skipped because its state is already shown as the right
                // label.
                if (p.equals(flagParam)){
                    continue;
                }
                SettingParam settingParam = sp.getValue();
                if (settingParam == null){
                   continue;
                }
                String childText = getValueEnumText(settingParam);
                // A line separator is added only between two non-empty pieces. For example, child
                // texts "A", "", "B" give "A", a line separator, then "B", with no blank line and
                // no leading or trailing separator.
                if (!StringUtils.isEmptySting(childText)
                        && !StringUtils.isEmptySting(sb.toString())) {
                    sb.append(System.lineSeparator());
                }
                sb.append(childText);
            }
            listCell.setAssistText(sb.toString());
        }
    }
}
