/*
 * Opens the charging-module about page with a configuration of two row items and an agreement
 * index of 1. A proxy user service answers getAgreementInfo, records the application id it was
 * asked for, and returns one link. The test polls until the page's item list reaches three
 * entries. It then checks that the agreement row sits between the two configured items with its
 * path prefixed, and that the sub-function view shows its name. Any other abstract call on the
 * proxy returns an error.
 */
package com.velrotia.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.ui.callbacks.ProfileMeFragmentTest;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.AgreementBean;
import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.views.funview.FunItem;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The charging-module about page (/profile/ChargeOneAboutActivity) asks the server for the app's
 * agreements and lists them among its configured entries, at the group's agreement index, as rows
 * that show their names.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeOneAboutActivityTest {
    @After
    public void tearDown() {
        // The connector and stored facade state are dropped so the next test starts empty.
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
    }

    @Test
    public void listsTheServersAgreementsAtTheAgreementIndex() throws InterruptedException {
        // The single slot stays null if the page never asks for agreements.
        String[] askedFor = new String[1];
        InvocationHandler handler = (proxy, method, args) -> {
            if ("getAgreementInfo".equals(method.getName())) {
                askedFor[0] = (String) args[0];
                // The one link has content "/terms.html", which the page is expected to turn into
                // a web url.
                return Observable.just(new BaseResponse<>(JsonUtil.jsonToObject(AgreementBean.class,
                        "{\"title\":\"Legal\",\"links\":[{\"name\":\"Charging terms\",\"content\":\"/terms.html\",\"type\":\"terms\"}]}")));
            }
            // Default methods run their own bodies, and any other abstract call returns an error
            // naming the method.
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                    : Observable.error(new UnsupportedOperationException(method.getName()));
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

        Bundle extras = new Bundle();
        extras.putString("appId", "live_c");
        // The check at the end shows the request uses this key_application_id value, not appId.
        extras.putString("key_application_id", "charge_one_app");
        // The configuration lists "Check update" and "Share log" as rows and sets agreementIndex
        // to 1.
        extras.putString(AboutActivity.ABOUT_INFO_CONFIG_KEY, "{\"version\":\"V1\",\"funGroup\":{\"agreementIndex\":1,\"itemViewType\":\"row\","
                + "\"items\":[{\"id\":\"update\",\"funInfo\":{\"name\":\"Check update\"}},{\"id\":\"log\",\"funInfo\":{\"name\":\"Share log\"}}]}}");
        RouterUtils.startActivity("/profile/ChargeOneAboutActivity", extras);
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChargeOneAboutActivity about = Robolectric.buildActivity(ChargeOneAboutActivity.class, routed).setup().get();
        // The list is read once and only its size is checked in the loop. The agreement is seen
        // only if the page adds it to this same list object.
        List<FunItem> items = about.getAboutInfo().getFunGroup().getItems();
        // The loop polls up to 100 times with 20 ms sleeps, about two seconds, until the list
        // holds three items.
        for (int i = 0; i < 100 && items.size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("charge_one_app", askedFor[0]);
        // Two configured items plus one agreement make three.
        assertEquals(3, items.size());
        // Index 1 puts the agreement after "Check update" and before "Share log".
        assertEquals("Charging terms", items.get(1).getFunInfo().getName());
        // The link content keeps a literal {baseUrl} placeholder in front of it.
        assertEquals("{baseUrl}/terms.html", items.get(1).getFunInfo().getArgs().get("webUrl"));
        assertEquals(View.VISIBLE, about.findViewById(R.id.subFunction).getVisibility());
        // Idling lets the sub-function view build its rows before their text is searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProfileMeFragmentTest.shows(about.findViewById(R.id.subFunction), "Charging terms"));
    }
}
