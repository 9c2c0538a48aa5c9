/*
 * Opens the site login page for the first device service app, then shows the certificate dialog
 * twice. The first time uses code 3002, and the dialog must offer the replace option. The second
 * uses code 3003, with replace and continue hidden. Each time the dialog is located by its
 * fragment tag in the page's fragment manager and closed through its cancel text. The final check
 * that the page is not finishing shows that cancel closed only the dialog.
 */
package app.site.hm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.site.R;
import com.velrotia.app.site.login.LanleRioLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The certificate details dialog that the site login shows when the device's certificate fails:
 * it words the failure by its code, offers replace/continue only for a failure that allows them,
 * and for a revoked certificate its cancel only closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CertDetailFragmentTest {
    /**
     * Idling lets the dialog's show transaction commit before the tag lookup. The decor view
     * covers the whole dialog window, so both id and text searches reach every view.
     */
    private static View shown(LanleRioLoginActivity page) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("cert_expire_dialog");
        return dialog.getDialog().getWindow().getDecorView();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly. It
     * returns null when none matches, so a wrong label fails as a NullPointerException at the
     * click.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void wordsTheFailureByItsCodeAndCancelOnlyCloses() {
        // Needs at least one device service app; get(0) throws on an empty list.
        AppInfo app = AppUtils.getInstance().getDeviceServiceApps().get(0);
        Bundle extras = new Bundle();
        extras.putString("appId", app.getAppId());
        // Started without an activity context, so the intent is recorded on the application's
        // shadow and the page is built from it.
        RouterUtils.startActivity("/login/LanleRioLoginActivity", extras);
        LanleRioLoginActivity page = Robolectric.buildActivity(LanleRioLoginActivity.class,
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        page.showCertExpireDialog(new CertException(3002, null));
        View root = shown(page);
        assertEquals(page.getString(R.string.cmp_cert_verify_cert_fail),
            ((TextView) root.findViewById(R.id.cert_verify_cert_fail)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.cert_replace_cert_try).getVisibility());
        // The revocable case's cancel uses the uikit_cancel label, while the revoked case below
        // uses the plain cancel string.
        withText(root, page.getString(R.string.uikit_cancel)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("cert_expire_dialog"));

        page.showCertExpireDialog(new CertException(3003, null));
        root = shown(page);
        assertEquals(page.getString(R.string.cmp_cert_revoke_cert_retry),
            ((TextView) root.findViewById(R.id.cert_verify_cert_fail)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.cert_replace_cert_try).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.cert_click_accept_warn_continue).getVisibility());
        withText(root, page.getString(R.string.cancel)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("cert_expire_dialog"));
        // After the revoked-certificate cancel, the login page must stay open.
        assertFalse(page.isFinishing());
    }
}
