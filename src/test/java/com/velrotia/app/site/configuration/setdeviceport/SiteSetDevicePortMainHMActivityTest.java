/*
 * Tests the device port list and detail pages against a fake CloudService registered through
 * ServiceFacade. The fake answers getVersion with a fixed port page and records every
 * submitDevicePorts call in a per-test list. openedDetail checks the single group row on either
 * list page, clicks it and returns the detail Intent; the first test then builds the detail page
 * from that Intent, confirms twice and checks that one list of one port was submitted and a
 * success dialog is shown. tearDown clears the connector, stored facade data, the Rx plugins and
 * the port translator singleton, each of which would otherwise carry state into the next test.
 */
package com.velrotia.app.site.configuration.setdeviceport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.configuration.deviceport.DevicePortDataTranslator;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import cloud.CloudService;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.generalmanager.bean.DevicePortSubmitBean;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.site.R;
import com.velrotia.app.site.business.LanleRioDevicePortMainActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site device port pages read the device's port page (one COM1 group, one meter at addresses
 * 1-5): the list (route /configuration/HMSetDevicePort, or the open-site settings' port list) shows
 * the group and opens its detail page, which lists the meter's range and, confirmed, sends the
 * ports to the device and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteSetDevicePortMainHMActivityTest {
    /**
     * The page text the fake device returns from getVersion; the asserts on the COM1 group and the
     * 1 to 5 range in the detail page all rest on this text.
     */
    private static final String PORT_PAGE = "var equipFindParaStr = \"~7^Meter^1^2^3^DevTypeEnable=1:0|AddrRanges=1,1,5:0|Baudrate=9600:0\";"
        + "var portAndProtocolInfoStr = \"0|0|0|0|0|0|1|2~COM1~1~3^Modbus^247^1\";"
        + "var GetPortBoudRateInfo = \"2~9600~19200\";";

    /**
     * Each submit call adds its list here; JUnit makes a new test instance per test method, so the
     * list starts empty in each test.
     */
    private final List<List<DevicePortSubmitBean>> submitted = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs io-scheduled work inline so idling the main looper settles every request.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Only getVersion and submitDevicePorts are given answers here; both succeed at once.
        CloudService device = new CloudService() {
            @Override
            public Observable<BaseResponse<String>> getVersion() {
                return Observable.just(BaseResponse.succeed(PORT_PAGE));
            }

            @Override
            public Observable<BaseResponse<String>> submitDevicePorts(List<DevicePortSubmitBean> beans) {
                submitted.add(beans);
                return Observable.just(BaseResponse.succeed("ok"));
            }
        };
        // Wraps the fake as the connector for SystemType.UNKNOWN, and createConnector makes it
        // current, so both pages reach this fake through ServiceFacade.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(CloudService.class, device));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
        RxJavaPlugins.reset();
        // The translator is a singleton that keeps what it parsed; resetting it stops one test's
        // ports showing up in the next.
        DevicePortDataTranslator.getInstance().reset();
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly, or null when
     * none matches.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Idles the looper first so pending fragment transactions and dialog shows have run, then
     * returns the decor view of the last DialogFragment that has a live dialog, or null if none
     * does.
     */
    private static View lastDialog(FragmentActivity page) {
        shadowOf(Looper.getMainLooper()).idle();
        View shown = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                shown = ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return shown;
    }

    /**
     * Shared by both list pages: idles so the port page is parsed, lays the list out at a fixed
     * size so rows are bound, asserts the one group row, clicks it and checks the detail page is
     * the activity started.
     */
    private static Intent openedDetail(FragmentActivity page, RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SiteSetDevicePortDetailHMActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void listsTheDeviceGroupAndItsDetailSendsThePorts() {
        RouterUtils.startActivity("/configuration/HMSetDevicePort", null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SiteSetDevicePortMainHMActivity main = Robolectric.buildActivity(SiteSetDevicePortMainHMActivity.class, start).setup().get();
        Intent next = openedDetail(main, main.findViewById(R.id.rvConfigItem));
        // The group row shows the port name COM1 from the port page text.
        assertNotNull(withText(main.findViewById(R.id.rvConfigItem), "COM1"));

        // Built from the Intent the list started, so the detail page gets the group exactly as the
        // list passed it.
        SiteSetDevicePortDetailHMActivity detail = Robolectric.buildActivity(SiteSetDevicePortDetailHMActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // One meter type in the group gives one row, with its address range 1 to 5.
        assertEquals(1, detail.adapter.getData().size());
        assertEquals("1", detail.adapter.getData().get(0).getRangeStart());
        assertEquals("5", detail.adapter.getData().get(0).getRangeEnd());

        // The confirm button first asks in a dialog; nothing is sent until that dialog is
        // confirmed on the next line.
        detail.findViewById(R.id.tvConfirm).performClick();
        withText(lastDialog(detail), detail.getString(R.string.confirm)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one submit call, carrying one port bean.
        assertEquals(1, submitted.size());
        assertEquals(1, submitted.get(0).size());
        // lastDialog returns the newest dialog, here the success message shown after the submit,
        // not the confirmation already answered.
        assertNotNull(withText(lastDialog(detail), detail.getString(com.velrotia.app.configuration.R.string.setting_success)));
    }

    @Test
    public void openSitePortListOpensTheGroupDetail() {
        // Opened straight by class with no extras, not through a route; its list still comes from
        // the same fake device.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LanleRioDevicePortMainActivity.class);
        LanleRioDevicePortMainActivity page = Robolectric.buildActivity(LanleRioDevicePortMainActivity.class, start).setup().get();
        openedDetail(page, page.findViewById(R.id.rvConfigItem));
    }
}
