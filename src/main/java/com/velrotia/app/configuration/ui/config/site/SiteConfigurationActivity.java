/*
 * Site configuration screen that loads setting items, turns each into a SiteConfigBean, binds the
 * site-name one to the layout and lets the user edit and submit it. The connector's reported
 * version decides between a "bin4" form, sent as signal id and value pairs, and a form that sends
 * only a site name. bindSettingList sets siteConfig and isBin4, and buildSettingList reads both,
 * so data must be bound before a submit can succeed. Edits to the name and confirmed changes to
 * the refresh-key switch both decide whether the toolbar title is centered. A separate item opens
 * a certificate upload page chosen by connection type.
 */
package com.velrotia.app.configuration.ui.config.site;

import app.configuration.databinding.SiteConfigBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.startup.ConnParamMapper;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NormalBusinessItem;
import com.velrotia.app.configuration.bean.SiteConfigBean;
import com.velrotia.app.configuration.ui.config.BaseChargeConfigActivity;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.SiteInfo;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.util.DialogHelper;

import app.connect.ServiceFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import app.log.AppLogger;

import app.siteconfig.support.BatteryInfoViewModel;
import app.siteconfig.support.ConfigItemValueFunction;

import app.uploadcert.CaUploadType;

/**
 * 站点配置
 */
