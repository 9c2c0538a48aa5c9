/*
 * Lists the loaded devices in two groups, split by whether the feature flag enables dual
 * certificates: a common list in the inherited adapter and a "four G" list in fourGAdapter.
 * Checking items or a check-all box in one group clears every check in the other group. As a
 * result, getCheckedDevices returns devices from only one group. Confirm passes the checked
 * devices to showChangeCertDialog. navigateNext opens LanleRioLiCertManagerActivity when a
 * dual-certificate device is present, and LanleRioCerManageActivity otherwise. Both pages receive
 * the devices under "key_device_list".
 */
package com.velrotia.app.site.battery.cer;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.monitor.model.DebouncedClickListener;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.app.site.battery.LanleRioDevListActivity;
import com.velrotia.app.site.file.LanleRioCerManageActivity;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.tipview.DPNormalTipView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.iot.signal.FeatureUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.log.AppLogger;

import app.toast.ToastUtil;

/**
 * Device list page for certificate management
 */
public class LanleRioLiteCaDevListActivity extends LanleRioDevListActivity {
    public static final String TAG = "LanleRioLiteCaDevListActivity";

    /**
     * Holds the dual-certificate devices. The inherited adapter holds the rest.
     */
    public SimpleListAdapter<LiBatteryDeviceItem> fourGAdapter;

    public View contentContainer;
    public DPCheckBox checkAllBox;
    public View fourGContainer;

    public DPCheckBox fourGCheckAllBox;

    @Override
    public void onDeviceListLoaded(List<LiBatteryDeviceItem> deviceList) {
        int size = CollectionUtil.getSize(deviceList);
        AppLogger.info(TAG, "dealUpdateData size: " + size);
        // Without devices the page has nothing to show, so it closes after a toast.
        if (size == 0) {
            ToastUtil.showShortToast(this, getString(R.string.live_li_battery_query_device_list_error));
            finish();
            return;
        }
        // Null items fail both hasCommonFlag and isFourGLi, so they appear in neither list.
        List<LiBatteryDeviceItem> commonList = deviceList.stream()
                .filter(LanleRioLiteCaDevListActivity::hasCommonFlag)
                .collect(Collectors.toList());
        int commonSize = CollectionUtil.getSize(commonList);
        AppLogger.info(TAG, "dealUpdateData unSupportSize: " + commonSize);
        adapter.updateData(commonList);
        // Each group's container is hidden when that group is empty.
        contentContainer.setVisibility(commonSize > 0 ? View.VISIBLE : View.GONE);
        List<LiBatteryDeviceItem> fourGList = deviceList.stream()
                .filter(LanleRioLiteCaDevListActivity::isFourGLi)
                .collect(Collectors.toList());
        AppLogger.info(TAG, "dealUpdateData supportSize: " + CollectionUtil.getSize(fourGList));
        fourGContainer.setVisibility(!CollectionUtil.isEmpty(fourGList) ? View.VISIBLE : View.GONE);
        fourGAdapter.updateData(fourGList);
    }

    public final void refreshAdapter(SimpleListAdapter<LiBatteryDeviceItem> adapterTemp) {
        if (adapterTemp == null) {
            AppLogger.error(TAG, "notifyDataSetChanged adapter is null");
            return;
        }
        adapterTemp.notifyDataSetChanged();
    }

