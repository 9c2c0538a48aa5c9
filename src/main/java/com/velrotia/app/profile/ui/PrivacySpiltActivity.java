/*
 * Shows the user agreement and then the privacy statement as two steps in the base web view, and
 * records the user's acceptance before routing to the next screen. initView builds the web view
 * and the step helper, loads the page for stepIndex and labels both buttons. The right button
 * walks the steps through advanceStep; the left button opens a dialog whose accept and dismiss
 * actions end in agreePrivacy or rejectPrivacy. Links tapped inside the page go through
 * handleUrlRequest. File URLs stay in the app, and any other URL needs the user to confirm before
 * it opens outside. The toolbar model built in getToolBarInfo is shared with setToolBarTitle, so
 * it must exist before initView loads the first page.
 */
package com.velrotia.app.profile.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import app.privacy.PrivacyAgreementService;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.ContextUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.web.step.LocalStepUrlHelper;

import java.util.Optional;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

@Router(path = "/profile/PrivacySpiltActivity")
public class PrivacySpiltActivity extends WebLocalActivity implements View.OnClickListener {

    /**
     * Values held in stepIndex: step 0 shows the user agreement, and any other value is handled as
     * the privacy statement, the last step.
     */
    public static final int STEP_USER_AGREEMENT = 0;
    public static final int STEP_PRIVACY_STATEMENT = 1;

    /**
     * Created by loadData during initView; the URL, title and button-text methods all read it, so
     * they cannot run before initView has called loadData.
     */
    public LocalStepUrlHelper stepUrlHelper;
    public int stepIndex = STEP_USER_AGREEMENT;
    /**
     * Assigned only in getToolBarInfo; setToolBarTitle calls methods on it, so getToolBarInfo has
     * to run before updateContent.
     */
    public ToolbarViewModel toolBarInfo;

    private void loadData() {
        stepUrlHelper = new LocalStepUrlHelper(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_privacy_spilt;
    }

    @Override
    public void initView() {
        initWebView();

        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.btn_right).setOnClickListener(this);

        // The helper is created after the web view exists but before updateContent and the button
        // setters, which all read stepUrlHelper.
        loadData();
        updateContent();
        setRightButtonText();
        setButtonText(R.id.btn_left);
        setButtonText(R.id.btn_right);
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        toolBarInfo = ToolbarViewModel.fromActivity(this)
                .setEnabled(false)
                .setRoundBottom(false);
        return toolBarInfo;
    }

    @Override
    public void onBackPressed() {
        // back presses are ignored on this screen
    }

    /**
     * Right-button handler. From step 0 it moves to step 1, relabels the right button and reloads
     * the page; at step 1 it records agreement. Example: two taps go 0 -> 1 -> agreePrivacy.
     */
    private void advanceStep() {
        if (stepIndex == STEP_USER_AGREEMENT) {
            stepIndex = STEP_PRIVACY_STATEMENT;
            setRightButtonText();
            updateContent();
        } else {
            agreeAndContinue();
        }
    }

    public final void agreeAndContinue() {
        agreePrivacy();
    }

    /**
     * Asks the helper for URL and title based on whether the step is 0, updates the toolbar, and
     * then hands the URL to the base loadContent wrapped in a new ProfileInfo.
     */
    public final void updateContent() {
        boolean isUserAgreement = stepIndex == STEP_USER_AGREEMENT;
        String targetUrl = stepUrlHelper.getPrivacyMainUrl(isUserAgreement);
        setToolBarTitle(Kits.getString(stepUrlHelper.getPrivacyTitle(isUserAgreement)));

        ProfileInfo info = new ProfileInfo();
        info.setUrl(targetUrl);
        loadContent(info);
    }

    public final void setRightButtonText() {
        TextView rightButton = findViewById(R.id.btn_right);
        rightButton.setText(getNextButtonText());
    }

    /**
     * Text comes from the helper's localized Resources rather than the activity's own resources:
     * step 0 gives the next-step label and step 1 gives the agree label.
     */
    public final String getNextButtonText() {
        boolean isNextStep = stepIndex == STEP_USER_AGREEMENT;
        Resources localResources = stepUrlHelper.getLocalizedResources(this);
        int textResId = isNextStep ? R.string.uikit_next_step : R.string.uikit_agree;
        return localResources.getString(textResId);
    }

    public final void setButtonText(@IdRes int buttonIdRes) {
        View buttonView = findViewById(buttonIdRes);
        if (buttonView instanceof TextView) {
            boolean isCancelButton = buttonIdRes == R.id.btn_left;
            ((TextView) buttonView).setText(getButtonText(isCancelButton));
        }
    }

