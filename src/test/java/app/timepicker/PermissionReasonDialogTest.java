/*
 * Checks the permission reason dialog both with two reasons and with one. It reads the texts and
 * the visibility of the second block from the dialog window's view tree, and the gravity from the
 * window attributes. A second test inflates the layout's binding on its own and checks that each
 * binding field is the same object as the view with the matching id.
 */
package app.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.uikit.databinding.PermissionReasonDialogBinding;

import com.velrotia.app.uikit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The dialog shown before a permission request tells why it is needed, with the second reason
 * only when one is given, at the top of the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionReasonDialogTest {
    /**
     * Builds, themes and sets up a fresh host activity on each call. Each test gets its own host,
     * and the binding test uses it only as an inflation context.
     */
    private static AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return controller.setup().get();
    }

    @Test
    public void showsTheReasonsAtTheTop() {
        AppCompatActivity activity = host();
        // The arguments are a title and a reason, twice. The second pair fills the `content2` and
        // `title2` views.
        PermissionReasonDialog dialog = new PermissionReasonDialog("Storage", "To pick a certificate file",
                "Camera", "To scan the device code");
        dialog.show(activity.getSupportFragmentManager(), "reason");
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getDialog().getWindow().getDecorView();

        assertEquals("To pick a certificate file",
                ((TextView) root.findViewById(R.id.uikit_permission_dialog_content)).getText().toString());
        TextView second = root.findViewById(R.id.uikit_permission_dialog_content2);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals("To scan the device code", second.getText().toString());
        // The window's gravity is set to `TOP`, which is the "at the top" part of the class
        // comment.
        assertEquals(Gravity.TOP, dialog.getDialog().getWindow().getAttributes().gravity);

        // The two-argument constructor gives one title and reason. The second title view is then
        // checked to be `GONE`, not just empty.
        PermissionReasonDialog single = new PermissionReasonDialog("Storage", "To save the log");
        single.show(activity.getSupportFragmentManager(), "single");
        shadowOf(Looper.getMainLooper()).idle();
        TextView none = single.getDialog().getWindow().getDecorView().findViewById(R.id.uikit_permission_dialog_title2);
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void bindingHoldsEachViewUnderItsName() {
        // The binding is inflated directly, without a dialog, so only the layout and the binding
        // class are involved.
        PermissionReasonDialogBinding binding = PermissionReasonDialogBinding.inflate(LayoutInflater.from(host()));
        View root = binding.getRoot();

        // `assertSame` checks identity: each field must be the same view object that
        // `findViewById` returns, not a copy.
        assertSame(root.findViewById(R.id.uikit_permission_dialog_title), binding.titleView);
        assertSame(root.findViewById(R.id.uikit_permission_dialog_content), binding.reasonView);
        assertSame(root.findViewById(R.id.uikit_permission_dialog_title2), binding.secondTitleView);
        assertSame(root.findViewById(R.id.uikit_permission_dialog_content2), binding.secondReasonView);
    }
}
