/*
 * Shows the password dialog on a bare AppCompatActivity and reads its outcome from two places. The
 * first is the upload result LiveData of the activity-scoped UploadFileViewModel. The second is
 * whether a fragment is still found under the dialog's tag. The empty click is checked before
 * anything is typed, so the typed password is the only value the model can hold afterwards.
 */
package app.configuration.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.UploadFileViewModel;

import com.velrotia.app.configuration.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The upload page's password dialog (UploadFileActivity): an empty password is refused and the
 * dialog stays; a typed one is handed to the page's view model as a confirmed upload and the
 * dialog closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordDialogFragmentTest {
    @Test
    public void emptyPasswordIsRefusedAndATypedOneIsHandedOn() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is applied before setup() so that onCreate inflates with it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        // The tag "UploadValueFragment" is how the test finds the dialog again; show() only queues
        // the transaction, so the looper is idled next.
        new PasswordDialogFragment().show(activity.getSupportFragmentManager(), "UploadValueFragment");
        shadowOf(Looper.getMainLooper()).idle();
        // The provider is keyed on the activity, and the assertions below pass only if the dialog
        // posts to this same activity-scoped instance.
        UploadFileViewModel model = new ViewModelProvider(activity).get(UploadFileViewModel.class);
        // The view reference is kept, so later clicks and text input go through it even after the
        // fragment is gone.
        View view = activity.getSupportFragmentManager().findFragmentByTag("UploadValueFragment").getView();
        assertEquals(activity.getString(R.string.confirm),
                ((android.widget.TextView) view.findViewById(R.id.btn_confirm)).getText().toString());

        view.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After an empty confirm the upload result is still null: nothing was posted.
        assertNull(model.getUploadResult().getValue());
        // The dialog is still attached under its tag, so it was not dismissed.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("UploadValueFragment"));

        ((EditText) view.findViewById(R.id.edit_text)).setText("Secret1");
        // Once the field has text, the iv_pwd_state icon is visible.
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_pwd_state).getVisibility());
        view.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The posted value is a pair whose first element is TRUE.
        assertEquals(Boolean.TRUE, model.getUploadResult().getValue().first);
        // Its second element is exactly the typed password.
        assertEquals("Secret1", model.getUploadResult().getValue().second);
        // After idling, no fragment is found under the tag, so the dialog was dismissed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UploadValueFragment"));
    }
}
