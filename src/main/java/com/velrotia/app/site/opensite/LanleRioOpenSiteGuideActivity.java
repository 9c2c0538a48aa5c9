/*
 * Drives an open-site wizard page where the user enters a site name, an address and coordinates,
 * can set a third-party-in-parallel option, and submits a site configuration through the view
 * model. The site name row gets its edit dialog only once verification rules are known, through
 * onRuleInfoChanged or fillSiteName. The dialog checks the name against a regex and re-validates
 * it on confirm. The coordinate rows are hidden when FeatureUtils.isVersion30Legacy() is true, and
 * onSubmit then skips their empty checks. The signal option lives in a ViewStub that is inflated
 * when signal data first arrives; later data only refreshes its value text.
 */
package com.velrotia.app.site.opensite;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.ui.OpenSiteGuideActivity;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.configmanager.bean.GuideOpenSiteConfigInfo;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.VerifyEditTextWatcher;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.site.databinding.OpenSiteGuideBinding;

import app.site.datetime.LanleRioTimeSettingFragment;

import ixvelia.DialogHelper;

import app.iot.signal.FeatureUtils;

import app.configuration.functions.SiteTimeConfigFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Optional;

import app.log.AppLogger;

import app.toast.ToastUtil;

import app.monitor.model.ToolbarViewModel;

import app.ui.dialog.EditTextDialog;

public class LanleRioOpenSiteGuideActivity extends OpenSiteGuideActivity {
    public static final String TAG = "LanleRioOpenSiteGuideActivity";

    public DPContentTitleView siteTitleView;

    public DPGeneralListCell siteNameCell;

    public DPGeneralListCell addressCell;

    public DPGeneralListCell longitudeCell;

    public DPGeneralListCell latitudeCell;

    public ViewStub stubView;

    public DPButton submitButton2;

    /**
     * Set to true just before the stub is inflated in onSignalDataChanged. From then on, while the
     * cell is bound, updates only change the displayed value.
     */
    public boolean hasSignalLoaded;

    /**
     * Bound from the inflated stub in bindSignalItem and null until signal data first arrives.
     * Enum selections and refreshes write into this cell.
     */
    public DPGeneralListCell thirdParallelCell;

    /**
     * Holds the last rules passed to onRuleInfoChanged. fillSiteName shows the site name input
     * only when this is set.
     */
    public VerificationRuleInfo ruleInfo;

