/*
 * Hosts the routed "me" fragment in a bare AppCompatActivity, then checks the entries held by its
 * list adapter and what clicking one of them starts. Each test gets the fragment from
 * RouterUtils.getFragment by route, adds it with commitNow, and idles the main looper so work
 * posted during creation has run before the list is read. The connection decides which entries
 * appear: the default case registers no connector, a BATTERY connector typed smart_li gives the
 * smart lithium list, and a registered CloudLink typed net_eco gives the cloud rows. The two later
 * tests destroy their connector in finally, because ServiceFacade holds it globally.
 */
package com.velrotia.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.profile.model.ProfileItemBean;

import com.velrotia.app.base.util.RouterUtils;

import app.connect.ConnectParam;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.modbus.ModbusServiceConnector;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The "me" tab (fragment route /profile/ProfileFragment) lists the entries of the profile asset
 * of the connection (none here: profile_en.json) and an entry opens its page by its route; a cloud
 * app's connection shows its own asset's rows under the logout button, which says what it does.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    @Test
    public void listsTheProfileEntriesAndOpensOne() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the not-yet-created activity before setup(), so the AppCompat host
        // inflates under an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity host = controller.setup().get();
        // A one-element array lets the lambda store its result. routed[0] is read on the very next
        // line, so this works only if the callback has run by then.
        Fragment[] routed = new Fragment[1];
        RouterUtils.getFragment("/profile/ProfileFragment", result -> routed[0] = result.getFragment());
        ProfileFragment me = (ProfileFragment) routed[0];
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        // commitNow runs the fragment's lifecycle at once. Idling the main looper then runs
        // anything posted during creation, before the adapter's data is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = me.recyclerView;
        @SuppressWarnings("unchecked")
        List<ProfileItemBean> entries = ((SimpleListAdapter<ProfileItemBean>) list.getAdapter()).getData();
        List<String> titles = new ArrayList<>();
        for (ProfileItemBean entry : entries) {
            titles.add(entry.getTitle());
        }
        // The full title list is the failure message, so a failing run shows what was actually
        // loaded.
        assertTrue(titles.toString(), titles.contains("About"));

        // The entry is picked by title rather than by position, so reordering the asset does not
        // break the test.
        me.onItemClick(entries.get(titles.indexOf("About")));
        Intent opened = shadowOf(host).getNextStartedActivity();
        // The start may go through the host activity or through the application context; checking
        // one and then the other covers either path.
        if (opened == null) {
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(AboutActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void smartLisMeListsItsEntriesAndItsWifiPasswordNeedsNoOldOne() {
        // The BATTERY connector typed smart_li selects the smart lithium list of entries.
        ServiceFacade.createConnector(SystemType.BATTERY);
        ServiceFacade.getConnector().setConnParam(new ConnectParam(new ConnectParam.Builder().withType("smart_li")));
        // the connection's services, as its connect sets them up once the device answers
        ((ModbusServiceConnector) ServiceFacade.getConnector()).init();
        try {
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
            controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            AppCompatActivity host = controller.setup().get();
            Fragment[] routed = new Fragment[1];
            RouterUtils.getFragment("/profile/ProfileFragment", result -> routed[0] = result.getFragment());
            ProfileFragment me = (ProfileFragment) routed[0];
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
            shadowOf(Looper.getMainLooper()).idle();

            @SuppressWarnings("unchecked")
            List<ProfileItemBean> entries = ((SimpleListAdapter<ProfileItemBean>) me.recyclerView.getAdapter()).getData();
            List<String> titles = new ArrayList<>();
            for (ProfileItemBean entry : entries) {
                titles.add(entry.getTitle());
            }
            // Both the exact titles and their order are asserted, so adding or reordering entries
            // in the smart_li list changes this string.
            assertEquals("[Change password, Change Wi-Fi password, Features, About]", titles.toString());

            // Index 1 is "Change Wi-Fi password", according to the list just asserted.
            me.onItemClick(entries.get(1));
            Intent opened = shadowOf(host).getNextStartedActivity();
            if (opened == null) {
                opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals(ChangePasswordActivity.class.getName(), opened.getComponent().getClassName());
            // The default here is true, so the test passes only if the extra is present and false,
            // meaning the Wi-Fi password is changed without asking for the old one.
            assertFalse(opened.getBooleanExtra("MODIFY_PWD_NEED_OLD_PWD", true));
        } finally {
            ServiceFacade.destroyConnector();
        }
    }

    @Test
    public void cloudConnectionShowsItsRowsAndTheLogoutButtonsWord() {
        // Registers CloudLink as the factory for UNKNOWN, so createConnector builds one. The
        // net_eco type set next marks it as a cloud app's connection.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, CloudLink::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        ServiceFacade.getConnector().setConnParam(new ConnectParam(new ConnectParam.Builder().withType("net_eco")));
        try {
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
            controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            AppCompatActivity host = controller.setup().get();
            Fragment[] routed = new Fragment[1];
            RouterUtils.getFragment("/profile/ProfileFragment", result -> routed[0] = result.getFragment());
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, routed[0]).commitNow();
            shadowOf(Looper.getMainLooper()).idle();

            List<String> shown = new ArrayList<>();
            collectShownTexts(routed[0].getView(), shown);
            // containsAll ignores order and any extra texts, so this only proves that all four
            // texts are shown somewhere in the fragment's view.
            assertTrue(shown.toString(), shown.containsAll(List.of("Logout", "Change password", "Features", "About")));
        } finally {
            ServiceFacade.destroyConnector();
        }
    }

    /**
     * Walks the view tree depth-first and adds the text of each TextView that is shown and laid
     * out with a non-zero height. isShown also checks every ancestor, so text inside a hidden
     * parent is left out.
     */
    private static void collectShownTexts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && view.getHeight() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShownTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A cloud app's connection (type net_eco) that offers no services. */
    static class CloudLink extends AbstractServiceConnector {
        /**
         * connect succeeds at once with an empty BaseResponse, changeCer completes without a
         * value, and close does nothing, so no device or network is needed.
         */
        @Override
        public Observable<BaseResponse<String>> connect() {
            return Observable.just(new BaseResponse<>());
        }

        @Override
        public Observable<BaseResponse<Boolean>> changeCer(String cerFile) {
            return Observable.empty();
        }

        @Override
        public void close() {
        }
    }
}
