/*
 * One test drives AcceptanceHMActivity forward by calling moveStep(true) on the page's step view
 * model. An anonymous OpenSiteService, registered under SystemType.UNKNOWN, answers the sensor
 * query with one smoke sensor of count 2 and the device query with one camera. After each move the
 * test polls until that step's fragment is attached and its list is filled. It then works the
 * fragment's fields, dialogs and rows, and checks the step controller's forward flag and the works
 * map in the cache data. The connector that the test creates is shared through static state and is
 * destroyed after every test.
 */
package app.site.acceptance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import acceptance.ui.AcceptanceStepViewModel;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.dialog2.TextContentDialog;
import app.inspection.SensorSettingItem;
import app.opensite.OpenSiteService;
import app.ui.dialog.EditTextDialog;

import com.velrotia.app.configuration.acceptance.CameraExamActivity;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.app.site.configuration.acceptance.AcceptanceHMActivity;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The site acceptance wizard's checks after the information step, each from what the device
 * reports: sensor verification holds the step until the typed count matches the device's, the
 * sound/light exam records its result, the camera exam records the result the camera check
 * returns, and the report step writes the report and offers its folder.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteAcceptanceStepsTest {
    @After
    public void tearDown() {
        // ServiceFacade keeps the connector created in the test. Destroying it here stops it from
        // answering later tests.
        ServiceFacade.destroyConnector();
    }

    /**
     * Returns the first fragment of the type, or null while the step has not added it yet. Only
     * the given manager's own fragments are searched, so a dialog held by a fragment's child
     * manager needs that child manager passed in.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Tries at most 150 times with 20 ms apart, about 3 s in all. The sleep gives other threads
     * time, and idling then runs what they posted to the main thread. On timeout it returns
     * quietly, and the next assertion reports the failure.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text. It is used
     * to find dialog buttons by their labels.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void runsTheSensorExamCameraAndReportSteps() throws InterruptedException {
        SensorSettingItem smoke = new SensorSettingItem();
        smoke.setSensorName("Smoke sensor");
        smoke.setSensorNum(2);
        Device camera = new Device();
        camera.setDeviceName("Camera 1");
        // Both answers are ready at once through Observable.just: one sensor of count 2 and one
        // camera named "Camera 1".
        OpenSiteService service = new OpenSiteService() {
            @Override
            public Observable<BaseResponse<List<SensorSettingItem>>> queryUnitInfos(List<ImportedConfigFileInfo.UnitInfo> units) {
                return Observable.just(new BaseResponse<>(List.of(smoke)));
            }

            @Override
            public Observable<BaseResponse<List<Device>>> getDeviceList(String deviceTypeId, String smuVersionCode) {
                return Observable.just(new BaseResponse<>(List.of(camera)));
            }
        };
        // Registering the factory and then creating the connector lets ServiceFacade give out this
        // service for SystemType.UNKNOWN.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(OpenSiteService.class, service));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        // A single SensorNumCheck step with one empty unit. That unit list is what queryUnitInfos
        // receives.
        ImportedConfigFileInfo.StepInfo sensorStep = new ImportedConfigFileInfo.StepInfo();
        sensorStep.setClassType("SensorNumCheck");
        sensorStep.setUnitInfoList(List.of(new ImportedConfigFileInfo.UnitInfo()));
        ImportedConfigFileInfo info = new ImportedConfigFileInfo();
        info.setStepInfoList(new ArrayList<>(List.of(sensorStep)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptanceHMActivity.class).putExtra("key_extra", info);
        // setup runs the page through create, start and resume. visible() also attaches its decor
        // view to a window.
        AcceptanceHMActivity page = Robolectric.buildActivity(AcceptanceHMActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        AcceptanceStepViewModel steps = (AcceptanceStepViewModel) page.getStepController();
        FragmentManager fm = page.getSupportFragmentManager();

        // The wait ends when the verification adapter holds 3 items, which is what this one-sensor
        // answer produces. Row 1 is the row checked below.
        steps.moveStep(true);
        idleUntil(() -> find(fm, SensorVerificationFragment.class) != null
            && find(fm, SensorVerificationFragment.class).adapter.items.size() == 3);
        SensorVerificationFragment sensors = find(fm, SensorVerificationFragment.class);
        // Step 2 holds the user on it until a typed count matches the device's.
        assertFalse(steps.getStepController(2).isForwardEnabled());
        sensors.showVerifyDialog(sensors.adapter, 1, sensors.adapter.items.get(1));
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's tag ends in the position 1 that was passed to showVerifyDialog.
        EditTextDialog verify = (EditTextDialog) sensors.getChildFragmentManager().findFragmentByTag("verification_dialog1");
        // "2" equals the sensor's setSensorNum(2). Confirming stores it as row 1's value, which
        // enables forward.
        verify.editText.getEditText().setText("2");
        withText(verify.getDialog().getWindow().getDecorView(), page.getString(R.string.confirm)).performClick();
        assertEquals("2", sensors.adapter.items.get(1).getValue());
        assertTrue(steps.getStepController(2).isForwardEnabled());

        steps.moveStep(true);
        // The exam step lists 2 checks. The sound/light entry is already TRUE in the works map
        // before any tap.
        idleUntil(() -> find(fm, AcceptanceExamFragment.class) != null
            && find(fm, AcceptanceExamFragment.class).adapter2.getItemCount() == 2);
        assertEquals(Boolean.TRUE, steps.getCacheData().getEquipsCanWorkMap()
            .get(page.getString(R.string.pli_the_sound_light_alarm)));
        RecyclerView checks = find(fm, AcceptanceExamFragment.class).getView().findViewById(R.id.recycler_view);
        // Without measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition returns null.
        checks.measure(0, 0);
        checks.layout(0, 0, 1080, 1920);
        checks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.can_not_rb).performClick();
        assertEquals(Boolean.FALSE, steps.getCacheData().getEquipsCanWorkMap()
            .get(page.getString(R.string.pli_the_sound_light_alarm)));

        steps.moveStep(true);
        idleUntil(() -> find(fm, CameraExamFragment.class) != null
            && find(fm, CameraExamFragment.class).adapter.getItemCount() == 2);
        CameraExamFragment cameras = find(fm, CameraExamFragment.class);
        // Step 4 stays blocked until a camera result arrives.
        assertFalse(steps.getStepController(4).isForwardEnabled());
        // Calls the item listener directly for camera row 0. The page then starts
        // CameraExamActivity for a result, with the camera's name as the toolbar title.
        cameras.adapter.getOnItemClickListener().onItemClick(cameras.adapter, cameras.requireView(), 0);
        ShadowActivity.IntentForResult check = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CameraExamActivity.class.getName(), check.intent.getComponent().getClassName());
        assertEquals("Camera 1", check.intent.getStringExtra("toolBarTitle"));
        // key_index 0 points at the camera row, and PARAM_KEY false is the check's outcome. The
        // page records it as FALSE under "Camera 1", which enables forward.
        shadowOf(page).receiveResult(check.intent, Activity.RESULT_OK,
            new Intent().putExtra("key_index", 0).putExtra("PARAM_KEY", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, steps.getCacheData().getEquipsCanWorkMap().get("Camera 1"));
        assertTrue(steps.getStepController(4).isForwardEnabled());

        // What the information step collected from the device: no device rows, no system rows.
        steps.getCacheData().setDevicesMap(new HashMap<>());
        steps.getCacheData().setSystemAndGprsMap(new HashMap<>());
        // Moves to the report step. Forward there is intercepted, so the wizard does not go past
        // it on its own.
        steps.moveStep(true);
        idleUntil(() -> find(fm, AcceptanceReportFragment.class) != null);
        AcceptanceReportFragment report = find(fm, AcceptanceReportFragment.class);
        assertTrue(steps.getStepController(5).getInterceptor().isForwardIntercepted());
        // The result dialog sits in the report fragment's child manager. It appears only once
        // writing the report has finished.
        idleUntil(() -> find(report.getChildFragmentManager(), TextContentDialog.class) != null);
        TextContentDialog result = find(report.getChildFragmentManager(), TextContentDialog.class);
        assertNotNull(report.mReportPath);
        // The file name is the text after the last '/'. For example, "/a/b/r1" gives "r1", and the
        // dialog must then list "1. r1".
        String name = report.mReportPath.substring(report.mReportPath.lastIndexOf('/') + 1);
        assertTrue(result.content.toString(), result.content.toString().contains("1. " + name));
        // The button labelled generate_report starts an activity through the application. That
        // intent carries the report's parent folder under the key "/uikit/FILE_MANAGER_ACTIVITY".
        withText(result.getDialog().getWindow().getDecorView(), page.getString(R.string.generate_report)).performClick();
        Intent folder = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Bundle extras = folder.getExtras();
        assertEquals(new java.io.File(report.mReportPath).getParent(), extras.getString("/uikit/FILE_MANAGER_ACTIVITY"));
    }
}
