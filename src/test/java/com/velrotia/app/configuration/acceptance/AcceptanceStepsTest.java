/*
 * Walks the acceptance wizard through its sensor step and the following sound and light check. A
 * fake site service answers the unit query with one smoke sensor counting 2, and an inline
 * connector exposes it through ServiceFacade. The test clicks forward with its helper, waits for
 * the sensor rows, opens the row's verification dialog and types a wrong and then the matching
 * count, checking when the forward button turns on. It then reads the exam page's answer out of
 * the wizard's shared view model before and after a radio button click. tearDown drops the
 * connector, the stored connector data and the debounce times.
 */
package com.velrotia.app.configuration.acceptance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import acceptance.ui.AcceptanceExamFragment;
import acceptance.ui.AcceptanceStepViewModel;
import acceptance.ui.SensorVerificationFragment;

import androidx.lifecycle.ViewModelProvider;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.inspection.SensorSettingItem;
import app.monitor.model.DebouncedClickListener;
import app.opensite.OpenSiteService;
import app.ui.settings.CommonSettingDialog;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.uikit.dialog.commonsetting.view.ViewEditSetting;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The acceptance wizard's sensor step lists the sensors the site reports for the imported
 * configuration and lets the user go on only once each count typed matches; the next step, the
 * sound/light alarm check, records the answer picked in the wizard's cache.
 */
@RunWith(RobolectricTestRunner.class)
public class AcceptanceStepsTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
        // Click times are static, so without clearing them a click from one test could be dropped
        // as a double click in the next.
        DebouncedClickListener.lastClickTimes.clear();
    }

    /**
     * Polls up to 100 times, sleeping 20 ms and idling the main looper each time, about two
     * seconds in all; no io scheduler override is set here, so results may come from other
     * threads. On timeout it returns quietly and the following assertion reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(AcceptanceActivity wizard, Class<T> type) {
        for (Fragment fragment : wizard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void forward(AcceptanceActivity wizard) {
        // Clearing the times first keeps a second forward click, made soon after the first, from
        // being dropped as a double click.
        DebouncedClickListener.lastClickTimes.clear();
        wizard.mForwardView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sensorCountsMustMatchThenTheAlarmCheckIsRecorded() throws InterruptedException {
        SensorSettingItem smoke = new SensorSettingItem();
        smoke.setSensorName("Smoke sensor");
        smoke.setSensorNum(2);
        List<Object> asked = new ArrayList<>();
        InvocationHandler handler = (proxy, method, args) -> {
            // Only the unit query is answered; the argument is recorded and one sensor is returned
            // in a response.
            if ("queryUnitInfos".equals(method.getName())) {
                asked.add(args[0]);
                return Observable.just(new BaseResponse<>(Collections.singletonList(smoke)));
            }
            // Default interface methods keep their real behaviour; any other call fails its
            // Observable with the method name.
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        OpenSiteService site = (OpenSiteService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {OpenSiteService.class}, handler);
        // The instance initializer adds the site service when the connector is made; connect
        // answers with an empty response and changeCer completes with no item.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new AbstractServiceConnector() {
            {
                addService(OpenSiteService.class, site);
            }

            @Override
            public Observable<BaseResponse<String>> connect() {
                return Observable.just(new BaseResponse<>());
            }

            @Override
            public Observable<BaseResponse<Boolean>> changeCer(String cerFile) {
                return Observable.empty();
            }

            @Override
            public void close() {
            }
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        ImportedConfigFileInfo.UnitInfo unit = new ImportedConfigFileInfo.UnitInfo();
        unit.setDevId("7");
        ImportedConfigFileInfo.StepInfo sensorStep = new ImportedConfigFileInfo.StepInfo();
        // A single step of class type "SensorNumCheck" carrying the unit that the query should be
        // sent.
        sensorStep.setClassType("SensorNumCheck");
        sensorStep.setUnitInfoList(new ArrayList<>(Collections.singletonList(unit)));
        ImportedConfigFileInfo info = new ImportedConfigFileInfo();
        info.setStepInfoList(new ArrayList<>(Collections.singletonList(sensorStep)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptanceActivity.class).putExtra("key_extra", info);
        AcceptanceActivity wizard = Robolectric.buildActivity(AcceptanceActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // information collection passed: its page turns the forward button on
        wizard.stepController.getStepController(1).setForwardEnabled(true);
        // Moves to step 2, the sensor check.
        forward(wizard);
        SensorVerificationFragment sensors = page(wizard, SensorVerificationFragment.class);
        // One sensor yields three rows; the sensor's own row is at position 1.
        await(() -> sensors.adapter.items.size() == 3);
        assertEquals(Collections.singletonList(unit), asked.get(0));
        assertEquals("Smoke sensor", sensors.adapter.items.get(1).getTitle());
        // No count has been entered yet, so step 2 cannot move on.
        assertFalse(wizard.stepController.getStepController(2).isForwardEnabled());

        RecyclerView rows = sensors.getView().findViewById(R.id.recycler_view);
        // Measuring and laying out the list makes it create view holders; without it
        // findViewHolderForAdapterPosition finds nothing.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_sensor_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog tag ends with the row's position, 1 here.
        CommonSettingDialog verify = (CommonSettingDialog) sensors.getChildFragmentManager().findFragmentByTag("verification_dialog1");
        ((ViewEditSetting) verify.settingView).editText.setText("3");
        verify.confirmSetting();
        shadowOf(Looper.getMainLooper()).idle();
        // After a mismatched count, forward stays off.
        assertFalse(wizard.stepController.getStepController(2).isForwardEnabled());
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_sensor_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        verify = (CommonSettingDialog) sensors.getChildFragmentManager().findFragmentByTag("verification_dialog1");
        ((ViewEditSetting) verify.settingView).editText.setText("2");
        verify.confirmSetting();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wizard.stepController.getStepController(2).isForwardEnabled());

        forward(wizard);
        AcceptanceExamFragment exam = page(wizard, AcceptanceExamFragment.class);
        // The exam page builds two rows; the first row's value serves as the key of its answer.
        await(() -> exam.adapter2.items.size() == 2);
        RecyclerView checks = exam.getView().findViewById(R.id.recycler_view);
        checks.measure(0, 0);
        checks.layout(0, 0, 1080, 1920);
        String question = exam.adapter2.items.get(0).getValue();
        // Asking with the activity as owner returns the same view model the wizard's pages share,
        // so its cache shows what the page wrote.
        AcceptanceStepViewModel steps = new ViewModelProvider(wizard).get(AcceptanceStepViewModel.class);
        // Before any click the answer for this row is already recorded as true.
        assertEquals(Boolean.TRUE, steps.getCacheData().getEquipsCanWorkMap().get(question));
        checks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.can_not_rb).performClick();
        // Picking can_not_rb changes the recorded answer to false.
        assertEquals(Boolean.FALSE, steps.getCacheData().getEquipsCanWorkMap().get(question));
    }
}
