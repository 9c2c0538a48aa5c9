/*
 * Open-site step where the user edits the site name and picks a scene. initObserver requests the
 * data: bean 0 supplies the site name and bean 1 the scene enum list. The site dialog and the
 * scene picker change only the pending fields mSiteName, mCheckedOption and mCheckedOptionName.
 * When the user steps forward, the interceptor either advances at once if nothing changed or asks
 * the view model to save. The guide-result observer then copies the pending values into the mCur*
 * baseline and advances.
 */
package app.site.scene;

import android.view.View;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.configmanager.bean.OpenSiteSignalBean;
import com.velrotia.app.platform.configmanager.bean.SiteInfo;
import com.velrotia.app.site.common.R;
import com.velrotia.app.uikit.util.AppToastUtils;
import com.velrotia.app.uikit.views.step.StepController;

import app.dialog2.SingleChoiceDialog;
import app.binding.item.FragmentSceneBinding;
import app.battery.input.InputUtils;
import app.ui.dialog.EditTextDialog;
import app.log.AppLogger;
import app.opensite2.BaseOpenSiteFragment;
import app.bin.util.OpenSiteReportUtil;

import java.util.List;
import java.util.stream.Collectors;

public class SiteSceneFragment extends BaseOpenSiteFragment<SiteSceneViewModel, FragmentSceneBinding> {
    public static final String TAG = "SiteSceneFragment";

    /**
     * 主按钮样式
     */
    public static final int PRIMARY_BUTTON_STYLE = 1;

    /**
     * 默认按钮样式
     */
    public static final int DEFAULT_BUTTON_STYLE = 2;

    /**
     * 场景名称的选中值
     */
    public int mDefaultIndex;

    /**
     * 站点名称
     */
    public String mSiteName;

    /**
     * 选中场景的值
     */
    public int mCheckedOption = -1;

    /**
     * 选中场景的名称
     */
    public String mCheckedOptionName;

    /**
     * 存放的场景名称
     */
    public String mCurOption;

    /**
     * 存放的站点名称
     */
    public String mCurSiteName;

    /**
     * 信号bean集合
     */
    public List<OpenSiteSignalBean> mData;

