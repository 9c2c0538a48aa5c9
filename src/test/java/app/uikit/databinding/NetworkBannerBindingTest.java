/*
 * Inflates the shared toolbar layout under an AppCompat light theme, binds it by hand with
 * NetworkBannerBinding, and drives it through a ToolbarViewModel. Model changes reach the views
 * only after executePendingBindings, so it is called after setModel and again after the title and
 * visibility changes.
 */
package app.uikit.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.monitor.model.ToolbarViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkBannerBindingTest {
    @Test
    public void pageToolbarShowsTheModelsTitleAndHidesWithIt() {
        // binding_toolbar_layout is the toolbar that base_main_layout gives every page; the uikit
        // mapper binds it with NetworkBannerBinding.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        View root = LayoutInflater.from(context)
                .inflate(com.velrotia.app.uikit.R.layout.binding_toolbar_layout, null, false);
        // The binding is built directly on the inflated root with the default binding component.
        NetworkBannerBinding binding = new NetworkBannerBinding(DataBindingUtil.getDefaultComponent(), root);
        // A page's toolbar info sets its title with setTitle.
        ToolbarViewModel model = new ToolbarViewModel().setTitle("Alarms");

        binding.setModel(model);
        binding.executePendingBindings();
        assertEquals("Alarms", binding.titleTv.getText().toString());
        assertEquals(View.VISIBLE, binding.titleTv.getVisibility());
        // With a title set, the title view shows while the layout container stays hidden.
        assertEquals(View.GONE, binding.layoutContainer.getVisibility());

        // An empty title must hide the title view, and setVisible(false) must hide the whole root;
        // one executePendingBindings call applies both changes.
        model.setTitleSequence("");
        model.setVisible(false);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.titleTv.getVisibility());
        assertEquals(View.GONE, binding.layoutRoot.getVisibility());
    }
}
