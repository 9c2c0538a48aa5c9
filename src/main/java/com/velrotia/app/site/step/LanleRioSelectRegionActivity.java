/*
 * Region selection step built on SelectRegionActivity. It supplies an initially empty
 * LanleRioZoneAdapter, a PrivacyStatementDialog, the search hint, the privacy route, the layout
 * and the title bar. Closing the page does not close it directly: closePage shows a privacy dialog
 * instead. Agreeing saves the choice and finishes, dismissing the dialog goes to ExitAppListener,
 * and tapping a listed item opens that page through the local web route.
 */
package com.velrotia.app.site.step;

import android.view.View;

import app.privacy.PrivacyAgreementService;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.region.SelectRegionActivity;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.monitor.model.ToolbarViewModel;

import java.util.ArrayList;

import app.region.ZoneItemAdapter;

import app.site.hm.PrivacyStatementDialog;

import app.site.zone.ExitAppListener;
import app.site.zone.LanleRioZoneAdapter;

@Router(path = "/step/LanleRioSelectRegionActivity")
public class LanleRioSelectRegionActivity extends SelectRegionActivity {
    @Override
    public ZoneItemAdapter createAdapter() {
        // The adapter starts with an empty list.
        return new LanleRioZoneAdapter(new ArrayList<>());
    }

    @Override
    public PrivacyStatementDialog createPrivacyDialog() {
        return new PrivacyStatementDialog(true, false);
    }

    @Override
    public String getSearchHint() {
        return Kits.getString(R.string.site_hm_region_key);
    }

    @Override
    public String getPrivacyRouterPath() {
        return "/step/LanleRioStepPrivacyActivity";
    }

    @Override
    public void closePage() {
        // A new PrivacyAgreementService is created on each call.
        PrivacyAgreementService privacyService = new PrivacyAgreementService();
        privacyService.showPrivacyDialog(this, Kits.getString(
                R.string.uikit_privacy_start), v -> onPrivacyAgreed(v));
        // The dismiss callback and the item listener are set after showPrivacyDialog has been
        // called.
        privacyService.setDismissCallback(new ExitAppListener());
        privacyService.setListener(itemId -> {
            openLocalWebPage(privacyService, itemId);
        });
    }

    public final void onPrivacyAgreed(View v) {
        // The choice is saved before finish, so it is stored before the page ends.
        savePrivacyChoice(true);
        finish();
    }

    public static void openLocalWebPage(PrivacyAgreementService privacyService, int itemId) {
        // Each item id is opened through the "/common/LanleRioLocalWebActivity" route.
        privacyService.openItemPage("/common/LanleRioLocalWebActivity", itemId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_selelct_region;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // No toolbar model is returned. The title comes from the DPTitleBar set up in initView.
        return null;
    }

    @Override
    public void initView() {
        // The base initView runs first, so the layout views exist before the title bar is found
        // and cast.
        super.initView();
        ((DPTitleBar) findViewById(R.id.titleBar)).
                setSubTitle(getString(R.string.site_hm_region)).
                setLeftIcon(-1, null);
    }
}