    public String siteName;

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_open_site_guide;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The view model is bound only when the layout binding is an OpenSiteGuideBinding.
        // Otherwise binding it is skipped.
        if (this.mDataBinding instanceof OpenSiteGuideBinding) {
            OpenSiteGuideBinding binding = (OpenSiteGuideBinding) mDataBinding;
            binding.setViewModel(mViewModel);
        }
    }

    @Override
    public void initView() {
        siteTitleView = findViewById(R.id.hm_open_site_guide_site_title);
        siteNameCell = findViewById(R.id.hm_open_site_guide_site_name);
        addressCell = findViewById(R.id.hm_open_site_guide_site_address);
        longitudeCell = findViewById(R.id.hm_open_site_guide_site_longitude);
        latitudeCell = findViewById(R.id.hm_open_site_guide_site_latitude);
        latitudeCell.setDividerVisible(false);
        stubView = findViewById(R.id.hm_open_site_guide_site_view_stab);
        submitButton2 = findViewById(R.id.hm_open_site_guide_site_submit);

        siteTitleView.setTitleWithLevel(2, getString(R.string.site_id));
        siteNameCell.setTitle(getString(R.string.site_id));
        siteNameCell.setDividerVisible(false);
        addressCell.setTitle(getString(R.string.live_site_addr));
        longitudeCell.setTitle(getString(R.string.longitude));
        latitudeCell.setTitle(getString(R.string.latitude));
        // The site name row starts with only a hint and no click action. showSiteNameInput
        // attaches the dialog later.
        siteNameCell.setRightText(getString(R.string.input_site_id), "", null);
        siteNameCell.setLeftIconVisible(true);
        addressCell.setRightIcon(R.drawable.site_hm_icon_location, v -> startLocating());
        longitudeCell.setRightEditText(getString(R.string.input_longitude_hint), "");
        latitudeCell.setRightEditText(getString(R.string.input_latitude_hint), "");
        // Visibility is set here, before any submit, and onSubmit depends on it for its empty
        // checks.
        hideCoordinateCells();
        addTimeSettingFragment();
        initTitleBar();
        addValidationWatchers();
    }

    private void initTitleBar() {
        DPTitleBar titleBar = findViewById(R.id.site_hm_open_site_titleBar);
        titleBar.setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, view -> onBackPressed())
                .setSubTitle(getString(R.string.open_site_wizard_based));
    }

    @Override
    public SiteTimeConfigFragment createDateSettingFragment() {
        return new LanleRioTimeSettingFragment();
    }

    @Override
    public void registerListener() {
        submitButton2.setOnClickListener(this::onSubmit);
    }

    public final void addValidationWatchers() {
        // In these rows findRightView(1) returns the edit field, and findRightView(0) the
        // right-hand text view.
        EditText longitudeEdit = longitudeCell.findRightView(1);
        longitudeEdit.addTextChangedListener(new VerifyEditTextWatcher(longitudeEdit) {
            @Override
            public boolean isValidityStr(String s) {
                // The watcher ignores s and reads the field's text again, so validation uses its
                // current contents.
                String text = longitudeEdit.getText().toString();
                return isValidLongitudeInput(text, false);
            }
        });
        EditText latitudeEdit = latitudeCell.findRightView(1);
        latitudeEdit.addTextChangedListener(new VerifyEditTextWatcher(latitudeEdit) {
            @Override
            public boolean isValidityStr(String s) {
                String text = latitudeEdit.getText().toString();
                return isValidLatitudeInput(text, false);
            }
        });
    }

    private void onSubmit(View v) {
        TextView siteNameView = siteNameCell.findRightView(0);
        EditText longitudeEdit = longitudeCell.findRightView(1);
        EditText latitudeEdit = latitudeCell.findRightView(1);

        String longitude = longitudeEdit.getText().toString();
        String latitude = latitudeEdit.getText().toString();
        // Empty coordinates are rejected only while their row is visible. For example, when
        // isVersion30Legacy is true the rows are GONE, so an empty longitude skips this toast and
        // goes on to validateCreateSiteParams.
        if (Kits.isEmptySting(longitude) && longitudeCell.getVisibility() == View.VISIBLE) {
            ToastUtil.showShortToast(v.getContext(), Kits.getString(R.string.longitude_invalid));
            return;
        }
        if (Kits.isEmptySting(latitude) && latitudeCell.getVisibility() == View.VISIBLE) {
            ToastUtil.showShortToast(v.getContext(), Kits.getString(R.string.latitude_invalid));
            return;
        }
        // The hint is passed along with the entered name. A false result stops the submit before
        // anything is saved.
        if (!validateCreateSiteParams(longitude, latitude, siteNameView.getText().toString(),
                siteNameView.getHint().toString())) {
            return;
        }
        mViewModel.saveSiteConfig(buildSiteConfig(siteNameView.getText().toString(), longitude, latitude));
    }

    public final void setupSiteNameButtons(EditTextDialog dialog, DPCombineButton buttons) {
        // Both buttons receive the dialog so the handlers can dismiss it or read its input.
        buttons.appendFlatButton(2,
                        Kits.getString(R.string.cancel),
                        v -> onSiteNameCancel(dialog, v))
                .appendBottomRightButton(2,
                        Kits.getString(R.string.confirm),
                        v -> onSiteNameConfirm(dialog, v));
    }

    public final void showSiteNameDialog(View v) {
        EditTextDialog.Builder builder = new EditTextDialog.Builder();
        builder.message = getString(R.string.site_id);
        // The same rule tip serves as the label and as the error text.
        builder.label = getSiteNameRuleTip();
        builder.hint = Kits.getString(R.string.input_site_id);
        builder.errorText = getSiteNameRuleTip();
        // The dialog opens with the name currently shown in the row. The row changes only on a
        // valid confirm.
        String currentSiteName = ((TextView) siteNameCell.findRightView(0)).getText().toString();
        builder.initialText = currentSiteName;
        builder.regex = getSiteNameRegex();
        EditTextDialog siteNameDialog = new EditTextDialog(builder);
        siteNameDialog.buttonSetting(buttons -> setupSiteNameButtons(siteNameDialog, buttons)).show(
                getSupportFragmentManager(), "handleRuleInfo");
    }

    public static void onSiteNameCancel(EditTextDialog dialog, View v) {
        AppLogger.info(TAG, "setSiteNameViewClick user click cancel button.");
        dialog.dismissAllowingStateLoss();
    }

    public final void onSiteNameConfirm(EditTextDialog dialog, View v) {
        AppLogger.info(TAG, "setSiteNameViewClick user click confirm button.");
        String value = dialog.getInputText();
        // The name is checked again on confirm. An invalid value returns early, leaving the dialog
        // open and the row unchanged.
        boolean validitySiteName = validateSiteName(value, Kits.getString(R.string.input_site_id), false);
        AppLogger.info(TAG, String.format(Locale.ROOT,
                "setSiteNameViewClick validitySiteName: %s", validitySiteName));
        if (!validitySiteName) {
            return;
        }
        dialog.dismissAllowingStateLoss();
        TextView siteNameView = siteNameCell.findRightView(0);
        siteNameView.setText(value);
    }

    public final void hideCoordinateCells() {
        // All three rows share one check. When it is true they become GONE and take no layout
        // space.
        addressCell.setVisibility(FeatureUtils.isVersion30Legacy() ? View.GONE : View.VISIBLE);
        longitudeCell.setVisibility(FeatureUtils.isVersion30Legacy() ? View.GONE : View.VISIBLE);
        latitudeCell.setVisibility(FeatureUtils.isVersion30Legacy() ? View.GONE : View.VISIBLE);
    }

    public final void showSiteNameInput() {
        // siteName may still be null here. The listener argument makes the row open
        // showSiteNameDialog on click.
        siteNameCell.setRightText(getString(R.string.input_site_id), siteName, this::showSiteNameDialog);
    }

    @Override
    public void fillSiteName(GuideOpenSiteConfigInfo info) {
        siteName = info.getSiteName();
        AppLogger.info(TAG, "setSiteName");
        // Without rules the name is only stored, and onRuleInfoChanged shows it later through
        // showSiteNameInput. If the rules came first, this path shows the input and the name at
        // once.
        if (ruleInfo != null) {
            showSiteNameInput();
            // An empty name returns here and leaves the row's hint in place.
            if (TextUtils.isEmpty(siteName)) {
                return;
            }
            siteNameCell.<TextView>findRightView(0).setText(siteName);
        }
    }

    @Override
    public void onRuleInfoChanged(VerificationRuleInfo ruleInfo) {
        super.onRuleInfoChanged(ruleInfo);
        // Stored after the superclass call so that fillSiteName can see the rules from here on.
        this.ruleInfo = ruleInfo;
        showSiteNameInput();
    }

    @Override
    public void setCoordinateText(String coordinateInfo, boolean isLatitude) {
        DPGeneralListCell generalListCell = isLatitude ? latitudeCell : longitudeCell;
        // Empty input is logged and leaves the field unchanged.
        if (TextUtils.isEmpty(coordinateInfo)) {
            AppLogger.error(TAG, isLatitude ? "setLatLongit latitude is null" : "longitude is null");
            return;
        }
        // Worked example: "12.123456789012" parses, rounds half-up at ten decimals to
        // 12.1234567890, and String.valueOf then gives "12.123456789". Text that yields NaN sets
        // nothing.
        double oldCoordinate = Kits.parseDouble(coordinateInfo, Double.NaN);
        if (!Double.isNaN(oldCoordinate)) {
            double fixedCoordinate = BigDecimal.valueOf(oldCoordinate).setScale(10,
                    RoundingMode.HALF_UP).doubleValue();
            generalListCell.<EditText>findRightView(1).setText(String.valueOf(fixedCoordinate));
        }
    }

    public final void onEnumItemClick(SignalSettingData signal, View v) {
        showEnumDialog(signal);
    }

    public final void showEnumDialog(SignalSettingData data) {
        LinkedHashMap<String, String> map = data.getDialogEnumMap();
        DialogHelper.showSingleChoiceDialog(data.getDialogTitle(), map, data.getDefaultContentValue(),
                getSupportFragmentManager(), key -> onEnumItemSelected(map, data, key), null);
    }

    /**
     * If the chosen label matches the pending or the current value, it is applied at once and ""
     * is returned. Otherwise a tip dialog is shown and the key is returned; the value is applied
     * only when the tip's button callback runs applyEnumValue.
     */
    public final String onEnumItemSelected(LinkedHashMap<String, String> map, SignalSettingData data, String key) {
        TextView enumValueTv = thirdParallelCell.findRightView(0);
        enumValueTv.setVisibility(View.VISIBLE);
        AppLogger.info(TAG, String.format(Locale.ROOT,
                "showEnumDialog key %s value %s", key, map.get(key)));
        // Both values are compared with the label map.get(key), while setTempValue stores the key
        // itself.
        if (TextUtils.equals(data.getTempValue(), map.get(key)) || TextUtils.equals(data.getValue(), map.get(key))) {
            data.setTempValue(key);
            enumValueTv.setText(map.get(key));
            return "";
        }
        showEnumTip(data, key, enumValueTv);
        return key;
    }

    public final void showEnumTip(SignalSettingData data, String key, TextView enumValueTv) {
        // Key "1" selects the enabled tip text; any other key selects the disabled text.
        DialogHelper.showConfirmDialog("", "1".equals(key)
                ? getString(com.velrotia.app.configuration.R.string.cfg_tips_3rd_in_parallel_enabled)
                : getString(com.velrotia.app.configuration.R.string.cfg_tips_3rd_in_parallel_disabled), v ->
                applyEnumValue(enumValueTv, data, key, v), 2, getSupportFragmentManager());
    }

    public static void applyEnumValue(TextView enumValueTv, SignalSettingData data, String key, View v) {
        // The label is looked up again from the data's own enum map rather than from the map used
        // in the selection.
        enumValueTv.setText((CharSequence) data.getDialogEnumMap().get(key));
        data.setTempValue(key);
    }

    @Override
    public void bindSignalItem(SignalSettingData data, View view) {
        // Runs only from onSignalDataChanged with the freshly inflated stub. It keeps the cell in
        // thirdParallelCell for later updates and selections.
        thirdParallelCell = view.findViewById(R.id.site_hm_third_in_parallel_sig_name_tv);
        DPContentTitleView thirdInParallelTitle = view.findViewById(R.id.hm_open_site_tv1);
        // An empty signal name keeps the title set by the layout.
        if (!TextUtils.isEmpty(data.getName())) {
            thirdParallelCell.setTitle(data.getName());
        }
        thirdInParallelTitle.setTitleWithLevel(2, getString(R.string.cfg_3rd_in_parallel));
        thirdParallelCell.setRightText(data.getItemValue(), null, v -> onEnumItemClick(data, v));
        thirdParallelCell.setRightIcon(R.drawable.icon_site_right_arrow, null);
        thirdParallelCell.setDividerVisible(false);
    }

    @Override
    public void onSignalDataChanged(SignalSettingData data) {
        // Null data returns without setting hasSignalLoaded, so the stub stays uninflated.
        if (data == null) {
            return;
        }
        if (hasSignalLoaded && thirdParallelCell != null) {
            TextView enumValueTv = thirdParallelCell.findRightView(0);
            enumValueTv.setVisibility(View.VISIBLE);
            enumValueTv.setText(data.getItemValue());
            return;
        }
        hasSignalLoaded = true;
        // The flag is set first because a ViewStub can be inflated only once. When stubView is
        // null nothing is bound and thirdParallelCell stays null.
        Optional.ofNullable(stubView).map(ViewStub::inflate).ifPresent(view -> bindSignalItem(data, view));
    }
}