    /**
     * The left button gets the localized cancel label; any other button reuses the step-dependent
     * label, so the right button matches setRightButtonText.
     */
    public final String getButtonText(boolean isCancelButton) {
        Resources localResources = stepUrlHelper.getLocalizedResources(this);
        return isCancelButton
                ? localResources.getString(R.string.cancel)
                : getNextButtonText();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            showDisagreeDialog();
        } else if (v.getId() == R.id.btn_right) {
            advanceStep();
        }
    }

    public void setToolBarTitle(@NonNull String title) {
        toolBarInfo.setTitle(title).notifyChange();
    }

    @Override
    public boolean handleUrlRequest(WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (isFileUrl(url)) {
            if (isSiteApp()) {
                // 站点APP汇总隐私声明文件单独跳转
                openWebActivity(url);
            } else {
                getWebView().loadUrl(url);
            }
        } else {
            onUnhandledUrl(url);
        }
        return true;
    }

    @Override
    public void onUnhandledUrl(String url) {
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.title = "";
        builder.message = getString(R.string.uikit_intent_to_web);
        CommonDialog2 commonDialog = builder.buildMsgDialog();
        commonDialog.setConfirmListener(() -> AppUtils.turnToWeb(PrivacySpiltActivity.this, url));
        commonDialog.show(getSupportFragmentManager(), CommonDialog2.class.getSimpleName());
    }

    public final void openInBrowser(String url) {
        AppUtils.turnToWeb(this, url);
    }

    public void openWebActivity(@NonNull String url) {
        Bundle bundle = buildWebBundle(new Bundle(), url);
        RouterUtils.startActivity("/uikit/WebActivity", bundle);
    }

    /**
     * Fills the keys the /uikit/WebActivity route reads: the title from the helper's
     * getCollectUrl, the url from getStepUrl, and the legacy toolbar flag. The passed bundle is
     * changed in place and returned.
     */
    public Bundle buildWebBundle(Bundle bundle, String url) {
        bundle.putString("toolBarTitle", stepUrlHelper.getCollectUrl(url));
        bundle.putString("url", stepUrlHelper.getStepUrl(url));
        bundle.putBoolean("toolBarInLegacyStyle", true);
        return bundle;
    }

    public final void onConfirmClick(View view) {
        agreePrivacy();
    }

    public final void onAcceptClick(View view) {
        agreePrivacy();
    }


    /**
     * Agreement path shared by the steps, the dialogs and the click handlers. It sets the agreed
     * flag and stores privacy_code (0 if the intent or extra is missing) under a key chosen by app
     * package. region_id is stored only when present, with -1 meaning absent. Then it opens the
     * next activity and finishes. Example: privacy_code 3 with no region_id stores 3 and leaves
     * key_privacy_region_id unchanged.
     */
    public final void agreePrivacy() {
        // 已阅读协议
        SharedPreferencesUtils.getInstances().putBoolean("privacyStatementIsAgree", true);
        Integer privacyCode = Optional.ofNullable(getIntent())
                .map(intent -> intent.getIntExtra("privacy_code", 0))
                .orElse(0);

        if (ContextUtils.isTargetApp("com.velrotia.app")) {
            SharedPreferencesUtils.getInstances().putInt("energyprivacyCode", privacyCode);
        } else if (ContextUtils.isTargetApp("com.velrotia.app.site")) {
            SharedPreferencesUtils.getInstances().putInt("siteprivacyCode", privacyCode);
        }

        int regionId = Optional.ofNullable(getIntent())
                .map(intent -> intent.getIntExtra("region_id", -1))
                .orElse(-1);
        if (regionId != -1) {
            SharedPreferencesUtils.getInstances().putInt("key_privacy_region_id", regionId);
        }
        RouterUtils.startActivity(stepUrlHelper.getNextActivityId());
        finish();
    }

    /**
     * True when ContextUtils.isTargetApp matches any one of the three package names listed.
     */
    public final boolean isSiteApp() {
        return ContextUtils.isTargetApp("com.velrotia.app")
                || ContextUtils.isTargetApp("com.velrotia.app.site")
                || ContextUtils.isTargetApp("com.brand.smartsite");
    }

    public void showPrivacyDialog(String url) {
        PrivacyAgreementService agreementService = new PrivacyAgreementService();
        agreementService.showPrivacyDialog(this, Kits.getString(R.string.uikit_privacy_start),
                view -> onAgreeButtonClicked(this, view));
        agreementService.setListener(position -> agreementService.openItemPage(url, position));
    }

    public static void onAgreeButtonClicked(PrivacySpiltActivity activity, View v) {
        activity.agreePrivacy();
    }

    /**
     * Uses a new helper for localized strings instead of the field. Accepting goes through
     * onAcceptClick wrapped in DebouncedClickListener. Dismissing calls rejectPrivacy, and tapping
     * an item opens it through openProWebPage.
     */
    public void showDisagreeDialog() {
        PrivacyAgreementService agreementService = new PrivacyAgreementService();
        LocalStepUrlHelper stepUrlHelper = new LocalStepUrlHelper(this);
        Resources localizedResources = stepUrlHelper.getLocalizedResources(this);
        agreementService.showPrivacyDialog(this, localizedResources.getString(R.string.uikit_privacy_start),
                localizedResources, new DebouncedClickListener(this::onAcceptClick));
        agreementService.setDismissCallback(this::rejectPrivacy);
        agreementService.setListener(position -> openProWebPage(agreementService, position));
    }

    public static Integer getRegionIdFromIntent(Intent intent) {
        return getRegionId(intent);
    }

    /**
     * Returns -1 when the extra is missing, the same marker agreePrivacy uses to skip storing a
     * region.
     */
    public static Integer getRegionId(Intent intent) {
        return intent.getIntExtra("region_id", -1);
    }

    public static Integer getPrivacyCodeFromIntent(Intent intent) {
        return getPrivacyCode(intent);
    }

    /**
     * Defaults to 0 when the extra is missing, matching the default agreePrivacy stores.
     */
    public static Integer getPrivacyCode(Intent intent) {
        return intent.getIntExtra("privacy_code", 0);
    }

    /**
     * Overwrites the stored region id with -1 and closes the screen without setting the agreed
     * flag.
     */
    private void rejectPrivacy() {
        SharedPreferencesUtils.getInstances().putInt("key_privacy_region_id", -1);
        finish();
    }

    /**
     * Passes the ProWebActivity route path as the base for openItemPage, so agreement items open
     * in that activity.
     */
    public static void openProWebPage(PrivacyAgreementService dialogService, int itemIndex) {
        dialogService.openItemPage("/profile/ProWebActivity", itemIndex);
    }

    public static void openWebPage(PrivacyAgreementService dialogService, String baseUrl, int itemIndex) {
        dialogService.openItemPage(baseUrl, itemIndex);
    }
}
