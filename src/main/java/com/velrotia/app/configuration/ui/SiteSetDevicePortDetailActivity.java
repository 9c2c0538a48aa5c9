/*
 * Shows and edits the device ports of one DevicePortGroup, which arrives in the "PARAM_KEY_1"
 * intent extra. The group is read before the base activity is set up, then passed to
 * SiteSetDevicePortMainViewModel, whose port list LiveData fills the inner DevicePortAdapter. The
 * toolbar menu appends a new port supplied by the view model. Each row opens dialogs that edit its
 * PortSelection in place and redraw that row. Confirming saves the ports through the view model,
 * and the save result shows either a failure toast or a success dialog that closes the screen.
 */
package com.velrotia.app.configuration.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Range;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.configuration.deviceport.DevicePortDataTranslator;
import app.configuration.deviceport.DevicePortGroup;
import app.configuration.deviceport.PortSelection;
import app.configuration.deviceport.SiteSetDevicePortMainViewModel;

import app.configuration.functions.SingletonListFactory;

import app.log.AppLogger;

import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

import app.ui.settings.CommonSettingDialog;
import app.ui.settings.SettingCallback;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class SiteSetDevicePortDetailActivity extends MVVMBaseActivity<SiteSetDevicePortMainViewModel, ViewDataBinding> {
    public static final String TAG = "SiteSetDevicePortDetailActivity";

    /**
     * The group being edited; it stays null when the intent has no DevicePortGroup under
     * "PARAM_KEY_1", so the title is empty and loadPortData receives null.
     */
    public DevicePortGroup portInfo;

    public RecyclerView recyclerView;

    /**
     * Set in initView; adding, removing and editing rows change its items and the PortSelection
     * objects inside them.
     */
    public DevicePortAdapter adapter;


    @Override
    public Class<SiteSetDevicePortMainViewModel> getDefaultVMClass() {
        return SiteSetDevicePortMainViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_device_port_detail;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The title falls back to an empty string without a group; every click on the menu set
        // here goes to onMenuItemClick, which adds a port.
        return ToolbarViewModel.fromActivity(this)
                .setTitle(portInfo != null ? portInfo.getGroupName() : "")
                .setRoundBottom(false)
                .setMenuRes(getToolBarMenuId())
                .setMenuItemClickListener(this::onMenuItemClick);
    }

    public int getToolBarMenuId() {
        return R.menu.co_om_menu_add_port_white;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        // Errors and save results both end the loading started by resubmitConfig, through
        // showMessage and onSaveResult.
        mViewModel.getPortListLiveData().observe(this, this::updateList);
        mViewModel.getErrorLiveData().observe(this, this::showMessage);
        mViewModel.getSaveResultLiveData().observe(this, this::onSaveResult);

        // Requests the ports of the group read from the intent; a null group is passed on
        // unchanged.
        mViewModel.loadPortData(portInfo);
    }

    @Override
    public void initView() {
        super.initView();
        // updateList and addDevicePort use the adapter without a null check, so it has to be set
        // here before either runs.
        adapter = createAdapter();

        recyclerView = findViewById(R.id.rvConfigItem);
        addListDecoration(recyclerView);
        recyclerView.setAdapter(adapter);
        // Confirm only asks the user first; the save starts from the dialog's confirm button.
        findViewById(R.id.tvConfirm).setOnClickListener(v -> showConfirmDialog());
        setBackgrounds();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate because getToolBarInfo and initObserver both read portInfo,
        // so it must be in place before base setup can call them.
        readIntentParam();
        super.onCreate(savedInstanceState);
    }

    private void updateList(List<PortSelection> list) {
        adapter.updateData(list);
    }

    public void addDevicePort() {
        // The view model builds the new PortSelection for this group; it is appended and the list
        // scrolls to its index, the new item count minus one.
        PortSelection port = mViewModel.findPort(portInfo);
        adapter.addItem(port);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    public final void readIntentParam() {
        final Intent bundle = getIntent();
        // A missing intent or extra leaves portInfo null instead of failing.
        if (bundle == null || !bundle.hasExtra("PARAM_KEY_1")) {
            return;
        }
        final Serializable portInfo = bundle.getSerializableExtra("PARAM_KEY_1");
        // A null value or a value of any other type is ignored in the same way.
        if (!(portInfo instanceof DevicePortGroup)) {
            return;
        }
        this.portInfo = (DevicePortGroup) portInfo;
    }

    public DevicePortAdapter createAdapter() {
        return new DevicePortAdapter();
    }

    public void addListDecoration(RecyclerView recyclerView) {
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(this, DividerItemDecoration.VERTICAL);
        // Leaves a 12 dp gap between port cards.
        listDividerDecoration.setDividerSizeDp(12f);
        recyclerView.addItemDecoration(listDividerDecoration);
    }

    public void setBackgrounds() {
        findViewById(R.id.logLayoutView).setBackground(ContextCompat.getDrawable(this, R.color.color_f2f5f7));
        findViewById(R.id.rvConfigItem).setBackground(ContextCompat.getDrawable(this, R.color.white));
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Every menu item adds a port, whichever item was clicked.
        addDevicePort();
        return false;
    }

    public void showConfirmDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.title = Kits.getString(R.string.cfg_mqtt_param_mention);
        // The save starts only from this confirm listener, in resubmitConfig.
        builder.confirmListener = this::resubmitConfig;
        builder.build().show(getSupportFragmentManager(), "");
    }

    public final void resubmitConfig() {
        // The loading indicator stays up until a save result or an error arrives, and both of
        // those dismiss it.
        showLoading();
        mViewModel.savePorts();
    }

    public void showSuccessDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.title = Kits.getString(R.string.setting_success);
        builder.hideLeftButton = true;
        // Single-button dialog whose confirm closes this screen.
        builder.confirmListener = this::finish;
        builder.build().show(getSupportFragmentManager(), "");
    }

    public final void showMessage(String message) {
        Kits.showToast(message);
        // Also receives view model errors, so it ends any loading started by resubmitConfig.
        dismissLoading();
    }

    private void onSaveResult(String result) {
        dismissLoading();

        // A null result means the save failed; the user gets a toast and stays on the screen, so
        // the ports can be edited and confirmed again.
        if (result == null) {
            Kits.showToast(getString(R.string.setting_failed));
            return;
        }
        showSuccessDialog();
    }

    public class DevicePortAdapter extends SimpleListAdapter<PortSelection> {

        public DevicePortAdapter() {
            this(R.layout.cfg_item_site_set_device_port_item);
        }

        public DevicePortAdapter(int layoutId) {
            super(layoutId);
        }

        /**
         * Fills one row: the type as "name_unit" from the selected PortParam (left unset when
         * there is none), a 1-based device label (position 0 shows the device string followed by
         * 1), the start and end range, and the deviceId value in the tvBaudRate view.
         */
        public final void bindItemView(@NonNull ViewDataBinding dataBinding, @NonNull PortSelection bean, int position) {
            if (bean.getTypeEntry() != null) {
                String deviceType = bean.getTypeEntry().getParamName()
                        + "_" + bean.getTypeEntry().getParamUnit();
                TextView tvDeviceType = dataBinding.getRoot().findViewById(R.id.tvDeviceType);
                tvDeviceType.setText(deviceType);
            }
            String deviceNum = Kits.getString(R.string.device) + (position + 1);
            TextView tvDeviceIndex = dataBinding.getRoot().findViewById(R.id.tvDeviceNum);
            tvDeviceIndex.setText(deviceNum);

            TextView etStartPort = dataBinding.getRoot().findViewById(R.id.etStartPort);
            etStartPort.setText(bean.getRangeStart());
            TextView etEndPort = dataBinding.getRoot().findViewById(R.id.etEndPort);
            etEndPort.setText(bean.getRangeEnd());
            TextView tvBaudRate = dataBinding.getRoot().findViewById(R.id.tvBaudRate);
            tvBaudRate.setText(bean.getDeviceId());
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ViewDataBinding binding = holder.getBinding();
            final PortSelection bean = getItem(position);
            // Without an item, this row gets no data and no click listeners.
            if (bean == null) {
                AppLogger.error(TAG, "DevicePortItemBean == null");
                return;
            }
            bindItemView(binding, bean, position);

            // Listeners are set again on every bind, so each one captures the PortSelection
            // currently shown in this row.
            binding.getRoot().findViewById(R.id.ivDelete).setOnClickListener(v -> {
                showDeleteDialog(bean);
            });

            binding.getRoot().findViewById(R.id.tvDeviceType).setOnClickListener(v -> {
                onDeviceTypeClick(bean, v);
            });

            binding.getRoot().findViewById(R.id.etStartPort).setOnClickListener(v -> {
                onStartAddressClick(bean, v);
            });

            binding.getRoot().findViewById(R.id.etEndPort).setOnClickListener(v -> {
                onEndAddressClick(bean, v);
            });

            binding.getRoot().findViewById(R.id.tvBaudRate).setOnClickListener(v -> {
                onBaudRateClick(bean, v);
            });
        }

        public final void onDeleteClick(PortSelection bean, View view) {
            showDeleteDialog(bean);
        }

        public final void onDeviceTypeClick(PortSelection bean, View view) {
            showDeviceTypeDialog(bean, Kits.getString(R.string.cfg_om_dev_type));
        }

        public final void onStartAddressClick(PortSelection bean, View view) {
            showAddressDialog(bean, Kits.getString(R.string.cfg_om_start_address), true);
        }

        public final void onEndAddressClick(PortSelection bean, View view) {
            showAddressDialog(bean, Kits.getString(R.string.cfg_om_end_address), false);
        }

        public final void onBaudRateClick(PortSelection bean, View view) {
            showBaudRateDialog(bean, Kits.getString(R.string.cfg_om_baud_rate));
        }

        public final void removeDevicePort(PortSelection bean) {
            // The port is marked disabled before it leaves the list. Its position is looked up
            // from the current contents, because earlier removals shift the rows.
            bean.setDisabled(true);
            int pos = getData().indexOf(bean);
            removeItem(pos);
        }

        public void showDeleteDialog(@NonNull PortSelection bean) {
            CommonDialog2.Builder builder = new CommonDialog2.Builder();
            builder.title = Kits.getString(R.string.cfg_device_port_delete);
            builder.rightButtonText = Kits.getString(R.string.delete);
            builder.titleGravity = Gravity.CENTER;
            // The port is removed only after the user confirms.
            builder.confirmListener = () -> removeDevicePort(bean);
            builder.build().show(getSupportFragmentManager(), "");
        }

        public void showDeviceTypeDialog(PortSelection bean, String title) {
            DevicePortGroup deviceType = bean.getDeviceType();
            // With no device type or no params there is nothing to choose, so no dialog is shown.
            if (deviceType == null || Kits.isEmpty(deviceType.getPortParams())) {
                AppLogger.error(TAG, "showDeviceTypeDialog some is null");
                return;
            }
            LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
            // Keys are list indexes as strings. The preselected key stays "0" unless the current
            // type entry is one of the params, compared by reference; with params A, B, C and B
            // selected, the key becomes "1".
            String defaultKey = "0";
            final List<DevicePortGroup.PortParam> params = bean.getDeviceType().getPortParams();
            for (int i = 0; i < params.size(); i++) {
                final DevicePortGroup.PortParam param = params.get(i);
                dataMap.put("" + i, param.getParamName() + "_" + param.getParamUnit());
                if (bean.getTypeEntry() == param) {
                    defaultKey = "" + i;
                }
            }
            CommonSettingDialog dialog = CommonSettingDialog.createEnumData()
                    .setValue(defaultKey)
                    .setExtras(dataMap)
                    .setTitle(title)
                    .build();
            dialog.setCallback(new SettingCallback() {
                @Override
                public void onSettingChanged(String value) {
                    // The chosen key is parsed back into an index into the same params list. The
                    // translator then applies that param to the port, and the row is redrawn.
                    int index = Integer.parseInt(value);
                    final DevicePortGroup.PortParam param = params.get(index);
                    DevicePortDataTranslator.getInstance().bindPortSelection(bean, param);
                    notifyItemChanged(getData().indexOf(bean));
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        }

        public void showAddressDialog(PortSelection bean, String title, boolean isStart) {
            // The item unit is parsed as the lowest allowed address and the item value as the
            // highest. A start is capped by the current end and an end is floored by the current
            // start: with limits 1 to 247 and an end of 100, the start may be 1 to 100. All three
            // strings must be numeric and the lower bound must not exceed the upper for the Range
            // to be built.
            final DevicePortGroup.PortItem rangeRange = bean.getTypeOption();
            double minRange = Double.parseDouble(rangeRange.getItemUnit());
            double maxRange = Double.parseDouble(rangeRange.getItemValue());
            if (isStart) {
                maxRange = Math.min(maxRange, Double.parseDouble(bean.getRangeEnd()));
            } else {
                minRange = Math.max(minRange, Double.parseDouble(bean.getRangeStart()));
            }
            final Range<Double> range = new Range<>(minRange, maxRange);
            CommonSettingDialog dialog = CommonSettingDialog.createNumberData()
                    .setValue(isStart ? bean.getRangeStart() : bean.getRangeEnd())
                    .setRanges(SingletonListFactory.of(range))
                    .setInputType(0)
                    .setTitle(title)
                    .build();
            dialog.setCallback(new SettingCallback() {
                @Override
                public void onSettingChanged(String value) {
                    // The dialog's string is stored unchanged into the chosen field, and the row
                    // is redrawn to show it.
                    if (isStart) {
                        bean.setRangeStart(value);
                    } else {
                        bean.setRangeEnd(value);
                    }
                    notifyItemChanged(getData().indexOf(bean));
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        }

        public void showBaudRateDialog(PortSelection bean, String title) {
            // With no protocol list there is nothing to offer, so the dialog is skipped.
            if (Kits.isEmpty(bean.getProtocols())) {
                AppLogger.error(TAG, "showRateDialog some is null");
                return;
            }
            LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
            // Preselection falls back to key "0" when deviceId matches no protocol; with protocols
            // P0 and P1 and a deviceId equal to P1, the key is "1".
            String defaultKey = "0";
            for (int i = 0; i < bean.getProtocols().size(); i++) {
                final String protocol = bean.getProtocols().get(i);
                dataMap.put("" + i, protocol);
                if (protocol.equals(bean.getDeviceId())) {
                    defaultKey = i + "";
                }
            }
            CommonSettingDialog dialog = CommonSettingDialog.createEnumData()
                    .setValue(defaultKey)
                    .setExtras(dataMap)
                    .setTitle(title)
                    .build();
            dialog.setCallback(new SettingCallback() {
                @Override
                public void onSettingChanged(String value) {
                    // Maps the key back to its protocol string through the same map and stores
                    // that string in deviceId.
                    String baudRate = dataMap.get(value);
                    bean.setDeviceId(baudRate);
                    notifyItemChanged(getData().indexOf(bean));
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        }
    }
}
