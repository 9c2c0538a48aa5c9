/*
 * Opens AcceptanceActivity with an imported configuration whose step list is empty and checks the
 * wizard it builds: how many steps it has, that the information collection page is among its
 * fragments, and that exitActivity shows a confirmation dialog instead of finishing.
 */
package com.velrotia.app.configuration.acceptance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import acceptance.ui.InfoCollectionFragment;

import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The acceptance wizard as the business page opens it with an imported configuration: five steps,
 * information collection first, and leaving asks for confirmation instead of closing at once.
 */
@RunWith(RobolectricTestRunner.class)
public class AcceptanceActivityTest {
    @Test
    public void opensOnInformationCollectionAndAsksBeforeLeaving() {
        ImportedConfigFileInfo info = new ImportedConfigFileInfo();
        // An empty but non-null step list, passed under the key the activity reads its
        // configuration from.
        info.setStepInfoList(new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptanceActivity.class)
                .putExtra("key_extra", info);
        AcceptanceActivity activity = Robolectric.buildActivity(AcceptanceActivity.class, intent).setup().visible().get();
        // Fragment transactions posted during setup run only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        // Five steps even though the configuration lists none, so the step count does not come
        // from the step list.
        assertEquals(5, activity.steps.size());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof InfoCollectionFragment));

        activity.exitActivity();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog tag and the activity not finishing together show that leaving waits for the
        // user's answer.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("exiting_dialog"));
        assertFalse(activity.isFinishing());
    }
}
