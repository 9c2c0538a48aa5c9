/*
 * Runs a two-step challenge login, a session-key relogin and password changes over Modbus. login
 * stores the credentials and sends FirstChallengeRequest. Its parser saves the device challenge
 * and chains SecondChallengeRequest from inside the reply callback. That step sends an HMAC of the
 * challenge, checks the device's HMAC over a fresh local random, and on a full reply saves the
 * session key and token. Every request goes through sendRequest, which sends the frame with
 * readBlock and hands the reply to the same builder's parser. The shared arrays carry state
 * between steps, and loggingIn blocks a second login until a result is posted or the codec changes
 * mode.
 */
package app.login3;

import android.os.Handler;

import com.velrotia.app.base.security.RandomUtil;
import com.velrotia.app.base.security.SecurityUtil;

import app.log.AppLogger;
import app.modbus.bytes.CryptoUtil;
import app.modbus.callback.FrameHandler;
import app.modbus3.ModbusFrameUtils;
import app.modbus3.ModbusProtocol;
import app.modbus3.SwitchableModbusCodec;

import login.LoginCallback;
import login.LoginManager;
import login.LoginStrategy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;

/**
 * Modbus登陆
 */
public class ModbusUserManager extends LoginStrategy {
    public static final String TAG = "UserManagerModbus";

    public static final int DEFAULT_MODBUS_PORT = 14118;
    /**
     * These are the sizes of the arrays below. Parsers copy exactly this many bytes, so a shorter
     * reply makes get throw BufferUnderflowException.
     */
    public static final int RANDOM_CODE_LEN = 16;
    public static final int CHALLENGE_LEN = 16;
    public static final int SESSION_KEY_LEN = 16;
    public static final int SESSION_TOKEN_LEN = 32;

    public static final int PASSWORD_HASH_LEN = 16;

    public ModbusProtocol modbus;
    public byte[] randomCode = new byte[RANDOM_CODE_LEN];

    public byte[] serverChallenge = new byte[CHALLENGE_LEN];
    /**
     * Overwritten in place by a full second-challenge reply or a 0x31 relogin reply; relogin also
     * reads both arrays to build its token.
     */
    public byte[] sessionKey = new byte[SESSION_KEY_LEN];
    public byte[] sessionToken = new byte[SESSION_TOKEN_LEN];

    /**
     * Kept from login because SecondChallengeRequest reads them later, from the first reply's
     * callback.
     */
    public String userName = null;
    public String password = null;

    public boolean loggingIn = false;

    /**
     * Posted as the inner code when a parser returns non-zero; set by the password-change reply
     * and by a failed second challenge.
     */
    public short lastErrorCode = 0;

    public byte getCommandCode() {
        return commandCode;
    }

    public void setCommandCode(byte modifyPassCmd) {
        this.commandCode = modifyPassCmd;
    }

    public byte commandCode = (byte) 0x26;

    public ModbusUserManager(ModbusProtocol mb, Handler handler) {
        super(handler);

        this.modbus = mb;
        // 在切换模式监听回调中，重置登陆标志
        if (mb instanceof SwitchableModbusCodec) {
            ((SwitchableModbusCodec) mb).addDelegate(new SwitchableModbusCodec.ModeListener(handler, 0) {
                @Override
                public void onModeChanged(SwitchableModbusCodec.ModbusType type) {
                    loggingIn = false;
                    AppLogger.info("", "reset logging flag");
                }
            });
        }

    }

    /**
     * Returns silently on a null delegate, and onRandBytes receives the array itself, not a copy.
     */
    public final void notifyRandomBytes(final LoginCallback delegate, byte[] rnd) {
        if (delegate == null) return;

        delegate.post2(() -> {
            delegate.onRandBytes(rnd);
        });
    }

    /**
     *
     * @param userName 用户名
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @param delegate 委托回调接口。
     * @param isFstTime 是否为首次登录
     * @return modbus结果。
     */
    @Override
    public int changePassword(String userName, String oldPwd, String newPwd, final LoginCallback delegate, boolean isFstTime) {
        ModifyPasswordRequest chp = new ModifyPasswordRequest(userName, oldPwd, newPwd, isFstTime);
        return sendRequest(chp, delegate);
    }

    @Override
    public int login(String userName, String password, final LoginCallback delegate) {
        if (loggingIn) {
            AppLogger.info("", "logging in...");
            return 196868;
        }

        this.userName = userName;
        this.password = password;
        loggingIn = true;

        FirstChallengeRequest request = new FirstChallengeRequest();
        // The send result is dropped and 0 is returned; the outcome arrives only through the
        // delegate.
        sendRequest(request, delegate);

        return 0;
    }

