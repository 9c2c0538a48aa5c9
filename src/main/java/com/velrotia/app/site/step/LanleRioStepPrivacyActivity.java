/*
 * Privacy agreement step built on PrivacySpiltActivity. It supplies its own layout, has no toolbar
 * model, uses a transparent root, labels the left button Cancel and sets up a title bar. Links the
 * base class does not handle bring up a dialog whose right button opens the URL through
 * AppUtils.turnToWeb. Disagreeing shows the privacy dialog with the local web route.
 * openWebActivity wraps the URL in a ProfileInfo and opens LanleRioLocalWebActivity.
 */
package com.velrotia.app.site.step;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.profile.ui.PrivacySpiltActivity;
import com.velrotia.app.site.R;
import com.velrotia.app.site.common.LanleRioLocalWebActivity;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

import upgrade2.DialogParams;

import ixvelia.DialogHelper;

/**
 * 开局流程之隐私协议页面
 **/
@Router(path = "/step/LanleRioStepPrivacyActivity")
public class LanleRioStepPrivacyActivity extends PrivacySpiltActivity {
    /**
     * Set by initTitleBar. It can still be null if setToolBarTitle is called before initView.
     */
    public DPTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_privacy_spilt;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        initTitleBar();
        // mRootView comes from the base class, and making it transparent lets the background
        // behind it show through.
        mRootView.setBackgroundColor(Color.TRANSPARENT);
        View btnLeft = findViewById(R.id.btn_left);
        // The two checks are independent, so the text is set whichever of the two types the view
        // is. If it is neither, the view is left unchanged.
        if (btnLeft instanceof TextView) {
            ((TextView) btnLeft).setText(Kits.getString(R.string.btn_cancel));
        }
        if (btnLeft instanceof DPButton) {
            ((DPButton) btnLeft).setText(Kits.getString(R.string.btn_cancel));
        }
    }

    private void initTitleBar() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.setLeftIcon(-1, null);
    }

    @Override
    public void onUnhandledUrl(String url) {
        // The message is centred, the right button has empty text, and its click opens the URL in
        // a browser page through AppUtils.turnToWeb.
        DialogParams dialogParams = new DialogParams.DialogParamsBuilder().withMessageAndStyle(
                        getString(R.string.uikit_intent_to_web), Gravity.CENTER)
                .withRightButton("", new DebouncedClickListener(v -> AppUtils.turnToWeb(this, url))).build();
        DialogHelper.showDialogFromParams(dialogParams, getSupportFragmentManager());
    }

    @Override
    public void showDisagreeDialog() {
        showPrivacyDialog("/common/LanleRioLocalWebActivity");
    }

    @Override
    public void openWebActivity(@NonNull String url) {
        Bundle filesBundle = new Bundle();
        // buildWebBundle fills the bundle from the URL, and the address is then read back from it
        // under "url".
        Bundle bundle = buildWebBundle(filesBundle, url);
        ProfileInfo info = new ProfileInfo();
        info.setUrl(bundle.getString("url"));
        info.setTitle(Kits.getString(R.string.uikit_personal_collect_info_list));
        // The ProfileInfo is passed under "profile_info" together with the fields from
        // buildWebBundle.
        bundle.putSerializable("profile_info", info);
        Intent intent = new Intent(this, LanleRioLocalWebActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void setToolBarTitle(@NonNull String toolBarTitle) {
        // The title bar is initialized on demand, because the base class may set the title before
        // initView runs.
        if (titleBar == null) {
            initTitleBar();
        }
        titleBar.setSubTitle(toolBarTitle);
    }
}
