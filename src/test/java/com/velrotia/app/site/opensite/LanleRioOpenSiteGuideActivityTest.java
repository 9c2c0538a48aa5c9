/*
 * Robolectric tests for the open-site wizard that answer OpenSiteService, and in the second test
 * UserApi, with anonymous implementations registered through a connector for SystemType.UNKNOWN.
 * Each test switches RxJava's io scheduler to trampoline, builds the wizard, idles the main looper
 * and reads cells through findRightView. The first clears the longitude and checks the toast after
 * submit; the second edits the site name through the EditTextDialog tagged handleRuleInfo and
 * checks the name passed to saveGuideConfig. tearDown drops the connector, clears stored values
 * and resets RxJavaPlugins so the scheduler swap does not reach other tests.
 */
package com.velrotia.app.site.opensite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.databinding.ToastLayoutBinding;
import app.opensite.OpenSiteService;
import app.ui.dialog.EditTextDialog;
import app.usermanager.api.UserApi;

import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.GuideOpenSiteConfigInfo;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.site.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The site open-site wizard, opened from the open-site home's guide row, fills the coordinate cells
 * from the site configuration the device reports, and refuses to open the site without a longitude;
 * its Site id row shows the device's site name on the screen and opens the name's input, which keeps a
 * name the rule refuses out and sends a valid one with Submit.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioOpenSiteGuideActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
        RxJavaPlugins.reset();
    }

    /**
     * Reads the toast text through ToastLayoutBinding, so it expects the latest toast to use that
     * custom layout rather than the standard toast view.
     */
    private static String latestToast() {
        return ToastLayoutBinding.bind(ShadowToast.getLatestToast().getView()).toastText.getText().toString();
    }

    @Test
    public void showsTheDeviceCoordinatesAndNeedsALongitude() {
        // Trampoline runs io work on the calling thread, so the config query completes during
        // setup and the idle rather than on a background thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        GuideOpenSiteConfigInfo config = new GuideOpenSiteConfigInfo();
        config.setLatitude("31.2");
        config.setLongitude("121.5");
        // Only queryGuideConfig is overridden; the config it returns carries just the two
        // coordinates.
        OpenSiteService device = new OpenSiteService() {
            @Override
            public Observable<BaseResponse<GuideOpenSiteConfigInfo>> queryGuideConfig() {
                return Observable.just(BaseResponse.succeed(config));
            }
        };
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(OpenSiteService.class, device));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), LanleRioOpenSiteGuideActivity.class);
        LanleRioOpenSiteGuideActivity page = Robolectric.buildActivity(LanleRioOpenSiteGuideActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // findRightView(1) is the editable view on the cell's right; it must hold the longitude
        // exactly as given, 121.5, not reformatted.
        EditText longitude = page.longitudeCell.findRightView(1);
        assertEquals("121.5", longitude.getText().toString());
        assertEquals("31.2", page.latitudeCell.<EditText>findRightView(1).getText().toString());

        // Only the longitude is cleared and the latitude stays 31.2, so the toast can only come
        // from the longitude check.
        longitude.setText("");
        page.findViewById(R.id.hm_open_site_guide_site_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.longitude_invalid), latestToast());
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals text, which
     * presses the dialog's Confirm button without knowing its id; every match is clicked, not only
     * the first.
     */
    private static void click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void showsTheDeviceSiteNameAndSendsTheOneSet() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        GuideOpenSiteConfigInfo config = new GuideOpenSiteConfigInfo();
        config.setSiteName("Site_01");
        // Collects each info passed to saveGuideConfig so the test can read what submit sent.
        List<GuideOpenSiteConfigInfo> sent = new ArrayList<>();
        OpenSiteService device = new OpenSiteService() {
            @Override
            public Observable<BaseResponse<GuideOpenSiteConfigInfo>> queryGuideConfig() {
                return Observable.just(BaseResponse.succeed(config));
            }

            @Override
            public Observable<BaseResponse<Boolean>> saveGuideConfig(GuideOpenSiteConfigInfo info) {
                sent.add(info);
                return Observable.just(BaseResponse.succeed(true));
            }
        };
        UserApi rules = new UserApi() { // the live device names no site name rule: the guide's own applies
            @Override
            public Observable<BaseResponse<VerificationRuleInfo>> getVerificationRule(String ruleType) {
                // The response is built with the plain constructor, not succeed, and wraps a null
                // VerificationRuleInfo.
                return Observable.just(new BaseResponse<>((VerificationRuleInfo) null));
            }
        };
        // Both services go on one connector, so the page finds OpenSiteService and UserApi through
        // the same connector.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> {
            DeviceTypeListActivityTest.Connector connector = new DeviceTypeListActivityTest.Connector(OpenSiteService.class, device);
            connector.addService(UserApi.class, rules);
            return connector;
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        // visible() attaches the window, which getGlobalVisibleRect below needs before it can
        // report the name as shown.
        LanleRioOpenSiteGuideActivity page = Robolectric.buildActivity(LanleRioOpenSiteGuideActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = page.siteNameCell.findRightView(0);
        assertEquals("Site_01", name.getText().toString());
        // Checks the name is laid out inside the visible window, not only set on a hidden view.
        assertTrue(name.getGlobalVisibleRect(new Rect()));

        page.siteNameCell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cell click shows the input dialog once the looper idles, and the test finds it by
        // the fragment tag handleRuleInfo.
        EditTextDialog input = (EditTextDialog) page.getSupportFragmentManager().findFragmentByTag("handleRuleInfo");
        // Bad name! holds a space and an exclamation mark; after Confirm the shown name must stay
        // Site_01, so the refused input never reaches the cell.
        input.getInputView().getEditText().setText("Bad name!");
        click(input.getDialog().getWindow().getDecorView(), "Confirm");
        assertEquals("Site_01", name.getText().toString());
        input.getInputView().getEditText().setText("Site_North_2");
        click(input.getDialog().getWindow().getDecorView(), "Confirm");
        assertEquals("Site_North_2", name.getText().toString());

        // Both coordinates are filled so submit passes validation and reaches saveGuideConfig.
        page.longitudeCell.<EditText>findRightView(1).setText("116.4");
        page.latitudeCell.<EditText>findRightView(1).setText("39.9");
        page.findViewById(R.id.hm_open_site_guide_site_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first saved info carries the name set in the dialog, and the page finishes after the
        // successful save.
        assertEquals("Site_North_2", sent.get(0).getSiteName());
        assertTrue(page.isFinishing());
    }
}
