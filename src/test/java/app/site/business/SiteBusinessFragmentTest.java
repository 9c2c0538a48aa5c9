/*
 * Hosts the routed site business fragment in a bare activity and checks it from three sides: the
 * tool list's rows, the screen that navigateToPage starts for an item id, and the static rewrite
 * of a setting item's routes. The last test also installs a service connector whose support
 * features include the certificate manager, so that the certificate page it opens lists that
 * entry. The connector lives in the shared ServiceFacade, so it is destroyed in a finally block.
 * The click debounce map is also shared, so it is cleared before the click.
 */
package app.site.business;

import android.os.Looper;
import app.monitor.model.DebouncedClickListener;
import androidx.recyclerview.widget.RecyclerView;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.site.R;
import com.velrotia.app.site.file.LanleRioCerManageActivity;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;


import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.bean.NormalBusinessItem;
import com.velrotia.app.site.battery.LanleRioLiBatteryTestActivity;
import com.velrotia.app.site.business.LanleRioCertSubBusinessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The site O&M page (route /business/LanleRioBusinessFragment) opens the site screen of a tapped
 * entry and rewrites generic setting routes to the site ones.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteBusinessFragmentTest {
    /**
     * Resolves the fragment through RouterUtils and adds it to the activity's content view. The
     * array lets the callback hand the fragment out of the lambda. It relies on the callback
     * having run before getFragment returns; otherwise routed[0] is still null when it is added.
     */
    private static AppCompatActivity host(String path, Fragment[] routed) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the not-yet-created activity, so that the Material widgets in the
        // fragment's layout inflate with its attributes once setup() runs onCreate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        RouterUtils.getFragment(path, result -> routed[0] = result.getFragment());
        // commitNow attaches the fragment and creates its view before returning, so callers can
        // use requireView and navigateToPage right away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, routed[0]).commitNow();
        return activity;
    }

    @Test
    public void toolListShowsItsEntries() {
        Fragment[] routed = new Fragment[1];
        host("/business/LanleRioBusinessFragment", routed);
        // Runs queued main-thread work, such as the list's layout pass, so that child views exist
        // before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView tools = routed[0].requireView().findViewById(R.id.listTool);
        // getChildCount counts laid-out row views, so 2 also proves both rows were bound and laid
        // out.
        assertEquals(2, tools.getChildCount());
        assertEquals("Export file", ((com.velrotia.jalrevia.list.DPGeneralListCell) tools.getChildAt(0))
                .getBinding().header.rightGroup.getText().toString());
    }

    @Test
    public void businessEntriesOpenTheSiteScreens() {
        Fragment[] routed = new Fragment[1];
        AppCompatActivity activity = host("/business/LanleRioBusinessFragment", routed);
        SiteBusinessFragment business = (SiteBusinessFragment) routed[0];

        // An item with id "125" and an empty path is expected to start the certificate
        // sub-business screen. getNextStartedActivity removes the intent it returns, so the next
        // call sees the battery-test intent.
        business.navigateToPage(new NormalBusinessItem("125", "Certificates", ""), new Bundle());
        assertEquals(LanleRioCertSubBusinessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        business.navigateToPage(new NormalBusinessItem("106", "Battery test", ""), new Bundle());
        Intent test = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanleRioLiBatteryTestActivity.class.getName(), test.getComponent().getClassName());

        // A generic setting item: the page path and the bundle's target_fragment_url both use the
        // non-site routes.
        NormalBusinessItem settings = new NormalBusinessItem("130", "Settings", "/configuration/UnitedSettingActivity");
        Bundle bundle = new Bundle();
        bundle.putString("target_fragment_url", "/configuration/UnitedSettingFragment");
        settings.setBundle(bundle);
        // The item is changed in place: "/configuration/UnitedSettingActivity" becomes
        // "/configuration/LanleRioUnitedSettingActivity", and the fragment url in its bundle gets
        // the same prefix.
        SiteBusinessFragment.convertToHmPagePath(settings);
        assertEquals("/configuration/LanleRioUnitedSettingActivity", settings.getPagePath());
        assertEquals("/configuration/LanleRioUnitedSettingFragment", settings.getBundle().getString("target_fragment_url"));
    }

    @Test
    public void certificatesPageListsTheCertificateManagerAndOpensIt() {
        // The factory is registered under SystemType.UNKNOWN and built by createConnector. The
        // feature added next is what makes the certificate page offer the certificate manager.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(String.class, ""));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        ServiceFacade.getConnector().getSupportFeature()
            .addFeature(new SupportFeature.SupportFeatureItem("feature_cer_manager_config", true));
        try {
            Fragment[] routed = new Fragment[1];
            AppCompatActivity activity = host("/business/LanleRioBusinessFragment", routed);
            ((SiteBusinessFragment) routed[0]).navigateToPage(new NormalBusinessItem("125", "Certificates", ""), new Bundle());
            // Robolectric only records the started intent, so the certificate page is built from
            // that intent by hand.
            LanleRioCertSubBusinessActivity page = Robolectric.buildActivity(LanleRioCertSubBusinessActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            RecyclerView menu = page.findViewById(R.id.sub_bus_menu_list);
            // The first menu row must be the certificate manager entry, which is present because
            // of the feature added above.
            assertEquals(page.getString(R.string.cer_manage),
                ((LanleRioCertSubBusinessActivity.CertMenuAdapter) menu.getAdapter()).getData().get(0).getName());
            // Debounce timestamps are kept in a shared static map; without clearing it, a recent
            // click recorded by an earlier test could swallow this one.
            DebouncedClickListener.lastClickTimes.clear();
            menu.getChildAt(0).performClick();
            // The row's click starts the certificate manager, read from the certificate page's own
            // shadow.
            assertEquals(LanleRioCerManageActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ServiceFacade.destroyConnector();
        }
    }
}
