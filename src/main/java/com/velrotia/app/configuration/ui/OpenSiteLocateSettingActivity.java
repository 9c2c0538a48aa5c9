/*
 * Edits a site's latitude and longitude on a settings page built on OpenSiteGuideActivity. It
 * reuses that class's view model, edit fields, stored latitude and longitude strings and helpers.
 * Values arrive from the saved guide config or from a device location fix. Submit validates both
 * texts before sending them to changeLocation. A location-changed signal, Cancel and Back all end
 * the same way: they return RESULT_OK with a JSON-serialized empty map and finish.
 */
package com.velrotia.app.configuration.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velrotia.app.base.util.CalculationUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.configmanager.bean.GuideOpenSiteConfigInfo;
import com.velrotia.app.uikit.util.AppToastUtils;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

import app.location.LocationInfo;

import app.log.AppLogger;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 经纬度位置设置页面
 */
public class OpenSiteLocateSettingActivity extends OpenSiteGuideActivity {
    public static final String TAG = "OpenSiteLocateSettingActivity";
    /**
     * The bounds are inclusive and held as BigDecimal, so comparisons run on exact decimal values
     * rather than binary doubles.
     */
    public static final BigDecimal MIN_LONGITUDE = new BigDecimal("-180");
    public static final BigDecimal MAX_LONGITUDE = new BigDecimal("+180");
    public static final BigDecimal MIN_LATITUDE = new BigDecimal("-90");
    public static final BigDecimal MAX_LATITUDE = new BigDecimal("+90");

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_locate_setting;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The launching intent must carry extras, because getExtras() is dereferenced directly to
        // read "setting_title".
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getIntent().getExtras().getString("setting_title"))
                .setBackgroundRes(R.drawable.shape_toolbar_bottom_radius_bg);
    }

    @Override
    public void initObserver() {
        // Overrides the parent without calling super, so only these four streams are observed.
        mViewModel.getSiteConfigInfoLiveData().observe(this, this::onGuideConfigLoaded);
        mViewModel.getLocationLiveData().observe(this, this::onLocationReceived);
        mViewModel.getLoadStateLiveData().observe(this, this::onLoadStateChanged);
        mViewModel.getLocationChangedLiveData().observe(this, this::onSaveSucceeded);
    }

    @Override
    public void initView() {
        latitudeEditText = findViewById(R.id.latitudeEt);
        longitudeEditText = findViewById(R.id.longitudeEt);

        addTextWatchers();
    }

    @Override
    public void registerListener() {
        findViewById(R.id.imgSettingLocate).setOnClickListener(new DebouncedClickListener(this::onLocateClick));
        findViewById(R.id.btnCancel).setOnClickListener(new DebouncedClickListener(this::onCancelClick));
        findViewById(R.id.btnSubmit).setOnClickListener(new DebouncedClickListener(this::onSubmitClick2));
    }

    @Override
    public void loadData() {
        mViewModel.queryTimeZoneConfig();
    }

    public final void onGuideConfigLoaded(GuideOpenSiteConfigInfo locationSetInfo) {
        if (locationSetInfo == null) {
            return;
        }
        setLatitudeLongitude(locationSetInfo.getLatitude(), locationSetInfo.getLongitude());
    }

    public final void onLocationReceived(LocationInfo locationInfo) {
        // With no location fix, values kept from an earlier fix are shown again; if either is
        // empty, the activity asks for a location on its own.
        if (locationInfo == null) {
            // 未获取到APP的地址

            AppLogger.error(TAG, "initObserver location is null");
            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                requestLocationBySelf();
            } else {
                setLatitudeLongitude(latitude, longitude);
            }
        } else {
            // Stored in the inherited fields so a later null location can fall back to these
            // values.
            latitude = String.valueOf(locationInfo.getLatitude());
            longitude = String.valueOf(locationInfo.getLongitude());
            setLatitudeLongitude(latitude, longitude);
        }
    }

    private void onLocateClick(View view) {
        this.mViewModel.queryLocation();
    }

    private void onSubmitClick2(View view) {
        // Returns early unless the button reports the pressed state when the click is handled.
        if (!view.isPressed()) {
            return;
        }

        String sLongitude = longitudeEditText.getText().toString();
        String sLatitude = latitudeEditText.getText().toString();
        if (!isValidLongitude(sLongitude)) {
            AppToastUtils.show(getString(R.string.cfg_longitude_tips));
            return;
        }
        if (!isValidLatitude(sLatitude)) {
            AppToastUtils.show(getString(R.string.cfg_latitude_tips));
            return;
        }

        if (Kits.isEmptySting(sLatitude) || Kits.isEmptySting(sLatitude)) {
            ToastUtils.show(R.string.get_location_failed);
        } else {
            // Longitude comes first in the argument order and latitude second, unlike the order in
            // which they are read above.
            this.mViewModel.changeLocation(sLongitude, sLatitude);
        }
    }

    private void onSaveSucceeded(Boolean saved) {
        // The emitted value is not read, so any signal, even false, closes the page with the
        // result.
        returnSettingResult();
    }

    /**
     * 经度为整数部分为-180-180，小数部分不能超过小数点后10位。
     */
    public final boolean isValidLongitude(String sLongitude) {
        if (TextUtils.isEmpty(sLongitude)) {
            return false;
        }

        try {
            // BigDecimal accepts forms such as "+180" or "1e2", which has no dot and so skips the
            // digit check; invalid text throws NumberFormatException, caught below.
            BigDecimal bigDecimal = new BigDecimal(sLongitude);
            // Rejects the value when isBigger reports the minimum above it or the value above the
            // maximum, so -180 and 180 themselves pass.
            if (CalculationUtil.isBigger(MIN_LONGITUDE, bigDecimal) || CalculationUtil.isBigger(bigDecimal,
                    MAX_LONGITUDE)) {
                return false;
            }
            if (!sLongitude.contains(".")) {
                return true;
            }
            // The -1 limit keeps a trailing empty part, so "10." yields "" (0 digits, valid),
            // "12.1234567890" has 10 digits and passes, and "12.12345678901" has 11 and fails.
            return sLongitude.split("\\.", -1)[1].length() <= 10;
        } catch (NumberFormatException e) {
            AppLogger.error(TAG, "isValidLongitude NumberFormatException");
            return false;
        }
    }

    /**
     * 纬度为整数部分为-90-90，小数部分不能超过小数点后10位。
     */
    public final boolean isValidLatitude(String sLatitude) {
        if (TextUtils.isEmpty(sLatitude)) {
            return false;
        }

        try {
            BigDecimal bigDecimal = new BigDecimal(sLatitude);
            if (CalculationUtil.isBigger(MIN_LATITUDE, bigDecimal) || CalculationUtil.isBigger(bigDecimal,
                    MAX_LATITUDE)) {
                return false;
            }
            if (!sLatitude.contains(".")) {
                return true;
            }
            // Uses the same fraction-digit rule as the longitude check, so "45.5" has 1 digit and
            // passes.
            return sLatitude.split("\\.", -1)[1].length() <= 10;
        } catch (NumberFormatException e) {
            AppLogger.error(TAG, "isValidLatitude NumberFormatException");
            return false;
        }
    }

    private void onCancelClick(View view) {
        returnSettingResult();
    }

    private void returnSettingResult() {
        Intent intent = new Intent();
        Map<String, String> result = new LinkedHashMap<>();
        // The map is always empty, so the result extra carries only a JSON-serialized empty map.
        String jsonString = JsonUtil.objectToJson(result);
        intent.putExtra("OpenSiteSettingResult", jsonString);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back returns the same result as Cancel and does not call super; returnSettingResult
        // finishes the activity itself.
        returnSettingResult();
    }
}