@Router(path = "/ui/config/site/SiteConfigurationActivity")
public class SiteConfigurationActivity extends
    BaseChargeConfigActivity<BatteryInfoViewModel, SiteConfigBinding> {
    public static final String TAG = "SiteConfigurationActivity";

    /**
     * Allows one to 64 ASCII letters, digits or underscores: "site_01" passes, "site-01" fails on
     * the hyphen.
     */
    public static final String SITE_ID_REGEX = "^([a-zA-Z0-9_]){1,64}$";

    /**
     * Set by toSiteConfigBean for every converted item, so the last conversion decides it;
     * buildSettingList reads it.
     */
    public boolean isBin4;

    /**
     * Holds the confirmed refresh-key choice and is mirrored into observableEnabled.
     */
    public boolean uploadSecurityCer;

    /**
     * Stays null until bindSettingList receives a non-empty list.
     */
    public SiteConfigBean siteConfig;

    /**
     * True while the edit text differs from the bound old value.
     */
    public boolean siteNameChanged;

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_site_configuration;
    }

    @Override
    public Class<BatteryInfoViewModel> getDefaultVMClass() {
        return BatteryInfoViewModel.class;
    }

    @Override
    public String getLeftTitle() {
        return Kits.getString(R.string.cfg_site_configuration);
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.uploadCertItem.setOnClickListener(v -> openBelsaZa(getString(R.string.cfg_config_elvomex_cert)));
    }

    @Override
    public void loadData() {
        // 页面初始化，加载
        onLoadStateChanged(LoadState.LOADING);
        super.loadData();
    }

    /**
     * Case-insensitive, so "SITE_NAME" also matches; toSiteConfigBean is what sets this flag.
     */
    public static boolean isSiteNameFlag(SiteConfigBean bean) {
        return "site_name".equalsIgnoreCase(bean.getFlag());
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // The watcher recomputes siteNameChanged on every edit.
        mDataBinding.siteNameEdit.addTextChangedListener(new SiteNameWatcher());
        mDataBinding.refreshKeySwitch.setOnClickListener(this::onRefreshKeyClicked);
    }

    @Override
    public void onSubmit() {
        // The keyboard is hidden whether or not validation then passes.
        Kits.hideSoftInputFromWindow(mDataBinding.siteNameEdit, 0);
        if (!checkInputValue()) {
            return;
        }
        showLoading();
        mViewModel.setSettingData(getSettingType(), buildSettingList(), getMapParam());
    }

    public final List<ICommonSettingData> buildSettingList() {
        // checkInputValue has already rejected null text, so requireNonNull does not fire on the
        // submit path.
        String value = Objects.requireNonNull(mDataBinding.siteNameEdit.getText()).toString();
        // siteConfig must already have been set by bindSettingList.
        siteConfig.setSiteValue(value);
        List<ICommonSettingData> settingList = new ArrayList<>();
        if (isBin4) {
            SiteInfo siteInfo = new SiteInfo();
            siteInfo.setSignalIdBin4(siteConfig.getSiteId());
            siteInfo.setSignalValueBin4(siteConfig.getSiteValue());
            settingList.add(siteInfo);
            // observableEnabled is set only through setUploadSecurityCer, so this extra entry with
            // fixed id "0x200c" and value "0" is added only after the refresh-key switch is
            // confirmed on.
            if (mViewModel.observableEnabled.get()) {
                SiteInfo siteInfoUpload = new SiteInfo();
                siteInfoUpload.setSignalIdBin4("0x200c");
                siteInfoUpload.setSignalValueBin4("0");
                settingList.add(siteInfoUpload);
            }
        } else {
            // Outside bin4 the request carries only the site name.
            SiteInfo siteInfo = new SiteInfo();
            siteInfo.setSiteName(siteConfig.getSiteValue());
            settingList.add(siteInfo);
        }
        return settingList;
    }

    @Override
    public void bindSettingList(List<ICommonSettingData> dataList) {
        // Null entries are dropped; converting each item also updates isBin4 as a side effect.
        List<SiteConfigBean> beanList = dataList.stream()
            .filter(Objects::nonNull)
            .map(this::toSiteConfigBean)
            .collect(Collectors.toList());
        // With no items the field is cleared and siteConfig keeps whatever it held before,
        // possibly null.
        if (CollectionUtil.isEmpty(beanList)) {
            mDataBinding.siteNameEdit.setText("");
            return;
        }
        // Outside bin4 every bean is flagged, so the first one wins; in bin4 only a bean whose
        // signal id is "0x202f" qualifies; if none does, an empty bean is used.
        siteConfig = beanList.stream().filter(SiteConfigurationActivity::isSiteNameFlag).findFirst().orElseGet(SiteConfigBean::new);
        // An empty value is normalised to "" for both current and old, so an empty field counts as
        // unchanged in SiteNameWatcher.
        if (StringUtils.isEmptySting(siteConfig.getSiteValue())) {
            siteConfig.setSiteValue("");
            siteConfig.setSiteOldValue("");
        }
        // The upload-certificate display flag is always cleared here.
        siteConfig.setShowUploadSecurityCer(false);
        mDataBinding.setSiteConfig(siteConfig);
    }

    @Override
    public void onFinishResult(Boolean isSuccess) {
        super.onFinishResult(isSuccess);
        ToastUtils.show(Kits.getString(isSuccess ? R.string.setting_success : R.string.setting_failed));
    }

    @Override
    public void showTipDialog(String title, String sureTxt, boolean isShowCancel) {
        // The cancel button is always suppressed, whatever the caller passes.
        super.showTipDialog(title, sureTxt, false);
    }

    public final SiteConfigBean toSiteConfigBean(ICommonSettingData data) {
        // Data that is not a SiteInfo becomes an empty SiteInfo instead of failing.
        SiteInfo siteInfo = ClassCastUtils.cast(data, SiteInfo.class).orElseGet(SiteInfo::new);
        SiteConfigBean siteConfigBean = new SiteConfigBean();
        // In the bin4 branch the current value is later replaced by the bin4 signal value, while
        // the old value keeps this item value.
        siteConfigBean.setSiteValue(siteInfo.getItemValue());
        siteConfigBean.setSiteOldValue(siteInfo.getItemValue());
        siteConfigBean.setSiteName(siteInfo.getItemTitle());

        // A missing connector, or an empty result at either mapping step, yields "", which selects
        // the non-bin4 branch.
        String version = (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper()).map(new ConfigItemValueFunction()).orElse("");
        // Compared case-insensitively, so "BIN4" also selects this branch.
        if ("bin4".equalsIgnoreCase(version)) {
            isBin4 = true;
            if ("0x202f".equalsIgnoreCase(siteInfo.getSignalIdBin4())) {
                siteConfigBean.setFlag("site_name");
            }
            siteConfigBean.setSiteId(siteInfo.getSignalIdBin4());
            siteConfigBean.setSiteValue(siteInfo.getSignalValueBin4());
        } else {
            isBin4 = false;
            siteConfigBean.setFlag("site_name");
        }
        return siteConfigBean;
    }

    /**
     * Checks run in order: null text, then empty text, then the pattern. Each failure logs, shows
     * a toast and returns false.
     */
    public final boolean checkInputValue() {
        Editable editText = mDataBinding.siteNameEdit.getText();
        if (editText == null) {
            AppLogger.info(TAG, "checkInputValue editText = null.");
            ToastUtils.show(R.string.input_site_id);
            return false;
        }
        String siteName = editText.toString();
        if (StringUtils.isEmptySting(siteName)) {
            AppLogger.info(TAG, "checkInputValue siteName = null.");
            ToastUtils.show(R.string.input_site_id);
            return false;
        }
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(SITE_ID_REGEX);
        Matcher matcher = pattern.matcher(siteName);
        boolean isMatches = matcher.matches();
        if (!isMatches) {
            AppLogger.info(TAG, "checkInputValue isMatches = false.");
            ToastUtils.show(Kits.getString(R.string.cfg_invalid_input_error));
        }
        return isMatches;
    }

    private void onRefreshKeyClicked(View view) {
        // A switch has already toggled when its click listener runs, so confirming records the new
        // state and cancelling flips it back.
        showDialogFragment(
            DialogHelper.createDialogWithCallback("", getString(R.string.plt_refresh_key_tips),
                this::applyRefreshKeyChecked,
                this::revertRefreshKeyCheck), "scRefreshKey");
    }

    public final void applyRefreshKeyChecked() {
        setUploadSecurityCer(mDataBinding.refreshKeySwitch.isChecked());
    }

    public final void revertRefreshKeyCheck() {
        boolean checked = mDataBinding.refreshKeySwitch.isChecked();
        mDataBinding.refreshKeySwitch.setChecked(!checked);
    }

    public final void setUploadSecurityCer(boolean upload) {
        uploadSecurityCer = upload;
        // The title is centered while either a confirmed refresh-key change or an edited name is
        // pending.
        toolBarInfo.setTitleCentered(uploadSecurityCer || siteNameChanged).notifyChange();
        mViewModel.observableEnabled.set(uploadSecurityCer);
    }

    public class SiteNameWatcher extends DefaultTextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            // With no bound config the edit is compared with "". For example, if the old value is
            // "SiteA", retyping "SiteA" clears the flag.
            siteNameChanged = !TextUtils.equals(editable.toString(),
                siteConfig == null ? "" : siteConfig.getSiteOldValue());
            toolBarInfo.setTitleCentered(siteNameChanged || uploadSecurityCer).notifyChange();
        }
    }

    public final void openBelsaZa(String title) {
        // The "live_c" connection type selects the V2 upload page; any other uses the original
        // page.
        String routeName = ServiceFacade.isConnectType("live_c") ? "/ui/config/up/UpLoadCertV2Activity"
                : "/ui/config/up/UpLoadCertActivity";
        NormalBusinessItem item = new NormalBusinessItem("102", title, routeName);
        Bundle bundle = item.getBundle();
        bundle.putString("setting_title", title);
        // The bundle comes from the item and gets the title, the site-config CA upload type and
        // setting type 43 before routing.
        bundle.putSerializable("setting_upload_ca_type", CaUploadType.SITE_CONFIG_CA);
        bundle.putInt("setting_type", 43);
        RouterUtils.startActivity(item.getPagePath(), bundle);
    }
}
