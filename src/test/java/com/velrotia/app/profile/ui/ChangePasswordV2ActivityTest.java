/*
 * Two tests share open(), which puts a proxy user service behind an anonymous connector and routes
 * to the page with no extras. open() then waits until the page holds its verification rule. The
 * proxy's rule allows 8 to 20 letters, digits or '#'. It stores the last changePassword argument
 * in the sent field and errors on other abstract methods. fill types the three fields, await polls
 * the main looper, and state builds a diagnostic string used only as an assertion message. One
 * test expects a mismatched confirmation to be refused with nothing sent; the other expects a
 * matching one to be sent and the page to close with RESULT_OK.
 */
package com.velrotia.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.views.InputLayout;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The V2 change-password page (/profile/ChangePasswordV2Activity) refuses a confirmation that
 * differs from the new password, and sends a valid change to the server, closing with OK when it
 * is accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordV2ActivityTest {
    /**
     * JUnit creates a fresh instance for each test, so this slot starts null in both tests.
     */
    private final ChangePwdBean[] sent = new ChangePwdBean[1];

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        // Facade stored state is cleared along with the connector so the next test starts empty.
        ServiceFacade.clearStored();
    }

    private ChangePasswordV2Activity open() {
        // The handler writes into the test's sent field, so each test reads its own capture.
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                // Every password the tests type is nine characters from the allowed set. The rule
                // accepts all of them, so in the first test only the mismatch can stop the
                // request.
                case "getVerificationRule":
                    return Observable.just(new BaseResponse<>(new VerificationRuleInfo.Builder("65535#1")
                            .minLen(8).maxLen(20).regExp("^[A-Za-z0-9#]+$").ruleDescription("8-20 characters").build()));
                case "changePassword":
                    sent[0] = (ChangePwdBean) args[0];
                    // The test expects this three-part response to count as an accepted change.
                    return Observable.just(new BaseResponse<>(0, "", 0));
                default:
                    // Default methods run their own bodies, and any other abstract call returns an
                    // error naming the method.
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                            : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        UserApi server = (UserApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UserApi.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new AbstractServiceConnector() {
            {
                addService(UserApi.class, server);
            }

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
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        // The page is routed with no extras at all.
        RouterUtils.startActivity("/profile/ChangePasswordV2Activity", null);
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChangePasswordV2Activity page = Robolectric.buildActivity(ChangePasswordV2Activity.class, routed).setup().get();
        // The tests only type and click after the rule has reached the page, so the page's checks
        // run with the rule above.
        await(() -> page.ruleInfo != null);
        return page;
    }

    /**
     * Polls up to 100 times with a 20 ms sleep and a main-looper idle each time, about two
     * seconds. On timeout it returns quietly and the following assertions report the failure. An
     * interrupt becomes an AssertionError.
     */
    private static void await(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Sets the three fields in order, then idles so anything the text changes posted runs before
     * the click.
     */
    private static void fill(Activity page, String oldPwd, String newPwd, String confirmPwd) {
        ((EditText) page.findViewById(R.id.et_old_pwd)).setText(oldPwd);
        ((EditText) page.findViewById(R.id.et_new_pwd)).setText(newPwd);
        ((EditText) page.findViewById(R.id.et_confirm_pwd)).setText(confirmPwd);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the page's bean, the old and new field errors, the rule and the latest toast. A
     * failing assertion then shows what the page held.
     */
    private static String state(ChangePasswordV2Activity page) {
        return "bean=" + page.getChangePwdBean().getOldPwd() + "/" + page.getChangePwdBean().getNewPwd() + "/"
                + page.getChangePwdBean().getConfirmPwd() + " errors=" + ((InputLayout) page.findViewById(R.id.pwd_old_layout)).getError()
                + "/" + ((InputLayout) page.findViewById(R.id.pwd_new_layout)).getError()
                + " rule=" + page.ruleInfo + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void differentConfirmationIsRefused() {
        ChangePasswordV2Activity page = open();
        // The confirmation differs from the new password only in its digits. The confirm button is
        // found as bound_5 among the confirm field's parent's views and clicked.
        fill(page, "Old#12345", "New#12345", "New#54321");
        ((View) page.findViewById(R.id.et_confirm_pwd).getParent()).findViewById(R.id.bound_5).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The refusal must show up as the two_pwd_diff text on the confirm field's layout.
        assertEquals(state(page), page.getString(R.string.two_pwd_diff),
                String.valueOf(((InputLayout) page.findViewById(R.id.pwd_confirm_layout)).getError()));
        // A null capture shows changePassword was never called.
        assertNull(sent[0]);
        assertFalse(page.isFinishing());
    }

    @Test
    public void acceptedChangeClosesWithOk() {
        ChangePasswordV2Activity page = open();
        // Here the new password and its confirmation match.
        fill(page, "Old#12345", "New#67890", "New#67890");
        ((View) page.findViewById(R.id.et_confirm_pwd).getParent()).findViewById(R.id.bound_5).performClick();
        // Polling continues until the accepted change closes the page, or about two seconds pass.
        await(page::isFinishing);

        // The state string explains the failure if nothing was sent.
        assertTrue(state(page), sent[0] != null);
        assertEquals("New#67890", sent[0].getNewPwd());
        assertEquals("Old#12345", sent[0].getOldPwd());
        assertTrue(page.isFinishing());
        // The page sets RESULT_OK before closing.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
