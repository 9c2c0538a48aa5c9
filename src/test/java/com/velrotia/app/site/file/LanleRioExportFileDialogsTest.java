/*
 * Tests two dialogs of the export page, each opened for one device by open(). The parameter test
 * shows the parameter fragment for a fresh item, picks the third duration, confirms, and checks
 * the item got the matching cycle and was ticked. The progress test registers a file service whose
 * every call returns Observable.never(), so the export never finishes and the progress dialog
 * stays up; two back presses in a row then bring up an interrupt question, and confirming it
 * finishes the page. tearDown destroys the connector registered by the second test.
 */
package com.velrotia.app.site.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.dialog2.TextContentDialog;
import app.site.hm.ExportProgressDialog;

import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sitefile.ExportParamFragment;

/**
 * The site export page's dialogs: the export parameter dialog hands the picked duration to the
 * tapped row and ticks it; the export progress dialog asks before a quick second back press
 * interrupts the export, and confirming closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioExportFileDialogsTest {
    @After
    public void tearDown() {
        // Also runs after the parameter test, which registers no connector.
        ServiceFacade.destroyConnector();
    }

    /**
     * Opens the export page for one device with id "21" and idles the looper so its setup work has
     * run.
     */
    private static LanleRioExportFileActivity open() {
        Device device = new Device();
        device.setDeviceId("21");
        device.setDeviceName("Li-ion battery 1");
        ArrayList<Device> devices = new ArrayList<>();
        devices.add(device);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanleRioExportFileActivity.class)
            .putParcelableArrayListExtra("key_device_list", devices);
        LanleRioExportFileActivity page = Robolectric.buildActivity(LanleRioExportFileActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly, or null when
     * none matches.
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
    public void parameterDialogHandsThePickedDurationToTheRow() {
        LanleRioExportFileActivity page = open();
        // The fragment writes its result into the page's current item, so one must be set before
        // the fragment is shown.
        page.currentItem = new ExportFileDownloadItem();
        page.showParamsFragment();
        shadowOf(Looper.getMainLooper()).idle();
        ExportParamFragment params = (ExportParamFragment) page.getSupportFragmentManager()
            .findFragmentByTag("BatteryExportFileParamFragment");

        // Calls the click handler directly with a null view; the option at index 2 is the one
        // picked.
        params.onDurationItemClick(params.durationAdapter, null, 2);
        params.getBinding().btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The option at index 2 ends up as an export cycle of 1440, and the item is marked
        // checked.
        assertEquals(1440, page.currentItem.getExportCycle());
        assertTrue(page.currentItem.isCheck());
    }

    @Test
    public void progressDialogAsksBeforeAQuickSecondBackInterruptsTheExport() {
        // The device is still sending the files: its file service answers nothing yet.
        FileManagerApi files = (FileManagerApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {FileManagerApi.class}, (proxy, method, args) -> Observable.never());
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(FileManagerApi.class, files));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        LanleRioExportFileActivity page = open();
        List<ExportFileDownloadItem> items = new ArrayList<>();
        ExportFileDownloadItem log = new ExportFileDownloadItem();
        // One file to export, enough for the progress dialog to open.
        log.setExportFileInfo(new ExportFileInfo(1, "Running log", 60));
        items.add(log);
        page.showProgressFragment(items);
        shadowOf(Looper.getMainLooper()).idle();
        ExportProgressDialog progress = (ExportProgressDialog) page.getSupportFragmentManager()
            .findFragmentByTag("ExportFileProgressFragment");
        assertNotNull(progress);

        // One ACTION_UP back event sent twice in a row, which is the quick second press; the
        // events go to the dialog itself, since it has the focus while it is showing.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        progress.getDialog().dispatchKeyEvent(back);
        progress.getDialog().dispatchKeyEvent(back);
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first TextContentDialog in the fragment manager, which here is the interrupt
        // question.
        TextContentDialog ask = (TextContentDialog) page.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof TextContentDialog).findFirst().orElse(null);
        assertEquals(page.getString(R.string.logm_daily_record_export_interrupt), ask.content.toString());
        // Asking does not stop anything yet: the page stays open until the question is confirmed.
        assertFalse(page.isFinishing());

        // Confirming the question finishes the page, which ends the export screen.
        withText(ask.getDialog().getWindow().getDecorView(), page.getString(R.string.uikit_confirm)).performClick();
        assertTrue(page.isFinishing());
    }
}