    @Override
    public int loginWithKeys(byte[] sessionKey, byte[] sessionToken, final LoginCallback delegate) {
        // Has no loggingIn guard; the passed key and token feed the relogin token together with
        // the stored ones.
        ReloginRequest relogin = new ReloginRequest(sessionKey, sessionToken);
        sendRequest(relogin, delegate);

        return 0;
    }

    /**
     * Posts onResult(196880, 0) if the frame is null, returns 0 with no callback if modbus is
     * null, and otherwise returns readBlock's value; chained steps call this again from inside a
     * parser.
     */
    public final int sendRequest(final RequestBuilder builder, final LoginCallback delegate) {
        AppLogger.info("", builder.toString() + " request");
        byte[] data = builder.buildRequest();
        if (data == null) {
            finishWithError(delegate, 196880, 0);
            return 0;
        }

        if (modbus == null) {
            AppLogger.info(TAG, "procChallengeCommand mModbus is null");
            return 0;
        }

        return modbus.readBlock(data, 10000, false, new FrameHandler(getHandler(), 0) {
            @Override
            public void onFrame(int error, byte[] frame) {
                AppLogger.info("", builder.toString() + " response="
                        + String.format(Locale.ROOT, "%X", error));
                // A transport error skips parsing and reports 196881 with the raw error as the
                // inner code.
                if (error != 0) {
                    finishWithError(delegate, 196881, error);
                    return;
                }

                ByteBuffer bb = ModbusFrameUtils.wrapAtDataOffset(frame);
                error = builder.parseResponse(bb, delegate);
                if (error != 0) {
                    // A parser that chained the next step returns 0, so nothing is posted until
                    // the last step.
                    finishWithError(delegate, error, lastErrorCode);
                }
            }
        });
    }

    /**
     * Clears loggingIn, then posts onResult; unlike notifyRandomBytes, it calls the delegate
     * without a null check.
     */
    private void finishWithError(final LoginCallback delegate, int result, int innerError) {
        loggingIn = false;
        delegate.post2(() -> {
            delegate.onResult(result, innerError);
        });
    }

    /**
     * On success, the second challenge passes the device's inner code, while relogin and password
     * change pass -1.
     */
    private void finishPasswordChange(final LoginCallback delegate, int innerCode) {
        loggingIn = false;
        delegate.post2(() -> {
            delegate.onPasswordModified(innerCode);
        });
    }

    public interface RequestBuilder {
        byte[] buildRequest();

        int parseResponse(ByteBuffer response, final LoginCallback delegate);
    }

    /**
     * Appends the one-byte data length after the header from allocFrame, so builders write only
     * data; lengths above 255 keep only their low eight bits.
     */
    public final ByteBuffer newRequestBuffer(int cap, byte cmd, byte validSize) {
        return ModbusFrameUtils.allocFrame(cap, (byte) getEquipAddr(), cmd)
                .put(validSize);
    }

    /**
     * Fills randomCode in place; on NoSuchAlgorithmException it only logs, and randomCode keeps
     * its previous contents.
     */
    public final void generateSecureRandom() {
        AppLogger.info("UserManagerModbus :", "generateSecureRandom : ");
        try {
            SecurityUtil.drbg().nextBytes(randomCode);
        } catch (NoSuchAlgorithmException e) {
            AppLogger.error(" UserManagerModbus : " + e);
        }
    }

    public class FirstChallengeRequest implements RequestBuilder {
        @Override
        public byte[] buildRequest() {
            ByteBuffer req = newRequestBuffer(100, (byte) 0x24, (byte) 1);
            req.put((byte) 0);

            return Arrays.copyOf(req.array(), req.position());
        }

        @Override
        public int parseResponse(ByteBuffer rsp, final LoginCallback delegate) {
            // Only reply type 0x11 continues; the next 16 bytes become serverChallenge.
            if (rsp.get() != 0x11) return 196882;

            rsp.get(serverChallenge, 0, CHALLENGE_LEN);

            SecondChallengeRequest request = new SecondChallengeRequest();
            // Returning 0 after chaining keeps sendRequest from posting anything and leaves
            // loggingIn set for the next step.
            sendRequest(request, delegate);

            return 0;
        }

        @Override
        public String toString() {
            return "login 1st challenge";
        }
    }

    public class ReloginRequest implements RequestBuilder {
        /**
         * These fields shadow the manager's arrays of the same name, which the builder reaches
         * through ModbusUserManager.this.
         */
        public byte[] sessionKey, sessionToken;

        public ReloginRequest(byte[] sessionKey, byte[] sessionToken) {
            this.sessionKey = sessionKey;
            this.sessionToken = sessionToken;
        }

