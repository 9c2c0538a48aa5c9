package com.velrotia.app.site.opensite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.databinding.ToastLayoutBinding;
import app.opensite.OpenSiteService;

import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.GuideOpenSiteConfigInfo;
import com.velrotia.app.site.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The site open-site wizard, opened from the open-site home's guide row, fills the coordinate cells
 * from the site configuration the device reports, and refuses to open the site without a longitude.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioOpenSiteGuideActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
        RxJavaPlugins.reset();
    }

    private static String latestToast() {
        return ToastLayoutBinding.bind(ShadowToast.getLatestToast().getView()).toastText.getText().toString();
    }

    @Test
    public void showsTheDeviceCoordinatesAndNeedsALongitude() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        GuideOpenSiteConfigInfo config = new GuideOpenSiteConfigInfo();
        config.setLatitude("31.2");
        config.setLongitude("121.5");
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
        EditText longitude = page.longitudeCell.findRightView(1);
        assertEquals("121.5", longitude.getText().toString());
        assertEquals("31.2", page.latitudeCell.<EditText>findRightView(1).getText().toString());

        longitude.setText("");
        page.findViewById(R.id.hm_open_site_guide_site_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.longitude_invalid), latestToast());
    }
}
