/*
 * Drives the site setup screen: it collects a site name, latitude and longitude, validates them
 * and submits a GuideOpenSiteConfigInfo through the view model. Data arrives through the LiveData
 * observers registered in initObserver. Loaded site info fills the fields and triggers the rule
 * query, and the rule info replaces the default site-name checks. Location results fill the
 * coordinates, and signal data inflates an optional enum row. When the view model reports no
 * location and no coordinates are cached, the activity reads GPS itself through a listener that
 * holds it only weakly; the latitude and longitude fields cache the newest fix and are cleared by
 * startLocating.
 */
package com.velrotia.app.configuration.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.helper.PermissionHelper;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LatAndLongUtil;
import com.velrotia.app.base.util.LocationUtils;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.configmanager.bean.GuideOpenSiteConfigInfo;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.VerifyEditTextWatcher;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.configuration.databinding.OpenSiteGuideBinding;
import app.configuration.functions.OpenSiteGuideIntentFunction;
import app.configuration.functions.SiteTimeConfigFragment;
import app.location.LocationInfo;
import app.log.AppLogger;
import app.ui.settings.CommonSettingDialog;
import app.monitor.model.ToolbarViewModel;
import app.viewmodel.OpenSiteGuideViewModel;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.io.Serializable;
import java.util.Optional;

/**
 * 开局引导
 */