        @Override
        public byte[] buildRequest() {
            // Passes the stored token, the given key and the stored key to aes256Cbc with false,
            // then applies hmacSha256 to that result and the given token; a null at either step
            // makes sendRequest post 196880.
            byte[] reloginToken = CryptoUtil.aes256Cbc(ModbusUserManager.this.sessionToken,
                    this.sessionKey, ModbusUserManager.this.sessionKey,
                    false);
            if (reloginToken == null) return null;

            byte[] tokenHash = CryptoUtil.hmacSha256(reloginToken,
                    this.sessionToken);
            if (tokenHash == null) return null;

            // 0x3B is the command byte; the length byte is the hash length, which is 32 for an
            // HMAC-SHA256 result.
            ByteBuffer req = newRequestBuffer(100, (byte) 0x3B, (byte) tokenHash.length);
            req.put(tokenHash);

            return Arrays.copyOf(req.array(), req.position());
        }

        @Override
        public int parseResponse(ByteBuffer rsp, final LoginCallback delegate) {
            byte respType = rsp.get();
            // respType is signed, so 0 and 0x80 to 0xFF are rejected with 196882.
            if (respType < 0x01) return 196882;

            byte sub = rsp.get();
            if (sub == 0) {
                AppLogger.info("", "relogin success");
                // Only a 0x31 reply carries a new 16-byte key and 32-byte token.
                if (respType == 0x31) {
                    rsp.get(ModbusUserManager.this.sessionKey, 0, SESSION_KEY_LEN);
                    rsp.get(ModbusUserManager.this.sessionToken, 0, SESSION_TOKEN_LEN);
                }
                finishPasswordChange(delegate, -1);
                return 0;
            } else {
                AppLogger.error("", "relogin fail:" + sub);
                return 196866;
            }
        }

        @Override
        public String toString() {
            return "relogin";
        }
    }

    /**
     *  修改密码
     */
    public class ModifyPasswordRequest implements RequestBuilder {
        public String userName, oldPwd, newPwd;
        public boolean isFirstTime;
        public ModifyPasswordRequest(String username, String oldPwd, String newPwd,
                                     boolean isFstTime) {
            this.userName = username;
            this.oldPwd = oldPwd;
            this.newPwd = newPwd;
            this.isFirstTime = isFstTime;
        }


        @Override
        public byte[] buildRequest() {
            // First-time changes send the passwords as plain bytes; otherwise they are hashed and
            // encrypted with a fresh random.
            if (isFirstTime) {
                return buildPlainRequest();
            } else {
                byte[] nameData = userName.getBytes(Charset.defaultCharset());
                byte[] newRandomCode = RandomUtil.nextBytes(PASSWORD_HASH_LEN);

                // These are the SHA-256 hashes of each password; a null from either, or from
                // either aes256Cbc call, makes sendRequest post 196880.
                byte[] oldPwdKey = CryptoUtil.sha256(oldPwd);
                byte[] newPwdKey = CryptoUtil.sha256(newPwd);
                if (oldPwdKey == null ||
                        newPwdKey == null) {
                    return null;
                }

                // token1 passes the old-password hash, the new-password hash and the random to
                // aes256Cbc; token2 passes the new password bytes, the old-password hash and the
                // same random.
                byte[] token1 = CryptoUtil.aes256Cbc(oldPwdKey, newPwdKey,
                        newRandomCode, true);
                byte[] data = newPwd.getBytes(Charset.defaultCharset());
                byte[] token2 = CryptoUtil.aes256Cbc(data, oldPwdKey,
                        newRandomCode, true);
                if (token1 == null || token2 == null) {
                    return null;
                }

                // For 32-byte tokens, a 5-byte name and the 16-byte random: 32+2+32+1+32+2+5+1+16
                // = 123, matching 1+32, 1+32, 1+32, mode byte 1, 1+5 and 1+16 as written below.
                int dataLen = token1.length + 2 + token2.length + 1 + token2.length + 2 + nameData.length + 1 + newRandomCode.length;
                ByteBuffer tmp = newRequestBuffer(1000, getCommandCode(), (byte) dataLen);
                tmp.put((byte) token1.length)
                        .put(token1)
                        .put((byte) token2.length)
                        .put(token2)
                        .put((byte) token2.length)
                        .put(token2)
                        .put((byte) 1)
                        .put((byte) nameData.length)
                        .put(nameData)
                        .put((byte) newRandomCode.length)
                        .put(newRandomCode);
                return Arrays.copyOf(tmp.array(), tmp.position());
            }
        }

