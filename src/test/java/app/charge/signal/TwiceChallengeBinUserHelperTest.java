/*
 * Checks TwiceChallengeBinUserHelper's login against a fake BIN client that plays the device. The
 * client answers command 0x0011 with a fixed challenge plus an auth-type byte and answers the next
 * step through answer, which checks the app's HMAC proof and returns its own proof on the app's
 * challenge. The fields authType, refusal, deviceKey and tail let each test change the device's
 * behaviour, and commands records the id of every command sent, in order, so the tests check both
 * the result code and the exchange.
 */
package app.charge.signal;

import static org.junit.Assert.assertEquals;

import app.bin.protocol.BinType;
import app.live.Callback;
import app.live.ServiceConnector;
import app.live.ServiceLocator;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The two-challenge login of BIN chargers and charge hosts against a device that knows the user's
 * password: the app proves the key by the HMAC of the device's challenge (0x0011, 0x0012), the
 * device's refusal becomes a wrong-password (-11) or locked (-13) failure, a device that cannot
 * prove the key back or asks for another authentication type is refused, and a device still on
 * its default password asks for a change (-102) after confirming the login (0x0010).
 */
@RunWith(RobolectricTestRunner.class)
public class TwiceChallengeBinUserHelperTest {
    /**
     * Sixteen ASCII bytes, filling the challenge part of the 17-byte answer to 0x0011.
     */
    private static final byte[] CHALLENGE = "device-challenge".getBytes(StandardCharsets.US_ASCII);

    /**
     * Each command id as an unsigned number, in the order the helper sends them.
     */
    private final List<Integer> commands = new ArrayList<>();

    /**
     * The auth-type byte appended to the challenge; 1 lets the login go on, and the tests set 2 to
     * get refusal -10.
     */
    private byte authType = 1;

    /**
     * Status byte the device returns when the app's proof is wrong; 1 gives -11 and 2 gives -13.
     */
    private byte refusal = 1;

    /**
     * Key the device uses to prove itself; anything other than the hash of "Changeme1" makes the
     * app's check of the device fail.
     */
    private byte[] deviceKey = sha256("Changeme1");

    /**
     * Extra bytes after the device's proof; a single 1 makes the helper ask for a password change.
     */
    private byte[] tail = new byte[0];

    private TwiceChallengeBinUserHelper helper;

    @Before
    public void setUp() {
        // A fresh connector gets a ServiceLocator around this fake client, and the helper is built
        // from the API the connector's factory creates.
        ServiceConnector connector = new ServiceConnector();
        connector.binClientProxy = new ServiceLocator(new IClient() {
            @Override
            public Observable<Response> request(Request request) {
                return Observable.fromCallable(() -> requestSync(request));
            }

            @Override
            public void request(Request request, Callback callback) {
                // The callback form only records the command and never answers, so nothing waits
                // on its reply.
                commands.add(new BigInteger(1, request.getCmdId()).intValue());
            }

            @Override
            public Response requestSync(Request request) {
                // The command id bytes are read as an unsigned big-endian number, so 0x00 0x11
                // becomes 0x11.
                int cmd = new BigInteger(1, request.getCmdId()).intValue();
                commands.add(cmd);
                // Only 0x0011 gets the challenge; every other synchronous request is answered by
                // answer.
                Response response = new Response(request, 0, cmd == 0x0011
                    ? ByteBuffer.allocate(17).put(CHALLENGE).put(authType).array() : answer(request.getParams()));
                response.setCmdId(request.getCmdId());
                response.setHandleId(new byte[2]);
                return response;
            }

            @Override
            public void release() {
            }
        }, BinType.BIN3);
        helper = new TwiceChallengeBinUserHelper(
            connector.getServiceFactory().create(TwiceChallengeBinUserServiceApi.class));
    }

    /** Second step: the device checks the app's proof, then proves its own key on the app's challenge. */
    private byte[] answer(byte[] params) {
        // The last 32 bytes of the params are the app's proof, one HMAC-SHA256 output; status is 0
        // only when it matches the HMAC of CHALLENGE keyed by the hash of "Changeme1".
        byte[] proof = Arrays.copyOfRange(params, params.length - 32, params.length);
        byte status = Arrays.equals(proof, hmac(CHALLENGE, sha256("Changeme1"))) ? 0 : refusal;
        // The device proves its key by an HMAC of the first 16 params bytes, the app's challenge,
        // so the reply is 1 status byte, 32 proof bytes, then tail.
        return ByteBuffer.allocate(33 + tail.length).put(status)
            .put(hmac(Arrays.copyOfRange(params, 0, 16), deviceKey)).put(tail).array();
    }

    /**
     * Logs in as admin and returns the code of the first result, waiting for it.
     */
    private int login(String password) {
        return helper.login(new UserParam("admin", password)).blockingFirst().getCode();
    }

    @Test
    public void devicesRefusalIsAWrongPasswordOrALockedAccount() {
        assertEquals(0, login("Changeme1"));
        assertEquals(-11, login("wrong"));
        refusal = 2;
        assertEquals(-13, login("wrong"));
        // Each of the three logins sends 0x11 then 0x12, and nothing more.
        assertEquals(Arrays.asList(0x11, 0x12, 0x11, 0x12, 0x11, 0x12), commands);
    }

    @Test
    public void deviceThatCannotProveTheKeyOrAsksAnotherTypeIsRefused() {
        deviceKey = sha256("other");
        // A correct password still fails with -999 when the device's proof is made with a
        // different key.
        assertEquals(-999, login("Changeme1"));

        authType = 2;
        commands.clear();
        assertEquals(-10, login("Changeme1"));
        // An unexpected auth type stops the login after the first command.
        assertEquals(Arrays.asList(0x11), commands);
    }

    @Test
    public void defaultPasswordAsksForAChangeAfterConfirming() {
        tail = new byte[] {1};
        // With tail set to 1 the login is confirmed with 0x10 before the helper reports -102.
        assertEquals(-102, login("Changeme1"));
        assertEquals(Arrays.asList(0x11, 0x12, 0x10), commands);
    }

    /**
     * SHA-256 of the UTF-8 text, used as the password-derived key.
     */
    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * HMAC-SHA256 of data under key, giving 32 bytes.
     */
    private static byte[] hmac(byte[] data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
