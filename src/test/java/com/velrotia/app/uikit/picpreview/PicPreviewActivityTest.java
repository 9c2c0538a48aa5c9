/*
 * Opens the preview with a list of three paths and a start position, then checks the page count,
 * the current page, and the label before and after a page change. A second test gives an empty
 * list and only creates the activity, which must already be finishing.
 */
package com.velrotia.app.uikit.picpreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The picture preview (route /uikit/PicPreviewActivity) opened with the extras that
 * ImagePickerAdapter's openPreview routes to it: it pages through the pictures and labels the one
 * shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PicPreviewActivityTest {
    private static Intent previewIntent(Bundle extras) {
        return new Intent(RuntimeEnvironment.getApplication(), PicPreviewActivity.class).putExtras(extras);
    }

    @Test
    public void showsTheChosenPictureAndFollowsSwipes() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("dataList", new ArrayList<>(Arrays.asList("/a.png", "/b.png", "/c.png")));
        // Positions are zero-based while the label is one-based: position 1 of 3 shows "2/3".
        bundle.putInt("currPosition", 1);

        PicPreviewActivity activity = Robolectric.buildActivity(PicPreviewActivity.class, previewIntent(bundle))
                .setup().get();

        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("2/3", activity.indexText.getText().toString());
        // The label follows the page change at once, with no looper drain: page 2 shows "3/3".
        activity.viewPager.setCurrentItem(2);
        assertEquals("3/3", activity.indexText.getText().toString());
    }

    @Test
    public void closesWithoutPictures() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("dataList", new ArrayList<>());

        // Only create is run, since the page closes during it.
        PicPreviewActivity activity = Robolectric.buildActivity(PicPreviewActivity.class, previewIntent(bundle))
                .create().get();

        assertTrue(activity.isFinishing());
    }
}
