/*
 * Checks the charging pile's connect page and its two-step login with no device attached. setUp
 * puts a charge_pile/bin4 param on the global LIVE connector and on a local ServiceConnector. The
 * local connector's BIN 4 link sends nothing, and its client answers each request at once through
 * answer, which plays the pile's side of 0x4011 and 0x4012. The connect test reads its result from
 * the global connector and the login test talks to the local one. tearDown destroys the global
 * connector, so each test creates it anew.
 */
package app.charger3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.bin.Bin4Transport;
import app.bin.protocol.BinType;
import app.charge.signal.TwiceChallengeBinUserHelper;
import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connection.ConnectionType;
import app.live.Callback;
import app.live.ServiceConnector;
import app.live.ServiceLocator;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.login.ui.activity.SelectWifiActivity;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.IClient;
import com.velrotia.app.platform.common.client.Request;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.TwiceChallengeBinUserServiceApi;

import io.reactivex.rxjava3.core.Observable;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The charging pile's connect and login: its Wi-Fi connection becomes the BIN 4 link that
 * LIVE/live_convert_server.json points at this machine, and the login page's password login goes
 * through the two-step challenge (0x4011, 0x4012), which a wrong password fails with the app's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargePileLoginTest {
    /**
     * Sixteen bytes that the pile sends as its challenge in the 0x4011 answer; the app's proof in
     * 0x4012 must be the HMAC of exactly these bytes.
     */
    private static final byte[] PILE_CHALLENGE = "pile-challenge16".getBytes(StandardCharsets.UTF_8);

    private ServiceConnector connector;

    @Before
    public void setUp() {
        ConnectParam param = ConnectParam.newBuilder().withType("charge_pile").withProtocol("bin4").build();
        ServiceFacade.createConnector(SystemType.LIVE);
        ServiceFacade.getConnector().setConnParam(param);
        connector = new ServiceConnector();
        connector.setConnParam(param);
        // sendData returns 0 and the data callback is dropped, so no frame leaves the test; only
        // the Wi-Fi connection type matters here.
        connector.binLink = new Bin4Transport(new socket.LinkChannel() {
            @Override
            public void setDataCallback(socket.DataCallback dataCallback) {
            }

            @Override
            public int sendData(byte[] data) {
                return 0;
            }
        }, ConnectionType.LINK_WIFI);
        // request(Request) defers to requestSync through fromCallable, so the answer is built when
        // the login subscribes; the callback form does nothing and never answers.
        connector.binClientProxy = new ServiceLocator(new IClient() {
            @Override
            public Observable<Response> request(Request request) {
                return Observable.fromCallable(() -> requestSync(request));
            }

            @Override
            public void request(Request request, Callback callback) {
            }

            @Override
            public Response requestSync(Request request) {
                // State 0 with the body from answer, plus the request's own command id and a
                // two-byte zero handle id.
                Response response = new Response(request, 0, answer(request));
                response.setCmdId(request.getCmdId());
                response.setHandleId(new byte[2]);
                return response;
            }

            @Override
            public void release() {
            }
        }, BinType.BIN4);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        // delivers the login's posted messages (MessageHolder), so that later posts aren't held back
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pile (user admin, password Changeme123) checks the app's proof and proves itself in turn. */
    private static byte[] answer(Request request) {
        // The command id's bytes read as an unsigned big-endian number, e.g. {0x40, 0x11} gives
        // 0x4011.
        int cmd = new BigInteger(1, request.getCmdId()).intValue();
        byte[] params = request.getParams();
        if (cmd == 0x4011) {
            // 17 bytes: the 16-byte pile challenge followed by a single 1.
            return ByteBuffer.allocate(17).put(PILE_CHALLENGE).put((byte) 1).array();
        }
        if (cmd != 0x4012) {
            return new byte[0];
        }
        // The HMAC key on both sides is the SHA-256 digest of the accepted password, so a proof
        // made with any other password differs.
        byte[] key = sha256("Changeme123");
        // 0x4012 params as read here: bytes 0 to 15 are the app's own challenge, bytes 16 and 17
        // the big-endian user name length, then the name, then the proof; for "admin" the length
        // is 5 and the proof starts at byte 23.
        int userLength = ((params[16] & 0xff) << 8) | (params[17] & 0xff);
        byte[] proof = Arrays.copyOfRange(params, 18 + userLength, params.length);
        // A wrong proof gets the single status byte 1, which the test expects the service to
        // report as code -11 with the password-wrong message.
        if (!Arrays.equals(proof, hmac(PILE_CHALLENGE, key))) {
            return new byte[] {1};
        }
        // Accepted: status 0 and the pile's own 32-byte HMAC over the app's 16-byte challenge, 33
        // bytes in a 34-byte buffer, so the last byte stays 0.
        return ByteBuffer.allocate(34).put((byte) 0).put(hmac(Arrays.copyOf(params, 16), key)).array();
    }

    @Test
    public void thePilesWifiConnectionIsABin4LinkToThisMachine() {
        // opened as the select-app page opens the pile's connect entry (apps/app_charge_pile.json)
        AppUtils.getInstance().goToActivity(RuntimeEnvironment.getApplication(), "charge_pile",
            AppUtils.getInstance().getAppById("charge_pile").getActivityInfo("connect"));
        // goToActivity starts the connect activity through the application; the shadow hands back
        // that Intent so SelectWifiActivity can be built with it, set up and destroyed.
        Intent connect = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(SelectWifiActivity.class, connect).setup().destroy();

        ConnectParam param = ServiceFacade.getConnector().getConnParam();
        assertEquals(31220, param.getPort());
        assertEquals(ConnectParam.LinkType.LINK_WIFI, param.getLinkType());
        assertEquals("bin4", param.getProtocol());
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneAccepted() {
        TwiceChallengeLoginService service = new TwiceChallengeLoginService(connector);
        // The pile's report (0x4010, its SN) opens the login.
        service.transform(new byte[] {0x40, 0x10, 0, 0, 0, 2, 'S', 'N'});

        BaseResponse<?> refused = service.login(new UserParam("admin", "wrong")).blockingFirst();
        assertEquals(-11, refused.getCode());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.account_password_wrong), refused.getMsg());

        // The right password goes through TwiceChallengeBinUserHelper with an api from the local
        // connector's service factory, which uses the same test client.
        TwiceChallengeBinUserServiceApi api = connector.getServiceFactory().create(TwiceChallengeBinUserServiceApi.class);
        assertEquals(0, new TwiceChallengeBinUserHelper(api).login(new UserParam("admin", "Changeme123"))
            .blockingFirst().getCode());
    }

    /**
     * GeneralSecurityException is rethrown unchecked; SHA-256 and HmacSHA256 are required on every
     * Java platform.
     */
    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
