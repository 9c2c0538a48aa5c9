/*
 * Shows a local web page on top of WebLocalActivity, using its own layout, a login lifecycle
 * observer, a transparent WebView and the profile title as subtitle. A URL passed to
 * onUnhandledUrl is not opened directly. A dialog asks first, and only its confirm button hands
 * the URL to AppUtils.turnToWeb.
 */
package com.velrotia.app.site.common;

import android.graphics.Color;
import android.view.View;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.profile.ui.WebLocalActivity;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.dialog2.TextContentDialog;
import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

@Router(path = "/common/LanleRioLocalWebActivity")
public class LanleRioLocalWebActivity extends WebLocalActivity {
    public static final String TAG = "LanleRioLocalWebActivity";

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_web_local;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Called for its side effect of loading the profile info. The null return supplies no
        // toolbar model, while initView configures the title bar itself.
        loadProfileInfo();
        return null;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initView() {
        super.initView();
        DPTitleBar titleBar = findViewById(R.id.titleBar);
        // getProfileInfo() is used here without a null check, so the profile must already be
        // loaded by this point.
        titleBar.setSubTitle(getProfileInfo().getTitle());
        titleBar.getBinding().navIcon.setOnClickListener(new DebouncedClickListener(v -> onBackPressed()));
        getWebView().setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onUnhandledUrl(String url) {
        // The dialog has an empty title and only the prompt text as content.
        TextContentDialog textContentDialog = TextContentDialog.ofTitleAndContent("",
                getString(R.string.uikit_intent_to_web));
        // Both buttons close the dialog. Cancel is wrapped in DebouncedClickListener, and confirm
        // opens the URL before dismissing.
        textContentDialog.buttonSetting(combineButton -> {
            combineButton.appendFlatButton(2, getString(R.string.cancel),
                            new DebouncedClickListener(v -> dismissDialog(textContentDialog, v)))
                    .appendBottomRightButton(2,
                            getString(R.string.uikit_sure), v -> {
                                openWebPage(url, textContentDialog, v);
                            });
        });
        textContentDialog.show(getSupportFragmentManager(), "DPConfirmDialogFragment");
    }

    public static void dismissDialog(TextContentDialog textContentDialog, View v) {
        textContentDialog.dismiss();
    }
    public final void openWebPage(String url, TextContentDialog textContentDialog, View v) {
        AppUtils.turnToWeb(this, url);
        textContentDialog.dismiss();
    }
}
