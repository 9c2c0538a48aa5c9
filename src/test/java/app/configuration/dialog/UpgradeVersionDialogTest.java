/*
 * Feeds three versions of two package types through UpgradeVersionUtils.buildDisplayItems into the
 * dialog and adds it to a themed activity without a container. It then counts the list rows and
 * checks that OK removes the dialog.
 */
package app.configuration.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.configuration.support.UpgradeVersionUtils;

import com.velrotia.app.configuration.R;
import com.velrotia.comp.houp.entity.UpgradeVersion;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The upgrade check's version dialog (CheckDeviceUpgradeActivity) lists the target versions under
 * one header per package type, and OK closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeVersionDialogTest {
    /**
     * Builds a version for one fixed device; only the package type and the next version vary
     * between entries.
     */
    private static UpgradeVersion version(String packageType, String next) {
        UpgradeVersion version = new UpgradeVersion("Inverter", "SUN", "V100");
        version.setPackageType(packageType);
        version.setNextVersion(next);
        return version;
    }

    @Test
    public void listsTheVersionsByPackageTypeAndOkCloses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        // Two firmware entries and one patch entry make 2 headers + 3 versions = 5 list items, as
        // checked below.
        UpgradeVersionDialog dialog = new UpgradeVersionDialog(UpgradeVersionUtils.buildDisplayItems(Arrays.asList(
                version("firmware", "V101"), version("firmware", "V102"), version("patch", "SPC1"))));
        // Added without a container view, as a dialog fragment can be. State loss is allowed
        // because the test never saves state.
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "UpgradeVersionDialog")
                .commitAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.getView();
        RecyclerView list = view.findViewById(R.id.rvUpgradeVersion);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.uikit_ok),
                ((android.widget.TextView) view.findViewById(R.id.btn_ok)).getText().toString());

        view.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After OK and an idle, the tag no longer resolves, so the dialog was dismissed and
        // removed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UpgradeVersionDialog"));
    }
}
