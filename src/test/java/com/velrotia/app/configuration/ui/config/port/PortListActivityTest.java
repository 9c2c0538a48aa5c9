/*
 * Starts the port list through the router, lays out its RecyclerView so the first row is bound,
 * and then uses that row's data binding for two clicks. A tap on the row's root must start
 * AddProtocolActivity. A tap on its rootLayout must show a CommonDialog2 under
 * PortListActivity.TAG.
 */
package com.velrotia.app.configuration.ui.config.port;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.configuration.databinding.PortListItemBinding;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.views.CommonDialog2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The port list (/ui/config/port/PortListActivity) shows its port rows; a tap on a row opens the
 * add-protocol page and its slide-out area asks before deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class PortListActivityTest {
    @Test
    public void aRowOpensAddProtocolAndItsMenuAsksToDelete() {
        RouterUtils.startActivity("/ui/config/port/PortListActivity", null);
        // The router records its start on the application shadow, and that intent is used to build
        // the page.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PortListActivity page = Robolectric.buildActivity(PortListActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.rvPort);
        // Measure and layout make the RecyclerView bind its rows. Without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        PortListItemBinding row = ((DataBindingViewHolder) list.findViewHolderForAdapterPosition(0))
            .bindingAs(PortListItemBinding.class);
        // The first row shows "9600" as its speed.
        assertEquals("9600", row.portSpeed.getText().toString());

        row.getRoot().performClick();
        // The click starts the next page from the activity, so its shadow holds the intent.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AddProtocolActivity.class.getName(), next.getComponent().getClassName());

        // rootLayout is a separate view from the row root, and its click handler shows the delete
        // confirmation instead of navigating.
        row.rootLayout.performClick();
        // Lets the dialog's fragment transaction run before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getSupportFragmentManager().findFragmentByTag(PortListActivity.TAG) instanceof CommonDialog2);
    }
}