    /**
     * Applies the "check all" box of one list; selecting in one list clears the other.
     */
    public final void setCheckAll(boolean isCommon) {
        if (isCommon) {
            adapter.getData().forEach(this::syncCommonCheck);
            refreshAdapter(adapter);
            clearFourGSelection();
        } else {
            clearCommonSelection();
            fourGAdapter.getData().forEach(this::syncFourGCheck);
            refreshAdapter(fourGAdapter);
        }
        int size = CollectionUtil.getSize(getCheckedDevices());
        AppLogger.info(TAG, "switchCheckAll size: " + size);
        findViewById(R.id.btnConfirm).setEnabled(size > 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_module_dev_battery;
    }

    @Override
    public void initView() {
        contentContainer = findViewById(R.id.contentSelect);
        fourGContainer = findViewById(R.id.four_g_contentSelect);
        DPNormalTipView dpNormalTipView = findViewById(R.id.hintText);
        dpNormalTipView.setTitle(getString(R.string.cfg_live_li_battery_upgrade_description));
        ((DPTitleBar) findViewById(R.id.site_li_device_titleBar))
                .setSubTitle(getString(R.string.cmp_cert_cer_manage))
                .getBinding()
                .navIcon.setOnClickListener(
                        new DebouncedClickListener(v -> onBackPressed()));
        // Both lists get their adapter from the same createAdapter factory. Only the data given in
        // onDeviceListLoaded tells them apart.
        adapter = createAdapter();
        RecyclerView listDev = findViewById(R.id.listDev);
        listDev.setAdapter(adapter);

        fourGAdapter = createAdapter();
        RecyclerView fourGListDev = findViewById(R.id.four_g_listDev);
        fourGListDev.setAdapter(fourGAdapter);

        checkAllBox = findViewById(R.id.checkAll);
        checkAllBox.setOnClickListener(v -> setCheckAll(true));

        fourGCheckAllBox = findViewById(R.id.four_g_checkAll);
        fourGCheckAllBox.setOnClickListener(v -> setCheckAll(false));

        View btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> finish());
        View btnConfirm = findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    public final void syncCommonCheck(LiBatteryDeviceItem item) {
        item.setCheck(checkAllBox.isChecked());
    }

    /**
     * Unchecks the four G check-all box and every four G item, then redraws that list.
     */
    public final void clearFourGSelection() {
        fourGCheckAllBox.setChecked(false);
        fourGAdapter.getData().forEach(LanleRioLiteCaDevListActivity::clearItemCheck);
        refreshAdapter(fourGAdapter);
    }

    /**
     * Same as clearFourGSelection, for the common group.
     */
    public final void clearCommonSelection() {
        checkAllBox.setChecked(false);
        adapter.getData().forEach(LanleRioLiteCaDevListActivity::resetItemCheck);
        refreshAdapter(adapter);
    }

    public final void syncFourGCheck(LiBatteryDeviceItem item) {
        item.setCheck(fourGCheckAllBox.isChecked());
    }

    @Override
    public ArrayList<Device> getCheckedDevices() {
        // Common items are checked first. Because selection is exclusive between groups, the four
        // G group is consulted only when no common item is checked. Example: common empty and two
        // four G items checked returns those two.
        List<LiBatteryDeviceItem> commonData = adapter.getData();
        List<LiBatteryDeviceItem> fourGData = fourGAdapter.getData();
        // When both lists are empty, the method returns a fresh empty list without filtering.
        if (Kits.isEmpty(commonData) && Kits.isEmpty(fourGData)) {
            return new ArrayList<>();
        }
        // Only one of the two lists can have a selection at a time
        ArrayList<Device> devices = filterDevices(commonData);
        if (!Kits.isEmpty(devices)) {
            return devices;
        }
        return filterDevices(fourGData);
    }

    public final void onConfirmClick(View v) {
        ArrayList<Device> selectDevice = getCheckedDevices();
        if (Kits.isEmpty(selectDevice)) {
            ToastUtil.showShortToast(this, getString(R.string.uikit_please_select));
            return;
        }
        AppLogger.debug(TAG, "btnConfirm selectDevice size " + CollectionUtil.getSize(selectDevice));
        showChangeCertDialog(selectDevice);
    }

    @Override
    public void navigateNext(ArrayList<Device> selectDevice) {
        // 跳转到证书管理
        String deviceType = getDeviceType();
        // One dual-certificate device is enough to choose the four G page. Since selection is
        // exclusive, the whole selection is normally of one kind. getDeviceType is only logged.
        boolean isFourGLi = selectDevice.stream().anyMatch(
                device -> FeatureUtils.isDualCertificatesEnabled(device.getFeatureFlag()));
        AppLogger.info(TAG, "dealOpenPage pageType: " + deviceType
                + " isFourGLi: " + isFourGLi);
        if (!isFourGLi) {
            Intent intent;
            intent = new Intent(this, LanleRioCerManageActivity.class);
            startActivity(intent.putExtras(createDeviceBundle(selectDevice)));
            return;
        }
        startActivity(new Intent(this, LanleRioLiCertManagerActivity.class).putExtras(createDeviceBundle(selectDevice)));
    }

    @Override
    public void updateConfirmButton(int count) {
        AppLogger.info(TAG, "switchConfirm count: " + count);
        findViewById(R.id.btnConfirm).setEnabled(count > 0);
    }

    /**
     * Converts only checked items, in list order, through toDeviceInfo.
     */
    public final ArrayList<Device> filterDevices(List<LiBatteryDeviceItem> list) {
        return list.stream()
                .filter(LiBatteryDeviceItem::isCheck)
                .map(LanleRioLiteCaDevListActivity::toDeviceInfo)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * Common means non-null with dual certificates disabled; this is the complement of isFourGLi
     * for non-null items.
     */
    public static boolean hasCommonFlag(LiBatteryDeviceItem item) {
        return item != null && !FeatureUtils.isDualCertificatesEnabled(item.getFeatureFlag());
    }

    /**
     * The device counterpart of isFourGLi: a device whose feature flag enables dual certificates.
     */
    public static boolean isDeviceMatched(Device device) {
        return device != null && FeatureUtils.isDualCertificatesEnabled(device.getFeatureFlag());
    }

    public static boolean isFourGLi(LiBatteryDeviceItem item) {
        return item != null && FeatureUtils.isDualCertificatesEnabled(item.getFeatureFlag());
    }

    /**
     * Copies only the id, name, feature flag and cert type. LanleRioLiCertManagerActivity reads the
     * name and cert type.
     */
    public static Device toDeviceInfo(LiBatteryDeviceItem item) {
        Device device = new Device();
        device.setDeviceId(item.getDeviceId());
        device.setDeviceName(item.getDeviceName());
        device.setFeatureFlag(item.getFeatureFlag());
        device.setCertType(item.getCertType());
        return device;
    }

    @Override
    public void toggleItem(LiBatteryDeviceItem item) {
        // The item is flipped before the group test. The other group is then cleared and the own
        // group's check-all state refreshed. Both adapters are redrawn because the cleared group's
        // items changed too.
        item.setCheck(!item.isCheck());
        boolean fourGLi = FeatureUtils.isDualCertificatesEnabled(item.getFeatureFlag());
        AppLogger.info(TAG, "onItemSelected name: " + item.getDeviceName() + " "
                + item.getFeatureFlag() + " fourGLiBattery: " + fourGLi);
        if (fourGLi) {
            clearCommonSelection();
            refreshCheckAllState(fourGAdapter, fourGCheckAllBox);
        } else {
            clearFourGSelection();
            refreshCheckAllState(adapter, checkAllBox);
        }
        refreshAdapter(adapter);
        refreshAdapter(fourGAdapter);
    }

    /**
     * Unchecks one item. It is used by clearFourGSelection, while resetItemCheck does the same for
     * the common group.
     */
    public static void clearItemCheck(LiBatteryDeviceItem it) {
        it.setCheck(false);
    }

    public static void resetItemCheck(LiBatteryDeviceItem it) {
        it.setCheck(false);
    }
}
