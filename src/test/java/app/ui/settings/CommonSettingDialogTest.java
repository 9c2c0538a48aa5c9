/*
 * Checks that the common setting dialog hands a value to its callback only when the typed input
 * meets the setting's rules. The show helper attaches a recording callback, shows the dialog in a
 * fresh activity and runs the main looper, so the views exist before a test reaches into
 * settingView. Each test then types into the edit field, calls confirmSetting and checks results
 * after each attempt.
 */
package app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Range;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.uikit.dialog.commonsetting.view.ViewEditSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The common setting dialog: a value is handed on only when its input passes the setting's rules
 * (length for text, range and decimals for numbers); otherwise the dialog stays with its error.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonSettingDialogTest {
    /**
     * Every value the callback received, in order. It stays empty while every confirm is rejected,
     * and JUnit builds a new instance for each test, so the lists are never shared.
     */
    private final List<String> results = new ArrayList<>();

    private CommonSettingDialog show(CommonSettingDialog dialog) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.setCallback(new SettingCallback() {
            @Override
            public void onSettingChanged(String value) {
                results.add(value);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "setting");
        // Running the main looper performs the queued fragment transaction, so the dialog's views
        // are created before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void textOutsideItsLengthStaysWithTheError() {
        CommonSettingDialog dialog = show(CommonSettingDialog.createEditData().setOffset(3).setLimit(8)
                .setValue("Login password").build());
        ViewEditSetting input = (ViewEditSetting) dialog.settingView;
        assertEquals("Login password", dialog.getTitleView().getText().toString());

        // With offset 3 and limit 8 as the length bounds, "ab" has only 2 characters. Confirming
        // must not call back and must show the error view; "abcd", with 4 characters, then passes.
        input.editText.setText("ab");
        dialog.confirmSetting();
        assertTrue(results.isEmpty());
        assertEquals(View.VISIBLE, input.errorView.getVisibility());

        input.editText.setText("abcd");
        dialog.confirmSetting();
        // The looper runs so the dismissal that follows an accepted value finishes before isAdded
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("abcd"), results);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void numberMustFallInARangeWithItsDecimals() {
        CommonSettingDialog dialog = show(CommonSettingDialog.createNumberData().setInputType(1)
                .setRanges(Collections.singletonList(new Range<>(0.0, 50.0))).build());
        ViewEditSetting input = (ViewEditSetting) dialog.settingView;

        // 60 lies above the range's top of 50, and 12.25 lies inside the range but with two
        // decimals, which this input type rejects. Neither reaches the callback, while 12.5, with
        // one decimal, does.
        input.editText.setText("60");
        dialog.confirmSetting();
        input.editText.setText("12.25");
        dialog.confirmSetting();
        assertTrue(results.isEmpty());

        input.editText.setText("12.5");
        dialog.confirmSetting();
        assertEquals(Collections.singletonList("12.5"), results);
    }
}
