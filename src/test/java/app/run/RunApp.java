package app.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.Menu;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import devices.ChargePileDeviceServer;
import devices.LiBatteryDeviceServer;
import devices.LiveDeviceServer;
import devices.ModbusDeviceServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

/**
 * Starts the program under Robolectric, its host here, and moves on as a user would:
 *
 * <pre>mvn -B test -Dtest=RunApp -Dapp.steps="click:#use_policy_checkBox;click:Uikit agree"</pre>
 *
 * The application comes from the manifest, then the manifest's launcher activity opens (RunSiteApp:
 * the site flavour's LanleRioApplication and LanleRioLauncherActivity). Each step, separated by ";",
 * clicks a view by its text (else its description) or by "#" and its id name (a list's row: the list's item click), types text into the focused (or first) text
 * field (a dialog shown over the page is searched first), presses the keyboard's Enter key in it ("enter"), waits ("wait:ms"), goes back as the phone's back key does ("back"), picks an item of the shown toolbar's menu (its
 * three dots) by its title ("menu:TITLE"; the screen's print lists them after "menu:"), grants the page's last permission request ("grant") or connects the phone
 * to a Wi-Fi network whose gateway is this machine ("wifi:NAME"). The device stand-ins start first. After the start and after each step the time the app waits for
 * passes, the activities it starts open, and the screen's visible texts are printed and drawn
 * (native graphics) to target/run-app/NN-Screen.png, a dialog over its page. A click on a row of a list is the list's
 * item click; a popup menu over the page counts as its dialog; an intent that no page of the app takes (the share
 * sheet, the system's settings) is printed ("hands on"); the page's web view prints the address it loads ("web page:").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class RunApp {
    private static final File OUT = new File("target/run-app");

    private Activity current;
    private ActivityController<? extends Activity> controller;
    /** The pages under the current one, the last on top, with the intents that opened them. */
    private final Deque<ActivityController<? extends Activity>> under = new ArrayDeque<>();
    private final Deque<Intent> openedBy = new ArrayDeque<>();
    private Intent currentIntent;
    private int screen;
    private Toast shownToast;

    @Test
    public void run() throws Exception {
        OUT.mkdirs();
        CloudServer.start();
        LiveDeviceServer.start(18443, 18444);
        ModbusDeviceServer.start(502, "ups_device.properties");
        ModbusDeviceServer.start(503, "smartli_device.properties");
        ChargePileDeviceServer.start(31220);
        LiBatteryDeviceServer.start(18502);
        ShadowEnvironment.addExternalDir("storage"); // the phone's shared storage, which the file manager asks about
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        String launcher = site() ? "com.velrotia.app.site.LanleRioLauncherActivity" : manifestLauncher(app);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, launcher);
        open(intent);
        show("start");
        String steps = System.getProperty("app.steps", "");
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                perform(step.trim());
                show(step.trim());
            }
        }
    }

    private static String manifestLauncher(Application app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return found.get(0).activityInfo.name;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("opens " + cls.getName());
        if (controller != null) {
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!under.isEmpty()) {
                    openedBy.pop();
                    under.pop().pause().stop().destroy();
                }
                controller.pause().stop().destroy();
            } else if (current.isFinishing()) {
                controller.pause().stop().destroy();
            } else {
                controller.pause().stop();
                under.push(controller);
                openedBy.push(currentIntent);
            }
        }
        currentIntent = intent;
        controller = Robolectric.buildActivity(cls, intent).setup();
        current = controller.get();
        settle();
    }

    /** Lets the waiting time pass and opens what the app started meanwhile. */
    private void settle() throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null && next.getComponent() != null) {
            open(next);
        } else if (next != null) {
            Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("hands on " + next + (inner == null ? "" : " " + inner + " " + inner.getExtras()));
            settle();
        } else if (current.isFinishing() && !under.isEmpty()) {
            comeBack();
            settle();
        }
    }

    private void perform(String step) throws ClassNotFoundException, InterruptedException {
        int colon = step.indexOf(':');
        String action = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        System.out.println("> " + step);
        if ("wait".equals(action)) {
            Thread.sleep(Long.parseLong(arg));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
        } else if ("type".equals(action)) {
            EditText field = find(EditText.class, null);
            if (field == null) {
                throw new IllegalStateException("no text field to type into");
            }
            field.requestFocus();
            field.setText(arg);
        } else if ("enter".equals(action)) {
            EditText field = find(EditText.class, null);
            if (field == null) {
                throw new IllegalStateException("no text field to press Enter in");
            }
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else if ("grant".equals(action)) {
            grant();
        } else if ("back".equals(action)) {
            List<View> roots = roots();
            View top = roots.get(roots.size() - 1);
            if (roots.size() == 1) {
                current.onBackPressed();
            } else if (isPopup(top)) {
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                topDialog().onBackPressed();
            }
        } else if ("menu".equals(action)) {
            pickMenuItem(arg);
        } else if ("wifi".equals(action)) {
            connectWifi(arg);
        } else if ("next".equals(action)) {
            View next = find(EditText.class, null).focusSearch(View.FOCUS_DOWN);
            if (next == null || !next.requestFocus()) {
                throw new IllegalStateException("no next field");
            }
        } else if ("click".equals(action)) {
            View view = find(View.class, arg);
            if (view == null) {
                throw new IllegalStateException("nothing to click: " + arg);
            }
            View row = view;
            while (!view.isClickable() && view.getParent() instanceof View) {
                row = view;
                view = (View) view.getParent();
            }
            ClickableSpan[] links = view instanceof TextView && ((TextView) view).getText() instanceof Spanned
                ? ((Spanned) ((TextView) view).getText()).getSpans(0, ((TextView) view).length(), ClickableSpan.class)
                : new ClickableSpan[0];
            if (links.length > 0 && !view.hasOnClickListeners()) {
                links[0].onClick(view); // a text's link, tapped as its movement method does
            } else if (view instanceof AdapterView && row != view) {
                AdapterView<?> list = (AdapterView<?>) view; // a row of a list: the list's item click
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
            } else {
                view.setPressed(true);
                view.performClick();
                view.setPressed(false);
            }
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
    }

    /** Opens the shown toolbar's menu (its three dots) and picks the item of the given title. */
    private void pickMenuItem(String title) {
        List<View> views = viewsTopFirst();
        for (View view : views) {
            if (view instanceof Toolbar && view.isShown()) {
                Menu menu = ((Toolbar) view).getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                        ((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
                        return;
                    }
                }
            }
        }
        throw new IllegalStateException("no menu item: " + title);
    }

    /** The current page has finished: the one under it comes back, with the result that the finished one set. */
    private void comeBack() {
        ShadowActivity finished = shadowOf(current);
        Intent finishedIntent = currentIntent;
        controller.pause().stop().destroy();
        controller = under.pop();
        currentIntent = openedBy.pop();
        current = controller.get();
        while (current.isFinishing() && !under.isEmpty()) {
            controller.destroy();
            controller = under.pop();
            currentIntent = openedBy.pop();
            current = controller.get();
        }
        System.out.println("back to " + current.getClass().getName());
        try {
            shadowOf(current).receiveResult(finishedIntent, finished.getResultCode(), finished.getResultIntent());
        } catch (RuntimeException notForResult) {
            // the finished page was started without asking for a result
        }
        controller.restart().resume();
    }

    /** Answers the page's last permission request as the system dialog does when the user allows it. */
    private void grant() {
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request == null) {
            throw new IllegalStateException("the page asks for no permission");
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * The user connects the phone to the Wi-Fi network of the given name (its gateway this machine,
     * location on) in the system settings and comes back to the page.
     */
    private void connectWifi(String ssid) {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F;
        dhcp.ipAddress = 0x0100007F;
        shadowOf(wifi).setDhcpInfo(dhcp);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(network).setExtraInfo("\"" + ssid + "\"");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network);
        LocationManager location = app.getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        controller.pause();
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        controller.resume();
    }

    /** The views of the screen, those of a dialog over the page first: it takes the tap or the text first, as on a phone. */
    private List<View> viewsTopFirst() {
        List<View> views = new ArrayList<>();
        List<View> roots = roots();
        Collections.reverse(roots);
        for (View root : roots) {
            collect(root, views);
        }
        return views;
    }

    /** The visible view of the type that matches: "#id", a text, or (no target) the focused or first one. */
    private <T extends View> T find(Class<T> type, String target) {
        List<View> views = viewsTopFirst();
        T first = null;
        for (View view : views) {
            if (!type.isInstance(view) || !view.isShown()) {
                continue;
            }
            if (target == null) {
                if (view.isFocused()) {
                    return type.cast(view);
                }
                first = first == null ? type.cast(view) : first;
            } else if (target.startsWith("#")) {
                if (view.getId() != View.NO_ID && target.substring(1).equals(idName(view))) {
                    return type.cast(view);
                }
            } else if (view instanceof TextView && target.equals(String.valueOf(((TextView) view).getText()).trim())) {
                return type.cast(view);
            } else if (first == null && target.equals(String.valueOf(view.getContentDescription()))) {
                first = type.cast(view); // a view told by its description only, as a tab without its label
            }
        }
        return first;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(current.getWindow().getDecorView());
        Dialog dialog = topDialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(current.getWindowManager())).getViews()) {
            if (isPopup(window) && window.isShown()
                    && ownerOf(window.getContext()) == current) {
                roots.add(window); // a popup menu over the page
            }
        }
        return roots;
    }

    /** The last shown dialog of the current page that is still showing; a dialog of a page under it stays behind, as on a phone. */
    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && dialog.getWindow() != null && ownerOf(dialog) == current) {
                return dialog;
            }
        }
        return null;
    }

    private static boolean isPopup(View window) {
        return window.getClass().getName().startsWith("android.widget.PopupWindow");
    }

    private static Context ownerOf(Dialog dialog) {
        return ownerOf(dialog.getContext());
    }

    private static Context ownerOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Prints the screen's visible texts and draws it, a dialog over its page. */
    private void show(String after) throws IOException {
        screen++;
        List<View> roots = roots();
        String name = current.getClass().getSimpleName() + (roots.size() > 1 ? "+dialog" : "");
        System.out.println("== screen " + screen + " after \"" + after + "\": " + name);
        List<View> views = new ArrayList<>();
        for (View root : roots) {
            collect(root, views);
        }
        for (View view : views) {
            if (view instanceof TextView && view.isShown()) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.toString().trim().length() > 0) {
                    System.out.println("   " + (view.getId() != View.NO_ID ? "#" + idName(view) + " " : "")
                            + text.toString().trim().replace('\n', ' '));
                }
            }
        }
        for (View view : views) {
            if (view instanceof Toolbar && view.isShown() && ((Toolbar) view).getMenu().size() > 0) {
                Menu menu = ((Toolbar) view).getMenu();
                StringBuilder items = new StringBuilder("   menu:");
                for (int i = 0; i < menu.size(); i++) {
                    items.append(i == 0 ? " " : ", ").append(menu.getItem(i).getTitle());
                }
                System.out.println(items);
            }
        }
        for (View view : views) {
            if (view instanceof WebView) {
                System.out.println("   web page: " + ((WebView) view).getUrl());
            }
        }
        if (ShadowToast.getLatestToast() != shownToast) {
            shownToast = ShadowToast.getLatestToast();
            CharSequence text = ShadowToast.getTextOfLatestToast();
            List<View> toastViews = new ArrayList<>();
            if (text == null && shownToast.getView() != null) {
                // a toast of the app's own layout (ToastUtil) holds its text in its view
                collect(shownToast.getView(), toastViews);
            }
            for (View view : toastViews) {
                text = text == null && view instanceof TextView ? ((TextView) view).getText() : text;
            }
            System.out.println("   toast: " + text);
        }
        View page = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(page.getWidth(), 1), Math.max(page.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        page.draw(canvas);
        for (View dialog : roots.subList(1, roots.size())) {
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((page.getWidth() - dialog.getWidth()) / 2f, (page.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        File file = new File(OUT, String.format("%02d-%s.png", screen, name));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   screenshot " + file.getPath());
    }

    /** Whether the site flavour's launcher opens (RunSiteApp) instead of the manifest's. */
    boolean site() {
        return false;
    }
}
