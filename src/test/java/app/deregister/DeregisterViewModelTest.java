/*
 * Replaces the cloud connection with a local connector whose user service records each request map
 * and answers with a preset response. It then runs DeregisterViewModel.deregisterAccount and waits
 * for its result LiveData. The static SENT list and answer field are shared between the tests, the
 * connector and the helper, so tearDown clears the list and destroys the connector before the next
 * test registers a new one. One test checks the request fields sent for uid-7, the other that a
 * refusal's code and message reach the page unchanged.
 */
package app.deregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrotia.app.platform.common.BaseResponse;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.core.Observable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Closing the cloud account: the deregister page's view model sends the verified uid with the
 * fixed revoke flags to the user service and hands its answer, or its failure, to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class DeregisterViewModelTest {
    /**
     * Every request map the fake user service receives, in arrival order; cleared after each test.
     */
    static final List<Map<String, Object>> SENT = new ArrayList<>();

    /**
     * Set by deregister before the connector is built, and returned for every request the fake
     * service answers.
     */
    static BaseResponse<Object> answer;

    /** The account connector: its user service answers the cancel-authorization request. */
    static class AccountConnector extends AbstractServiceConnector {
        AccountConnector() {
            addService(UserApi.class, new UserApi() {
                @Override
                public Observable<BaseResponse<Object>> handleMapRequest(Map<String, Object> request) {
                    SENT.add(request);
                    return Observable.just(answer);
                }
            });
        }

        /**
         * Answers connect with a default-built response in a single emission.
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

    @After
    public void tearDown() {
        SENT.clear();
        ServiceFacade.destroyConnector();
    }

    private static BaseResponse<Object> deregister(BaseResponse<Object> serverAnswer) throws InterruptedException {
        answer = serverAnswer;
        // Registers the factory under SystemType.UNKNOWN and builds it at once, so ServiceFacade
        // holds an AccountConnector when the view model runs.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, AccountConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        DeregisterViewModel viewModel = new DeregisterViewModel();
        viewModel.deregisterAccount("uid-7");
        // The result may be posted from another thread, so each round sleeps 10 ms and drains the
        // main looper. After 200 rounds, about 2 seconds, the loop gives up and a null value falls
        // to the assertNotNull in the caller.
        for (int i = 0; i < 200 && viewModel.getResult().getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.getResult().getValue();
    }

    @Test
    public void sendsTheVerifiedUidWithTheRevokeFlags() throws InterruptedException {
        BaseResponse<Object> result = deregister(new BaseResponse<>(0, "ok"));

        assertNotNull(result);
        assertEquals(0, result.getCode());
        Map<String, Object> request = SENT.get(0);
        assertEquals("uid-7", request.get("uid"));
        assertEquals("", request.get("additionalVerifyInfo"));
        assertEquals("android", request.get("clientMode"));
        assertEquals(Boolean.TRUE, request.get("useCheck"));
        assertEquals(Boolean.TRUE, request.get("agreeRevokeStatement"));
    }

    @Test
    public void aRefusalReachesThePageWithItsCodeAndMessage() throws InterruptedException {
        BaseResponse<Object> result = deregister(new BaseResponse<>(-1, "checks failed"));

        assertNotNull(result);
        assertEquals(-1, result.getCode());
        assertEquals("checks failed", result.getMsg());
    }
}
