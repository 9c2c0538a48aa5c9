/*
 * Opens the Wi-Fi selection page for app id ups_machine and looks up the help dialog by a tag made
 * from its class's simple name. The first test ticks the check box, presses the know button and
 * expects the dialog to be gone. It then opens a new page and expects no dialog, so the tick
 * outlasts the page through shared preferences. The second test takes the data binding attached to
 * the dialog's root view and checks that each binding field holds the very view found by its id.
 */
package app.login.helper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;

import app.login.databinding.DialogHelpBinding;

import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.login.ui.activity.SelectWifiActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The UPS Wi-Fi login opens with its connection guide until the user ticks that it need not show
 * again.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpDialogFragmentTest {
    /**
     * The preferences helper outlives a test, so the ticked guide is forgotten again.
     */
    @After
    public void forget() {
        // The removed key begins with the ups_machine id the pages are opened with.
        SharedPreferencesUtils.getInstances().remove("ups_machinehelpWifiIsAgree");
    }

    /**
     * The tag under which the page is expected to add the dialog.
     */
    private static final String TAG = HelpDialogFragment.class.getSimpleName();

    @Test
    public void guideShowsUntilTickedAway() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectWifiActivity.class)
                .putExtra("appId", "ups_machine");
        SelectWifiActivity first = Robolectric.buildActivity(SelectWifiActivity.class, intent).setup().get();
        // Idling runs the posted work, so the dialog is already added when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        HelpDialogFragment guide = (HelpDialogFragment) first.getSupportFragmentManager().findFragmentByTag(TAG);
        assertNotNull(guide);

        // requireView throws if the dialog has no view yet.
        View view = guide.requireView();
        ((CheckBox) view.findViewById(R.id.check_box)).setChecked(true);
        view.findViewById(R.id.btn_know).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click and an idle, no fragment is left under the tag.
        assertNull(first.getSupportFragmentManager().findFragmentByTag(TAG));

        // A new page from the same intent; only the stored tick can keep the dialog away now.
        SelectWifiActivity again = Robolectric.buildActivity(SelectWifiActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag(TAG));
    }

    @Test
    public void guideBindingHoldsEachViewUnderItsName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectWifiActivity.class)
                .putExtra("appId", "ups_machine");
        SelectWifiActivity activity = Robolectric.buildActivity(SelectWifiActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View view = ((HelpDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG)).requireView();
        // getBinding returns the binding tied to this root view, or null if the view was not
        // inflated through data binding.
        DialogHelpBinding binding = DataBindingUtil.getBinding(view);

        // Field names differ from ids in places, such as titleText for tv_title; assertSame checks
        // that both refer to the same view object.
        assertSame(view.findViewById(R.id.tv_title), binding.titleText);
        assertSame(view.findViewById(R.id.question_one), binding.questionOne);
        assertSame(view.findViewById(R.id.answer_one), binding.answerOne);
        assertSame(view.findViewById(R.id.question_two), binding.questionTwo);
        assertSame(view.findViewById(R.id.answer_two), binding.answerTwo);
        assertSame(view.findViewById(R.id.answer_three), binding.answerThree);
        assertSame(view.findViewById(R.id.tv_title_bluetooth), binding.bluetoothTitle);
        assertSame(view.findViewById(R.id.bluetooth_answer_one), binding.bluetoothAnswerOne);
        assertSame(view.findViewById(R.id.bluetooth_question_two), binding.bluetoothQuestionTwo);
        assertSame(view.findViewById(R.id.bluetooth_answer_two), binding.bluetoothAnswerTwo);
        assertSame(view.findViewById(R.id.bluetooth_answer_three), binding.bluetoothAnswerThree);
    }
}
