/*
 * Checks that the change-password page takes its rule from the device. One proxy implements both
 * CloudService and UserApi: it answers getPushToken with "3" and getVerificationRule with an empty
 * rule object. An anonymous connector registers that proxy under both interfaces and connects with
 * an empty response. After routing to the page, the test polls the main looper until the error
 * text equals the expected rule description, then checks both the stored rule and that text.
 * Teardown destroys the connector and calls clearStored.
 */
package com.velrotia.app.site.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.usermanager.api.UserApi;

import cloud.CloudService;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.site.R;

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
 * The site change-password page (route /login/LanleRioChangePwdActivity) asks the device for its
 * verification rule first; a device with the HM user rule gets that rule's fixed description.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioChangePwdActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        // Also clears what the facade stored, so that a later test does not start with this test's
        // state.
        ServiceFacade.clearStored();
    }

    @Test
    public void deviceRuleThreeShowsTheHmRule() throws InterruptedException {
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getPushToken":
                    // This is the only "3" the fake device returns, and the page's verifyRule is
                    // expected to equal it.
                    return Observable.just(new BaseResponse<>("3"));
                case "getVerificationRule":
                    // An empty JSON object parsed into the rule bean, so the bean carries no rule
                    // fields of its own.
                    return Observable.just(new BaseResponse<>(JsonUtil.jsonToObject(VerificationRuleInfo.class, "{}")));
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        // One proxy implements both interfaces, so a single handler answers every call and the
        // object can be cast to either interface.
        Object device = Proxy.newProxyInstance(LanleRioChangePwdActivityTest.class.getClassLoader(),
            new Class<?>[] {CloudService.class, UserApi.class}, handler);
        // The instance initializer adds the services when the factory builds the connector, not
        // when the factory is registered.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new AbstractServiceConnector() {
            {
                addService(CloudService.class, (CloudService) device);
                addService(UserApi.class, (UserApi) device);
            }

            @Override
            public Observable<BaseResponse<String>> connect() {
                // Connects at once, emitting a response built with no arguments.
                return Observable.just(new BaseResponse<>());
            }

            @Override
            public Observable<BaseResponse<Boolean>> changeCer(String cerFile) {
                // Completes without emitting, so no certificate change result ever arrives.
                return Observable.empty();
            }

            @Override
            public void close() {
            }
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        RouterUtils.startActivity("/login/LanleRioChangePwdActivity", null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LanleRioChangePwdActivity page = Robolectric.buildActivity(LanleRioChangePwdActivity.class, intent).setup().get();
        String expected = page.getString(R.string.pli_live_https_powerm_user_pwd_rule_description_l20);
        // Polls up to 100 times, 20 ms apart, draining the main looper each time, until the rule
        // description appears or about 2 seconds pass.
        for (int i = 0; i < 100 && !expected.equals(page.binding.errorText.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("3", page.verifyRule);
        assertEquals(expected, page.binding.errorText.getText().toString());
    }
}
