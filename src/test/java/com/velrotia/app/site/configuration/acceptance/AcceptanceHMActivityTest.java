/*
 * Routes to the acceptance wizard with an imported configuration whose step list is empty, builds
 * it from the started intent and makes it visible. It then checks that the wizard still runs five
 * steps starting with its own information collection fragment, and that exitActivity only raises
 * the exit warning dialog without finishing the page.
 */
package com.velrotia.app.site.configuration.acceptance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.dialog2.TextContentDialog;
import app.site.acceptance.InfoCollectionFragment;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.site.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site acceptance wizard (route /configuration/AcceptanceHMActivity), opened by O&M with an
 * imported configuration, runs the site's five steps from its own information collection, and
 * leaving asks with the exit warning instead of closing at once.
 */
@RunWith(RobolectricTestRunner.class)
public class AcceptanceHMActivityTest {
    @Test
    public void opensOnSiteInformationCollectionAndAsksBeforeLeaving() {
        ImportedConfigFileInfo info = new ImportedConfigFileInfo();
        // An empty step list, so the five steps asserted below cannot come from the import.
        info.setStepInfoList(new ArrayList<>());
        Bundle extras = new Bundle();
        // The imported configuration travels under "key_extra".
        extras.putSerializable("key_extra", info);
        RouterUtils.startActivity("/configuration/AcceptanceHMActivity", extras);
        AcceptanceHMActivity page = Robolectric.buildActivity(AcceptanceHMActivity.class,
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, page.steps.size());
        assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InfoCollectionFragment));

        // Leaving raises a TextContentDialog, found by type among the page's fragments, with
        // hint_acceptance_exiting as its text; the page must still be open afterwards.
        page.exitActivity();
        shadowOf(Looper.getMainLooper()).idle();
        TextContentDialog dialog = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof TextContentDialog) {
                dialog = (TextContentDialog) f;
            }
        }
        assertEquals(page.getString(R.string.hint_acceptance_exiting), dialog.content.toString());
        assertFalse(page.isFinishing());
    }
}
