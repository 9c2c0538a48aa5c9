/*
 * Opens port pages through the router with a shared helper, lays out the port list so its rows are
 * bound, and drives clicks on them. Each started page is read from the activity's or application's
 * shadow. One test follows a port row to PortListActivity, and the other checks
 * AddProtocolActivity's toolbar title and back action.
 */
package com.velrotia.app.configuration.ui.config.port;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.configuration.databinding.PortDeviceItemBinding;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The port configuration pages: /ui/config/port/PortDeviceConfigActivity lists the serial ports,
 * a tapped port opens its port list; /ui/config/port/AddProtocolActivity (AddProtocolActivity)
 * shows the caller's title and its back action closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PortDeviceConfigActivityTest {
    /**
     * Starts the route with the given extras, takes the recorded intent from the application
     * shadow, builds and sets up the activity with it, then idles the main looper. Passing null
     * extras starts the route without any.
     */
    private static <T extends android.app.Activity> T open(String path, Bundle extras, Class<T> type) {
        RouterUtils.startActivity(path, extras);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        T page = Robolectric.buildActivity(type, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void aPortOpensItsPortList() {
        PortDeviceConfigActivity page = open("/ui/config/port/PortDeviceConfigActivity", null, PortDeviceConfigActivity.class);
        RecyclerView list = page.findViewById(R.id.rvPort);
        // A 4000-pixel height limit leaves room for several rows, so position 1 gets a bound
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        PortDeviceItemBinding second = ((DataBindingViewHolder) list.findViewHolderForAdapterPosition(1))
            .bindingAs(PortDeviceItemBinding.class);
        // The second row shows "COM2", which suggests the ports are listed in order.
        assertEquals("COM2", second.portText.getText().toString());

        second.getRoot().performClick();
        // The click starts the next page from the activity itself, so the intent is read from the
        // page's shadow rather than the application's.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PortListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void addProtocolShowsTheCallersTitleAndGoesBack() {
        Bundle extras = new Bundle();
        extras.putString("setting_title", "COM1");
        AddProtocolActivity page = open("/ui/config/port/AddProtocolActivity", extras, AddProtocolActivity.class);
        // The toolbar title is read through its observable, and must equal the "setting_title"
        // extra passed in.
        assertEquals("COM1", page.getToolBarInfo().getTitleObservable().get().toString());

        // The listener is called directly with a null view. The back action does not use the view
        // it receives.
        page.getToolBarInfo().getLeftTitleClickListener().onClick(null);
        assertTrue(page.isFinishing());
    }
}