    @Override
    public Class<SiteSceneViewModel> getDefaultVMClass() {
        return SiteSceneViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_fragment_scene;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        showLoading();
        mViewModel.requestSiteSceneData();
        mViewModel.getSignals().observe(getViewLifecycleOwner(), bean -> {
            dismissLoading();
            // If no bean carries SiteInfo, mSiteName keeps its previous value.
            bean.stream().filter(SiteSceneFragment::hasSiteInfo).findFirst()
                    .ifPresent(signal -> mSiteName = signal.getInfo().getItemValue());
            mData = bean;
            mCurSiteName = mSiteName;
            mDataBinding.tvValue.setText(mCurSiteName);
            // The scene signal is the second bean, so the scene fields stay unset when fewer than
            // two beans arrive.
            if (bean.size() >= 2) {
                OpenSiteSignalBean signalBean = bean.get(1);
                int selectedSignalValue = signalBean.getSignalVal();
                mDefaultIndex = signalBean.getSignalVal();
                AppLogger.info(TAG, "getResult mDefaultIndex: " + mDefaultIndex);
                // The signal's current value is used directly as a position in its enum list to
                // look up the display name.
                mCheckedOptionName = signalBean.getSignalEnumList().get(selectedSignalValue).getEnumName();
                mDataBinding.tvScene.setText(mCheckedOptionName);
                mCurOption = mCheckedOptionName;
            }
            // Keeps the step's check data in step with the site name just loaded.
            if (stepViewModel != null && stepViewModel.getCheckData() != null) {
                stepViewModel.getCheckData().setSiteIdValue(mCurSiteName);
            }
        });
        mViewModel.getGuideResult().observe(getViewLifecycleOwner(), result -> {
            dismissLoading();
            AppToastUtils.show(Kits.getString(result ? com.velrotia.app.site.common.R.string.setting_success :
                    com.velrotia.app.site.common.R.string.setting_failed));
            if (result) {
                // On success the pending values become the new baseline, so the next forward with
                // no edits skips the save.
                mDefaultIndex = mCheckedOption;
                mCurOption = mCheckedOptionName;
                mCurSiteName = mSiteName;
                getStepController().stepForward();

                OpenSiteReportUtil.setSiteInfo(mSiteName, mCheckedOptionName);
                syncSiteId(mSiteName);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.tvValue.setText(mSiteName);
        mDataBinding.siteLayout.setOnClickListener(this::onSiteInfoClick);
        mDataBinding.tvScene.setText(mCheckedOptionName);
        mDataBinding.sceneLayout.setOnClickListener(v -> {
            if (Kits.isEmpty(mData) || mData.size() < 2) {
                AppLogger.error(TAG, "initView mData is empty");
                return;
            }
            AppLogger.info(TAG, "initView mData = " + mData);
            showSignalPicker(mData.get(1));
        });
    }

    @Override
    public void initStepController(StepController stepHelper) {
        stepHelper.observe(this, new StepController.StepInterceptor() {
            @Override
            public boolean isForwardIntercepted() {
                // With nothing edited, the step advances without a request; returning true means
                // this interceptor handles navigation itself.
                if (isSettingUnchanged()) {
                    OpenSiteReportUtil.setSiteInfo(mSiteName, mCheckedOptionName);
                    getStepController().stepForward();
                    return true;
                }
                if (mCheckedOption < 0) {
                    // A scene never picked is saved as the loaded default value.
                    mCheckedOption = mDefaultIndex;
                }
                mViewModel.setGuideSiteName(mSiteName, mCheckedOption);
                // Returns true so navigation waits for the guide-result observer, which advances
                // only if the save succeeds.
                return true;
            }
        });
    }

    /**
     * True only when both the scene name and the site name equal their committed baseline values.
     */
    public final boolean isSettingUnchanged() {
        final boolean isOptionUnchanged = StringUtils.hasEquals(mCurOption, mCheckedOptionName);
        final boolean isSiteNameUnchanged = StringUtils.hasEquals(mCurSiteName, mSiteName);
        return isOptionUnchanged && isSiteNameUnchanged;
    }

    private void onSiteInfoClick(final View view) {
        if (Kits.isEmpty(mData)) {
            AppLogger.error(TAG, "initView mData is empty");
            return;
        }
        // Bean 0 holds the editable site info; showSiteInfoDialog returns without a dialog if that
        // info is null.
        showSiteInfoDialog(mData.get(0));
        AppLogger.info(TAG, "initView mData = " + mData);
    }

    public final void showSiteInfoDialog(final OpenSiteSignalBean bean) {
        final SiteInfo siteInfo = bean.getInfo();
        if (siteInfo == null) {
            return;
        }
        final EditTextDialog.Builder builder = new EditTextDialog.Builder();
        builder.message = siteInfo.getItemTitle();
        // Falls back to the site name as the label when no dialog tip is configured.
        builder.label = Kits.isEmptySting(siteInfo.getDialogTips())
                ? siteInfo.getSiteName()
                : siteInfo.getDialogTips();
        builder.hint = Kits.getString(R.string.upgrade_input_content_hint);
        builder.initialText = siteInfo.getItemValue();
        builder.regex = siteInfo.getInputRegex();
        final EditTextDialog dialog = new EditTextDialog(builder);

        dialog.buttonSetting(combineButton -> {
            // 取消
            combineButton.appendFlatButton(DEFAULT_BUTTON_STYLE, Kits.getString(R.string.cancel),
                    view -> dialog.dismiss())
                    // 确认
                    .appendBottomRightButton(DEFAULT_BUTTON_STYLE, Kits.getString(R.string.confirm), v -> {
                        final String strValue = dialog.getInputText();
                        // Invalid input leaves the dialog open so the user can correct it.
                        if (!InputUtils.validateInput(siteInfo, strValue, dialog.getInputView(), getAppId())) {
                            return;
                        }
                        dialog.dismiss();
                        // Only local state and the bean change here; nothing is saved until the
                        // user steps forward.
                        mSiteName = strValue;
                        final SiteInfo currentInfo = bean.getInfo();
                        if (currentInfo != null) {
                            currentInfo.setSiteName(strValue);
                        }
                        mDataBinding.tvValue.setText(mSiteName);
                    });
        }).show(getParentFragmentManager());
    }

    public static boolean hasSiteInfo(final OpenSiteSignalBean signal) {
        return signal.getInfo() != null;
    }

    public final void showSignalPicker(final OpenSiteSignalBean bean) {
        // No dialog is shown once the fragment is detached from its activity.
        if (getActivity() == null) {
            return;
        }
        final List<String> enumNameList = bean.getSignalEnumList().stream()
                .map(OpenSiteSignalBean.SignalItemEnum::getEnumName)
                .collect(Collectors.toList());
        int selectedSignalValue = mCheckedOption;
        if (selectedSignalValue == -1) {
            selectedSignalValue = mDefaultIndex;
        }
        // Each time the picker opens, the baseline name is reset to the entry at mDefaultIndex.
        mCurOption = enumNameList.get(mDefaultIndex);
        final SingleChoiceDialog dialog = SingleChoiceDialog.ofItems(bean.getSignalName(), enumNameList)
                .setSelectedIndex(selectedSignalValue);
        dialog.setButton(Kits.getString(R.string.uikit_cancel), v -> dialog.dismiss());
        dialog.setSelectionListener(position -> {
            // A null position leaves the current selection unchanged.
            if (position == null) {
                return Boolean.TRUE;
            }
            // Stores the enum's value, which setGuideSiteName later receives, while the shown name
            // comes from the clicked position.
            mCheckedOption = bean.getSignalEnumList().get(position).getEnumVal();
            mCheckedOptionName = enumNameList.get(position);
            mDataBinding.tvScene.setText(enumNameList.get(position.intValue()));
            return Boolean.TRUE;
        });
        showDialogFragment(dialog, "dialogFragment");
    }

    /**
     * Pushes the saved site name into the step's check data when that data exists.
     */
    public final void syncSiteId(String siteId) {
        if (stepViewModel != null && stepViewModel.getCheckData() != null) {
            stepViewModel.getCheckData().setSiteIdValue(siteId);
        }
    }
}
