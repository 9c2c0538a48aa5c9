/*
 * Builds a configuration row for a STRING signal, with a listener that shows any dialog the row
 * hands over and records each value reported as changed. A tap on the value opens the edit dialog.
 * The test then confirms once with an empty field and once with text, checking the latest toast
 * and the recorded values after each.
 */
package app.configuration.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.monitor.model.DebouncedClickListener;

import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.customview.ConfigBaseView;
import com.velrotia.app.configuration.customview.ConfigItemView;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalDataType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Tapping a text setting's value on a configuration row opens the edit dialog; an empty value is
 * refused with a tip, a typed one is handed back to the page as the setting's new value.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigEditDialogTest {
    @Test
    public void refusesAnEmptyValueAndHandsOnATypedOne() throws ReflectiveOperationException {
        // ToastUtils drops a text shown within the last 3 s, which another test may just have shown
        Field lastShown = ToastUtils.class.getDeclaredField("sLastShowStr");
        // The field is static and not accessible from here, so it is opened by reflection and
        // cleared with a null target, since a static field needs no instance.
        lastShown.setAccessible(true);
        lastShown.set(null, null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> changed = new ArrayList<>();
        List<DialogFragment> shown = new ArrayList<>();
        ConfigSignalInfo signal = new ConfigSignalInfo();
        signal.setSignalId(40001);
        signal.setName("Site name");
        signal.setDataType(SignalDataType.STRING);
        signal.setValue("Old site");
        ConfigItemView row = new ConfigItemView(activity, true, true);
        row.setListener(new ConfigBaseView.ConfigListener() {
            @Override
            public void showDialog(DialogFragment dialog) {
                shown.add(dialog);
                dialog.show(activity.getSupportFragmentManager(), "edit");
            }

            @Override
            public void onSignalChanged(ConfigSignalInfo info) {
                changed.add(info.getValue());
            }

            @Override
            public void onSignalSelected(ConfigSignalInfo info) {
            }

            @Override
            public void onSignalsLoaded(List<ConfigSignalInfo> list) {
            }
        });
        row.setSignal(signal);
        row.bindSignalInfo();
        // The debounce table is static, so a click recorded recently by another test could make
        // the value tap below be ignored.
        DebouncedClickListener.lastClickTimes.clear();

        row.getValueView().performClick();
        // Runs the show transaction so the dialog's view exists for the lookups that follow.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.get(0) instanceof ConfigEditDialog);
        ConfigEditDialog dialog = (ConfigEditDialog) shown.get(0);
        EditText input = dialog.getView().findViewById(R.id.et_input_sig);

        input.setText("");
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The empty confirm is refused with the input_cannot_null toast, and the listener receives
        // nothing.
        assertEquals(activity.getString(R.string.input_cannot_null), ShadowToast.getTextOfLatestToast());
        assertTrue(changed.isEmpty());

        input.setText("New site");
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A list of exactly one value shows that the typed text reached the listener once and the
        // refused empty value never did.
        assertEquals(List.of("New site"), changed);
    }
}