@Router(path = "/configuration/OpenSiteGuideActivity")
public class OpenSiteGuideActivity extends MVVMLoadingActivity<OpenSiteGuideViewModel, ViewDataBinding>
    implements PermissionHelper.PermissionRequestCallback {
    public static final String TAG = "OpenSiteGuideActivity";

    /**
     * 经纬度当前支持的最大长度
     */
    public static final int MAX_DECIMAL_LENGTH = 10;

    /**
     * Default site-name rule of 1 to 64 ASCII letters, digits or underscores;
     * verificationRuleInfo's pattern replaces it once loaded.
     */
    public static final String SITE_NAME_REGEX = "^([a-zA-Z0-9_]){1,64}$";

    /**
     * Used only to choose the over-length message in validateSiteName; the regex itself enforces
     * the length.
     */
    public static final int MAX_SITE_NAME_LENGTH = 64;

    /**
     * 时区信息请求
     */
    public static final int REQUEST_CODE_TIME_ZONE = 0x1001;

    /**
     * 定位权限请求码
     */
    public static final int REQUEST_CODE_LOCATION_PERMISSION = 0x2001;

    /**
     * Bound in initView and null before it; registerListener and addTextWatchers dereference them.
     */
    public ImageView locationImage;
    public EditText latitudeEditText;
    public EditText longitudeEditText;
    public EditText siteNameEditText;
    public Button submitButton;
    public ViewStub viewStub;

    /**
     * Cached coordinates as strings, emptied by startLocating; onLocationUpdated falls back to
     * them when the view model posts no location.
     */
    public String latitude;
    public String longitude;
    /**
     * Counts updateLocation calls since startLocating, so a null fix on the first call raises no
     * toast.
     */
    public int locationUpdateCount = 0;
    /**
     * Set only by requestLocationBySelf; onDestroy uses both to stop updates.
     */
    public LocationManager locationManager;
    public WeakLocationListener locationListener;
    /**
     * Cleared after the first failure toast, so repeated null fixes show it once per
     * startLocating.
     */
    public boolean shouldShowLocationError = true;
    public PermissionHelper permissionHelper;
    /**
     * Null until the rule query returns; while null, site-name checks use the default regex,
     * length and tip.
     */
    public VerificationRuleInfo verificationRuleInfo;

    private void handleLoadState(LoadState loadState) {
        // Any state other than LOADING hides the spinner.
        if (loadState == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    /**
     * 添加输入的约束
     */
    public void addTextWatchers() {
        if (siteNameEditText != null) {
            siteNameEditText.addTextChangedListener(new VerifyEditTextWatcher(siteNameEditText) {
                @Override
                public boolean isValidityStr(String edit) {
                    return validateSiteName(siteNameEditText.getText().toString(), siteNameEditText.getHint().toString(), true);
                }
            });
        }
        latitudeEditText.addTextChangedListener(new VerifyEditTextWatcher(latitudeEditText) {
            @Override
            public boolean isValidityStr(String edit) {
                // checkRange false lets a lone '+' or '-' pass and skips the range test, so while
                // typing only the decimal-digit limit applies.
                return isValidLatitudeInput(latitudeEditText.getText().toString(), false);
            }
        });

        longitudeEditText.addTextChangedListener(new VerifyEditTextWatcher(longitudeEditText) {
            @Override
            public boolean isValidityStr(String edit) {
                return isValidLongitudeInput(longitudeEditText.getText().toString(), false);
            }
        });
    }

    /**
     * 检查经度输入
     *
     * @param longitudeValue 用户输入的经度值
     * @param checkRange    是否检查范围
     * @return 有效返回true，无效返回false
     */
    public boolean isValidLongitudeInput(String longitudeValue, boolean checkRange) {
        if (StringUtils.isEmptySting(longitudeValue)) {
            // 空输入视为有效
            return true;
        }

        // A bare sign is accepted as partial input only while typing; with checkRange true it
        // falls through to parsing.
        if (!checkRange && ("+".equals(longitudeValue) || "-".equals(longitudeValue))) {
            return true;
        }

        double originalValue = StringUtils.strToDouble(longitudeValue);
        // Only with checkRange true is a parse equal to Double.MIN_VALUE, or one outside
        // LatAndLongUtil's longitude range, rejected with a toast.
        if (checkRange && (Double.compare(originalValue, Double.MIN_VALUE) == 0 || !LatAndLongUtil.isValidLongitude(originalValue))) {
            ToastUtils.show(R.string.longitude_invalid);
            return false;
        }
        // Counts the characters after the first '.'. For example, "12.34567890123" gives 14 - 2 -
        // 1 = 11, which is over 10 and fails. With no '.', indexOf is -1, so the whole length
        // counts: "12345678901" gives 11 and fails.
        int calculatedLength = longitudeValue.length() - longitudeValue.indexOf('.') - 1;
        if (calculatedLength > MAX_DECIMAL_LENGTH) {
            ToastUtils.show(getString(R.string.longitude_and_latitude_max_len, MAX_DECIMAL_LENGTH));
            return false;
        }

        return true;
    }

    /**
     * 检查纬度输入
     *
     * @param latitudeValue 用户输入的纬度值
     * @param checkRange    是否检查范围
     * @return 有效返回true，无效返回false
     */
    public boolean isValidLatitudeInput(String latitudeValue, boolean checkRange) {
        if (StringUtils.isEmptySting(latitudeValue)) {
            // 空输入视为有效
            return true;
        }
        if (!checkRange && ("+".equals(latitudeValue) || "-".equals(latitudeValue))) {
            return true;
        }
        // Mirrors the longitude check: with checkRange true, a parse equal to Double.MIN_VALUE or
        // outside the latitude range fails with the latitude message, then the same decimal-count
        // rule applies.
        double originalValue = StringUtils.strToDouble(latitudeValue);
        if (checkRange && (Double.compare(originalValue, Double.MIN_VALUE) == 0 || !LatAndLongUtil.isValidLatitude(originalValue))) {
            ToastUtils.show(R.string.latitude_invalid);
            return false;
        }
        int calculatedLength = latitudeValue.length() - latitudeValue.indexOf('.') - 1;
        if (calculatedLength > MAX_DECIMAL_LENGTH) {
            ToastUtils.show(getString(R.string.longitude_and_latitude_max_len, MAX_DECIMAL_LENGTH));
            return false;
        }

        return true;
    }

    /**
     * 站点名称有效性校验
     *
     * @param siteName 站点名称
     * @param hint 站点名称为空时的提示语
     * @param isOverLengthCheck 是否检查长度
     * @return 有效返回true，无效返回false
     */
    public boolean validateSiteName(String siteName, String hint, boolean isOverLengthCheck) {
        // An empty name fails and shows the hint even when isOverLengthCheck is false.
        if (StringUtils.isEmptySting(siteName)) {
            ToastUtils.show(hint);
            return false;
        }
        String ruleDescription = getString(R.string.site_id_ruler_tip);
        String regExp = SITE_NAME_REGEX;
        int maxLength = MAX_SITE_NAME_LENGTH;
        // The loaded rule replaces all three defaults together.
        if (verificationRuleInfo != null) {
            maxLength = verificationRuleInfo.getMaxLen();
            regExp = verificationRuleInfo.getRegExp();
            ruleDescription = verificationRuleInfo.getRuleDescription();
        }
        // A regex match alone decides success; maxLength is consulted only afterwards, to pick
        // which message explains a failure.
        boolean verifySuccess = RegexUtils.regexMatch(regExp, siteName);
        if (verifySuccess) {
            return true;
        }

        // With isOverLengthCheck false a mismatch fails silently. With default rules, a
        // 70-character name fails the regex and toasts the 64-character limit rather than the rule
        // tip.
        if (isOverLengthCheck) {
            if (siteName.length() > maxLength) {
                ToastUtils.show(getString(R.string.site_max_len_tip, String.valueOf(maxLength)));
            } else {
                ToastUtils.show(ruleDescription);
            }
        }

        return false;
    }

    /**
     * 显示第三方并网确认框
     *
     * @param enumSigName 信号数据
     * @param textView textView
     * @param selectedKey 点击的数据
     */
    public final void showThirdInParallelConfirmDialog(TextView textView, SignalSettingData enumSigName, String selectedKey) {
        // The key "1" gets the enabled warning; every other key gets the disabled one.
        String message = "1".equals(selectedKey) ? getString(R.string.cfg_tips_3rd_in_parallel_enabled)
                : getString(R.string.cfg_tips_3rd_in_parallel_disabled);
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = message;
        builder.rightButtonText = getString(R.string.uikit_confirm);
        // Nothing is shown or staged unless confirmListener runs.
        builder.confirmListener = () -> applyEnumValue(textView, enumSigName, selectedKey);
        showDialogFragment(builder.build(), "3rd_in_parallel_confirm_dialog");
    }

    /**
     * 显示选中的枚举值并暂存
     *
     * @param textView 显示枚举值的控件
     * @param data 信号数据
     * @param selectedKey 选中的枚举键
     */
    public static void applyEnumValue(TextView textView, SignalSettingData data, String selectedKey) {
        // Changes only the label and tempValue. Once staged, re-picking the same key makes
        // EnumValueListener skip the confirmation.
        textView.setText(data.getDialogEnumMap().get(selectedKey));
        data.setTempValue(selectedKey);
    }

    private void onSubmitClick(View view) {
        // Nothing is sent unless the site name passes and, when GPS support is reported, both
        // coordinates pass range-checked validation; the outcome comes back through the
        // save-result observer.
        if (validateCreateSiteParams(longitudeEditText.getText().toString(), latitudeEditText.getText().toString(), siteNameEditText.getText().toString(),
            siteNameEditText.getHint().toString())) {
            mViewModel.saveSiteConfig(buildSiteConfig(siteNameEditText.getText().toString(), longitudeEditText.getText().toString(), latitudeEditText.getText().toString()));
        }
    }

    private void handleOpenSiteResult(BaseResponse openSiteInfoBaseResponse) {
        // A null payload counts as failure; on success the screen closes.
        if (Optional.ofNullable((Boolean) openSiteInfoBaseResponse.getData()).orElse(false)) {
            ToastUtils.show(R.string.open_site_succeed);
            finish();
        } else {
            ToastUtils.show(R.string.open_site_failed);
        }
    }

    /**
     * Forwards location fixes to the activity through a WeakReference, so the registered listener
     * does not keep the activity reachable; a cleared reference drops the fix silently.
     */
    public static class WeakLocationListener implements LocationListener {
        public final WeakReference<OpenSiteGuideActivity> activityRef;

        public WeakLocationListener(WeakReference<OpenSiteGuideActivity> activityRef) {
            this.activityRef = activityRef;
        }

        @Override
        public void onLocationChanged(@Nullable Location location) {
            if (activityRef == null) {
                AppLogger.error(TAG, "onLocationChanged mWeakReference is null");
                return;
            }
            OpenSiteGuideActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.updateLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    public static final String VALUE_ENABLED = "1";

    /**
     * Receives both the last known fix and the GPS updates set up by requestLocationBySelf.
     */
    public final void updateLocation(Location location) {
        locationUpdateCount++;
        String latitude;
        String longitude;
        if (location == null) {
            AppLogger.error(TAG, "setLocation location is null");
            // 处理定位失败的情况
            if (locationUpdateCount > 1 && shouldShowLocationError) {
                shouldShowLocationError = false;
                ToastUtils.show(R.string.get_location_failed);
            }
            return;
        }
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
        // The fields are written only while nothing is cached, so the first good fix fills them
        // and later fixes refresh only the cache, leaving the field text as it is.
        if (TextUtils.isEmpty(this.latitude) || TextUtils.isEmpty(this.longitude)) {
            setLatitudeLongitude(latitude, longitude);
        }

        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void requestLocationBySelf() {
        // With GPS off this only shows the failure toast. Otherwise it swaps in a fresh listener,
        // feeds it the last known GPS fix at once, then asks for updates every 1000 ms or 1 m.
        locationManager = (LocationManager) BaseApp.getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        AppLogger.info(TAG, "reLocationBySelf isGpsEnabled: " + isGpsEnabled);
        if (!isGpsEnabled) {
            ToastUtils.show(R.string.get_location_failed);
            return;
        }
        // Removing the previous listener keeps a single registration when this runs again.
        if (this.locationListener != null) {
            locationManager.removeUpdates(this.locationListener);
        }
        WeakReference<OpenSiteGuideActivity> activityRef = new WeakReference<>(this);
        this.locationListener = new WeakLocationListener(activityRef);
        Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // The direct call fills the fields from the cached fix without waiting for an update, and
        // counts as update number one.
        locationListener.onLocationChanged(lastKnownLocation);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, this.locationListener);
    }

    public void startLocating() {
        // Clearing the cache and the failure-toast state lets the next good fix be written to the
        // fields.
        longitude = "";
        latitude = "";
        locationUpdateCount = 0;
        shouldShowLocationError = true;
        if (LocationUtils.isGPSEnabled(this)) {
            permissionHelper = new PermissionHelper(new WeakReference<Activity>(this));
            // Either location permission is enough. When neither is held, only fine location is
            // requested, and a grant arrives through permissionGranted.
            if (!permissionHelper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    && !permissionHelper.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                permissionHelper.requestPermission(REQUEST_CODE_LOCATION_PERMISSION, new String[] { Manifest.permission.ACCESS_FINE_LOCATION });
            } else {
                mViewModel.queryLocation();
            }
        } else {
            // With GPS off, the user is offered the system location settings instead.
            CommonDialog2 commonDialog2 = new CommonDialog2(getString(R.string.hint_gps_for_location), getString(R.string.uikit_go_settings));
            commonDialog2.confirmListener = this::openLocationSettings;
            // Using the dialog's hashCode as its tag keeps each instance's tag distinct.
            showDialogFragment(commonDialog2, String.valueOf(commonDialog2.hashCode()));
        }
    }

    public final void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionHelper is created only in startLocating, so one is built here when missing
        // before the result is dispatched.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(new WeakReference<Activity>(this));
        }
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void permissionGranted(final int requestCode) {
        // Only the location request code triggers the query, the same view model call used when
        // permission is already held.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            mViewModel.queryLocation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_site_guide;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.open_site_wizard_based))
                .setBackgroundRes(R.drawable.shape_toolbar_bottom_radius_bg);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The binding variable is set only when the layout produced an OpenSiteGuideBinding.
        if (mDataBinding instanceof OpenSiteGuideBinding) {
            ((OpenSiteGuideBinding) mDataBinding).setSiteGuide(mViewModel);
        }

        // A null posted here makes onLocationUpdated switch to the activity's own GPS reading.
        mViewModel.getLocationLiveData().observe(this, this::onLocationUpdated);

        mViewModel.getLoadStateLiveData().observe(this, this::handleLoadState);

        mViewModel.getSiteConfigInfoLiveData().observe(this, this::onSiteInfoLoaded);

        mViewModel.getSaveResultLiveData().observe(this, this::handleOpenSiteResult);

        mViewModel.getVerificationRuleLiveData().observe(this, this::onVerificationRuleLoaded);

        mViewModel.getSignalSettingLiveData().observe(this, this::onSignalDataChanged);
    }

    /**
     * 设置安规平台配置
     *
     * @param info 安规平台配置
     */
    public final void onVerificationRuleLoaded(VerificationRuleInfo info) {
        // Storing the rule makes later validateSiteName, getSiteNameRegex and getSiteNameRuleTip
        // calls use it; onRuleInfoChanged is non-final and here only logs.
        verificationRuleInfo = info;
        onRuleInfoChanged(verificationRuleInfo);
    }

    /**
     * 设置定位信息
     *
     * @param locationInfo 定位信息
     */
    public final void onLocationUpdated(LocationInfo locationInfo) {
        // A null result reuses the cached coordinates when both exist; otherwise it starts the
        // activity's own GPS request.
        if (locationInfo == null) {
            AppLogger.error(TAG, "initObserver location is null");
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                setLatitudeLongitude(latitude, longitude);
            } else {
                requestLocationBySelf();
            }
            return;
        }
        // A non-null result overwrites both the cache and the fields.
        latitude = String.valueOf(locationInfo.getLatitude());
        longitude = String.valueOf(locationInfo.getLongitude());
        setLatitudeLongitude(String.valueOf(locationInfo.getLatitude()), String.valueOf(locationInfo.getLongitude()));
    }

    /**
     * 设置安规平台配置
     *
     * @param ruleInfo 安规平台配置
     */
    public void onRuleInfoChanged(VerificationRuleInfo ruleInfo) {
        AppLogger.info(TAG, "handleRuleInfo");
    }

    /**
     * 设置站点配置信息
     *
     * @param siteConfigInfo 站点配置信息
     */
    public final void onSiteInfoLoaded(GuideOpenSiteConfigInfo siteConfigInfo) {
        // The rule query is issued only after site info loads, so a null info leaves the default
        // site-name rules in place.
        if (siteConfigInfo == null) {
            return;
        }
        fillSiteName(siteConfigInfo);
        setLatitudeLongitude(siteConfigInfo.getLatitude(), siteConfigInfo.getLongitude());
        // 查询安规平台
        mViewModel.querySiteRuleRequest();
    }

    /**
     * 设置站点名称
     *
     * @param siteConfigInfo 站点信息
     */
    public void fillSiteName(GuideOpenSiteConfigInfo siteConfigInfo) {
        siteNameEditText.setText(siteConfigInfo.getSiteName());
    }

    /**
     * 信号数据改变了
     * <p>
     * 1、信号数据为空，不显示
     * 2、信号数据有效，显示
     *
     * @param data 信号数据
     */
    public void onSignalDataChanged(SignalSettingData data) {
        if (data == null) {
            return;
        }
        // A null stub skips display; otherwise the inflated view is bound to the signal data.
        Optional.ofNullable(viewStub)
                .map(ViewStub::inflate)
                .ifPresent(view -> onBindSignalView(data, view));
    }

    public final void onBindSignalView(SignalSettingData data, View view) {
        bindSignalItem(data, view);
    }

    public void bindSignalItem(SignalSettingData data, View view) {
        TextView nameTv = view.findViewById(R.id.third_in_parallel_sig_name_tv);
        TextView valueTv = view.findViewById(R.id.third_in_parallel_sig_value_tv);
        // The name is set only when non-empty, so otherwise the layout's own text stays. A click
        // on the value opens the enum dialog bound to this data and TextView.
        if (!TextUtils.isEmpty(data.getName())) {
            nameTv.setText(data.getName());
        }
        valueTv.setText(data.getItemValue());
        valueTv.setOnClickListener((v)-> showEnumSettingDialog(data, valueTv, v));
    }

    public final void showEnumSettingDialog(SignalSettingData data, TextView textView, View v) {
        // The dialog opens on data's default content value with the enum map as choices;
        // EnumValueListener then decides whether a pick needs confirmation.
        CommonSettingDialog enumDialog = CommonSettingDialog.createEnumData()
                .setValue(data.getDefaultContentValue())
                .setExtras(data.getDialogEnumMap())
                .setTitle(data.getDialogTitle())
                .setHint(data.getDialogTips())
                .build();
        enumDialog.setCallback(new EnumValueListener(OpenSiteGuideActivity.this, data, textView));
        showDialogFragment(enumDialog, "3rd_enum_setting_dialog");
    }

    @Override
    public void initView() {
        super.initView();
        siteNameEditText = findViewById(R.id.siteNameEt);
        locationImage = findViewById(R.id.locationImg);
        latitudeEditText = findViewById(R.id.latitudeEt);
        longitudeEditText = findViewById(R.id.longitudeEt);
        viewStub = findViewById(R.id.view_stab);
        submitButton = findViewById(R.id.btnSubmit);
        // The time fragment is added while the views are being found, so it exists before any data
        // arrives.
        addTimeSettingFragment();
    }

    @Override
    public void registerListener() {
        super.registerListener();
        locationImage.setOnClickListener(this::onLocationIconClick);
        submitButton.setOnClickListener(this::onSubmitClick);
        addTextWatchers();
    }

    private void onLocationIconClick(View view) {
        startLocating();
    }

    @Override
    public void loadData() {
        // Starts the time-zone and third-party parallel queries; their results come back through
        // the observers.
        mViewModel.queryTimeZoneConfig();
        mViewModel.tryToQuery3rdPowerInParallel();
    }

    /**
     * 设置经纬度输入框
     *
     * @param latitudeValue  纬度字符串
     * @param longitudeValue 经度字符串
     */
    public void setLatitudeLongitude(String latitudeValue, String longitudeValue) {
        setCoordinateText(latitudeValue, true);
        setCoordinateText(longitudeValue, false);
    }

    /**
     * 设置经纬度
     *
     * @param isLatitude       是否是纬度
     * @param coordinateString 经纬度
     */
    public void setCoordinateText(String coordinateString, boolean isLatitude) {
        EditText editText = isLatitude ? latitudeEditText : longitudeEditText;
        String tag = "setLatLongit";
        // Non-empty text that does not parse is ignored, leaving the field as it was; empty text
        // sets the input hint instead and logs.
        if (!TextUtils.isEmpty(coordinateString)) {
            double coordinate = Kits.parseDouble(coordinateString, Double.NaN);
            if (!Double.isNaN(coordinate)) {
                // Rounds half up to 10 decimals and back to double, so trailing zeros drop; for
                // example 31.12345678905 shows as 31.1234567891 and 30.5 stays 30.5.
                BigDecimal scaledCoordinate = BigDecimal.valueOf(coordinate).setScale(MAX_DECIMAL_LENGTH, RoundingMode.HALF_UP);
                editText.setText(String.valueOf(scaledCoordinate.doubleValue()));
            }
        } else {
            editText.setHint(isLatitude ? R.string.input_latitude_hint : R.string.input_longitude_hint);
            AppLogger.error(TAG, isLatitude ? tag + " latitude is null" : "longitude is null");
        }
    }

    @Override
    public Class<OpenSiteGuideViewModel> getDefaultVMClass() {
        return OpenSiteGuideViewModel.class;
    }

    /**
     * 添加时间设置fragment
     */
    public void addTimeSettingFragment() {
        // Adds a new fragment each time it runs, taken from createDateSettingFragment so a
        // subclass can supply another. commitAllowingStateLoss lets the commit run even after
        // state is saved, at the risk of it being lost on restore.
        SiteTimeConfigFragment fragment = createDateSettingFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.time_setting_container, fragment, "DateSettingFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 创建时间设置fragment
     */
    public SiteTimeConfigFragment createDateSettingFragment() {
        return new SiteTimeConfigFragment();
    }

    /**
     * 站点名称校验正则，无安规平台配置时使用默认规则
     *
     * @return 正则表达式
     */
    public String getSiteNameRegex() {
        return verificationRuleInfo != null ? verificationRuleInfo.getRegExp() : SITE_NAME_REGEX;
    }

    /**
     * 站点名称规则提示，无安规平台配置时使用默认提示
     *
     * @return 规则提示
     */
    public String getSiteNameRuleTip() {
        String defaultTip = getString(R.string.site_id_ruler_tip);
        return verificationRuleInfo != null ? verificationRuleInfo.getRuleDescription() : defaultTip;
    }

    /**
     * 构建站点信息
     *
     * @param siteName  站点名
     * @param longitude 经度
     * @param latitude  纬度
     * @return 站点信息
     */
    public GuideOpenSiteConfigInfo buildSiteConfig(String siteName, String longitude, String latitude) {
        GuideOpenSiteConfigInfo guideOpenSiteConfigInfo = new GuideOpenSiteConfigInfo();
        // Empty coordinates are left unset instead of stored as empty strings. Time zone,
        // timestamp and GPS support come from the view model, and GPS support defaults to false
        // when unknown.
        if (!TextUtils.isEmpty(longitude)) {
            guideOpenSiteConfigInfo.setLongitude(longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            guideOpenSiteConfigInfo.setLatitude(latitude);
        }
        guideOpenSiteConfigInfo.setSiteName(siteName);
        guideOpenSiteConfigInfo.setTimeZone(mViewModel.buildTimeZone());
        guideOpenSiteConfigInfo.setTime(mViewModel.getTimestamp());
        guideOpenSiteConfigInfo.setSupportGps(Optional.ofNullable(mViewModel.getGpsSupportedLiveData().getValue()).orElse(false));
        return guideOpenSiteConfigInfo;
    }

    /**
     * 创建输入参数的校验
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @param siteName  站点名
     * @return true: 校验成功
     */
    public boolean validateCreateSiteParams(String longitude, String latitude, String siteName, String siteNameHint) {
        Boolean isSupportGpsResult = mViewModel.getGpsSupportedLiveData().getValue();
        AppLogger.info(TAG, "validCreateSiteParams isSupportGps: " + isSupportGpsResult);
        // An unknown GPS-support value counts as unsupported. Coordinates are then not checked at
        // all, so any coordinate text passes.
        boolean isSupportGps = Optional.ofNullable(isSupportGpsResult).orElse(false);
        boolean isValidLogLat = true;
        if (isSupportGps) {
            // Short-circuit order means a bad longitude stops the latitude check, so only its
            // toast shows.
            isValidLogLat = isValidLongitudeInput(longitude, true)
                    && isValidLatitudeInput(latitude, true);
        }
        // The name check still runs after a coordinate failure and may add its own toast.
        return validateSiteName(siteName, siteNameHint, true) && isValidLogLat;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK time-zone result is used: the intent is mapped by OpenSiteGuideIntentFunction
        // and applied only if that yields a TimeInfo.TimeZone.
        if (requestCode == REQUEST_CODE_TIME_ZONE && resultCode == Activity.RESULT_OK) {
            Optional.ofNullable(data)
                    .map(new OpenSiteGuideIntentFunction())
                    .filter(TimeInfo.TimeZone.class::isInstance)
                    .ifPresent(it -> mViewModel.setTimeZoneInfo((TimeInfo.TimeZone) it, false, true));
        }
    }

    public static Serializable getTimeZoneFromIntent(Intent intent) {
        // A missing extra yields null.
        return intent.getSerializableExtra("key_time_zone");
    }

    @Override
    public void onDestroy() {
        // Updates are removed only when requestLocationBySelf created a manager and listener; both
        // references are then dropped before the base teardown.
        if (locationManager != null) {
            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
            }
            locationManager = null;
            locationListener = null;
        }
        super.onDestroy();
    }
}
