/*
 * Lets the user choose a record duration and a record period for exporting lithium battery
 * performance data, and returns both choices to the calling screen. buildParamList creates two
 * groups, each led by a header, and ParamAdapter draws headers and option rows with a checked or
 * unchecked icon. selectParam keeps exactly one option selected per param type. The confirm
 * button's submitSelection reads the selected ids and finishes with RESULT_OK. registerListener
 * relies on paramAdapter having already been created in initView.
 */
package com.velrotia.app.configuration.ui;

import app.configuration.databinding.DataExportParamBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.LiBatteryDataExportParam;
import com.velrotia.app.configuration.bean.LiBatteryDataExportParamSection;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;

import app.viewmodel.LiBatteryDeviceBaseViewModel;

import adapter.BaseSectionAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.monitor.model.ToolbarViewModel;

/**
 * 锂电池性能数据导出参数选择
 *
 */
@Router(path = "/configuration/DataExportParamActivity")
public class LiBatteryDataExportParamActivity extends MVVMBaseActivity<LiBatteryDeviceBaseViewModel, DataExportParamBinding> {
    /**
     * Holds both header and option sections; submitSelection and selectParam walk its data list
     * and skip the headers.
     */
    public BaseSectionAdapter<LiBatteryDataExportParamSection, BaseViewHolder> paramAdapter;

    @Override
    public Class<LiBatteryDeviceBaseViewModel> getDefaultVMClass() {
        return LiBatteryDeviceBaseViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_export_param;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
            .setTitleSequence(getString(R.string.cfg_export_performance_data))
            .setMenuRes(R.menu.exit_page)
            .setMenuItemClickListener(item -> {
                finish();
                return false;
            });
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initView() {
        super.initView();
        // Options are laid out in a two-column grid.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        paramAdapter = new ParamAdapter(R.layout.item_data_export_param_title, R.layout.item_data_export_param_single,
                buildParamList());
        mDataBinding.recyclerView.setAdapter(paramAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final List<LiBatteryDataExportParamSection> buildParamList() {
        List<LiBatteryDataExportParamSection> paramList = new ArrayList<>();
        // The first group lists four duration options and the second lists three period options.
        // In each group only the first option is created with true.
        paramList.add(new LiBatteryDataExportParamSection(true, false, getString(R.string.cfg_export_record_duration)));
        paramList.add(new LiBatteryDataExportParamSection(new LiBatteryDataExportParam(
                0, 60,
                11, getString(R.string.cfg_param_last_1_hour), true)));
        paramList.add(new LiBatteryDataExportParamSection(new LiBatteryDataExportParam(
                0, 1440,
                12, getString(R.string.cfg_param_last_1_day), false)));
        paramList.add(new LiBatteryDataExportParamSection(new LiBatteryDataExportParam(
                0, 43200,
                13, getString(R.string.cfg_param_last_1_month), false)));
        paramList.add(new LiBatteryDataExportParamSection(new LiBatteryDataExportParam(
                0, Integer.MAX_VALUE,
                15, getString(R.string.cfg_param_all), false)));

        // This header's second flag differs from the first header's; convertHead uses
        // isAddHeaderInterval to decide whether to show its divider.
        paramList.add(new LiBatteryDataExportParamSection(true, true, getString(R.string.cfg_export_record_period)));
        paramList.add(new LiBatteryDataExportParamSection(new LiBatteryDataExportParam(
                1, 2,
                21, getString(R.string.cfg_param_per_2_minutes), true)));
        paramList.add(new LiBatteryDataExportParamSection(new LiBatteryDataExportParam(
                1, 4,
                22, getString(R.string.cfg_param_per_4_minutes), false)));
        paramList.add(new LiBatteryDataExportParamSection(new LiBatteryDataExportParam(
                1, 10,
                23, getString(R.string.cfg_param_per_10_minutes), false)));
        return paramList;
    }

    @Override
    public void registerListener() {
        super.registerListener();

        // Tapping an option selects it; the confirm button returns the result.
        paramAdapter.setOnItemClickListener(this::onItemClick);
        mDataBinding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    public final boolean onMenuItemSelected(MenuItem item) {
        // Closes the screen without setting a result.
        finish();
        return false;
    }

    public final void onItemClick(BaseQuickAdapter adapterView, View view, int position) {
        selectParam(position);
    }

    public final void onConfirmClick(View view) {
        submitSelection();
    }

    public final void submitSelection() {
        int duration = 0;
        int period = 0;
        // Any selected option of type 0 sets the duration and any other type sets the period. If a
        // group has no selection its value stays 0, and if it had several, the last one wins. For
        // example, selected options with param ids 12 and 21 produce duration 12 and period 21.
        for (LiBatteryDataExportParamSection dataList : paramAdapter.data) {
            if (dataList == null || dataList.isHeader()) {
                continue;
            }
            LiBatteryDataExportParam param = dataList.getParam();
            int type = param.getParamType();
            if (!param.isParamSelected()) {
                continue;
            }
            if (type == 0) {
                duration = param.getParamId();
            } else {
                period = param.getParamId();
            }
        }
        Intent intent = new Intent();
        intent.putExtra("data_export_duration", duration);
        intent.putExtra("data_export_period", period);
        // The caller receives the two ids under the keys data_export_duration and
        // data_export_period.
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void selectParam(int position) {
        LiBatteryDataExportParamSection data = paramAdapter.getItem(position);
        // Headers and options that are already selected are ignored, so tapping the selected
        // option cannot leave its group with no selection.
        if (data == null || data.isHeader()) {
            return;
        }
        LiBatteryDataExportParam param = data.getParam();
        if (param == null || param.isParamSelected()) {
            return;
        }
        // 实现的单选框逻辑
        int paramType = param.getParamType();
        // Clears the selection only among options of the same type, so choosing a period leaves
        // the chosen duration alone.
        for (LiBatteryDataExportParamSection datum : paramAdapter.data) {
            if (datum == null || datum.isHeader()) {
                continue;
            }
            LiBatteryDataExportParam tempParam = datum.getParam();
            if (tempParam == null) {
                continue;
            }
            if (tempParam.getParamType() == paramType) {
                tempParam.setParamSelected(false);
            }
        }
        param.setParamSelected(true);
        // Redraws all rows so that both the old and the new option show their updated icons.
        paramAdapter.notifyDataSetChanged();
    }

    public static class ParamAdapter extends BaseSectionAdapter<LiBatteryDataExportParamSection, BaseViewHolder> {
        public ParamAdapter(int headResId, int itemResId,
                            List<LiBatteryDataExportParamSection> data) {
            super(headResId, itemResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, LiBatteryDataExportParamSection item) {
            LiBatteryDataExportParam param = item.getParam();
            // Option rows show their name and a checked or unchecked icon based on
            // isParamSelected.
            helper.setText(R.id.tv_single_name, param.getParamName());
            int icon;
            if (param.isParamSelected()) {
                icon = R.drawable.alarm_setting_checked;
            } else {
                icon = R.drawable.alarm_setting_unchecked;
            }
            helper.setImageResource(R.id.iv_select, icon);
        }

        @Override
        public void convertHead(@NonNull BaseViewHolder helper, @NonNull LiBatteryDataExportParamSection item) {
            // The divider above a header is hidden unless the section asks for a header interval.
            helper.setGone(R.id.view_divider, !item.isAddHeaderInterval());
            // 大组别名称
            helper.setText(R.id.tv_title, item.getTitle());
        }
    }
}
