/*
 * Runs one test that opens DomainNameDialog twice through CommonSettingAdapter.showDomainDialog
 * for a signal with the domain-name id, in an AppCompatActivity. Each time the dialog is looked up
 * by its tag, so the second lookup gets the new instance. Between the two openings, the test
 * writes two entries into the history store under HISTORY_RECORD_KEY.
 */
package ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.alarm.ui.CommonSettingAdapter;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.comp.uikit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The domain name dialog as a setting list opens it for the domain signal (10663): it shows the
 * signal's value, a confirmed domain that fits the signal's rule becomes the signal's new value,
 * one that breaks the rule is handed back empty (again on a second confirm), and deleting a history
 * entry leaves the others whole.
 */
@RunWith(RobolectricTestRunner.class)
public class DomainNameDialogTest {
    @Test
    public void confirmedDomainBecomesTheSignalsValueUnlessItBreaksTheRule() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() because the AppCompat views inflated later require an
        // AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        SignalSettingData signal = new SignalSettingData();
        signal.setId(CommonSettingAdapter.DOMAIN_NAME_SIGNAL_ID);
        signal.setValue("old.example");
        // The rule allows only lowercase letters, digits and dots. site.local fits it; Site Local!
        // fails on the capital letters, the space and the exclamation mark.
        signal.setInputRegex("[a-z0-9.]+");
        CommonSettingAdapter<SignalSettingData> settings = new CommonSettingAdapter<>();
        View row = new View(activity);

        settings.showDomainDialog(row, signal);
        shadowOf(Looper.getMainLooper()).idle();
        DomainNameDialog dialog = (DomainNameDialog) fm.findFragmentByTag("showRecommendDomainNameDialog");
        assertEquals("old.example", dialog.domainEdit.getText().toString());
        dialog.domainEdit.setText("site.local");
        dialog.confirmView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A confirm that passes the rule writes to the temp value, removes the dialog, and leaves
        // domainDialogShowing false before the second opening.
        assertEquals("site.local", signal.getTempValue());
        assertNull(fm.findFragmentByTag("showRecommendDomainNameDialog"));
        assertFalse(settings.domainDialogShowing);

        // The history is one string with entries separated by the pipe character. Deleting the row
        // at index 1 must leave my.site.local as the whole stored string.
        ContProviderUtils.put(DomainNameDialog.HISTORY_RECORD_KEY, "my.site.local|site.local");
        settings.showDomainDialog(row, signal);
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (DomainNameDialog) fm.findFragmentByTag("showRecommendDomainNameDialog");
        // The edit now shows site.local, the temp value from the first confirm, rather than the
        // signal's original old.example.
        assertEquals("site.local", dialog.domainEdit.getText().toString());
        dialog.historyLayout.getChildAt(1).findViewById(R.id.domain_history_record_delete_img).performClick();
        assertEquals("my.site.local", ContProviderUtils.get(DomainNameDialog.HISTORY_RECORD_KEY, ""));
        dialog.domainEdit.setText("Site Local!");
        dialog.confirmView.performClick();
        // Input that fails the rule sets the temp value to the empty string. The second click
        // checks that repeating the confirm gives the same result.
        assertEquals("", signal.getTempValue());
        dialog.confirmView.performClick();
        assertEquals("", signal.getTempValue());
    }
}
