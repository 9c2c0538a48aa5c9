/*
 * Runs the agreement page under Robolectric with the user service replaced by a dynamic proxy. The
 * proxy answers the agreement query, the signing call and logout, and records what the page passed
 * to the first two. Any other abstract method gets an error Observable. A connector holding the
 * proxy is registered for SystemType.UNKNOWN and made current before the page is routed, so the
 * page's calls reach the proxy. The test then taps the menu and confirms the dialog. It polls
 * until the page finishes, then checks the recorded arguments and the next started activity.
 */
package com.velrotia.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.monitor.model.ToolbarViewModel;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.AgreementInfo;
import com.velrotia.app.platform.usermanager.bean.AgreementOperationParams;
import com.velrotia.app.uikit.views.CommonDialog2;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The agreement page (/profile/AgreementDetailActivity) shows the caller's agreement url; its menu
 * asks with the caller's message before revoking, and a revoke the server accepts signs the user out
 * to the login history and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementDetailActivityTest {
    @After
    public void tearDown() {
        // The connector and the facade's stored state are dropped so the next test starts without
        // a current connector.
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
        // The debounce listener keeps last click times in a static map shared by every test in the
        // process. Clearing it keeps one test's click from affecting the next test's menu click.
        ToolbarViewModel.MenuItemDebounceListener.lastClickTimes.clear();
    }

    @Test
    public void revokeAcceptedByTheServerSignsOut() throws InterruptedException {
        // Slot 0 receives the list passed to queryAgreements and slot 1 the argument of
        // signAgreement. Either stays null if the page never makes that call.
        Object[] asked = new Object[2];
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "queryAgreements":
                    // Only a List first argument gets the canned answer. Any other argument breaks
                    // out to the last statement, which runs a default body or returns an error.
                    if (args[0] instanceof List) {
                        asked[0] = args[0];
                        // The single agreement returned has id "a1", the id the signing call is
                        // later expected to carry.
                        return Observable.just(new BaseResponse<>(Collections.singletonList(
                                JsonUtil.jsonToObject(AgreementInfo.class, "{\"id\":\"a1\",\"name\":\"Terms\"}"))));
                    }
                    break;
                case "signAgreement":
                    asked[1] = args[0];
                    // A true body is the server accepting the revoke.
                    return Observable.just(new BaseResponse<>(true));
                case "logout":
                    return Observable.just(new BaseResponse<>("client"));
                default:
                    break;
            }
            // Default interface methods run their own bodies, so a helper that delegates to an
            // abstract method still reaches this handler. An unexpected abstract call fails with
            // its method name instead of returning null.
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                    : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        UserApi server = (UserApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UserApi.class}, handler);
        // The supplier builds a connector whose services are just the proxy. It is only used once
        // createConnector below asks for UNKNOWN, so registration must come first.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new AbstractServiceConnector() {
            {
                addService(UserApi.class, server);
            }

            @Override
            public Observable<BaseResponse<String>> connect() {
                // connect succeeds with an empty response, changeCer completes without a value,
                // and close does nothing.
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

        Bundle extras = new Bundle();
        extras.putString("url", "file:///android_asset/privacyInfo_en.html");
        extras.putString("agreementType", "usage-statement");
        extras.putString("revokeConfirmMsg", "Revoke the user agreement?");
        // The router records a started intent rather than running the page. Taking that intent and
        // building the activity from it gives the page the extras and component the route
        // produces.
        RouterUtils.startActivity("/profile/AgreementDetailActivity", extras);
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AgreementDetailActivity page = Robolectric.buildActivity(AgreementDetailActivity.class, routed).setup().get();
        // The shadow's last loaded url shows the url extra reached the web view.
        assertEquals("file:///android_asset/privacyInfo_en.html", shadowOf(page.webView).getLastLoadedUrl());

        // The listener is called directly with a menu item of id 1, standing in for a toolbar tap.
        page.getToolBarInfo().getMenuItemClickListener().onMenuItemClick(new RoboMenuItem(1));
        // Idling commits the dialog fragment so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog2 ask = (CommonDialog2) page.getSupportFragmentManager().findFragmentByTag("showConfirmDialog");
        assertEquals("Revoke the user agreement?", ask.getMessage().toString());
        // The right button of the dialog confirms the revoke.
        ask.getDialog().findViewById(com.velrotia.app.uikit.R.id.dialog_common_right_btn).performClick();
        // The loop polls up to 100 times with 20 ms sleeps, about two seconds, and stops as soon
        // as the page is finishing. The sleeps let work scheduled elsewhere post its results, and
        // each idle runs those results on the main looper.
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The query was made for the agreementType extra, wrapped in a one-element list.
        assertEquals(Collections.singletonList("usage-statement"), asked[0]);
        assertEquals("a1", ((AgreementOperationParams) asked[1]).getUserAgreementInfo().getId());
        assertTrue(page.isFinishing());
        // The routed intent was already taken, so the next started one is the page opened after
        // the sign-out.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.velrotia.app.login.ui.activity.LoginHistoryActivity", next.getComponent().getClassName());
    }
}
