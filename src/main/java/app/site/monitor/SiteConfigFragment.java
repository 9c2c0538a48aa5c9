/*
 * Site configuration settings screen built on UnitedSettingFragment and routed at
 * /monitor/LanleRioSiteConfigFragment. The inherited view model, setting type, parameter map and
 * pending edit feed the dialogs shown here. Confirming the batch dialog saves all source items.
 * Confirming a value-change or risk-warning dialog sends the one pending item, with a flag added
 * to a copy of mMap. Users at permission level 1 see an empty-state card in place of the list, and
 * tapping that card retries loading.
 */
package app.site.monitor;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.util.DialogHelper;
import com.velrotia.jalrevia.button.DPCombineButton;

import app.timepicker.AuthenticationDialog;
import app.configuration.functions.UnitedSettingFragment;
import app.dialog2.TextContentDialog;
import app.log.AppLogger;
import app.ui.settings.CommonSettingAdapter;
import app.site.databinding.SiteConfigFragmentBinding;
import app.lanlerio.HmCommonSettingAdapter;
import app.configuration.support.ConfigUtils;
import app.configuration.support.UserPermissionChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Optional;

@Router(path="/monitor/LanleRioSiteConfigFragment")
public class SiteConfigFragment
extends UnitedSettingFragment<SiteConfigFragmentBinding> {
    public SiteConfigFragmentBinding binding;
    public ConstraintLayout emptyCardView;
    public static final String TAG = "LanleRioSiteConfigFragment";

    /**
     * Returns null when the view has no contentEmptyCard descendant, as findViewById does.
     */
    public static ConstraintLayout findContentEmptyCard(View view) {
        return (ConstraintLayout)view.findViewById(R.id.contentEmptyCard);
    }

    /**
     * Sends every source item of the adapter in one batch with the unmodified parameter map;
     * loading is shown first so the indicator covers the request.
     */
    public final void onConfirmMessageConfirmClick(TextContentDialog textContentDialog, View view) {
        AppLogger.info(TAG, "showConfirmMessageDialog user click confirm button.");
        this.showLoading();
        this.mViewModel.setBatchSettings(this.mSettingType, this.getSettingAdapter().getSourceItems(), this.mMap);
        textContentDialog.dismiss();
    }

    // Retry loading when the empty card is tapped.
    public final void onEmptyCardClick(ConstraintLayout constraintLayout, View view) {
        // The card is hidden before the retry starts.
        constraintLayout.setVisibility(View.GONE);
        this.showLoading();
        this.loadData();
    }

    /**
     * Static because it only logs and closes the dialog; no setting is written.
     */
    public static void onConfirmMessageCancelClick(TextContentDialog textContentDialog, View view) {
        AppLogger.info(TAG, "showConfirmMessageDialog user click cancel button.");
        textContentDialog.dismiss();
    }

    /**
     * Discards the pending edit. A SignalSettingData also loses its temporary value, and the
     * stored new value is cleared, so no pending value remains.
     */
    public final void onValueChangeCancel(TextContentDialog textContentDialog, View view) {
        AppLogger.info(TAG, "showValueBeforeChangedConfirm user click cancel button.");
        if (this.mEditingItemInfo != null) {
            if (this.mEditingItemInfo instanceof SignalSettingData) {
                ((SignalSettingData)this.mEditingItemInfo).setTempValue(null);
            }
            this.mEditingItemValue = null;
        }
        textContentDialog.dismiss();
    }

    /**
     * Adds cancel as a flat button and confirm as the bottom-right button; each lambda captures
     * the dialog so its handler can dismiss it.
     */
    public final void showConfirmDialogButtons(TextContentDialog textContentDialog, DPCombineButton button) {
        button.appendFlatButton(2, Kits.getString(R.string.uikit_cancel), view -> SiteConfigFragment.onConfirmMessageCancelClick(textContentDialog, view)).appendBottomRightButton(4, Kits.getString(R.string.uikit_confirm), view -> this.onConfirmMessageConfirmClick(textContentDialog, view));
    }

    /**
     * Same button layout as the batch confirm dialog, but the handlers resolve the single pending
     * value edit.
     */
    public final void showValueChangeButtons(TextContentDialog textContentDialog, DPCombineButton button) {
        button.appendFlatButton(2, Kits.getString(R.string.uikit_cancel), view -> this.onValueChangeCancel(textContentDialog, view)).appendBottomRightButton(4, Kits.getString(R.string.uikit_confirm), view -> this.onValueChangeConfirm(textContentDialog, view));
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /**
     * Loading is shown only for a single setting. mMap is copied before change_value_confirmed is
     * added, so mMap itself never carries the flag and later requests are not marked confirmed.
     */
    public final void onValueChangeConfirm(TextContentDialog textContentDialog, View view) {
        AppLogger.info(TAG, "showValueBeforeChangedConfirm user click confirm button.");
        if (this.mIsSingleSetting) {
            this.showLoading();
        }
        HashMap<String, String> hashMap = new HashMap<String, String>(this.mMap);
        hashMap.put("change_value_confirmed", "change_value_confirmed");
        this.mViewModel.setItemValue(this.mSettingType, this.getSettingAdapter().getSourceItems(), this.mEditingItemInfo, this.mEditingItemValue, hashMap);
        textContentDialog.dismiss();
    }

    /**
     * Mirrors onValueChangeConfirm, but marks the copy with risk_warning_confirmed = true. The
     * same pending item and value then go to setItemValue with the warning acknowledged.
     */
    public final void onRiskWarningConfirm(TextContentDialog textContentDialog, View view) {
        AppLogger.info(TAG, "showRiskWarningDialog user click confirm button.");
        if (this.mIsSingleSetting) {
            this.showLoading();
        }
        HashMap<String, String> hashMap = new HashMap<String, String>(this.mMap);
        hashMap.put("risk_warning_confirmed", "true");
        this.mViewModel.setItemValue(this.mSettingType, this.getSettingAdapter().getSourceItems(), this.mEditingItemInfo, this.mEditingItemValue, hashMap);
        textContentDialog.dismiss();
    }

    /**
     * Like every getBinding caller, it needs the binding to exist already, or the call throws
     * NullPointerException.
     */
    public void setEditEnabled(boolean enabled) {
        this.getBinding().setShowCancel(enabled);
    }

    public String getTargetActivityUrl() {
        return "/monitor/LanleRioSiteConfigActivity";
    }

    /**
     * The listener captures the card itself so onEmptyCardClick can hide it.
     */
    public final void bindEmptyCardClick(ConstraintLayout constraintLayout) {
        constraintLayout.setOnClickListener(view -> this.onEmptyCardClick(constraintLayout, view));
    }

    /**
     * Shown with an empty title; its confirm button performs the batch save through
     * onConfirmMessageConfirmClick.
     */
    public final void showConfirmDialog(String message) {
        TextContentDialog textContentDialog = TextContentDialog.ofTitleAndContent("", message);
        textContentDialog.buttonSetting(button -> this.showConfirmDialogButtons(textContentDialog, button)).show(this.getParentFragmentManager());
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_site_config;
    }

    /**
     * The callback given to createPdAuthDialog reads the password from this same
     * AuthenticationDialog instance, and the dialog fragment is shown under the tag
     * handleCheckedItem.
     */
    @Override
    public void showBaseDialog() {
        AuthenticationDialog authenticationDialog = new AuthenticationDialog("");
        this.showDialogFragment(DialogHelper.createPdAuthDialog(() -> this.handleCheckedItem(authenticationDialog), authenticationDialog), "handleCheckedItem");
    }

    /**
     * Only logs and closes the dialog; the invalid value is not sent.
     */
    public static void onInvalidInputConfirmClick(TextContentDialog textContentDialog, View view) {
        AppLogger.info(TAG, "showInvalidInputDialog user click confirm button.");
        textContentDialog.dismiss();
    }

    /**
     * The invalid-input dialog has a single confirm button and no cancel.
     */
    @Override
    public void showInvalidInputDialog(String message) {
        TextContentDialog textContentDialog = TextContentDialog.ofTitleAndContent("", message);
        textContentDialog.buttonSetting(button -> SiteConfigFragment.showInvalidInputButtons(textContentDialog, button)).show(this.getParentFragmentManager());
    }

    public static void showInvalidInputButtons(TextContentDialog textContentDialog, DPCombineButton button) {
        button.appendFlatButton(2, Kits.getString(R.string.uikit_confirm), view -> SiteConfigFragment.onInvalidInputConfirmClick(textContentDialog, view));
    }

    /**
     * Unlike onValueChangeCancel, this leaves mEditingItemInfo and mEditingItemValue untouched.
     */
    public static void onRiskWarningCancelClick(TextContentDialog textContentDialog, View view) {
        AppLogger.info(TAG, "showRiskWarningDialog user click cancel button.");
        textContentDialog.dismiss();
    }

    /**
     * Base registration runs first. emptyCardView is null when initView found no card, and
     * Optional then skips the click binding, so this depends on initView having run.
     */
    @Override
    public void registerListener() {
        super.registerListener();
        Optional.ofNullable(this.emptyCardView).ifPresent(this::bindEmptyCardClick);
    }

    /**
     * Toggles the action bar through the binding's showActions, just as setEditEnabled toggles
     * showCancel.
     */
    public void setSaveEnabled(boolean enabled) {
        this.getBinding().setShowActions(enabled);
    }

    public final void showRiskWarningButtons(TextContentDialog textContentDialog, DPCombineButton button) {
        button.appendFlatButton(2, Kits.getString(R.string.uikit_cancel), view -> SiteConfigFragment.onRiskWarningCancelClick(textContentDialog, view)).appendBottomRightButton(4, Kits.getString(R.string.uikit_confirm), view -> this.onRiskWarningConfirm(textContentDialog, view));
    }

    /**
     * Loading overlays attach to rootConstraint of the binding, so this also needs the binding to
     * be set.
     */
    @Override
    public ViewGroup getLoadingRootView() {
        return this.getBinding().rootConstraint;
    }

    public final void setEmptyCardView(ConstraintLayout constraintLayout) {
        this.emptyCardView = constraintLayout;
    }

    public String getTargetFragmentUrl() {
        return "/monitor/LanleRioSiteConfigFragment";
    }

    @Override
    public List<ICommonSettingData> processSettingData(List<ICommonSettingData> list) {
        return ConfigUtils.arrangeSettingList(list);
    }

    /**
     * The password text goes to recertify as read, with no empty check here.
     */
    public final void handleCheckedItem(AuthenticationDialog authenticationDialog) {
        String password = authenticationDialog.getPasswordText();
        this.mRecertificationModel.recertify(password);
    }

    @Override
    public void initView() {
        // Each step of the following Optional chain stops on null, so a missing binding or card
        // leaves emptyCardView as it was.
        super.initView();
        // Cache the empty card from the inflated layout.
        Optional.ofNullable(this.getBinding()).map(new BindingRootFunction()).map(new EmptyCardViewFunction()).ifPresent(view -> this.emptyCardView = (ConstraintLayout)view);
    }

    /**
     * Users at permission level 1 get the empty card instead of the settings list: loading is
     * dismissed and the base refresh is skipped. If the layout has no card, nothing further is
     * shown.
     */
    @Override
    public void refreshAdapter() {
        if (new UserPermissionChecker().isPermissionLevel1()) {
            this.dismissLoading();
            if (this.emptyCardView == null) {
                return;
            }
            this.emptyCardView.setVisibility(View.VISIBLE);
        } else {
            super.refreshAdapter();
        }
    }

    @Override
    public void onVerifyResult(String message) {
        // TextUtils.isEmpty treats null and "" alike, so both save the batch directly. Any other
        // text goes to the confirm dialog, whose confirm button does the same save.
        if (TextUtils.isEmpty(message)) {
            this.showLoading();
            this.mViewModel.setBatchSettings(this.mSettingType, this.getSettingAdapter().getSourceItems(), this.mMap);
        } else {
            this.showConfirmDialog(message);
        }
    }

    /**
     * Static alias of findContentEmptyCard that EmptyCardViewFunction calls.
     */
    public static ConstraintLayout findEmptyCardView(View view) {
        return SiteConfigFragment.findContentEmptyCard(view);
    }

    @Override
    public void showValueChangeConfirmDialog(String message) {
        // Empty title with the server-side message as content; cancel clears the pending edit and
        // confirm sends it.
        TextContentDialog textContentDialog = TextContentDialog.ofTitleAndContent("", message);
        textContentDialog.buttonSetting(button -> this.showValueChangeButtons(textContentDialog, button)).show(this.getParentFragmentManager());
    }

    @Override
    public CommonSettingAdapter<ICommonSettingData> createAdapter() {
        return new HmCommonSettingAdapter<ICommonSettingData>(false);
    }

    public final SiteConfigFragmentBinding getBinding() {
        // Returns null until mDataBinding holds a SiteConfigFragmentBinding; the cached binding is
        // replaced whenever mDataBinding holds a different one.
        if (this.binding != this.mDataBinding && this.mDataBinding instanceof SiteConfigFragmentBinding) {
            this.binding = this.mDataBinding;
        }
        return this.binding;
    }

    @Override
    public void showRiskWarningDialog(String message) {
        // Same dialog shape as the value-change dialog, but its buttons come from
        // showRiskWarningButtons.
        TextContentDialog textContentDialog = TextContentDialog.ofTitleAndContent("", message);
        textContentDialog.buttonSetting(button -> this.showRiskWarningButtons(textContentDialog, button)).show(this.getParentFragmentManager());
    }
}
