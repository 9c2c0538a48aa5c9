/*
 * Battery-pack configuration screen with entries for parameter settings, anti-theft settings, CA
 * certificate and differential package import, data export, communication-module status, a
 * gyroscope switch and a cell EOL protection switch. initView reads the Device from the arguments
 * and decides which entries are visible. registerListener wires the clicks, and initObserver
 * subscribes to the LiBatteryViewModel LiveData and starts the gyroscope and EOL state queries.
 * The gyroscope state is kept in the data binding's enabled flag, and the EOL state in mEolValue.
 * mEolSetValue holds a requested EOL value until the view model reports the outcome, and loading
 * states pass through an AntiJitterHelper before the indicator changes.
 */
package app.battery;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.Result;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.libattery.LiBatteryIotModuleStatusActivity;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.helper.AntiJitterHelper;
import com.velrotia.app.uikit.mvvm.MVVMBaseFragment;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.monitor.databinding.LiBatteryConfigFragmentBinding;
import app.log.AppLogger;
import app.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 电池pack-参数配置
 */
@Router(path = "/monitor/LiBatteryConfigFragment")
public class LiBatteryConfigFragment extends MVVMBaseFragment<LiBatteryViewModel, ViewDataBinding> {
    public static final String TAG = "LiBatteryConfigFragment";
    /**
     * Read from the "li_battery_device" argument in initView; click handlers dereference it, and
     * registerListener attaches no clicks when it is null.
     */
    public Device mDevice;
    /**
     * Looked up in initView and used again in registerListener, so initView must run first.
     */
    public RelativeLayout mImportDiffView;
    /**
     * Created in initData; handleLoadState pushes every LoadState into it, and it calls
     * handlerLoadState with the states it lets through.
     */
    public AntiJitterHelper<LoadState> mAntiJitterHelper;
    /**
     * Stays null when initView returns before its lookup, which is why registerListener checks it.
     */
    public ImageView mEofSwitch;
    /**
     * Last confirmed EOL protection state, taken from the queried signal (status 2 means on) or
     * from a successful set result.
     */
    public boolean mEolValue;
    /**
     * Value requested by the latest tap, the inverse of mEolValue; it is copied into mEolValue
     * only after the set result reports success.
     */
    public boolean mEolSetValue;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_li_battery_config;
    }

    @Override
    public Class<LiBatteryViewModel> getDefaultVMClass() {
        return LiBatteryViewModel.class;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The helper is tied to the fragment lifecycle, and it delivers the filtered states to
        // handlerLoadState.
        mAntiJitterHelper = new AntiJitterHelper<>(getLifecycle(), this::handlerLoadState);
    }

    @Override
    public void initObserver() {
        mViewModel.getGyroscopeOpenLiveData().observe(this, this::bindGyroscopeOpenResult);
        mViewModel.getLoadStateLiveData().observe(this, this::handleLoadState);
        mViewModel.getActivateResultLiveData().observe(this, this::getOperationGyroscopeResult);
        // If the device has an id and that id supports the gyroscope, its state is queried;
        // otherwise the "feature_li_gyroscope" flag alone decides, with an empty id when mDevice
        // is null.
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDeviceId()) && SupportFeature.checkSupportGyroscope(
                mDevice.getDeviceId())) {
            mViewModel.queryGyroscopeState(mDevice.getDeviceId());
        } else if (SupportFeature.dealCheckFeature("feature_li_gyroscope")) {
            mViewModel.queryGyroscopeState(mDevice != null ? mDevice.getDeviceId() : "");
        } else {
            AppLogger.info(TAG, "map and check all conditions not met");
        }

        // The EOL menu row is captured here so the observer can hide or show it once the signal
        // value arrives.
        View eofMenuView = mRootView.findViewById(R.id.battery_eol_menu);
        String deviceName = mDevice != null ? mDevice.getDeviceId() : "";
        AppLogger.info(TAG, "queryEof deviceId: " + deviceName);
        // The query is issued before the observer below is attached; LiveData hands its latest
        // value to a newly active observer, so a result set in between still reaches it.
        mViewModel.queryEof(deviceName);
        mViewModel.getEofSignalLiveData().observe(getViewLifecycleOwner(),
                signalValue -> getEofProtectionEnabled(eofMenuView, signalValue));
        observerEolSetResult();
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Without a device in the arguments, the method returns before any view lookups, which
        // leaves mEofSwitch and mImportDiffView null.
        mDevice = bundle.getParcelable("li_battery_device");
        if (mDevice == null) {
            return;
        }
        //电池电芯EOL开关
        mEofSwitch = mRootView.findViewById(R.id.eof_switch);
        mImportDiffView = mRootView.findViewById(R.id.view_import_diff);
        View gyroscopeView = mRootView.findViewById(R.id.view_gyroscope);
        // The differential import entry depends only on the "feature_li_diff" flag, not on the
        // device.
        mImportDiffView.setVisibility(
                SupportFeature.dealCheckFeature("feature_li_diff") ? View.VISIBLE : View.GONE);
        View importCaLayoutView = mRootView.findViewById(R.id.view_import_ca_layout);

        // The gyroscope switch and the CA import row follow one rule: per-device support when the
        // device has an id, otherwise the "feature_li_gyroscope" flag.
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDeviceId())) {
            gyroscopeView.setVisibility(
                    SupportFeature.checkSupportGyroscope(mDevice.getDeviceId()) ? View.VISIBLE : View.GONE);
            importCaLayoutView.setVisibility(
                    SupportFeature.checkSupportGyroscope(mDevice.getDeviceId()) ? View.VISIBLE : View.GONE);
        } else {
            gyroscopeView.setVisibility(
                    SupportFeature.dealCheckFeature("feature_li_gyroscope") ? View.VISIBLE : View.GONE);
            importCaLayoutView.setVisibility(
                    SupportFeature.dealCheckFeature("feature_li_gyroscope") ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Returning on a null device matches initView, which skipped finding mImportDiffView in
        // that case.
        if (mDevice == null) {
            return;
        }
        mRootView.findViewById(R.id.view_anti_theft_params).setOnClickListener(this::onAntiTheftParamsClick);
        mRootView.findViewById(R.id.view_config_params).setOnClickListener(this::onConfigParamsClick);
        mRootView.findViewById(R.id.view_import_ca).setOnClickListener(this::onImportCaClick);
        mImportDiffView.setOnClickListener(this::onImportDiffClick);
        mRootView.findViewById(R.id.view_export).setOnClickListener(this::onExportClick);
        mRootView.findViewById(R.id.iot).setOnClickListener(this::onIotClick);
        mRootView.findViewById(R.id.switch_gyroscope).setOnClickListener(this::onSwitchGyroscopeClick);
        if (mEofSwitch != null) {
            mEofSwitch.setOnClickListener(this::onEofSwitchClick);
        }
    }

    private void onAntiTheftParamsClick(View ignoredView) {
        // 防盗参数
        openAuthCodeFragment();
    }

    /**
     * Opens the shared settings page with setting type 1004; the anti-theft entry reaches the same
     * page with 1005, but only after the auth code step.
     */
    private void onConfigParamsClick(View ignoredView) {
        // 参数配置
        openUnitedSettingPage(1004,
                getString(R.string.param_config));
    }

    private void onImportCaClick(View ignoredView) {
        // CA证书导入
        openUploadFileActivity("cer");
    }

    private void onImportDiffClick(View ignoredView) {
        // 差分升级包导入
        openUploadFileActivity("diff");
    }

    /**
     * The export and upload pages both identify the device by its id under the "mocId" key.
     */
    private void onExportClick(View ignoredView) {
        // 数据导出
        Bundle bundle = new Bundle();
        bundle.putString("mocId", mDevice.getDeviceId());
        RouterUtils.startActivity(getExportFileActivityUrl(), bundle);
    }

    /**
     * Opened with an explicit Intent instead of the router, passing the whole Device under the
     * same key this fragment reads its own device from.
     */
    private void onIotClick(View ignoredView) {
        // 通讯模块状态
        Intent intent = new Intent(getActivity(), getIotModuleStatusActivity());
        Bundle bundle = new Bundle();
        bundle.putParcelable("li_battery_device", mDevice);
        bundle.putString("setting_title", getString(R.string.mon_iot_module_status_params_detection));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void onSwitchGyroscopeClick(View ignoredView) {
        toggleGyroscope();
    }

    private void onEofSwitchClick(View ignoredView) {
        handleSwitchEofProtection();
    }

    /**
     * Route paths come from public getters rather than inline strings, so a subclass can override
     * any of them.
     */
    public String getAuthCodeFragmentUrl() {
        return "/configuration/LiBatteryAuthCodeFragment";
    }

    public String getUnitedSettingActivityUrl() {
        return "/configuration/UnitedSettingActivity";
    }

    public String getUnitedSettingFragmentUrl() {
        return "/configuration/LiUnitedSettingFragment";
    }

    public Device getDevice() {
        return mDevice;
    }

    public String getExportFileActivityUrl() {
        return "/configuration/ExportFileActivity";
    }

    public Class<?> getIotModuleStatusActivity() {
        return LiBatteryIotModuleStatusActivity.class;
    }

    public String getUploadFileActivityUrl() {
        return "/configuration/UploadFileActivity";
    }

    public String getVerificationCodeFragmentUrl() {
        return "/configuration/LiBatteryVerificationCodeFragment";
    }

    /**
     * Requests the opposite of the confirmed state, not of the icon, and the icon changes only
     * when getEofProtectionSetResult reports success; for example, with mEolValue true, false is
     * sent and stored in mEolSetValue.
     */
    public final void handleSwitchEofProtection() {
        mEolSetValue = !mEolValue;
        AppLogger.info(TAG, "handleSwitchEofProtectionEnabled mSetEolValue " + mEolSetValue);
        mViewModel.switchEofProtectionEnabled(mDevice.getDeviceId(), mEolSetValue);
    }

    /**
     * Turning an enabled gyroscope off goes through the verification code dialog and sends false
     * with the entered code. Turning a disabled one on needs a plain confirmation and sends true
     * with an empty code.
     */
    public final void toggleGyroscope() {
        // The binding flag is a nullable Boolean; with no value yet the tap is ignored, because
        // unboxing it in the next test would throw.
        if (getGyroscopeEnabled() == null) {
            return;
        }
        if (getGyroscopeEnabled()) {
            showVerificationDialog();
        } else {
            CommonDialog2.Builder builder = new CommonDialog2.Builder();
            builder.message = getString(R.string.mon_confirm_active_gyroscope);
            builder.title = getString(R.string.uikit_confirm);
            builder.confirmListener = this::activateGyroscope;
            showDialogFragment(builder.build(), "commonDialog");
        }
    }


    /**
     * Reads the gyroscope state from the data binding; a binding of another type reports false, so
     * the switch then offers activation.
     */
    public Boolean getGyroscopeEnabled() {
        return mDataBinding instanceof LiBatteryConfigFragmentBinding
                ? ((LiBatteryConfigFragmentBinding) mDataBinding).getEnabled() : Boolean.FALSE;
    }

    /**
     * Router callback: it fills the dialog with the hint text and the device name as the original
     * code, blocks screenshots, and on confirm sends the entered code with false before
     * dismissing.
     */
    public final void showVerificationCodeDialog(Result response) {
        Fragment fragment = response.getFragment();
        if (!(fragment instanceof BaseDialogFragment2)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_tips", getString(R.string.mon_live_li_battery_v_code_hint));
        bundle.putString("key_unlock_original_code", mDevice.getDeviceName());
        bundle.putBoolean("key_show_eye_image", true);
        fragment.setArguments(bundle);
        BaseDialogFragment2 dialog = (BaseDialogFragment2) fragment;
        dialog.setPositiveCallback(s -> {
            mViewModel.activateGyroscope(mDevice.getDeviceId(), false, (String) s);
            dialog.dismiss();
        });
        dialog.setScreenShotsNotAllowed();
        showDialogFragment(dialog, dialog.getClass().getName());
    }

    public final void showVerificationDialog() {
        RouterUtils.getFragment(getVerificationCodeFragmentUrl(), this::showVerificationCodeDialog);
    }

    public final void activateGyroscope() {
        mViewModel.activateGyroscope(mDevice.getDeviceId(), true, "");
    }

    /**
     * Receives states already filtered by mAntiJitterHelper; every state other than LOADING hides
     * the indicator.
     */
    public final void handlerLoadState(LoadState loadState) {
        if (loadState == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    /**
     * Entry point from the view model's LiveData; states pass through the helper instead of going
     * straight to the loading dialog.
     */
    public final void handleLoadState(LoadState loadState) {
        mAntiJitterHelper.sendData(loadState);
    }

    /**
     * On success the state is queried again, so the switch shows the device's reported value
     * rather than the requested one; on failure the loading indicator is dismissed directly.
     */
    public final void getOperationGyroscopeResult(Boolean gyroscopeIsSuc) {
        AppLogger.info(TAG, "getOperationGyroscopeResult :" + gyroscopeIsSuc);
        if (gyroscopeIsSuc) {
            ToastUtils.show(R.string.set_succ);
            mViewModel.queryGyroscopeState(mDevice.getDeviceId());
        } else {
            ToastUtils.show(R.string.set_fail);
            dismissLoading();
        }
    }

    /**
     * Stores the queried state in the binding, which is what getGyroscopeEnabled reads on the next
     * tap.
     */
    public void bindGyroscopeOpenResult(Boolean isopenGyroscope) {
        if (mDataBinding instanceof LiBatteryConfigFragmentBinding) {
            ((LiBatteryConfigFragmentBinding) mDataBinding).setEnabled(isopenGyroscope);
        }
    }

    public final void openAuthCodeFragment() {
        String authCodeFragmentUrl = getAuthCodeFragmentUrl();
        RouterUtils.getFragment(authCodeFragmentUrl, this::showAuthCodeFragment);
    }

    /**
     * Swaps the switch icon; when the drawable cannot be resolved to a non-null value, the current
     * icon stays.
     */
    public final void updateEolSwitchUI(boolean isEnable) {
        int ic  = isEnable ? R.drawable.icon_switch_open : R.drawable.icon_switch_close;
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), ic, mActivity.getTheme());
        if (drawable != null) {
            mEofSwitch.setImageDrawable(drawable);
        }
    }

    /**
     * Only statuses 1 and 2 show the EOL row, with 2 meaning enabled and 1 disabled; a null value
     * or any other status hides it. For example, status 1 shows the row with the closed icon and
     * sets mEolValue to false.
     */
    public final void getEofProtectionEnabled(View view, SignalValue signalValue) {
        if (signalValue == null) {
            AppLogger.info(TAG, "getEofProtectionEnabled signalValue is null");
            view.setVisibility(View.GONE);
            return;
        }
        long status = signalValue.intValue();
        AppLogger.info(TAG, "getEofProtectionEnabled status " + status);
        if (status != 2L
                && status != 1L) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);
        mEolValue = status == 2;
        updateEolSwitchUI(mEolValue);
    }

    /**
     * The loading indicator is dismissed on every outcome. A null or false result counts as
     * failure and leaves mEolValue and the icon unchanged; success commits mEolSetValue.
     */
    public final void getEofProtectionSetResult(Boolean eolSetResult) {
        dismissLoading();
        boolean isSuccess = eolSetResult != null && eolSetResult;
        AppLogger.info(TAG, "getEofProtectionSetResult isSuccess " + isSuccess);
        if (!isSuccess) {
            ToastUtil.showShortToast(getContext(), getString(R.string.set_fail));
            return;
        }
        mEolValue = mEolSetValue;
        updateEolSwitchUI(mEolValue);
    }

    /**
     * Passes a one-element device list and the anti-theft hint to the auth dialog; its
     * confirmation hands a List to onAuthCodeResult.
     */
    public final void showAuthCodeFragment(Result response) {
        Fragment fragment = response.getFragment();
        if (!(fragment instanceof BaseDialogFragment2)) {
            return;
        }
        BaseDialogFragment2 dialog = (BaseDialogFragment2) fragment;
        dialog.setPositiveCallback(value -> onAuthCodeResult((List) value));
        Bundle bundle = new Bundle();
        ArrayList<Device> deviceList = new ArrayList<>();
        deviceList.add(mDevice);
        bundle.putParcelableArrayList("key_device_list", deviceList);
        bundle.putString("key_tips", getString(R.string.mon_live_li_battery_anti_theft_hint));
        dialog.setArguments(bundle);
        dialog.setScreenShotsNotAllowed();
        showDialogFragment(dialog, "AuthCodeDialogFragment");
    }

    /**
     * A result that CollectionUtil reports as empty ends the flow; otherwise the settings page
     * opens with type 1005.
     */
    public final void onAuthCodeResult(List list) {
        if (!CollectionUtil.isEmpty(list)) {
            openUnitedSettingPage(1005, getString(R.string.anti_theft_config));
        }
    }

    /**
     * Every settings page receives the device id, the device type id and a fixed start signal id
     * in a serializable map, flagged as a single page. The target fragment URL is added only when
     * its getter returns a non-empty path.
     */
    public final void openUnitedSettingPage(int type, String settingTitle) {
        Bundle bundle = new Bundle();
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", mDevice.getDeviceId());
        params.put("device_type_id", mDevice.getDeviceTypeId());
        params.put("START_SIGNAL_ID", "47099");
        bundle.putSerializable("map_param", params);
        bundle.putBoolean("setting_single", true);
        bundle.putString("setting_title", settingTitle);
        bundle.putInt("setting_type", type);
        String url = getUnitedSettingFragmentUrl();
        if (!TextUtils.isEmpty(url)) {
            bundle.putString("target_fragment_url", url);
        }
        RouterUtils.startActivity(getUnitedSettingActivityUrl(), bundle);
    }

    /**
     * The type string selects the upload kind: the callers pass "cer" for certificates and "diff"
     * for differential packages.
     */
    public final void openUploadFileActivity(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("mocId", mDevice.getDeviceId());
        RouterUtils.startActivity(getUploadFileActivityUrl(), bundle);
    }

    /**
     * Uses the view lifecycle owner, so it must run after the view exists; initObserver calls it
     * last.
     */
    public final void observerEolSetResult() {
        mViewModel.getEofProtectionLiveData().observe(getViewLifecycleOwner(), this::getEofProtectionSetResult);
    }
}