        /**
         * 首次登录修改密码
         */
        public final byte[] buildPlainRequest() {
            // Writes the old password, the new password twice, mode byte 2, the name and a zero
            // byte, all in the platform default charset.
            byte[] userName = this.userName.getBytes(Charset.defaultCharset());
            byte[] password1 = oldPwd.getBytes(Charset.defaultCharset());
            byte[] password2 = newPwd.getBytes(Charset.defaultCharset());

            int dataLen = password1.length + 2 + password2.length + 1 + password2.length + 2 + userName.length + 1;
            ByteBuffer tmp = newRequestBuffer(1000, getCommandCode(), (byte) dataLen);
            tmp.put((byte) password1.length)
                    .put(password1)
                    .put((byte) password2.length)
                    .put(password2)
                    .put((byte) password2.length)
                    .put(password2)
                    .put((byte) 2)
                    .put((byte) userName.length)
                    .put(userName)
                    .put((byte) 0);
            return Arrays.copyOf(tmp.array(), tmp.position());
        }

        @Override
        public int parseResponse(ByteBuffer rsp, final LoginCallback delegate) {
            // Only reply type 1 is parsed; a zero status posts onPasswordModified(-1), and any
            // other status returns 196867.
            if (rsp.get() != 1) return 196882;

            byte err = rsp.get();
            lastErrorCode = err;
            if (err == 0) {
                AppLogger.error("", "change psw ok");

                finishPasswordChange(delegate, -1);
                return 0;
            } else {
                AppLogger.error("", "change psw result:"
                        + String.format(Locale.ROOT, "%X", err));
                return 196867;
            }
        }

        @Override
        public String toString() {
            return "modify password";
        }
    }

    public class SecondChallengeRequest implements RequestBuilder {
        @Override
        public byte[] buildRequest() {
            byte[] name = userName.getBytes(Charset.defaultCharset());
            generateSecureRandom();

            // hashWithPassword applies hmacSha256 to the challenge and the SHA-256 of the stored
            // password.
            byte[] passwordHash = hashWithPassword(serverChallenge);
            if (passwordHash == null) return null;

            // 0x25 is the command byte. A 16-byte random, a 5-byte name and a 32-byte hash give
            // 16+1+5+1+32 = 55, the number of bytes written below.
            ByteBuffer req = newRequestBuffer(100, (byte) 0x25,
                    (byte) (randomCode.length + 1 + name.length + 1 + passwordHash.length));
            req.put(randomCode)
                    .put((byte) name.length)
                    .put(name)
                    .put((byte) passwordHash.length)
                    .put(passwordHash);

            return Arrays.copyOf(req.array(), req.position());
        }

        @Override
        public int parseResponse(ByteBuffer rsp, final LoginCallback delegate) {
            // The reply type byte is skipped unchecked; size counts what follows it.
            rsp.get();
            int size = rsp.remaining();
            // 36 matches a status byte, a length byte, a 32-byte hash and a two-byte inner code.
            if (size < 36) {
                return 196882;
            }

            byte sub = rsp.get();
            int len = rsp.get();
            byte[] responseHash = new byte[len];
            rsp.get(responseHash, 0, len);
            // On status 0 the device's hash must equal hashWithPassword(randomCode); a mismatch,
            // or a null local hash, returns 196864.
            if (sub == 0) {
                // 校验设备对本端随机数的应答
                if (!Arrays.equals(responseHash, hashWithPassword(randomCode))) {
                    return 196864;
                }

                int innerCode = rsp.getShort();
                // With a 32-byte hash, 84 = 36 + a 16-byte key + a 32-byte token; only a reply of
                // exactly that size updates the session and stores the token as the session id.
                if (size == 84) {
                    rsp.get(ModbusUserManager.this.sessionKey, 0, SESSION_KEY_LEN);
                    rsp.get(ModbusUserManager.this.sessionToken, 0, SESSION_TOKEN_LEN);

                    // 存储sessionId
                    LoginManager.getInstance().setSessionId(ModbusUserManager.this.sessionToken);
                }

                notifyRandomBytes(delegate, serverChallenge);
                finishPasswordChange(delegate, innerCode);
                return 0;
            } else {
                // On failure a two-byte little-endian code follows the hash; order() also switches
                // the buffer's byte order for any later read.
                lastErrorCode = rsp.order(ByteOrder.LITTLE_ENDIAN).getShort();
                AppLogger.error("", "challenge login fail:" + String.format(Locale.ROOT, "%X", lastErrorCode));
                return 196865;
            }
        }

        public final byte[] hashWithPassword(byte[] data) {
            // The password hash is recomputed on each call; a null at either step returns null.
            byte[] password = CryptoUtil.sha256(ModbusUserManager.this.password);
            if (password == null) return null;
            return CryptoUtil.hmacSha256(data, password);
        }

        @Override
        public String toString() {
            return "login 2nd challenge";
        }
    }
}
